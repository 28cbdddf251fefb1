// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (not served by Maven Central): carries the orientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored, so items never appear in reverse as they do in AndroidX.
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
