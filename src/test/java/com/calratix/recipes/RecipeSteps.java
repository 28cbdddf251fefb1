/*
 * Shared helpers for the recipe tests. searchIntent builds the extras the loading screen reads,
 * and loadUntilNextScreen launches that screen and polls with await until next reports a started
 * screen. The remaining helpers read stored documents, find text in a view tree and click inside
 * list cards. await and clickInCard drain the main looper, so callers see the handler posts the
 * app made before they return. next and await pull successive intents from
 * AppTestSupport.nextStarted, so each started screen is seen once.
 */
package com.calratix.recipes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.calratix.AppTestSupport;
import com.calratix.ui.loading.LoadingActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;
import java.util.function.Supplier;
import org.robolectric.RuntimeEnvironment;

/** Steps the recipe tests share: the loading intent IngredientInputActivity builds, waiting for the app's threads. */
final class RecipeSteps {
    private RecipeSteps() {
    }

    /** The intent IngredientInputActivity.startRecipeSearch builds for these chosen ingredients. */
    static Intent searchIntent(String ingredients) {
        // Defaults the diet to vegetarian; the non-veg search in the results test uses the
        // two-argument form instead.
        return searchIntent(ingredients, "vegetarian");
    }

    static Intent searchIntent(String ingredients, String diet) {
        // Every extra except ingredients and diet is fixed, so later checks depend on the values
        // set here; the new-search assertion expects lunch.
        return new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class)
                .putExtra("ingredients", ingredients).putExtra("meal_type", "lunch").putExtra("diet", diet)
                .putExtra("budget", "medium").putExtra("lang", "hinglish").putExtra("input_type", "text")
                .putExtra("diet_friendly", false);
    }

    /** Runs the main looper while the app's network and executor threads work, until the value is non-null (at most 20 s). */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        // 200 rounds with a 100 ms sleep give the 20 s ceiling. Idling before each read lets
        // main-thread callbacks posted by background work run before the value is checked.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            // Returns the first non-null value; a supplier that never yields one ends in the
            // timeout error.
            if (v != null) return v;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    /** The next screen the app started, past the notification permission prompt Results asks for; or null. */
    static Intent next() {
        // Permission-request intents are skipped because Results asks for notification permission
        // when it starts, and that request would otherwise be taken as the next screen. Null means
        // nothing further was started.
        Intent i = AppTestSupport.nextStarted();
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) i = AppTestSupport.nextStarted();
        return i;
    }

    /** The loading screen from the search intent, until it opens the next screen; returns that intent. */
    static Intent loadUntilNextScreen(String ingredients) throws InterruptedException {
        return loadUntilNextScreen(searchIntent(ingredients));
    }

    static Intent loadUntilNextScreen(Intent search) throws InterruptedException {
        // The launch must come before polling: await then idles the looper until the loading
        // screen has started its successor.
        AppTestSupport.launch(LoadingActivity.class, search);
        return await(RecipeSteps::next);
    }

    static Map<String, Object> doc(String path) {
        // Returns the field map stored under that slash-separated path in the store held by the
        // Firestore instance.
        return FirebaseFirestore.getInstance().store.read(path);
    }

    /** The view whose text is exactly this, or null. */
    static android.widget.TextView findText(android.view.View v, CharSequence text) {
        // Depth-first in child order: the view itself is checked before its children, and the
        // first match wins.
        if (v instanceof android.widget.TextView && text.toString().equals(((android.widget.TextView) v).getText().toString())) {
            return (android.widget.TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Clicks the view with this id in card i of the list. */
    static void clickInCard(androidx.recyclerview.widget.RecyclerView list, int i, int id) {
        // i is a child position of the RecyclerView, so only cards that are currently laid out can
        // be reached. Idling afterwards lets the work posted by the click handler finish before
        // assertions run.
        list.getChildAt(i).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Delegates to AppTestSupport.launch and returns the created activity of the requested
        // type.
        return AppTestSupport.launch(type, intent);
    }
}
