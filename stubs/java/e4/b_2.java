// Stand-in for androidx.viewbinding.ViewBindings.findChildViewById, R8-placed as e4.b_2.p(View, int).
package e4;

import android.view.View;
import android.view.ViewGroup;

public final class b_2 {
    private b_2() {
    }

    public static View p(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int n = 0; n < group.getChildCount(); n++) {
            View found = group.getChildAt(n).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
