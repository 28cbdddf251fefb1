// Stand-in for androidx.lifecycle.ViewModelStoreOwner (not served by Maven Central).
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
