// Stand-in for androidx.lifecycle.AndroidViewModel (not served by Maven Central); field b = the Application.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel extends ViewModel {
    public final Application b;

    public AndroidViewModel(Application application) {
        this.b = application;
    }

    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) b;
    }
}
