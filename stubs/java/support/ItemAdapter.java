// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under the name the code writes: onBind / onCreateHolder.
package support;

import android.view.ViewGroup;

public abstract class ItemAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<ItemHolder> {
    public abstract void onBind(ItemHolder holder, int position);

    public abstract ItemHolder onCreateHolder(ViewGroup parent, int viewType);

    /**
     * Final here, unlike RecyclerView.Adapter; subclasses implement onCreateHolder and onBind
     * instead.
     */
    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        onBind(holder, position);
    }
}
