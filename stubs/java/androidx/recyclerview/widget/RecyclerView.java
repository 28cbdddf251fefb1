// Stand-in for androidx.recyclerview.widget.RecyclerView (not served by Maven Central): a LinearLayout that creates and binds one holder per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    /**
     * notifyDataSetChanged runs rebind before it returns; AndroidX only marks the data changed and
     * rebinds on the next layout pass.
     */
    private final Runnable observer = this::rebind;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        if (manager instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) manager).getOrientation() == HORIZONTAL ? HORIZONTAL : VERTICAL);
        }
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) {
            adapter.observable.observers.remove(observer);
        }
        for (ViewHolder h : holders) {
            h.bindingAdapter = null;
            h.ownerRecyclerView = null;
        }
        holders.clear();
        removeAllViews();
        adapter = newAdapter;
        if (adapter != null) {
            adapter.observable.observers.add(observer);
            // Items show even with no layout manager set, in vertical order; AndroidX lays out
            // nothing without one.
            rebind();
        }
    }

    @SuppressWarnings("unchecked")
    public <A extends Adapter> A getAdapter() {
        return (A) adapter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebind() {
        if (adapter == null) {
            return;
        }
        Adapter a = adapter;
        int count = a.getItemCount();
        // Every item gets a live child view at once, with no recycling or scrolling, unlike
        // AndroidX, which builds only the views that fit on screen.
        for (int i = 0; i < count; i++) {
            int type = a.getItemViewType(i);
            ViewHolder h = i < holders.size() ? holders.get(i) : null;
            if (h == null || h.itemViewType != type) {
                if (h != null) {
                    removeView(h.itemView);
                }
                h = a.onCreateViewHolder(this, type);
                h.itemViewType = type;
                if (i < holders.size()) {
                    holders.set(i, h);
                } else {
                    holders.add(h);
                }
                if (h.itemView.getParent() != null) {
                    ((ViewGroup) h.itemView.getParent()).removeView(h.itemView);
                }
                addView(h.itemView, i);
            }
            h.position = i;
            h.bindingAdapter = a;
            h.ownerRecyclerView = this;
            a.onBindViewHolder(h, i);
        }
        while (holders.size() > count) {
            ViewHolder h = holders.remove(holders.size() - 1);
            h.bindingAdapter = null;
            h.ownerRecyclerView = null;
            h.position = NO_POSITION;
            removeView(h.itemView);
        }
        requestLayout();
    }

    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return holder.ownerRecyclerView == this ? holder.position : NO_POSITION;
    }

    /**
     * This is empty; AndroidX calls the detach callbacks of the adapter and of its child attach
     * listeners for this child.
     */
    public void dispatchChildDetached(View child) {
    }

    public abstract static class LayoutManager {
    }

    public static class AdapterDataObservable {
        public final ArrayList<Runnable> observers = new ArrayList<>();

        public void notifyChanged() {
            for (Runnable r : new ArrayList<>(observers)) {
                r.run();
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public Adapter<?> bindingAdapter;
        public RecyclerView ownerRecyclerView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }
}
