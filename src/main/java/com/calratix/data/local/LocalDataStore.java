// The app's local recipe store (SharedPreferences): today's batch, cook history, n8n tips.
package com.calratix.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calratix.data.model.CookHistoryEntry;
import com.calratix.data.model.Recipe;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Process-wide singleton over one private SharedPreferences file, "calratix_local_store". Every
 * read goes straight to prefs, and nothing is cached in memory.
 */
public final class LocalDataStore {
    /**
     * Created lazily by getInstance and never reset, so only the first Context passed is used.
     */
    private static LocalDataStore instance;

    public final SharedPreferences prefs;
    public final Gson gson = new Gson();
    /**
     * gson and json are the same Gson object, so either name parses identically.
     */
    public final Gson json = gson;

    private LocalDataStore(Context context) {
        // Only the application context is kept, so the singleton never holds on to an Activity.
        prefs = context.getApplicationContext().getSharedPreferences("calratix_local_store", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that two threads racing the first call still create a single store.
     */
    public static synchronized LocalDataStore getInstance(Context context) {
        if (instance == null) instance = new LocalDataStore(context);
        return instance;
    }

    /**
     * of and get below are plain aliases of getInstance.
     */
    public static LocalDataStore of(Context context) {
        return getInstance(context);
    }

    public static LocalDataStore get(Context context) {
        return getInstance(context);
    }

    /** Today's local date, yyyy-MM-dd. */
    public static String currentLocalDate() {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps ASCII digits whatever the device language, and the device's default time
        // zone decides which day it is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String todayIso() {
        return currentLocalDate();
    }

    /**
     * getUserId and getStoredKey both return today's yyyy-MM-dd string, exactly as
     * currentLocalDate does.
     */
    public static String getUserId() {
        return currentLocalDate();
    }

    public static String getStoredKey() {
        return currentLocalDate();
    }

    /** What the user cooked lately, sent to n8n as preference history. */
    public List<CookHistoryEntry> loadPreferenceHistory() {
        return getCookHistory();
    }

    public List<CookHistoryEntry> getCookHistory() {
        // A missing key, an empty string or malformed JSON (its exception is swallowed) all end as
        // an empty list rather than null.
        String raw = prefs.getString("cook_history_json", null);
        List<CookHistoryEntry> list = null;
        if (!TextUtils.isEmpty(raw)) {
            try {
                list = gson.fromJson(raw, new TypeToken<ArrayList<CookHistoryEntry>>() {}.getType());
            } catch (Exception ignored) {
            }
        }
        // Always a fresh ArrayList copy, so callers can add or remove entries without changing
        // what prefs hold.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Today's cached recipe batch, or null. */
    public List<Recipe> cachedRecipes() {
        // A cached batch only counts on the day it was saved: if "today_recipes_date" is absent or
        // differs from today, this returns null even though the JSON is still stored.
        if (!currentLocalDate().equals(prefs.getString("today_recipes_date", null))) return null;
        String raw = prefs.getString("today_recipes_json", null);
        if (TextUtils.isEmpty(raw)) return null;
        try {
            // A parse failure returns null, the same as having no cache, so callers cannot tell
            // the two cases apart.
            return gson.fromJson(raw, new TypeToken<ArrayList<Recipe>>() {}.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /** A batch of results waits for the user's "I cooked this". */
    public boolean areActionsVisible() {
        // True only when a pending batch id exists and differs from the confirmed one. For
        // example, pending "b2" with confirmed "b1" gives true, both "b2" gives false, and no
        // pending id gives false.
        String pending = prefs.getString("pending_batch_id", "");
        return !TextUtils.isEmpty(pending) && !pending.equals(prefs.getString("confirmed_cook_batch_id", ""));
    }

    public boolean isActive() {
        return areActionsVisible();
    }

    /** The signed-in user's subscription document (trial uses left), or a null result without a user. */
    public static com.google.android.gms.tasks.Task<Object> fetchUsage() {
        com.google.firebase.auth.FirebaseUser user = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
        // Without a signed-in user the result is an already-completed Task with a null result, not
        // a failed Task.
        if (user == null) return com.google.android.gms.tasks.Tasks.forResult(null);
        // The raw cast widens Firestore's document Task to Task<Object>, so callers must cast the
        // result back; the path read is users/{uid}/billing/subscription.
        return (com.google.android.gms.tasks.Task) com.google.firebase.firestore.FirebaseFirestore.getInstance()
                .collection("users").document(user.getUid()).collection("billing").document("subscription").get();
    }
}
