// Stand-in for a Kotlin intrinsics helper (GPay-in-a-box role in MultiTaskHandler): thinnest form.
package W0;

public final class C_2 {
    public static void s(Object instance) {
    }
}
