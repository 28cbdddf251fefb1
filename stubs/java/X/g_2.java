// Stand-in for androidx.core InputContentInfoCompat impl (library internal, only MultiTaskHandler uses it): thinnest form.
package X;

public interface g_2 {
    android.net.Uri o();

    android.content.ClipDescription getDescription();

    android.net.Uri k();

    Object i();

    void m();
}
