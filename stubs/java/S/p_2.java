// Stand-in for androidx.core.view.OnApplyWindowInsetsListener under its obfuscated name (library-internal): k = onApplyWindowInsets.
package S;

import androidx.core.view.WindowInsetsCompat;

public interface p_2 {
    WindowInsetsCompat k(android.view.View view, WindowInsetsCompat insets);
}
