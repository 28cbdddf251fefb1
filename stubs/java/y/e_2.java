// Stand-in for a Kotlin flag helper (mode & flag == flag) (library internal, only MultiTaskHandler uses it): thinnest form.
package y;

public final class e_2 {
    public static boolean a(int mode, int flag) {
        return (mode & flag) == flag;
    }
}
