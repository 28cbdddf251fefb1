// Saved screen callbacks: 0 login dialog cancelled / 1 a sign-in choice was made (leave the screen),
// 2 favourite removed (reload), 3 remove failed.
package favoritecallbacks;

import android.widget.Toast;

import com.calratix.R;
import com.calratix.ui.saved.SavedActivity;

/**
 * Runs one follow-up action on the saved-recipes screen, chosen by kind. Kinds 0 and 1 both close
 * the screen. Kind 2 shows the removed message and then asks the screen to load its favourites
 * again.
 */
public final class FavoriteCallback implements Runnable {
    public final SavedActivity activity;
    public final int kind;

    public FavoriteCallback(SavedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            case 1:
                activity.finish();
                return;
            case 2:
                Toast.makeText(activity, R.string.favorite_removed, Toast.LENGTH_SHORT).show();
                activity.loadFavorites();
                return;
            // Every kind other than 0, 1 and 2 lands here, including negative values, and shows
            // the update-failed message.
            default:
                Toast.makeText(activity, R.string.favorite_update_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
