// Stand-in for MaterialTextView under the name HomeActivity writes; the runtime class is also an app.widget.StyledTextView.
package widgets;

import android.content.Context;
import android.util.AttributeSet;

public class ProfileTextView extends app.widget.StyledTextView {
    public ProfileTextView(Context context) {
        super(context);
    }

    public ProfileTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
