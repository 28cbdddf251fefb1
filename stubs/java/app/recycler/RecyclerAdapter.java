// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under the name the code writes.
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
