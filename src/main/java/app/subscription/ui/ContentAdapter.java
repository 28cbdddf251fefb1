/*
 * Feeds a RecyclerView in one of two fixed modes: mode 0 shows subscription payment history rows
 * built from Firestore DocumentSnapshots, and mode 1 shows recipe video cards built from
 * RecipeYoutubeVideo objects. The constructor picks the mode, and onCreateViewHolder and
 * onBindViewHolder both branch on it, so each created holder type matches the item type read from
 * items. Rows are filled by position from the items list, which callers populate, and row taps go
 * to ClickDispatcher objects; in mode 1 these receive the NavigationListener.
 */
package app.subscription.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.bridge.MultiCallback;

import app.callback.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.calratix.data.model.RecipeYoutubeVideo;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Locale;

import app.mutation.PreferenceWriter;

import com.google.firebase.firestore.DocumentSnapshot;

import util.ActivityUtils;

import video.NavigationListener;
import video.VideoViewHolder;
import com.calratix.R;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The mode is fixed at construction, so the holder created in onCreateViewHolder() always
     * matches the cast in onBindViewHolder().
     */
    public final int mode;

    /**
     * Mode 0, for payment history; listener stays null.
     */
    public ContentAdapter() {
        this.mode = 0;
        this.items = new ArrayList();
    }

    /**
     * Mode 1, for video cards; the listener is later handed to each card's click handler.
     */
    public ContentAdapter(NavigationListener channelNavigationListener) {
        this.mode = 1;
        this.listener = channelNavigationListener;
        this.items = new ArrayList();
    }

    /**
     * Raw list whose elements must be DocumentSnapshot in mode 0 and RecipeYoutubeVideo in mode 1;
     * any other type fails the cast in onBindViewHolder.
     */
    public final ArrayList items;
    /**
     * Typed as Object and cast to NavigationListener only in the mode 1 bind branch.
     */
    public Object listener;

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so the count is the same in either mode.
        switch (this.mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String label;
        ArrayList arrayList = items;
        switch (this.mode) {
            case 0:
                PaymentViewHolder paymentViewHolder = (PaymentViewHolder) holder;
                DocumentSnapshot snapshot = (DocumentSnapshot) arrayList.get(position);
                String paymentId = "";
                // A missing planId field reads as an empty string, so the lowercasing and switch
                // below never see null.
                String planId = snapshot.getString("planId");
                if (planId == null) {
                    planId = "";
                }
                View view = paymentViewHolder.itemView;
                String titleFormat = view.getContext().getString(R.string.history_plan_title);
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the lowercasing independent of the device language, so
                // "YEARLY" matches the "yearly" case everywhere.
                String lowerCase = planId.toLowerCase(locale);
                lowerCase.getClass();
                switch (lowerCase) {
                    case "yearly":
                        label = "Yearly";
                        break;
                    case "semiannual":
                        label = "6 months";
                        break;
                    case "monthly":
                        label = "Monthly";
                        break;
                    default:
                        // Unrecognised ids are shown as stored, e.g. "weekly", and an empty id
                        // shows a dash.
                        label = planId.isEmpty() ? "—" : planId;
                        break;
                }
                String title = String.format(Locale.getDefault(), titleFormat, label);
                // A type of plan_cancelled switches the title, date line and status to cancelled
                // wording; any other or missing type is treated as a payment.
                boolean cancelled = "plan_cancelled".equals(snapshot.getString("type"));
                TextView textView = paymentViewHolder.titleView;
                if (cancelled) {
                    textView.setText(view.getContext().getString(R.string.history_cancelled_title, title));
                } else {
                    textView.setText(title);
                }
                Timestamp createdAt = snapshot.getTimestamp("createdAt");
                // A missing createdAt timestamp shows a dash instead of a date.
                String date = createdAt != null ? DateFormat.getMediumDateFormat(view.getContext()).format(createdAt.toDate()) : "—";
                TextView textView2 = paymentViewHolder.dateView;
                TextView textView3 = paymentViewHolder.statusView;
                if (cancelled) {
                    textView2.setText(view.getContext().getString(R.string.history_cancelled_on, date));
                    textView3.setText(R.string.history_status_cancelled);
                } else {
                    String rawPaymentId = snapshot.getString("razorpay_payment_id");
                    if (rawPaymentId != null) {
                        paymentId = rawPaymentId;
                    }
                    // Long payment ids are shortened for display.
                    if (paymentId.length() > 14) {
                        // Example: an 18-character id becomes its first 10 characters plus an
                        // ellipsis; ids of 11 to 14 characters are kept whole.
                        paymentId = paymentId.substring(0, 10) + "…";
                    }
                    // This runs after shortening, so only a missing or empty id becomes a dash.
                    if (TextUtils.isEmpty(paymentId)) {
                        paymentId = "—";
                    }
                    textView2.setText(view.getContext().getString(R.string.history_date_payment, date, paymentId));
                    String status = snapshot.getString("status");
                    if (status == null || status.isEmpty()) {
                        textView3.setText(R.string.history_status_unknown);
                    } else {
                        // The stored status is uppercased with the root locale, e.g. "captured"
                        // shows as "CAPTURED".
                        textView3.setText(status.toUpperCase(locale));
                    }
                }
                // The listener is replaced on every bind, so a recycled row never keeps the
                // previous item's handler.
                view.setOnClickListener(new ClickDispatcher(3, this, paymentViewHolder));
                return;
            default:
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                RecipeYoutubeVideo recipeYoutubeVideo = (RecipeYoutubeVideo) arrayList.get(position);
                // Video cards use the four views bound in onCreateViewHolder; each branch below
                // sets text, visibility or image on every path, so a recycled card never shows the
                // previous video's state.
                PreferenceWriter preferenceWriter = videoViewHolder.binding;
                ((TextView) preferenceWriter.title).setText(TextUtils.isEmpty(recipeYoutubeVideo.title) ? "YouTube" : recipeYoutubeVideo.title);
                ((TextView) preferenceWriter.subtitle).setText(TextUtils.isEmpty(recipeYoutubeVideo.channel_title) ? "" : recipeYoutubeVideo.channel_title);
                ((TextView) preferenceWriter.subtitle).setVisibility(TextUtils.isEmpty(recipeYoutubeVideo.channel_title) ? View.GONE : View.VISIBLE);
                // Views and likes show together only when both counts are positive; with views
                // alone only the view count shows, and with zero views the line is hidden even if
                // likes are positive.
                if (recipeYoutubeVideo.view_count > 0 && recipeYoutubeVideo.like_count > 0) {
                    ((TextView) preferenceWriter.details).setVisibility(View.VISIBLE);
                    TextView textView4 = (TextView) preferenceWriter.details;
                    textView4.setText(((MaterialCardView) preferenceWriter.root).getContext().getString(R.string.video_views_likes, ActivityUtils.formatCount(recipeYoutubeVideo.view_count), ActivityUtils.formatCount(recipeYoutubeVideo.like_count)));
                } else if (recipeYoutubeVideo.view_count > 0) {
                    ((TextView) preferenceWriter.details).setVisibility(View.VISIBLE);
                    TextView textView5 = (TextView) preferenceWriter.details;
                    textView5.setText(((MaterialCardView) preferenceWriter.root).getContext().getString(R.string.video_views, ActivityUtils.formatCount(recipeYoutubeVideo.view_count)));
                } else {
                    ((TextView) preferenceWriter.details).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(recipeYoutubeVideo.thumbnail_url)) {
                    RequestManager requestManager = Glide.with((ShapeableImageView) preferenceWriter.image);
                    String thumbnailUrl = recipeYoutubeVideo.thumbnail_url;
                    requestManager.getClass();
                    // The Glide request is built for a Drawable result from the RequestManager's
                    // own glide instance and context, then given the thumbnail URL.
                    RequestBuilder request = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(thumbnailUrl);
                    DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                    // The transition factory is set before the options are applied, and the image
                    // is center-cropped into the thumbnail view.
                    transitionOptions.transitionFactory = new MultiCallback(5, false);
                    request.transition(transitionOptions).centerCrop().into((ShapeableImageView) preferenceWriter.image);
                } else {
                    ((ShapeableImageView) preferenceWriter.image).setImageResource(R.drawable.video_thumb_placeholder);
                }
                ((MaterialCardView) preferenceWriter.root).setOnClickListener(new ClickDispatcher(9, (NavigationListener) this.listener, recipeYoutubeVideo));
                return;
        }
    }

    /**
     * viewType is ignored; the adapter's mode alone decides which layout and holder are created.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                return new PaymentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subscription_history, viewGroup, false));
            default:
                // Mode 1 binds the card by hand: each required child is looked up in turn, and
                // missingId is advanced before each lookup, so when one is absent the exception
                // names that first missing id.
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recipe_video, viewGroup, false);
                int missingId = R.id.imgVideoThumb;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.imgVideoThumb);
                if (shapeableImageView != null) {
                    missingId = R.id.tvVideoStats;
                    TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvVideoStats);
                    if (textView != null) {
                        missingId = R.id.tvVideoChannel;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvVideoChannel);
                        if (textView2 != null) {
                            missingId = R.id.titleText;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(itemView, R.id.titleText);
                            if (textView3 != null) {
                                // The inflated root must be a MaterialCardView, since it is cast
                                // here and later serves as the card's click target.
                                return new VideoViewHolder(new PreferenceWriter((MaterialCardView) itemView, shapeableImageView, textView, textView2, textView3, 12));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }
    }
}
