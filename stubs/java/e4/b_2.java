// Stand-in for androidx.viewbinding.ViewBindings.findChildViewById, R8-placed as e4.b_2.p(View, int).
package e4;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class b_2 {
    private b_2() {
    }

    public static View p(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
