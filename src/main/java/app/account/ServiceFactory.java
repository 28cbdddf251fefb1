// Builds the Retrofit client for a base URL (Gson bodies, raw ResponseBody replies).
package app.account;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit instance for a base URL, using an OkHttp client with fixed timeouts and a Gson
 * converter. build and forBaseUrl give the same result as of.
 */
public final class ServiceFactory {
    public static Retrofit of(String baseUrl) {
        // A null or blank base falls back to a fixed local default; any other base is trimmed of
        // surrounding whitespace.
        String base = baseUrl == null || baseUrl.trim().isEmpty() ? "http://127.0.0.1:8765/" : baseUrl.trim();
        // Retrofit rejects a base URL whose path does not end in a slash, so one is appended: a
        // base ending in /api becomes /api/.
        if (!base.endsWith("/")) base = base + "/";
        // Every call builds a new client. A request may take up to 15 s to connect, 60 s to read
        // and 30 s to write before it times out.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder().baseUrl(base).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static Retrofit build(String baseUrl) {
        return of(baseUrl);
    }

    public static Retrofit forBaseUrl(String baseUrl) {
        return of(baseUrl);
    }
}
