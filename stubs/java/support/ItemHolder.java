// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under the name the code writes.
package support;

import android.view.View;

public class ItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
