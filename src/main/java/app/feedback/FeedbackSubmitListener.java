/*
 * Handles the feedback dialog's submit click by gathering the chosen category, typed details,
 * signed-in user and the recipe context, and turning them into a plain-text report. The button is
 * disabled, and a kind-0 DeferredAction bound to it, the activity, the subject, the text and the
 * dialog is built to re-enable it, send the report and dismiss the dialog. Signed-out users get a
 * toast and that action runs at once. Signed-in users also get a length-capped field map written
 * to the feedbackReports collection, and the action is wrapped in a callback attached to that
 * write's completion.
 */
package app.feedback;

import app.callback.MultiCallback;

import transport.MultiTaskHandler;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import app.support.FeedbackUtils;

import app.text.StringBuilders;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import app.dialog.DialogHost;
import com.calratix.R;

public final class FeedbackSubmitListener implements View.OnClickListener {
   public final AppCompatActivity context;
   public final DialogHost dialog;
   public final ChipGroup chipGroup;
   public final TextInputEditText messageField;
   public final RecipeItem reportInfo;
   public final MaterialButton submitButton;

   public FeedbackSubmitListener(AppCompatActivity context, ChipGroup chipGroup, TextInputEditText messageField, RecipeItem reportInfo, MaterialButton submitButton, DialogHost dialog) {
      this.context = context;
      this.chipGroup = chipGroup;
      this.messageField = messageField;
      this.reportInfo = reportInfo;
      this.submitButton = submitButton;
      this.dialog = dialog;
   }

