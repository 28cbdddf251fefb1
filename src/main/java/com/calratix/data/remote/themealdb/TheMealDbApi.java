/*
 * Declares two TheMealDB GET endpoints, relative to the Retrofit base URL, each returning the
 * meals envelope.
 */
package com.calratix.data.remote.themealdb;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TheMealDbApi {

    @GET("random.php")
    Call<MealDbEnvelope> getRandomMeal();

    @GET("lookup.php")
    Call<MealDbEnvelope> lookupMeal(@Query("i") String id);
}
