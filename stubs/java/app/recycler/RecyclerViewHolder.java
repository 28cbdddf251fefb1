// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under the name the code writes.
package app.recycler;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
