// Stand-in for androidx.lifecycle.Observer under its obfuscated name (library branch only).
package androidx.lifecycle;

public interface B_2 {
    void o(Object value);
}
