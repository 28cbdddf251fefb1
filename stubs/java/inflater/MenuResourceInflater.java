// Stand-in for androidx.appcompat.view.SupportMenuInflater under the name the code writes.
package inflater;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

public class MenuResourceInflater extends MenuInflater {
    public MenuResourceInflater(Context context) {
        super(context);
    }

    @Override
    public void inflate(int menuRes, Menu menu) {
        // Inflation goes through the framework MenuInflater here, so appcompat-only attributes
        // such as app:showAsAction are not read, unlike SupportMenuInflater.
        super.inflate(menuRes, menu);
    }
}
