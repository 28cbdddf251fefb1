// Stand-in for androidx.appcompat.widget.ActionMenuPresenter (library-internal use): no overflow menu shows.
package androidx.appcompat.widget;

public class ActionMenuPresenter {
    public boolean isOverflowMenuShowing() {
        // Always false here, whereas androidx reports whether its overflow popup shows.
        return false;
    }
}
