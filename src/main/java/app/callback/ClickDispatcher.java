/*
 * A single click listener that serves many screens. The kind chosen at construction picks one
 * branch of onClick, and target and payload are cast to whatever that branch expects, so a
 * mismatched pair fails with a ClassCastException only when the view is clicked. Branches set a
 * home meal-type filter, add a meal's ingredients to the input screen, open legal, store, share or
 * YouTube links, show a subscription history detail dialog, copy a payment id, send feedback, or
 * run a snackbar action. The payment dialog builds a kind 4 dispatcher for its copy button, so one
 * branch creates another instance of this class.
 */
package app.callback;

import app.ui.bridge.DelayedActionRunnable;
import app.ui.bridge.RecipeAdapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.alert.AlertDialogBuilder;
import app.common.CommonUtils;
import app.compat.AlertParams;
import androidx.appcompat.app.AppCompatActivity;
import app.delegate.Delegate;
import app.dialog.DialogHost;
import com.google.firebase.firestore.DocumentSnapshot;
import app.navigation.NavigationListener;
import app.snackbar.Snackbar;
import app.snackbar.TransientBar;
import app.subscription.ui.ContentAdapter;
import app.subscription.ui.PaymentViewHolder;
import app.subscription.ui.PlansLoadListener;
import app.support.FeedbackUtils;
import app.textutil.StringConcat;
import com.google.firebase.Timestamp;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.calratix.data.model.RecipeYoutubeVideo;
import com.calratix.data.remote.themealdb.MealDbMeal;
import com.calratix.ui.about.AboutActivity;
import com.calratix.ui.detail.RecipeDetailActivity;
import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.ui.legal.LegalWebViewActivity;
import com.calratix.ui.subscription.SubscriptionActivity;
import com.calratix.ui.update.UpdateRequiredActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import com.calratix.R;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 through 8 have their own cases, and any other value falls to
     * the YouTube branch.
     */
    public final int kind;
    /**
     * Object the branch acts on, such as an activity, adapter, dialog host, snackbar or listener;
     * it is cast according to kind.
     */
    public final Object target;
    /**
     * Per-branch data cast by onClick, such as a chip, meal, URL, view holder, payment id,
     * activity, listener or video.
     */
    public final Object payload;

    public ClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                int homeFlag = HomeActivity.NONE;
                HomeActivity homeActivity = (HomeActivity) target;
                homeActivity.getClass();
                // String.valueOf turns a chip with no tag into the text "null" rather than
                // throwing; the click only stores the value and refreshes nothing here.
                homeActivity.mealType = String.valueOf(((Chip) payload).getTag());
                return;
            case 1:
                Delegate delegate = ((RecipeAdapter) target).host;
                delegate.getClass();
                MealDbMeal mealDbMeal = (MealDbMeal) payload;
                int inputIndex = IngredientInputActivity.DEFAULT_INDEX;
                IngredientInputActivity ingredientInputActivity = (IngredientInputActivity) delegate.activity;
                ingredientInputActivity.getClass();
                ArrayList ingredients = mealDbMeal.ingredientList();
                // An empty ingredient list only shows a toast, leaving the results flag and the
                // input text unchanged.
                if (ingredients.isEmpty()) {
                    Toast.makeText(ingredientInputActivity, R.string.trending_no_ingredients, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Results are shown and the empty state refreshed before the ingredients are
                // added; the ingredients join as one comma-separated string, e.g. [Eggs, Milk]
                // becomes "Eggs, Milk".
                ingredientInputActivity.showResults = true;
                ingredientInputActivity.updateEmptyState();
                ingredientInputActivity.addIngredients(TextUtils.join(", ", ingredients));
                String mealName = mealDbMeal.strMeal;
                // A null meal name becomes an empty string in the message instead of failing.
                Toast.makeText(ingredientInputActivity, ingredientInputActivity.getString(R.string.trending_added_from, mealName != null ? mealName.trim() : ""), Toast.LENGTH_SHORT).show();
                // Posting to the scroll view defers the kind 2 action until after this click
                // handler returns, when the view's message queue runs it.
                ingredientInputActivity.binding.scrollView.post(new DelayedActionRunnable(ingredientInputActivity, 2));
                return;
            case 2:
                String url = (String) payload;
                int legalFlags = LegalWebViewActivity.NO_FLAGS;
                LegalWebViewActivity legalWebViewActivity = (LegalWebViewActivity) target;
                legalWebViewActivity.getClass();
                // The trim sits inside the try, so a null URL and a missing handler app both end
                // in the same toast.
                try {
                    legalWebViewActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url.trim())));
                    return;
                } catch (Exception unused) {
                    Toast.makeText(legalWebViewActivity, R.string.no_app_to_handle, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 3:
                ContentAdapter contentAdapter = (ContentAdapter) target;
                contentAdapter.getClass();
                RecyclerView.ViewHolder holder = (PaymentViewHolder) payload;
                int position;
                RecyclerView recyclerView;
                RecyclerView.Adapter adapter;
                // Position of the clicked row in its bound adapter, or -1 when it is not bound
                if (holder.bindingAdapter == null || (recyclerView = holder.ownerRecyclerView) == null
                        || (adapter = recyclerView.getAdapter()) == null
                        || (position = holder.ownerRecyclerView.getAdapterPositionInRecyclerView(holder)) == -1 || holder.bindingAdapter != adapter) {
                    position = -1;
                }
                // Unbound or stale rows are ignored, and so is a click when no listener is set.
                if (position != -1) {
                    PlansLoadListener plansLoadListener = (PlansLoadListener) contentAdapter.listener;
                    if (plansLoadListener != null) {
                        // The position indexes the adapter's items, which hold Firestore snapshots
                        // of history entries.
                        DocumentSnapshot documentSnapshot = (DocumentSnapshot) contentAdapter.items.get(position);
                        MediaType mediaType = SubscriptionActivity.JSON_MEDIA_TYPE;
                        SubscriptionActivity subscriptionActivity = plansLoadListener.activity;
                        subscriptionActivity.getClass();
                        // Entries whose type field is plan_cancelled, as written by
                        // MultiSuccessHandler kind 1, reuse the detail layout with every label
                        // replaced by cancellation text; any other type is shown as a payment.
                        if ("plan_cancelled".equals(documentSnapshot.getString("type"))) {
                            View cancelledView = subscriptionActivity.getLayoutInflater().inflate(R.layout.dialog_subscription_history_detail, null, false);
                            TextView textView = (TextView) cancelledView.findViewById(R.id.tvDetailPlanLabel);
                            TextView textView2 = (TextView) cancelledView.findViewById(R.id.tvDetailPlan);
                            TextView textView3 = (TextView) cancelledView.findViewById(R.id.tvDetailDateLabel);
                            TextView textView4 = (TextView) cancelledView.findViewById(R.id.tvDetailDate);
                            TextView textView5 = (TextView) cancelledView.findViewById(R.id.tvDetailProviderLabel);
                            TextView textView6 = (TextView) cancelledView.findViewById(R.id.tvDetailProvider);
                            TextView textView7 = (TextView) cancelledView.findViewById(R.id.tvDetailPaymentIdLabel);
                            View findViewById = cancelledView.findViewById(R.id.rowPaymentId);
                            TextView textView8 = (TextView) cancelledView.findViewById(R.id.tvDetailDaysLabel);
                            TextView textView9 = (TextView) cancelledView.findViewById(R.id.tvDetailDays);
                            TextView textView10 = (TextView) cancelledView.findViewById(R.id.tvDetailStatusLabel);
                            TextView textView11 = (TextView) cancelledView.findViewById(R.id.tvDetailStatus);
                            textView.setText(R.string.detail_cancel_plan_label);
                            textView2.setText(CommonUtils.Companion.getPeriodLabel(subscriptionActivity, documentSnapshot.getString("planId")));
                            textView3.setText(R.string.detail_cancel_date_label);
                            Timestamp createdAt = documentSnapshot.getTimestamp("createdAt");
                            // The date uses the full date style and the short time style of the
                            // device locale; a missing createdAt shows the placeholder string.
                            textView4.setText(createdAt != null ? DateFormat.getDateTimeInstance(0, 3, Locale.getDefault()).format(createdAt.toDate()) : subscriptionActivity.getString(R.string.detail_placeholder));
                            textView5.setText(R.string.detail_cancel_provider_label);
                            textView6.setText(R.string.detail_cancel_provider_value);
                            // Cancellations have no payment id, so both its label and its row are
                            // hidden.
                            textView7.setVisibility(View.GONE);
                            findViewById.setVisibility(View.GONE);
                            textView8.setText(R.string.detail_cancel_days_label);
                            textView9.setText(R.string.detail_cancel_days_value);
                            textView10.setText(R.string.detail_cancel_status_label);
                            textView11.setText(R.string.detail_cancel_status_value);
                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(subscriptionActivity);
                            alertDialogBuilder.setTitle(R.string.detail_cancel_title);
                            ((AlertParams) alertDialogBuilder.params).view = cancelledView;
                            alertDialogBuilder.setPositiveButton(17039370, null);
                            alertDialogBuilder.show();
                            return;
                        }
                        // Payment entries inflate the same layout but fill only the value views,
                        // keeping the labels the layout already has.
                        View paymentView = subscriptionActivity.getLayoutInflater().inflate(R.layout.dialog_subscription_history_detail, null, false);
                        TextView textView12 = (TextView) paymentView.findViewById(R.id.tvDetailPlan);
                        TextView textView13 = (TextView) paymentView.findViewById(R.id.tvDetailDate);
                        TextView textView14 = (TextView) paymentView.findViewById(R.id.tvDetailProvider);
                        TextView textView15 = (TextView) paymentView.findViewById(R.id.tvDetailPaymentId);
                        TextView textView16 = (TextView) paymentView.findViewById(R.id.tvDetailDays);
                        TextView textView17 = (TextView) paymentView.findViewById(R.id.tvDetailStatus);
                        MaterialButton materialButton = (MaterialButton) paymentView.findViewById(R.id.btnCopyPaymentId);
                        textView12.setText(CommonUtils.Companion.getPeriodLabel(subscriptionActivity, documentSnapshot.getString("planId")));
                        Timestamp paidAt = documentSnapshot.getTimestamp("createdAt");
                        textView13.setText(paidAt != null ? DateFormat.getDateTimeInstance(0, 3, Locale.getDefault()).format(paidAt.toDate()) : subscriptionActivity.getString(R.string.detail_placeholder));
                        String provider = documentSnapshot.getString("provider");
                        // Provider matching trims and lowercases with the root locale, so "
                        // RazorPay " maps to the razorpay string; other names are shown trimmed
                        // inside a generic template.
                        if (TextUtils.isEmpty(provider)) {
                            textView14.setText(subscriptionActivity.getString(R.string.detail_provider_unknown));
                        } else if ("razorpay".equals(provider.trim().toLowerCase(Locale.ROOT))) {
                            textView14.setText(subscriptionActivity.getString(R.string.detail_provider_razorpay));
                        } else {
                            textView14.setText(subscriptionActivity.getString(R.string.detail_provider_other, provider.trim()));
                        }
                        String paymentId = documentSnapshot.getString("razorpay_payment_id");
                        // Without a payment id the copy button is hidden; otherwise it gets a kind
                        // 4 dispatcher carrying the id.
                        if (TextUtils.isEmpty(paymentId)) {
                            textView15.setText(subscriptionActivity.getString(R.string.detail_placeholder));
                            materialButton.setVisibility(View.GONE);
                        } else {
                            textView15.setText(paymentId);
                            materialButton.setVisibility(View.VISIBLE);
                            materialButton.setOnClickListener(new ClickDispatcher(4, subscriptionActivity, paymentId));
                        }
                        Long days = documentSnapshot.getLong("days");
                        // A missing, zero or negative day count shows the placeholder; a positive
                        // count picks the plural form by its int value, e.g. 30 selects the form
                        // for 30 and fills 30 into it.
                        if (days == null || days.longValue() <= 0) {
                            textView16.setText(subscriptionActivity.getString(R.string.detail_placeholder));
                        } else {
                            textView16.setText(subscriptionActivity.getResources().getQuantityString(R.plurals.history_days, days.intValue(), Integer.valueOf(days.intValue())));
                        }
                        String status = documentSnapshot.getString("status");
                        // An empty status counts as paid, and paid, failed and pending map to
                        // localized strings; other values are shown with only the first letter
                        // upper case, e.g. REFUNDED becomes Refunded.
                        if (TextUtils.isEmpty(status)) {
                            status = subscriptionActivity.getString(R.string.detail_status_paid);
                        } else {
                            String lowerCase = status.trim().toLowerCase(Locale.ROOT);
                            if ("paid".equals(lowerCase)) {
                                status = subscriptionActivity.getString(R.string.detail_status_paid);
                            } else if ("failed".equals(lowerCase)) {
                                status = subscriptionActivity.getString(R.string.detail_status_failed);
                            } else if ("pending".equals(lowerCase)) {
                                status = subscriptionActivity.getString(R.string.detail_status_pending);
                            } else if (lowerCase.length() > 0) {
                                status = Character.toUpperCase(lowerCase.charAt(0)) + lowerCase.substring(1);
                            }
                        }
                        textView17.setText(status);
                        AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(subscriptionActivity);
                        alertDialogBuilder2.setTitle(R.string.detail_payment_title);
                        ((AlertParams) alertDialogBuilder2.params).view = paymentView;
                        alertDialogBuilder2.setPositiveButton(17039370, null);
                        alertDialogBuilder2.show();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // The payload is the payment id set by the payment dialog's copy button; it is
                // copied as plain text under a localized label.
                Activity activity = (Activity) target;
                String label = activity.getString(R.string.payment_id_clip_label);
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(label, (String) payload));
                Toast.makeText(activity, R.string.payment_id_copied, Toast.LENGTH_SHORT).show();
                return;
            case 5:
                ((DialogHost) target).dismiss();
                AppCompatActivity contextWrapperHost = (AppCompatActivity) payload;
                FeedbackUtils.sendFeedback(contextWrapperHost, contextWrapperHost.getString(R.string.feedback_mail_subject), contextWrapperHost.getString(R.string.feedback_mail_body));
                return;
            case 6:
                int updateFlag = UpdateRequiredActivity.DEFAULT_VALUE;
                UpdateRequiredActivity updateRequiredActivity = (UpdateRequiredActivity) target;
                String packageName = updateRequiredActivity.getPackageName();
                String storeUrl = (String) payload;
                // A null or blank store URL falls back to the store page for this app's package,
                // e.g. package a.b gives ...details?id=a.b; a URL that is given is trimmed.
                String resolvedUrl = storeUrl != null && !storeUrl.trim().isEmpty() ? storeUrl.trim()
                        : StringConcat.concat("https://play.google.com/store/apps/details?id=", packageName);
                // Any exception from the first launch triggers one retry with the package store
                // page, even when that was the URL just tried; a failure of the retry is
                // swallowed.
                try {
                    updateRequiredActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(resolvedUrl)));
                } catch (Exception unused2) {
                    // Fall back to the store page of this package
                    try {
                        updateRequiredActivity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 7:
                TransientBar snackbar = (Snackbar) target;
                snackbar.getClass();
                ((View.OnClickListener) payload).onClick(view);
                snackbar.dispatchDismiss(1);
                return;
            case 8:
                int aboutFlag = AboutActivity.DEFAULT_VALUE;
                AboutActivity aboutActivity = (AboutActivity) target;
                aboutActivity.getClass();
                // The payload is shared as plain text through a system chooser whose title comes
                // from a string resource; launch errors show the no-app toast.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", (String) payload);
                try {
                    aboutActivity.startActivity(Intent.createChooser(shareIntent, aboutActivity.getString(R.string.share_chooser_title)));
                    return;
                } catch (Exception unused3) {
                    Toast.makeText(aboutActivity, R.string.no_app_to_handle, Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                // Every kind outside 0 to 8 lands here and expects a NavigationListener target
                // with a context and a RecipeYoutubeVideo payload.
                NavigationListener navigationListener = (NavigationListener) target;
                navigationListener.getClass();
                Pattern pattern = RecipeDetailActivity.INGREDIENT_PATTERN;
                Context context = navigationListener.context;
                context.getClass();
                RecipeYoutubeVideo recipeYoutubeVideo = (RecipeYoutubeVideo) payload;
                // Videos with an empty or null id do nothing; the id is trimmed before the URIs
                // are built.
                if (!TextUtils.isEmpty(recipeYoutubeVideo.video_id)) {
                    String videoId = recipeYoutubeVideo.video_id.trim();
                    // The YouTube app scheme is tried first, and only an ActivityNotFoundException
                    // leads to the web watch URL.
                    Intent appIntent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + videoId));
                    try {
                        context.startActivity(appIntent);
                    } catch (ActivityNotFoundException unused4) {
                        // No YouTube app installed: open the video in a browser
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
                    }
                }
                return;
        }
    }
}
