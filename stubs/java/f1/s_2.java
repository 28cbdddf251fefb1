// Stand-in for R8-merged f1.s_2 (library internal): thin datatransport (Context,int)/z and size getWidth/getHeight roles.
package f1;

import android.content.Context;

public class s_2 {
    public final Context context;
    public final int kind;

    public s_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public <T> T z(String name) {
        return null;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }
}
