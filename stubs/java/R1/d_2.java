// Stand-in for datatransport's CreationContextFactory (R8-renamed, not served): thinnest form.
package R1;

import android.content.Context;

public final class d_2 {
    public final Context a;
    public final Object b;
    public final Object c;

    public d_2(Context a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
