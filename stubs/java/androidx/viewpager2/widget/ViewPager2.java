// Stand-in for androidx.viewpager2.widget.ViewPager2 (not served by Maven Central): shows one adapter page at a time; mExternalPageChangeCallbacks.mCallbacks = page callbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

public class ViewPager2 extends FrameLayout {
    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    private RecyclerView.Adapter<?> adapter;
    private final ArrayList<RecyclerView.ViewHolder> pages = new ArrayList<>();
    private int current;
    private boolean firstSelectionSent;
    private final Runnable observer = this::rebuild;

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter<?> newAdapter) {
        if (adapter != null) {
            adapter.observable.observers.remove(observer);
        }
        adapter = newAdapter;
        current = 0;
        firstSelectionSent = false;
        if (adapter != null) {
            adapter.observable.observers.add(observer);
        }
        rebuild();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        removeAllViews();
        pages.clear();
        if (adapter == null) {
            return;
        }
        RecyclerView.Adapter a = adapter;
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.onCreateViewHolder(this, a.getItemViewType(i));
            a.onBindViewHolder(h, i);
            pages.add(h);
            addView(h.itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (current >= pages.size()) {
            current = Math.max(0, pages.size() - 1);
        }
        showCurrent();
    }

    private void showCurrent() {
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).itemView.setVisibility(i == current ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!firstSelectionSent && !pages.isEmpty()) {
            firstSelectionSent = true;
            post(() -> dispatchSelected(current));
        }
    }

    private void dispatchSelected(int position) {
        for (OnPageChangeCallback cb : new ArrayList<>(mExternalPageChangeCallbacks.mCallbacks)) {
            cb.onPageSelected(position);
        }
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored: the page switches at once with a single onPageScrolled at offset
     * zero, and onPageScrollStateChanged is never called, unlike AndroidX.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (pages.isEmpty()) {
            return;
        }
        item = Math.max(0, Math.min(item, pages.size() - 1));
        if (item == current && firstSelectionSent) {
            return;
        }
        current = item;
        firstSelectionSent = true;
        showCurrent();
        for (OnPageChangeCallback cb : new ArrayList<>(mExternalPageChangeCallbacks.mCallbacks)) {
            cb.onPageScrolled(item, 0f, 0);
        }
        dispatchSelected(item);
    }

    public int getCurrentItem() {
        return current;
    }

    /**
     * This is ignored; every page is built and kept, while AndroidX keeps only this many pages on
     * each side of the current one.
     */
    public void setOffscreenPageLimit(int limit) {
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
