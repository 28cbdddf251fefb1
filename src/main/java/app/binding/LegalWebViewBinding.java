// View binding for layout activity_legal_web_view (built by LegalWebViewActivity; the trailing int is the merged-binding kind).
package app.binding;

import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds the views of a legal-text screen as fields: the coordinator root, a toolbar, a web view
 * and an extended floating button. It also keeps an int kind exactly as given.
 */
public final class LegalWebViewBinding {
    public final CoordinatorLayout root;
    public final ExtendedFloatingActionButton smartToyFab;
    public final MaterialToolbar topAppBar;
    public final WebView webView;
    public final int kind;

    /**
     * Only stores the references it is given; it inflates and looks up no views.
     */
    public LegalWebViewBinding(CoordinatorLayout root, ExtendedFloatingActionButton smartToyFab,
            MaterialToolbar topAppBar, WebView webView, int kind) {
        this.root = root;
        this.smartToyFab = smartToyFab;
        this.topAppBar = topAppBar;
        this.webView = webView;
        this.kind = kind;
    }
}
