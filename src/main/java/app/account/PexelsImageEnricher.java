/*
 * Replaces image URLs in a meal plan with photos found through the Pexels search API. The
 * constructor reads the API key from resources once. enrichRecipeImages counts how often each URL
 * appears and decides, recipe by recipe, whether the image must change. For each recipe that needs
 * one, it runs a blocking search built by buildSearchQuery, collects photo URLs through
 * pickUrlFromObject, and picks one from a hash-derived start index, preferring URLs not yet handed
 * out in the same call. The requests use OkHttp's synchronous execute, so the method must run off
 * Android's main thread.
 */
package app.account;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.calratix.R;
import com.calratix.data.model.Recipe;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.google.gson.JsonParser;

public final class PexelsImageEnricher {

    /**
     * Holds the application context, so an activity passed to the constructor is not retained by
     * this object.
     */
    @NonNull
    public final Context appContext;

    @NonNull
    public final OkHttpClient httpClient;

    /**
     * The trimmed key, or empty when the lookup fails; an empty key makes enrichRecipeImages
     * return without doing anything.
     */
    @NonNull
    public final String apiKey;

    public PexelsImageEnricher(@NonNull Context context, @NonNull OkHttpClient httpClient) {
        this.appContext = context.getApplicationContext();
        this.httpClient = httpClient;
        String k = "";
        // Any exception from the resource lookup is swallowed, so construction never fails because
        // of a missing key.
        try {
            String r = appContext.getString(R.string.recommendation_pexels_api_key);
            k = r == null ? "" : r.trim();
        } catch (Exception ignored) {
        }
        this.apiKey = k;
    }

    /**
     * Builds the Pexels search query from the dish name and the recipe id.
     */
    @NonNull
    public static String buildSearchQuery(@Nullable String dishName, @Nullable String recipeId) {
        // Runs of whitespace in the dish collapse to single spaces, and underscores and hyphens in
        // the id become spaces. Example: dish "Paneer  Tikka" with id "dal_makhani" gives "Paneer
        // Tikka dal makhani food". With id "paneer" the id is already contained
        // case-insensitively, so the result is "Paneer Tikka food".
        String dish = dishName == null ? "" : dishName.replaceAll("\\s+", " ").trim();
        String prefixRaw = recipeId == null ? "" : recipeId.replace('_', ' ').replace('-', ' ').trim();
        String prefix = prefixRaw;

        if (dish.isEmpty() && prefix.isEmpty()) {
            return "indian food";
        }
        if (dish.isEmpty()) {
            return prefix + " food";
        }
        if (!prefix.isEmpty() && !dish.toLowerCase(Locale.ROOT).contains(prefix.toLowerCase(Locale.ROOT))) {
            return dish + " " + prefix + " food";
        }
        return dish + " food";
    }

