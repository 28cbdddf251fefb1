// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under the name the code writes.
package recycler;

import android.view.View;

public class RecyclerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
