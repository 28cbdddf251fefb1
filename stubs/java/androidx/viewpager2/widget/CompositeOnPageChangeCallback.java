// Stand-in for androidx.viewpager2.widget.CompositeOnPageChangeCallback (library-internal): mCallbacks = the callbacks list.
package androidx.viewpager2.widget;

import java.util.ArrayList;

/**
 * This class only holds the list; in AndroidX it is itself a page callback that forwards each
 * event to every callback in its list.
 */
public final class CompositeOnPageChangeCallback {
    public final ArrayList<ViewPager2.OnPageChangeCallback> mCallbacks = new ArrayList<>();
}
