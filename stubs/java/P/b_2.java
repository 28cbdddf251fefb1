// Stand-in for androidx.webkit.internal.WebViewProviderFactory under its obfuscated name (library-internal): g = getWebViewFeatures.
package P;

import android.webkit.WebView;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface b_2 {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] g();

    ProfileStoreBoundaryInterface getProfileStore();

    StaticsBoundaryInterface getStatics();
}
