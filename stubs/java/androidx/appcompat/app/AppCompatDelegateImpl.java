// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl (library-internal use): the panel state its
// menu-presenter callback reads (mPanels, mHasActionBar, mWindow, mDestroyed); callOnPanelClosed and
// closePanel do nothing.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class AppCompatDelegateImpl {
    public PanelFeatureState[] mPanels;
    public boolean mHasActionBar;
    public Window mWindow;
    public boolean mDestroyed;

    /**
     * Empty here, whereas androidx passes the closed panel's menu on to the window callback.
     */
    public void callOnPanelClosed(int featureId, PanelFeatureState panel, Menu menu) {
    }

    public void closePanel(PanelFeatureState st, boolean doCallback) {
    }

    public static final class PanelFeatureState {
        public int featureId;
        public MenuBuilder menu;
    }
}
