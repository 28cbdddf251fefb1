// Stand-in for org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface (androidx.webkit boundary, library-internal).
package org.chromium.support_lib_boundary;

import android.webkit.WebView;
import java.lang.reflect.InvocationHandler;

/**
 * Chromium's interface also declares getWebkitToCompatConverter, absent here.
 */
public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webView);

    String[] getSupportedFeatures();

    InvocationHandler getProfileStore();

    InvocationHandler getStatics();
}
