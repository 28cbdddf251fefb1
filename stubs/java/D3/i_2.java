// Stand-in for Material ExtendedFloatingActionButton Size (library internal, only MultiTaskHandler uses it): thinnest form.
package D3;

public interface i_2 {
    int getWidth();

    int getHeight();

    android.view.ViewGroup.LayoutParams getLayoutParams();

    int j();

    int g();
}
