package R1;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import f1.s_2;

import java.util.HashMap;

public final class f_2 {
    public final HashMap c;
    public final s_2 a;
    public final d_2 b;

    public f_2(Context context, d_2 config) {
        this.a = new s_2(context, 7);
        this.c = new HashMap();
        this.b = config;
    }

    /**
     * Synchronized cache keyed by name, so a backend is created once and then reused. A missing
     * factory returns null and is not cached, so the lookup repeats on the next call.
     */
    public final synchronized g_2 a(String name) {
        if (this.c.containsKey(name)) {
            return (g_2) this.c.get(name);
        }

        CctBackendFactory factory = this.a.z(name);
        if (factory == null) {
            return null;
        }

        d_2 config = this.b;
        b_2 creationContext = new b_2(config.a, config.b, config.c, name);
        g_2 backend = factory.create(creationContext);
        this.c.put(name, backend);
        return backend;
    }
}
