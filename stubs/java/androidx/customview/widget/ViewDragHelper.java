// Stand-in for androidx.customview.widget.ViewDragHelper (library-internal use): type with continueSettling.
package androidx.customview.widget;

public class ViewDragHelper {
    public boolean continueSettling() {
        return false;
    }

    public boolean continueSettling(boolean deferCallbacks) {
        // Always false here, as if settling had already ended.
        return false;
    }
}