    /**
     * Replaces missing, bundled and duplicated Unsplash image URLs with Pexels search results,
     * avoiding the same photo for two recipes where possible.
     */
    public void enrichRecipeImages(@NonNull List<Recipe> mealPlan) {
        // An empty key or an empty plan leaves every recipe untouched.
        if (TextUtils.isEmpty(apiKey) || mealPlan.isEmpty()) {
            return;
        }

        Set<String> usedUrls = new HashSet<>();
        Map<String, Integer> urlCount = new HashMap<>();

        // This first pass counts each trimmed URL across the whole plan. A URL shared by two
        // recipes counts 2, which marks both of them as duplicates below.
        for (Recipe r : mealPlan) {
            if (r == null || TextUtils.isEmpty(r.image_url)) {
                continue;
            }
            String u = r.image_url.trim();
            urlCount.put(u, urlCount.getOrDefault(u, 0) + 1);
        }

        for (Recipe recipe : mealPlan) {
            if (recipe == null) {
                continue;
            }

            boolean needReplacement = false;
            if (!TextUtils.isEmpty(recipe.image_url)) {
                String u = recipe.image_url.trim();
                if (urlCount.getOrDefault(u, 0) > 1) {
                    needReplacement = true;
                }
            }

            String current = recipe.image_url;
            // An empty URL, or one found among the bundled defaults, always needs replacing,
            // whatever the duplicate count says.
            if (TextUtils.isEmpty(current)) {
                needReplacement = true;
            } else {
                String cu = current.trim();
                if (isBackendBundledUrl(appContext, cu)) {
                    needReplacement = true;
                } else {
                    // Other images are only replaced when they are duplicated Unsplash photos
                    needReplacement = needReplacement && cu.contains("images.unsplash.com");
                }
            }

            if (!needReplacement) {
                continue;
            }

            try {
                String query = buildSearchQuery(recipe.dish_name, recipe.recipe_id);
                // floorMod gives 0 to 3, so the page is 1 to 4 and depends on the recipe's id and
                // name. Recipes sharing a query can therefore draw from different pages of 20
                // photos.
                String url = appContext.getString(R.string.pexels_base_url) + "v1/search?query="
                        + URLEncoder.encode(query, StandardCharsets.UTF_8.name())
                        + "&per_page=20&page=" + (1 + computeDeterministicIndex(recipe, 4));

                Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .header("Authorization", apiKey)
                        .build();

                // try-with-resources closes the response on every continue path. Each failure case
                // (non-2xx status, no body, non-object JSON, no photos, no usable URLs) leaves the
                // recipe's current URL in place.
                try (Response response = httpClient.newCall(request).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        continue;
                    }
                    String body = response.body().string();
                    if (TextUtils.isEmpty(body)) {
                        continue;
                    }

                    JsonElement rootEl = JsonParser.parseString(body);
                    if (!(rootEl instanceof JsonObject)) {
                        continue;
                    }
                    JsonObject root = rootEl.getAsJsonObject();

                    JsonArray photos = root.has("photos") && root.get("photos") instanceof JsonArray
                            ? root.getAsJsonArray("photos")
                            : null;
                    if (photos == null || photos.size() == 0) {
                        continue;
                    }

                    List<String> candidates = new ArrayList<>();
                    for (int i = 0; i < photos.size(); i++) {
                        JsonElement pe = photos.get(i);
                        if (pe == null || !(pe instanceof JsonObject)) {
                            continue;
                        }
                        JsonObject photo = pe.getAsJsonObject();
                        JsonObject srcObj = photo.has("src") && photo.get("src") instanceof JsonObject
                                ? photo.getAsJsonObject("src")
                                : null;

                        // Size preference is large, then medium, then original; a photo with none
                        // of these, or without a src object, is skipped.
                        String u = null;
                        if (srcObj != null) {
                            u = pickUrlFromObject(srcObj, "large");
                            if (TextUtils.isEmpty(u)) {
                                u = pickUrlFromObject(srcObj, "medium");
                            }
                            if (TextUtils.isEmpty(u)) {
                                u = pickUrlFromObject(srcObj, "original");
                            }
                        }
                        if (!TextUtils.isEmpty(u) && (u.startsWith("https://") || u.startsWith(appContext.getString(R.string.pexels_image_host_url)))) {
                            candidates.add(u);
                        }
                    }

                    if (candidates.isEmpty()) {
                        continue;
                    }

                    // The scan starts at the hash index and wraps around. With 5 candidates and
                    // start 3, it tries indices 3, 4, 0, 1, 2 and takes the first URL not used
                    // yet.
                    int startIndex = computeDeterministicIndex(recipe, candidates.size());
                    boolean assigned = false;
                    for (int i = 0; i < candidates.size(); i++) {
                        String u = candidates.get((startIndex + i) % candidates.size());
                        if (!usedUrls.contains(u)) {
                            recipe.image_url = u;
                            // usedUrls holds only URLs assigned during this call. A new pick can
                            // therefore still equal an original URL that some other recipe kept.
                            usedUrls.add(u);
                            assigned = true;
                            break;
                        }
                    }
                    if (!assigned) {
                        // When every candidate is already taken, the start candidate is reused, so
                        // two recipes can end up with the same photo.
                        recipe.image_url = candidates.get(startIndex);
                        usedUrls.add(recipe.image_url);
                    }
                }
            } catch (IOException e) {
                // I/O errors from the call or from reading the body skip only this recipe; the
                // loop goes on to the next one.
                android.util.Log.w("CalraTixPexels", "Pexels enrich failed", e);
            } catch (Exception e) {
                // Other exceptions, such as a JsonSyntaxException from the parser, are also logged
                // instead of propagated.
                android.util.Log.w("CalraTixPexels", "Pexels parse failed", e);
            }
        }
    }

    private static int computeDeterministicIndex(@NonNull Recipe recipe, int modulo) {
        // Objects.hash over String fields gives the same value for the same id and name on every
        // run, and null fields hash as 0. floorMod keeps the index in 0..modulo-1 even for
        // negative hashes; for example, hash -7 with modulo 4 gives 1. modulo must be positive.
        int hash = Objects.hash(recipe.recipe_id, recipe.dish_name);
        int val = Math.floorMod(hash, modulo);
        return val;
    }

    /**
     * Returns the string value under the key, or an empty string when it is missing or not a primitive.
     */
    @NonNull
    public static String pickUrlFromObject(@NonNull JsonObject obj, @NonNull String key) {
        if (!obj.has(key)) {
            return "";
        }
        JsonElement e = obj.get(key);
        // Objects, arrays and JSON null all return empty. A numeric primitive comes back in its
        // string form.
        if (e instanceof JsonNull || !(e instanceof JsonPrimitive)) {
            return "";
        }
        try {
            return obj.get(key).getAsString();
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * True when the URL equals a fixed Unsplash URL, the default meal image string resource or any
     * entry of the meal card image array. A resource lookup that throws counts as no match.
     */
    private static boolean isBackendBundledUrl(@NonNull Context context, @NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String trimmed = url.trim();
        if (trimmed.equals("https://images.unsplash.com/photo-1585937421612-70a008356f36?auto=format&fit=crop&w=640&q=80")) {
            return true;
        }
        try {
            if (trimmed.equals(context.getString(R.string.meal_image_default))) {
                return true;
            }
        } catch (Exception ignored) {
        }
        try {
            Resources res = context.getResources();
            String[] arr = res.getStringArray(R.array.meal_card_image_urls);
            for (String u : arr) {
                if (trimmed.equals(u)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