   public final void onClick(View view) {
      Context context = this.context;
      ChipGroup chips = this.chipGroup;
      // Used both for the General chip and for any unmatched id.
      int fallbackCategory = R.string.feedback_category_general;
      String category;
      // Without a chip group the category is reported as Other rather than General.
      if (chips == null) {
         category = context.getString(R.string.feedback_category_other);
      } else {
         int checkedId = chips.getCheckedChipId();
         if (checkedId == R.id.chipGeneral) {
            category = context.getString(fallbackCategory);
         } else if (checkedId == R.id.chipMedia) {
            category = context.getString(R.string.feedback_category_media);
         } else if (checkedId == R.id.chipSuggestion) {
            category = context.getString(R.string.feedback_category_suggestion);
         } else if (checkedId == R.id.chipRecipe) {
            category = context.getString(R.string.feedback_category_recipe);
         } else if (checkedId == R.id.chipBug) {
            category = context.getString(R.string.feedback_category_bug);
         } else if (checkedId == R.id.chipOther) {
            category = context.getString(R.string.feedback_category_other);
         } else {
            category = context.getString(fallbackCategory);
         }
      }

      TextInputEditText field = this.messageField;
      String details;
      // Details are trimmed, so whitespace-only input counts as empty and later becomes "(none)".
      if (field != null && field.getText() != null) {
         details = field.getText().toString().trim();
      } else {
         details = "";
      }

      StringBuilder text = new StringBuilder();
      text.append(context.getString(R.string.feedback_report_header));
      text.append("\n\n");
      text.append("Category: ");
      text.append(category);
      text.append("\n");
      text.append("Screen: ");
      // Screen is appended without a check, so a null screen shows as the text "null".
      RecipeItem info = this.reportInfo;
      String screen = info.screen;
      text.append(screen);
      text.append("\n");
      FirebaseAuth auth = FirebaseAuth.getInstance();
      FirebaseUser user = auth.getCurrentUser();
      if (user != null) {
         // The id line appears only for a signed-in user, and the email line only when that user
         // has an email.
         StringBuilder userLine = text.append("User id: ");
         String uid = user.getUid();
         userLine.append(uid);
         text.append("\n");
         if (user.getEmail() != null) {
            StringBuilder emailLine = text.append("Email: ");
            String email = user.getEmail();
            emailLine.append(email);
            text.append("\n");
         }

      } else {
         text.append("User: not signed in\n");
      }

      String dishName = info.dishName;
      // Dish, recipe id and ingredients summary lines are added only when non-null and non-empty.
      if (!TextUtils.isEmpty(dishName)) {
         StringBuilders.appendAll(text, "Dish: ", dishName, "\n");
      }

      String recipeId = info.recipeId;
      if (!TextUtils.isEmpty(recipeId)) {
         StringBuilders.appendAll(text, "Recipe id: ", recipeId, "\n");
      }

      String ingredientsSummary = info.recipeIngredientsSummary;
      if (!TextUtils.isEmpty(ingredientsSummary)) {
         StringBuilders.appendAll(text, "Recipe ingredients (shown): ", ingredientsSummary, "\n");
      }

      String ingredientsSearch = info.ingredientsSearch;
      String mealType = info.mealType;
      String diet = info.diet;
      String budget = info.budget;
      String lang = info.lang;
      // Search, meal, diet, budget and language lines are always written, even when null, then the
      // details section closes the text with a newline.
      String body = StringBuilders.appendToString(text.append("Ingredients search: ").append(ingredientsSearch).append("\nMeal: ").append(mealType).append("\nDiet: ").append(diet).append("\nBudget: ").append(budget).append("\nLanguage: ").append(lang).append("\n\nDetails:\n"), details.isEmpty() ? "(none)" : details, "\n");
      String subject = context.getString(R.string.feedback_subject);
      View button = this.submitButton;
      // The button stays disabled until the DeferredAction runs and re-enables it.
      button.setEnabled(false);
      FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
      // Kind 0 makes the action re-enable this button, send subject and body from the activity,
      // and dismiss the dialog.
      DeferredAction onFinished = new DeferredAction(button, context, subject, body, this.dialog, 0);
      // The user is read again here, so the signed-in state can differ from when the report text
      // was built.
      if (currentUser == null) {
         Toast.makeText(context, R.string.feedback_not_signed_in, Toast.LENGTH_LONG).show();
         // Runs on the click thread, so a signed-out user still gets the report sent and the
         // dialog closed.
         onFinished.run();
      } else {
         MultiCallback callback = new MultiCallback(5, context, onFinished);
         HashMap fields = new HashMap();
         fields.put("uid", currentUser.getUid());
         String userEmail = currentUser.getEmail();
         // A missing email is stored as an empty string; otherwise it is capped at 320 characters.
         fields.put("userEmail", userEmail != null ? FeedbackUtils.truncate(320, userEmail) : "");
         fields.put("category", FeedbackUtils.truncate(200, category));
         fields.put("details", FeedbackUtils.truncate(2000, details));
         fields.put("screen", FeedbackUtils.truncate(80, screen));
         fields.put("platform", "android");
         // Time comes from the device clock in milliseconds, not from the server.
         fields.put("createdAt", System.currentTimeMillis());
         FeedbackUtils.putTruncated(fields, "dishName", dishName, 300);
         FeedbackUtils.putTruncated(fields, "recipeId", recipeId, 200);
         FeedbackUtils.putTruncated(fields, "recipeIngredientsSummary", ingredientsSummary, 4000);
         FeedbackUtils.putTruncated(fields, "ingredientsSearch", ingredientsSearch, 2000);
         FeedbackUtils.putTruncated(fields, "mealType", mealType, 80);
         FeedbackUtils.putTruncated(fields, "diet", diet, 80);
         FeedbackUtils.putTruncated(fields, "budget", budget, 40);
         FeedbackUtils.putTruncated(fields, "lang", lang, 40);

         // Version details come from the installed package; a failed lookup stores an empty name
         // and code 0 instead of aborting the write.
         try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            fields.put("appVersionName", FeedbackUtils.truncate(40, packageManager.getPackageInfo(packageName, 0).versionName));
            fields.put("appVersionCode", packageManager.getPackageInfo(packageName, 0).versionCode);
         } catch (PackageManager.NameNotFoundException e) {
            fields.put("appVersionName", "");
            fields.put("appVersionCode", 0);
         }

         // The write is asynchronous; completion goes through MultiTaskHandler to the callback
         // that wraps the finishing action.
         FirebaseFirestore.getInstance().collection("feedbackReports").add(fields).addOnCompleteListener(new MultiTaskHandler(callback, 7));
      }
   }
}
