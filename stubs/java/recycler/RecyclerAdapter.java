// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under the name the code writes.
package recycler;

public abstract class RecyclerAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerViewHolder> {
}
