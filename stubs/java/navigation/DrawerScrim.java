// Stand-in for the DrawerLayout scrim alpha constant (library internal): thinnest form.
package navigation;

public final class DrawerScrim {
    public static final int START = 153;
}
