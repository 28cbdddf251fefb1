/*
 * Turns a document's ingredients field into a normalized list for IngredientsCallback. Each entry
 * is stringified, trimmed and lower-cased, entries under two characters and repeats are dropped,
 * and at most 200 are kept in first-seen order. Failures pass the exception message, or load
 * failed, to onError.
 */
package app.recipes.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import com.google.firebase.firestore.DocumentSnapshot;

public final class IngredientListCallback implements OnSuccessListener, OnFailureListener {
    public final IngredientsCallback callback;

    public IngredientListCallback(IngredientsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // doc.exists() is called directly, so the result must be a non-null snapshot.
        DocumentSnapshot doc = (DocumentSnapshot) o;
        ArrayList ingredients = new ArrayList();

        // If doc.exists() is false, or the field is not a List, the callback still gets an empty list.
        if (doc.exists()) {
            Object values = doc.get("ingredients");
            List rawList = values instanceof List ? (List) values : null;
            if (rawList != null) {
                // Duplicates are checked after normalizing, so " Egg" and "egg" collapse into one
                // entry.
                HashSet seen = new HashSet();
                for (Object item : rawList) {
                    if (item != null) {
                        // Example: [" Salt ", "salt", "x", null] becomes ["salt"]. "x" is too
                        // short and null is skipped.
                        String next = String.valueOf(item).trim().toLowerCase(Locale.ROOT);
                        if (next.length() >= 2 && !seen.contains(next)) {
                            seen.add(next);
                            ingredients.add(next);
                            // The cap is checked right after each add, so the list never exceeds
                            // 200 entries.
                            if (ingredients.size() >= 200) {
                                break;
                            }
                        }
                    }
                }
            }
        }

        callback.onIngredients(ingredients);
    }

    @Override
    public void onFailure(Exception exception) {
        // Assumes a non-null exception, because getMessage is called on it directly.
        String error = exception.getMessage() != null ? exception.getMessage() : "load failed";
        callback.onError(error);
    }
}
