// Pages of the onboarding pager: illustration, title and body per PageItem.
package onboarding;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

/**
 * Page views are built in code; the list passed in is kept as is, so changes to it show only after
 * the adapter is notified.
 */
public final class OnboardingPagerAdapter extends RecyclerView.Adapter<OnboardingPagerAdapter.PageHolder> {
    /**
     * Raw list: every element must be a PageItem, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    public final ArrayList pages;

    public OnboardingPagerAdapter(ArrayList pages) {
        this.pages = pages;
    }

    /**
     * Holds the three child views so each bind sets them directly without searching the layout.
     */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView body;

        PageHolder(LinearLayout root, ImageView image, TextView title, TextView body) {
            super(root);
            this.image = image;
            this.title = title;
            this.body = body;
        }
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        // 24dp in pixels, rounded: at density 2.0 pad is 48 px, so the image below is 384 px
        // square (pad * 8, i.e. 192dp).
        int pad = Math.round(24 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        // ViewPager2 requires each page to fill it and throws on pages that are not MATCH_PARENT.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(c);
        root.addView(image, new LinearLayout.LayoutParams(pad * 8, pad * 8));
        TextView title = new TextView(c);
        // Text sizes are in sp, the default unit of setTextSize; the colors are fixed ARGB values
        // rather than theme attributes.
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xFF212121);
        root.addView(title);
        TextView body = new TextView(c);
        body.setTextSize(16);
        body.setGravity(Gravity.CENTER);
        body.setTextColor(0xFF424242);
        root.addView(body);
        return new PageHolder(root, image, title, body);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        PageItem item = (PageItem) pages.get(position);
        holder.image.setImageResource(item.drawableRes);
        holder.title.setText(item.titleRes);
        holder.body.setText(item.bodyRes);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
