// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under its obfuscated name: a = itemView.
package E0;

import android.view.View;

public class e0_2 extends app.recycler.RecyclerViewHolder {
    public final View a;

    public e0_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
