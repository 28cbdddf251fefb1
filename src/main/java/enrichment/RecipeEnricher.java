// The per-recipe video enricher under the name bridge TaskRunnable writes (endpoint, enrich(Recipe)): YoutubeVideoEnricher.
package enrichment;

import android.content.Context;

import app.account.YoutubeVideoEnricher;
import com.calratix.data.model.Recipe;

import okhttp3.OkHttpClient;

/**
 * Wraps one YoutubeVideoEnricher built from the given context and client, and enrich hands a
 * single Recipe to its enrichWithVideos. endpoint holds the enricher's apiKey, copied once at
 * construction, so a later reassignment of that key is not seen here.
 */
public final class RecipeEnricher {
    public final YoutubeVideoEnricher videos;
    public final String endpoint;

    public RecipeEnricher(Context context, OkHttpClient client) {
        this.videos = new YoutubeVideoEnricher(context, client);
        this.endpoint = videos.apiKey;
    }

    public void enrich(Recipe recipe) {
        videos.enrichWithVideos(recipe);
    }
}
