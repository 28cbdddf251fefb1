/*
 * Gathers up to six distinct random recipes from TheMealDB and looks up one recipe by id. Each
 * request makes blocking Retrofit calls on one background thread and posts the outcome to the main
 * thread. Each request ends in either a success callback or an error callback, never both. Because
 * the executor has a single thread, a detail lookup queued behind a trending load waits until that
 * whole retry loop finishes.
 */
package com.calratix.data.remote.themealdb;

import app.ui.bridge.TrendingMealsCallback;

import network.RetrofitClient;

import retrofit2.Response;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches recipes from TheMealDB via REST (Retrofit + OkHttp).
 * {@link #loadTrendingMeals(TrendingMealsCallback)} runs off the main thread;
 * callbacks are posted to the main thread.
 */
public final class TrendingMealsRepository {

    /**
     * The loop stops at six distinct meals or after eighteen requests, whichever comes first, so
     * duplicates and failures can leave fewer than six.
     */
    private static final int TARGET_COUNT = 6;
    private static final int MAX_ATTEMPTS = 18;
    private static final String BASE = "https://www.themealdb.com/api/json/v1/1/";

    public interface Callback {
        void onChange(List<MealDbMeal> meals);
        void onError(String message);
    }

    private final TheMealDbApi api;
    /**
     * Tasks run one at a time, in the order they were submitted.
     */
    private final ExecutorService exec = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public TrendingMealsRepository(android.content.Context context) {
        // The base URL comes from a string resource, and the context is used only here and not
        // kept.
        api = RetrofitClient.forBaseUrl(context.getString(com.calratix.R.string.themealdb_base_url)).create(TheMealDbApi.class);
    }

    public void loadTrendingMeals(@NonNull TrendingMealsCallback callback) {
        exec.execute(() -> {
            // Keyed by idMeal, the map drops repeats and keeps first-seen order; responses A, B,
            // A, C cost four attempts and leave A, B, C.
            LinkedHashMap<String, MealDbMeal> unique = new LinkedHashMap<>();
            int attempts = 0;
            String lastError = null;
            while (unique.size() < TARGET_COUNT && attempts < MAX_ATTEMPTS) {
                // The counter goes up before the call, so failed, empty and duplicate responses
                // all count toward the cap.
                attempts++;
                try {
                    retrofit2.Response<MealDbEnvelope> response = api.getRandomMeal().execute();
                    // A non-2xx status is recorded, for example as "HTTP 503", and the loop
                    // retries without reading the body.
                    if (!response.raw().isSuccessful()) {
                        lastError = "HTTP " + response.raw().code();
                        continue;
                    }
                    MealDbEnvelope body = response.body();
                    if (body == null) {
                        lastError = "empty body";
                        continue;
                    }
                    // A null meals array counts as an empty list, and meals with a null or blank
                    // id are skipped.
                    List<MealDbMeal> meals = body.meals == null ? Collections.emptyList() : body.meals;
                    for (MealDbMeal m : meals) {
                        if (m.idMeal != null && !m.idMeal.isEmpty()) {
                            unique.putIfAbsent(m.idMeal, m);
                        }
                    }
                } catch (IOException e) {
                    // An I/O failure only records its message; the loop keeps trying until the
                    // cap.
                    lastError = e.getMessage() != null ? e.getMessage() : "network";
                }
            }
            ArrayList<MealDbMeal> out = new ArrayList<>(unique.values());
            // A partial result, such as four meals, is delivered as success. The error reports the
            // last failure, or "no meals" when every response succeeded but had no usable ids.
            if (out.isEmpty()) {
                final String err = lastError != null ? lastError : "no meals";
                main.post(() -> callback.onError(err));
            } else {
                main.post(() -> callback.onChange(out));
            }
        });
    }

    public interface MealDetailCallback {
        void onChange(MealDbMeal meal);
        void onError(String message);
    }

    public static void fetchMeal(TrendingMealsRepository repository, String id, MealDetailCallback callback) {
        repository.loadMealDetail(id, callback);
    }

    public void loadMealDetail(@NonNull String id, @NonNull MealDetailCallback callback) {
        exec.execute(() -> {
            try {
                retrofit2.Response<MealDbEnvelope> response = api.lookupMeal(id).execute();
                if (response.raw().isSuccessful()) {
                    MealDbEnvelope body = response.body();
                    if (body != null) {
                        List<MealDbMeal> meals = body.meals == null ? Collections.emptyList() : body.meals;
                        if (!meals.isEmpty()) {
                            // Only the first meal of the envelope is returned.
                            MealDbMeal meal = meals.get(0);
                            main.post(() -> callback.onChange(meal));
                            return;
                        }
                    }
                }
                // A non-2xx status, a null body and an empty meals list all end in this same
                // message, and so does an I/O failure.
                main.post(() -> callback.onError("Recipe not found."));
            } catch (IOException e) {
                main.post(() -> callback.onError("Recipe not found."));
            }
        });
    }

    public void shutdown() {
        // The running task is interrupted and queued ones are dropped, so their callbacks are
        // never posted; an execute call after this is rejected by the executor.
        exec.shutdownNow();
    }
}
