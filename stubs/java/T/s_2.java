// Stand-in for androidx.core.view.accessibility.AccessibilityViewCommand under its obfuscated name (library-internal).
package T;

public interface s_2 {
    boolean d(android.view.View view);
}
