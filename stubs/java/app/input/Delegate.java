// Stand-in for androidx.core InputContentInfoCompat (R8-renamed, not served): thinnest form.
package app.input;

public final class Delegate {
    public Object impl;
}
