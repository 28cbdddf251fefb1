// Stand-in for androidx.appcompat.widget.AppCompatCheckBox (R8-renamed, not served): small working form.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Plain CheckBox here, without AppCompatCheckBox's compat tinting.
 */
public class CheckBoxBase extends CheckBox {
    public CheckBoxBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
