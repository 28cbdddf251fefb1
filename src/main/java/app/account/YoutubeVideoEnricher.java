/*
 * Attaches YouTube videos to a recipe by making two blocking GET requests through httpGet.
 * enrichWithVideos first resets the recipe's list, then builds a search query from the dish name.
 * searchVideoIds collects video ids from the search endpoint, and fetchVideoDetails turns those
 * ids into RecipeYoutubeVideo objects using snippet and statistics data. readUrl and readLong pull
 * individual fields out of that data, with "" or 0 as fallbacks. The videos are sorted by view
 * count, most first, and cut to MAX_VIDEOS. Any failure leaves an empty, non-null list.
 */
package app.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.calratix.R;
import com.calratix.data.model.Recipe;
import com.calratix.data.model.RecipeYoutubeVideo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches up to 5 YouTube videos with stats (views + likes) for a recipe.
 * Uses the YouTube Data API v3 with the API key from the string resources.
 */
public final class YoutubeVideoEnricher {

    private static final String TAG = "CalraTixYouTube";
    /**
     * The cap is applied after sorting; the search itself asks for up to 8 results.
     */
    private static final int MAX_VIDEOS = 5;

    public final OkHttpClient httpClient;
    public final String apiKey;
    public final String baseUrl;

    /**
     * A failed key lookup leaves apiKey empty, which makes enrichWithVideos return before any
     * request. The paths appended later start with "youtube/v3/", so baseUrl needs a trailing
     * slash.
     */
    public YoutubeVideoEnricher(Context context, OkHttpClient httpClient) {
        this.httpClient = httpClient;
        String key = "";
        try {
            String s = context.getString(R.string.youtube_api_key);
            if (s != null) key = s.trim();
        } catch (Exception ignored) {
        }
        this.apiKey = key;
        // This lookup is outside the try, so a missing resource here throws from the constructor.
        this.baseUrl = context.getString(R.string.youtube_base_url);
    }

    /**
     * Enriches the recipe with up to 5 YouTube videos.
     * Replaces any existing youtube_videos list; it stays empty when nothing is found.
     */
    public void enrichWithVideos(Recipe recipe) {
        // The list is reset before any check, so every early return below leaves the recipe with
        // an empty, non-null list.
        if (recipe.youtube_videos == null) {
            recipe.youtube_videos = new ArrayList<>();
        } else {
            recipe.youtube_videos.clear();
        }
        if (TextUtils.isEmpty(apiKey)) return;
        if (TextUtils.isEmpty(recipe.dish_name)) return;

        try {
            String dishName = recipe.dish_name;
            // Runs of whitespace collapse to one space: "  Paneer   Tikka " becomes "Paneer
            // Tikka", and the query becomes "Paneer Tikka recipe cooking". The fallback query is
            // reached only for a whitespace-only name.
            String base = dishName == null ? "" : dishName.replaceAll("\\s+", " ").trim();
            String query = base.isEmpty() ? "indian recipe cooking" : base + " recipe cooking";
            List<String> videoIds = searchVideoIds(query);
            if (videoIds.isEmpty()) return;
            List<RecipeYoutubeVideo> videos = fetchVideoDetails(videoIds);
            if (videos.isEmpty()) return;

            // Most viewed first
            Collections.sort(videos, (first, second) -> Long.compare(second.view_count, first.view_count));

            // Up to 8 videos can come back from one search page, so only the 5 most viewed are
            // kept. They are copied into a new list rather than kept as a view of the longer one.
            if (videos.size() > MAX_VIDEOS) {
                recipe.youtube_videos = new ArrayList<>(videos.subList(0, MAX_VIDEOS));
            } else {
                recipe.youtube_videos = videos;
            }
        } catch (Exception e) {
            // Network errors, parse errors and the ClassCastException from a non-array "items" all
            // end here. The list is reset again so the recipe ends with an empty, non-null list.
            Log.w(TAG, "YouTube enrich failed for dish=" + recipe.dish_name, e);
            recipe.youtube_videos = new ArrayList<>();
        }
    }

    /** Step 1: Search for video IDs matching the query. */
    public List<String> searchVideoIds(String query) throws IOException {
        // The query and the key are both URL-encoded, so spaces in the query are sent as "+".
        String enc = URLEncoder.encode(query, StandardCharsets.UTF_8.name());
        String keyEnc = URLEncoder.encode(apiKey, StandardCharsets.UTF_8.name());
        // The search is limited to embeddable videos, at most 8, ordered by view count and biased
        // to English and region IN.
        String url = baseUrl + "youtube/v3/search"
                + "?part=snippet"
                + "&type=video"
                + "&videoEmbeddable=true"
                + "&maxResults=8"
                + "&order=viewCount"
                + "&q=" + enc
                + "&key=" + keyEnc
                + "&relevanceLanguage=en"
                + "&regionCode=IN";

        // A non-2xx status or a missing body gives null, so HTTP errors become an empty result
        // instead of an exception. IOExceptions still propagate.
        String out = httpGet(url);
        if (TextUtils.isEmpty(out)) return Collections.emptyList();

        JsonElement root = JsonParser.parseString(out);
        if (!(root instanceof JsonObject)) return Collections.emptyList();
        JsonObject rootObj = root.getAsJsonObject();
        // A non-array "items" value makes this cast throw, and enrichWithVideos catches it.
        JsonArray items = rootObj.has("items") ? (JsonArray) rootObj.get("items") : null;
        if (items == null) return Collections.emptyList();

        List<String> ids = new ArrayList<>();
        for (JsonElement item : items) {
            if (!(item instanceof JsonObject)) continue;
            JsonObject itemObj = item.getAsJsonObject();
            // In search results "id" is an object holding "videoId"; items without a string id are
            // skipped.
            JsonObject idObj = itemObj.has("id") && itemObj.get("id") instanceof JsonObject
                    ? itemObj.getAsJsonObject("id") : null;
            if (idObj == null) continue;
            String vid = idObj.has("videoId") && idObj.get("videoId") instanceof JsonPrimitive
                    ? idObj.get("videoId").getAsString() : null;
            if (!TextUtils.isEmpty(vid)) {
                ids.add(vid);
            }
        }
        return ids;
    }

