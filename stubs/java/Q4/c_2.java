// Stand-in for an R8-merged class under its obfuscated name: a size holder (field b, getWidth) in library code.
package Q4;

public class c_2 {
    public Object b;

    public int getWidth() {
        return b instanceof android.view.View ? ((android.view.View) b).getMeasuredWidth() : 0;
    }
}
