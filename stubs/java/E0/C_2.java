// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under its obfuscated name: a = getItemCount, d = onBind, e = onCreate.
package E0;

import android.view.ViewGroup;

public abstract class C_2 extends app.recycler.RecyclerAdapter<e0_2> {
    public abstract int a();

    public abstract void d(e0_2 holder, int position);

    public abstract e0_2 e(ViewGroup parent, int viewType);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(e0_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final e0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent, viewType);
    }
}
