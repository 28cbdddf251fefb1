// Stand-in for androidx.appcompat.widget.Toolbar (library-internal use): a = menu view, U = MenuHostHelper (c = providers).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends android.widget.Toolbar {
    public ActionMenuView a;
    public final MenuHost U = new MenuHost();

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final class MenuHost {
        public final CopyOnWriteArrayList<Object> c = new CopyOnWriteArrayList<>();
    }
}
