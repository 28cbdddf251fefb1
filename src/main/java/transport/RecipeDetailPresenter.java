// The app's recipe repository: last results cache, search history, favourites in Firestore.
package transport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.account.SuggestService;
import app.recipes.callbacks.TaskCompletionHandler;
import com.calratix.data.model.Recipe;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import storage.IngredientHolder;

/**
 * The Firestore methods act only for the current user. Without one, they either do nothing or post
 * the fail callback.
 */
public final class RecipeDetailPresenter {
    public final SuggestService suggestService;
    public final IngredientHolder prefsHolder;
    /**
     * Main-thread handler. Fail callbacks from the guard paths are posted through it, so they run
     * later on the main thread and never inline.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FirebaseAuth auth = FirebaseAuth.getInstance();
    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    private final Gson gson = new Gson();

    public RecipeDetailPresenter(Context context, SuggestService suggestService) {
        this.suggestService = suggestService;
        // The application context keeps the presenter from holding an activity. Mode 0 is
        // MODE_PRIVATE.
        this.prefsHolder = new IngredientHolder(context.getApplicationContext().getSharedPreferences("kya_banau_cache", 0));
    }

    /** Keeps the last shown results for offline mode. */
    public void cacheResults(List<Recipe> recipes) {
        if (recipes == null) return;
        // A null list leaves the earlier cache untouched, while an empty list stores []. apply()
        // writes to disk asynchronously.
        prefsHolder.prefs.edit().putString("last_json", gson.toJson(recipes)).apply();
    }

    /** Records one search and its results in the top-level history collection. */
    public void recordResults(String ingredients, List<String> parsed, String mealType, String diet, List<Recipe> recipes, String source) {
        FirebaseUser user = auth.getCurrentUser();
        // Without a signed-in user nothing is written, and the caller is not told.
        if (user == null) return;
        ArrayList<String> ids = new ArrayList<>();
        // Null entries are skipped, so ids can be shorter than the result list. A null list gives
        // an empty ids list.
        if (recipes != null) for (Recipe r : recipes) if (r != null) ids.add(r.recipe_id);
        HashMap<String, Object> doc = new HashMap<>();
        doc.put("user_id", user.getUid());
        doc.put("ingredients", ingredients);
        // Copied into a new list so later changes to the caller's list cannot affect the document
        // being built; null becomes an empty list.
        doc.put("parsed_ingredients", parsed == null ? new ArrayList<>() : new ArrayList<>(parsed));
        doc.put("meal_type", mealType);
        doc.put("diet", diet);
        doc.put("source", source);
        doc.put("recipe_ids", ids);
        // A server-side timestamp, filled in by Firestore when the write lands rather than taken
        // from the device clock.
        doc.put("created_at", FieldValue.serverTimestamp());
        // add() creates a new auto-id document on every call, so each search becomes its own
        // entry. The write's result is not observed.
        firestore.collection("history").add(doc);
    }

    /** Saves the recipe under users/{uid}/favorites. */
    public void bookmark(Recipe recipe, Runnable ok, Runnable fail) {
        FirebaseUser user = auth.getCurrentUser();
        if (user == null || recipe == null) {
            if (fail != null) handler.post(fail);
            return;
        }
        // The JSON round trip turns the recipe into a plain map that Firestore can store; Gson
        // reads every number in it as a Double. The stored favourite id is removed so the document
        // does not carry its own id.
        Map<String, Object> data = gson.fromJson(gson.toJson(recipe), new TypeToken<HashMap<String, Object>>() {}.getType());
        data.remove("favoriteFirestoreId");
        data.put("savedAt", FieldValue.serverTimestamp());
        // favoriteFirestoreId is set only on success. The TaskCompletionHandler with index 0
        // decides between ok and fail.
        firestore.collection("users").document(user.getUid()).collection("favorites").add(data)
                .addOnSuccessListener(ref -> recipe.favoriteFirestoreId = ref.getId())
                .addOnCompleteListener(new TaskCompletionHandler(this, ok, fail, 0));
    }

    /**
     * Deletes by id without reading first. In Firestore, deleting a document that does not exist
     * still succeeds.
     */
    public void removeFavorite(String id, Runnable ok, Runnable fail) {
        FirebaseUser user = auth.getCurrentUser();
        if (user == null || id == null) {
            if (fail != null) handler.post(fail);
            return;
        }
        firestore.collection("users").document(user.getUid()).collection("favorites").document(id).delete()
                .addOnCompleteListener(new TaskCompletionHandler(this, ok, fail, 1));
    }

    /** Fills from the stored document what toObject leaves unset. */
    public static void bind(DocumentSnapshot doc, Recipe r) {
        // Only fills gaps: time_mins is replaced only when it is not positive, and any Number type
        // is accepted, so a stored Long 25 becomes int 25. After this call youtube_videos is never
        // null.
        if (r.time_mins <= 0 && doc.get("time_mins") instanceof Number) r.time_mins = ((Number) doc.get("time_mins")).intValue();
        if (r.calories == null && doc.get("calories") instanceof Number) r.calories = (Number) doc.get("calories");
        if (r.protein_g == null && doc.get("protein_g") instanceof Number) r.protein_g = (Number) doc.get("protein_g");
        if (r.youtube_videos == null) r.youtube_videos = new ArrayList<>();
    }
}
