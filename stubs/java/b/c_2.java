// Stand-in for an androidx.browser constants holder (R8-renamed, not served): thinnest form.
package b;

public final class c_2 {
    public static int a;
}
