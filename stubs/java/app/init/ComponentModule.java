// Stand-in for androidx.startup.Initializer (R8-renamed, not served): thinnest form.
package app.init;

import android.content.Context;

import java.util.List;

public interface ComponentModule {
    Object create(Context context);

    List getDependencies();
}
