// Stand-in for androidx.appcompat AppCompatEditText (R8-renamed, not served): small working form.
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class InputField extends EditText {
    public InputField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
