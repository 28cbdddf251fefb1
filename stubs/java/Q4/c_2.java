// Stand-in for androidx.lifecycle.ViewModelProvider under its obfuscated name (v = get); also a size holder (field b, getWidth) in library code.
package Q4;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class c_2 extends ViewModelProvider {
    public Object b;

    public c_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T v(Class<T> cls) {
        return get(cls);
    }

    public int getWidth() {
        return b instanceof android.view.View ? ((android.view.View) b).getMeasuredWidth() : 0;
    }
}
