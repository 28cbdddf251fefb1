// The batch image enricher under the name bridge TaskRunnable writes (apiKey, enrichAll(List)): PexelsImageEnricher.
package enrichment;

import android.content.Context;

import app.account.PexelsImageEnricher;
import com.calratix.data.model.Recipe;

import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Wraps one PexelsImageEnricher built from the given context and client, and enrichAll passes the
 * whole recipe list to its enrichRecipeImages in one call. apiKey is read from the enricher only
 * once, when this object is constructed.
 */
public final class VideoSearcher {
    public final PexelsImageEnricher images;
    public final String apiKey;

    public VideoSearcher(Context context, OkHttpClient client) {
        this.images = new PexelsImageEnricher(context, client);
        this.apiKey = images.apiKey;
    }

    public void enrichAll(List<Recipe> recipes) {
        images.enrichRecipeImages(recipes);
    }
}