    /** Step 2: Get statistics (views + likes) + snippet for the found video IDs. */
    public List<RecipeYoutubeVideo> fetchVideoDetails(List<String> ids)
            throws IOException {
        if (ids.isEmpty()) return Collections.emptyList();

        // Join up to 10 IDs
        String joined = TextUtils.join(",", ids.subList(0, Math.min(ids.size(), 10)));
        String enc = URLEncoder.encode(joined, StandardCharsets.UTF_8.name());
        String keyEnc = URLEncoder.encode(apiKey, StandardCharsets.UTF_8.name());

        // The comma in "statistics,snippet" is sent unencoded, while the joined ids were encoded
        // above.
        String url = baseUrl + "youtube/v3/videos"
                + "?part=statistics,snippet"
                + "&id=" + enc
                + "&key=" + keyEnc;

        String out = httpGet(url);
        if (TextUtils.isEmpty(out)) return Collections.emptyList();

        JsonElement root = JsonParser.parseString(out);
        if (!(root instanceof JsonObject)) return Collections.emptyList();
        JsonObject rootObj = root.getAsJsonObject();
        JsonArray items = rootObj.has("items") ? (JsonArray) rootObj.get("items") : null;
        if (items == null) return Collections.emptyList();

        List<RecipeYoutubeVideo> videos = new ArrayList<>();
        for (JsonElement item : items) {
            if (!(item instanceof JsonObject)) continue;
            JsonObject itemObj = item.getAsJsonObject();

            RecipeYoutubeVideo v = new RecipeYoutubeVideo();
            // Unlike in search results, "id" here is a plain string. A missing or non-string id
            // leaves "", and such items are dropped below.
            v.video_id = itemObj.has("id") && itemObj.get("id") instanceof JsonPrimitive
                    ? itemObj.get("id").getAsString() : "";

            JsonObject snippet = itemObj.has("snippet") && itemObj.get("snippet") instanceof JsonObject
                    ? itemObj.getAsJsonObject("snippet") : new JsonObject();
            v.title = snippet.has("title") && snippet.get("title") instanceof JsonPrimitive
                    ? snippet.get("title").getAsString() : "";
            v.channel_title = snippet.has("channelTitle") && snippet.get("channelTitle") instanceof JsonPrimitive
                    ? snippet.get("channelTitle").getAsString() : "";

            // Thumbnail — prefer "high", fall back to "medium" then "default"
            JsonObject thumbs = snippet.has("thumbnails") && snippet.get("thumbnails") instanceof JsonObject
                    ? snippet.getAsJsonObject("thumbnails") : null;
            String thumbUrl = "";
            if (thumbs != null) {
                thumbUrl = readUrl(thumbs, "high");
                if (thumbUrl.isEmpty()) thumbUrl = readUrl(thumbs, "medium");
                if (thumbUrl.isEmpty()) thumbUrl = readUrl(thumbs, "default");
            }
            v.thumbnail_url = thumbUrl;

            JsonObject stats = itemObj.has("statistics") && itemObj.get("statistics") instanceof JsonObject
                    ? itemObj.getAsJsonObject("statistics") : new JsonObject();
            // The counts are parsed by readLong, so a missing statistics object or a hidden
            // likeCount gives 0.
            v.view_count = readLong(stats, "viewCount");
            v.like_count = readLong(stats, "likeCount");

            if (!TextUtils.isEmpty(v.video_id)) {
                videos.add(v);
            }
        }
        return videos;
    }

    /**
     * Returns "" unless the key maps to an object with a primitive "url"; that "" is what moves
     * the caller on to the next thumbnail size.
     */
    public static String readUrl(JsonObject thumbs, String key) {
        if (!thumbs.has(key)) return "";
        JsonElement el = thumbs.get(key);
        if (el instanceof JsonObject) {
            JsonObject thumbObj = thumbs.getAsJsonObject(key);
            if (thumbObj.has("url")) {
                JsonElement e = thumbObj.get("url");
                if (e instanceof JsonPrimitive) return thumbObj.get("url").getAsString();
            }
        }
        return "";
    }

    /** Parses a numeric string field; missing, null, empty or malformed values give 0. */
    public static long readLong(JsonObject obj, String key) {
        if (!obj.has(key)) return 0L;
        if (obj.get(key) instanceof JsonNull) return 0L;
        try {
            if (!(obj.get(key) instanceof JsonPrimitive)) return 0L;
            String raw = obj.get(key).getAsString();
            if (TextUtils.isEmpty(raw)) return 0L;
            // "12345" gives 12345. "1.2e3" or an out-of-range value throws NumberFormatException
            // and gives 0. A JSON number is also read through its string form.
            return Long.parseLong(raw);
        } catch (Exception e) {
            return 0L;
        }
    }

    public String httpGet(String url) throws IOException {
        Request req = new Request.Builder()
                .url(url)
                .get()
                .build();
        // execute() blocks the calling thread until the response arrives or an IOException is
        // thrown.
        Response resp = httpClient.newCall(req).execute();
        try {
            if (!resp.isSuccessful()) return null;
            ResponseBody body = resp.body();
            if (body == null) return null;
            return body.string();
        } finally {
            // The response is closed in the finally block on every return path, including after
            // body.string() has consumed the body.
            resp.close();
        }
    }
}
