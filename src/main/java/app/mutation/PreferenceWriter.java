// R8-merged holder: the Saved screen's view binding, the video row binding (ContentAdapter) and the
// FCM token-cache store (library internal), told apart by their constructors.
package app.mutation;

import android.content.SharedPreferences;
import android.view.View;

import java.util.concurrent.Executor;

/**
 * Serves as three unrelated holders told apart by constructor: the Saved screen's views, one video
 * row's views, and a string store in SharedPreferences under one fixed key. Each constructor fills
 * only its own fields and leaves the rest null. read and write touch only prefs, so they work only
 * on instances made by create. On a view-binding instance prefs is null and either call throws
 * NullPointerException.
 */
public final class PreferenceWriter {
    /**
     * Set by the caller for both binding constructors; always 0 for the store made by create.
     */
    public final int kind;
    public View root;
    public View bottomNav;
    public View emptyView;
    public View searchButton;
    public View progressBar;
    public View recyclerView;
    public View image;
    public View details;
    public View subtitle;
    public View title;
    public SharedPreferences prefs;
    public java.util.ArrayDeque<String> queue;
    public String key;
    public String separator;
    public Executor executor;

    /** activity_saved binding. */
    public PreferenceWriter(View root, View bottomNav, View emptyView, View searchButton, View progressBar, View recyclerView, int kind) {
        this.kind = kind;
        this.root = root;
        this.bottomNav = bottomNav;
        this.emptyView = emptyView;
        this.searchButton = searchButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /** Video row binding (item_recipe_video). */
    public PreferenceWriter(View root, View image, View details, View subtitle, View title, int kind) {
        this.kind = kind;
        this.root = root;
        this.image = image;
        this.details = details;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Private, so create is the only way to get a store instance.
     */
    private PreferenceWriter(SharedPreferences prefs, Executor executor) {
        this.kind = 0;
        this.prefs = prefs;
        this.executor = executor;
    }

    public static PreferenceWriter create(SharedPreferences prefs, Executor executor) {
        return new PreferenceWriter(prefs, executor);
    }

    /**
     * Returns "" when the key has never been written, so callers cannot tell an empty stored value
     * from a missing one.
     */
    public String read() {
        return prefs.getString("topic_operation_queue", "");
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, reporting
     * no result, so a following read already sees the new value.
     */
    public void write(String value) {
        prefs.edit().putString("topic_operation_queue", value).apply();
    }
}
