// Stand-in for androidx.core.view.OnApplyWindowInsetsListener under its obfuscated name (library-internal).
package S;

public interface p_2 {
    y0_2 k(android.view.View view, y0_2 insets);
}
