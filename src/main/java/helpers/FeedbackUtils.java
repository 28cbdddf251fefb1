// Opens the feedback sheet from the results screen (same sheet as util.RecipeUtils.open).
package helpers;

import androidx.appcompat.app.AppCompatActivity;

import app.feedback.RecipeItem;

/**
 * One static method passes the host activity and feedback item unchanged to util.RecipeUtils.open;
 * the private constructor prevents instances.
 */
public final class FeedbackUtils {
    private FeedbackUtils() {}

    public static void sendFeedback(AppCompatActivity host, RecipeItem item) {
        util.RecipeUtils.open(host, item);
    }
}
