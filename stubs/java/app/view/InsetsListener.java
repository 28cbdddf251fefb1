// Stand-in for androidx.core.view.OnApplyWindowInsetsListener under the name the code writes.
package app.view;

import android.view.View;

public interface InsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
