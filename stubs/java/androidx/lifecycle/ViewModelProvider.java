// Stand-in for androidx.lifecycle.ViewModelProvider (not served by Maven Central): creates and caches (Android)ViewModels.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import androidx.fragment.app.Fragment;

public class ViewModelProvider {
    private final ViewModelStoreOwner owner;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> cls) {
        ViewModelStore store = owner.getViewModelStore();
        // The key uses getName, so nested classes keep their $ form; AndroidX builds the key from
        // getCanonicalName and rejects local and anonymous classes.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + cls.getName();
        ViewModel vm = store.map.get(key);
        if (cls.isInstance(vm)) {
            return (T) vm;
        }
        try {
            if (AndroidViewModel.class.isAssignableFrom(cls)) {
                vm = cls.getConstructor(Application.class).newInstance(application());
            } else {
                vm = cls.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        }
        store.map.put(key, vm);
        return (T) vm;
    }

    private Application application() {
        if (owner instanceof Activity) {
            return ((Activity) owner).getApplication();
        }
        if (owner instanceof Fragment) {
            return ((Fragment) owner).requireActivity().getApplication();
        }
        throw new IllegalStateException("No application for " + owner);
    }
}
