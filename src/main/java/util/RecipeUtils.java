// Opens the feedback bottom sheet (category chips, details, submit) for the given screen context.
package util;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.feedback.BottomSheetShowListener;
import app.feedback.FeedbackSubmitListener;
import app.feedback.RecipeItem;

import com.calratix.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class RecipeUtils {
    /**
     * The private constructor means the class is used only through its static method.
     */
    private RecipeUtils() {}

    public static void open(AppCompatActivity host, RecipeItem item) {
        // No sheet is shown for a null or finishing host, because a dialog needs a live window.
        if (host == null || host.isFinishing()) return;
        BottomSheetDialog dialog = new BottomSheetDialog(host);
        // Inflated with a null parent and without attaching, so the dialog applies the layout
        // params when it sets the content.
        View content = host.getLayoutInflater().inflate(R.layout.bottom_sheet_feedback, null, false);
        dialog.setContentView(content);
        ChipGroup chips = content.findViewById(R.id.feedbackChips);
        TextInputEditText details = content.findViewById(R.id.feedbackDetails);
        MaterialButton submit = content.findViewById(R.id.feedbackSubmit);
        // The submit listener receives the chips, details field, item, button and dialog, so it
        // can read the user's choice and close the sheet itself.
        submit.setOnClickListener(new FeedbackSubmitListener(host, chips, details, item, submit, dialog));
        // The show listener is set before show() so that it fires for this showing.
        dialog.setOnShowListener(new BottomSheetShowListener(dialog));
        dialog.show();
    }
}
