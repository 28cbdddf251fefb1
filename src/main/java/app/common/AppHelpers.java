// The app's own helpers. loadRewardConfig reads the reward config
// (Firestore config/rewards) for a ChangeCallback; showLoginRequired shows the login-required dialog
// (Sign in / Sign up / Cancel); loadImage loads a recipe image into an ImageView through Glide;
// fillRecipeDefaults and buildLocalRecipe fill in and build recipes; checkState and fail are thin state
// checks that throw IllegalStateException.
package app.common;

import android.app.AlertDialog;
import android.content.Context;
import app.dispatch.ChangeCallback;
import app.dispatch.Precondition;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Static helpers shared by screens. loadRewardConfig calls back on both success and failure,
 * falling back to defaults, so callers need no separate error path. The recipe helpers make sure
 * list fields are non-null before the recipes are used.
 */
public final class AppHelpers {
    /**
     * Firestore path of the reward config document, read by loadRewardConfig.
     */
    public static final String REWARDS_CONFIG_DOC = "config/rewards";

    public static void loadRewardConfig(Context context, ChangeCallback callback) {
        FirebaseFirestore.getInstance().document(REWARDS_CONFIG_DOC).get()
                .addOnSuccessListener(r -> callback.onChanged(rewardConfig((DocumentSnapshot) r)))
                .addOnFailureListener(e -> callback.onChanged(rewardConfig(null)));
    }

    static Precondition rewardConfig(DocumentSnapshot doc) {
        // Default config: disabled, unit SpicePoints, 50 as the reward amount, 10 each for duel,
        // action and daily bonus, and no ad unit.
        if (doc == null || !doc.exists()) return new Precondition(false, "SpicePoints", 50, 10, 10, 10, null);
        // Each field falls back on its own. For example, a document holding only rewardAmount 80
        // gives 80, 10, 10, 10, unit SpicePoints and rewards disabled.
        String unit = doc.getString("unit");
        // enabled is true only when the field holds the boolean true; a missing field or false
        // both disable rewards.
        return new Precondition(Boolean.TRUE.equals(doc.getBoolean("enabled")), unit == null ? "SpicePoints" : unit,
                num(doc.getLong("rewardAmount"), 50), num(doc.getLong("duelReward"), 10), num(doc.getLong("actionReward"), 10),
                num(doc.getLong("dailyBonus"), 10), doc.getString("adUnitId"));
    }

    private static int num(Long v, int dflt) {
        return v == null ? dflt : v.intValue();
    }

    /**
     * Throws IllegalStateException with the message when the condition is false, and returns
     * quietly otherwise.
     */
    public static void checkState(boolean condition, String message) {
        if (!condition) throw new IllegalStateException(message);
    }

    /**
     * Always throws IllegalStateException with the given message and never returns normally.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Login-required dialog: Sign in / Sign up / Cancel; onCancel runs on cancel, onChoice after a choice
     *  (SubscriptionActivity passes 2 = back to Home, then 3 = finish: a choice must not clear the sign-in screen). */
    public static void showLoginRequired(androidx.appcompat.app.AppCompatActivity host, int messageRes, Runnable onCancel, Runnable onChoice) {
        // For a null or finishing host no dialog is shown, and neither runnable runs.
        if (host == null || host.isFinishing()) return;
        new AlertDialog.Builder(host)
                .setTitle(com.calratix.R.string.login_required_title)
                .setMessage(messageRes)
                .setPositiveButton(com.calratix.R.string.login_required_sign_in, new app.auth.ui.AuthChoiceClickListener(host, onChoice, 1))
                .setNeutralButton(com.calratix.R.string.login_required_sign_up, new app.auth.ui.AuthChoiceClickListener(host, onChoice, 0))
                .setNegativeButton(android.R.string.cancel, (d, w) -> d.cancel())
                .setOnCancelListener(new app.auth.ui.CancelRunnableListener(onCancel))
                .show();
    }

    /** Loads url into view, centre-cropped, with the gallery icon as placeholder and error image
     *  (a blank url shows the placeholder only). */
    public static void loadImage(Context context, android.widget.ImageView view, String url) {
        // A null or whitespace-only url skips Glide and sets the gallery icon directly.
        if (url == null || url.trim().isEmpty()) {
            view.setImageResource(android.R.drawable.ic_menu_gallery);
            return;
        }
        // The url is trimmed before loading. Passing the view to Glide.with ties the request to
        // the lifecycle of the screen that holds the view.
        com.bumptech.glide.Glide.with(view).load(url.trim()).placeholder(android.R.drawable.ic_menu_gallery).error(android.R.drawable.ic_menu_gallery).centerCrop().into(view);
    }

    /** Recipe normalisation: non-null lists and a default image. */
    public static void fillRecipeDefaults(com.calratix.data.model.Recipe r) {
        // A null recipe is ignored.
        if (r == null) return;
        if (r.ingredients == null) r.ingredients = new java.util.ArrayList<>();
        if (r.steps == null) r.steps = new java.util.ArrayList<>();
        if (r.youtube_videos == null) r.youtube_videos = new java.util.ArrayList<>();
        // A whitespace-only image url becomes an empty string, so callers only need to check
        // isEmpty.
        if (r.image_url == null || r.image_url.trim().isEmpty()) r.image_url = "";
    }

    /** A locally built recipe. */
    public static com.calratix.data.model.Recipe buildLocalRecipe(String id, String name, int mins, java.util.List<String> ingredients,
                                                   java.util.List<String> steps, String description, String diet) {
        com.calratix.data.model.Recipe r = new com.calratix.data.model.Recipe();
        r.recipe_id = id;
        r.dish_name = name;
        r.time_mins = mins;
        // The display time is built from the minutes: 25 gives "25 mins".
        r.time = mins + " mins";
        // The lists are copied, so later changes to the caller's lists do not reach the recipe. A
        // null list throws NullPointerException.
        r.ingredients = new java.util.ArrayList<>(ingredients);
        r.steps = new java.util.ArrayList<>(steps);
        r.description = description;
        r.diet = diet;
        // Local recipes always get 2 servings and easy difficulty.
        r.servings = "2";
        r.difficulty = "easy";
        // At this point only the video list and the image url are still unset, and this call fills
        // them.
        fillRecipeDefaults(r);
        return r;
    }
}
