/*
 * Handles the outcome of the n8n recipe request and turns it into a recipe list or an error in the
 * view model's state. On failure it calls handlePointsEvent with the quota key. It then restores
 * recipes from the "last_json" preference, or builds three local recipes from the pantry
 * ingredients. On a successful HTTP response it reads the body once and passes it through logging,
 * image audit and tips handling. It then either posts an error or stores up to five parsed recipes
 * under today's keys, and every error path calls handlePointsEvent before posting an error.
 */
package com.calratix.viewmodel

import retrofit2.Call
import retrofit2.Callback
import okhttp3.ResponseBody
import android.app.Application
import android.content.SharedPreferences
import android.util.Log
import com.calratix.R
import com.calratix.data.local.LocalDataStore
import com.calratix.data.model.Recipe
import app.ui.bridge.TaskRunnable
import okhttp3.Response
import storage.IngredientHolder

/**
 * The constructor values belong to one request: quotaKey goes to handlePointsEvent, today and
 * pendingBatchId are written to recipeStore's preferences, and pantryKey, cuisine and dietType are
 * passed along whenever results are recorded.
 */
class N8nRecipeCallback(
    val viewModel: RecipeViewModel,
    val application: Application,
    val quotaKey: String,
    val recipeStore: LocalDataStore,
    val today: String,
    val pendingBatchId: String,
    val pantryKey: String,
    val cuisine: String,
    val dietType: String
) : Callback<ResponseBody> {

    /**
     * Retrofit calls this when no HTTP response arrived, for example on an I/O error, so no body
     * is read here.
     */
    override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
        Log.e("CalraTixN8n", "n8n request failed — " + (call.request()?.url ?: "no url"), throwable)
        RecipeViewModel.handlePointsEvent(viewModel, quotaKey)
        val prefs = (viewModel.n8nService.prefsHolder as IngredientHolder).prefs as SharedPreferences
        val cachedJson = prefs.getString("last_json", null)
        val currentState = viewModel.uiState

        if (cachedJson != null) {
            val listType = object : com.google.gson.reflect.TypeToken<List<Recipe>>() {}.getType()
            // Gson returns null for a stored JSON null, so the list is nullable and the safe-call
            // skips default filling in that case.
            val cachedRecipes = viewModel.gson.fromJson(cachedJson, listType) as MutableList<Recipe>?
            cachedRecipes?.forEach { r -> app.common.AppHelpers.fillRecipeDefaults(r) }
            
            val ingredients = viewModel.parseIngredients(pantryKey)
            viewModel.n8nService.recordResults(pantryKey, ingredients, cuisine, dietType, cachedRecipes, "cache")
            
            // Cached results are recorded with source "cache" and shown with the offline message.
            currentState.g(ResultState("Offline mode: last results", 5, cachedRecipes))
        } else {
            val ingredients = viewModel.parseIngredients(pantryKey)
            val usable = ArrayList<String>()
            // Entries are skipped when null or shorter than 2 characters after trimming, then
            // lowercased with Locale.ROOT and de-duplicated; for example [" Onion", "onion", "x",
            // "Tomato "] becomes ["onion", "tomato"].
            for (ingredient in ingredients) {
                if (ingredient == null || ingredient.trim().length < 2) continue
                val clean = ingredient.trim().lowercase(java.util.Locale.ROOT)
                if (!usable.contains(clean)) usable.add(clean)
            }
            // An empty pantry still yields recipes, built from these three default ingredients.
            if (usable.isEmpty()) usable.addAll(java.util.Arrays.asList("onion", "tomato", "potato"))

            // Missing second and third ingredients fall back to fixed names; with usable =
            // ["paneer"] this gives i1 = "paneer", i2 = "spices", i3 = "oil".
            val i1 = usable[0]
            val i2 = if (usable.size > 1) usable[1] else "spices"
            val i3 = if (usable.size > 2) usable[2] else "oil"
            val base = java.util.ArrayList<Recipe>()

            // The id and title come from i1, so "paneer" gives id "local_paneer_sabzi" and title
            // "Paneer quick sabzi".
            base.add(
                app.common.AppHelpers.buildLocalRecipe(
                    "local_${i1}_sabzi",
                    (if (i1.isNotEmpty()) i1.replaceFirstChar { it.uppercaseChar() } else "Mixed") + " quick sabzi",
                    22,
                    java.util.Arrays.asList("$i1 - 2 cups", "$i2 - 1", "$i3 - 2 tsp", "salt", "turmeric", "oil"),
                    java.util.Arrays.asList(
                        "Wash and chop vegetables.\nHeat oil, add cumin until it crackles.",
                        "Sauté $i2, then add $i1 with turmeric and salt.",
                        "Cook covered on medium until tender, stir often.\nServe hot with roti or rice."
                    ),
                    "Quick homestyle sabzi using what you have.",
                    dietType
                )
            )
            base.add(
                app.common.AppHelpers.buildLocalRecipe(
                    "local_mixed_tadka_dal",
                    "Simple dal with tadka",
                    28,
                    java.util.Arrays.asList("toor or moong dal - 1 cup", "$i1 - optional", "tomato - 1", "jeera", "garlic", "salt"),
                    java.util.Arrays.asList(
                        "Pressure cook dal with turmeric until soft.\nMash lightly.",
                        "Tadka: heat ghee/oil, jeera, garlic, chopped tomato.",
                        "Pour tadka over dal, simmer 5 minutes.\nGarnish with coriander."
                    ),
                    "Comfort dal — works with most pantries.",
                    dietType
                )
            )
            val basePantry = java.util.Arrays.asList("basmati rice - 1 cup", "water - 2 cups")
            val pantryExtra = java.util.ArrayList<String>()
            // At most four pantry items are added; with six usable ingredients the pulao lists 2
            // base lines plus 4 extras.
            for (i in 0 until Math.min(4, usable.size)) {
                pantryExtra.add("${usable[i]} - as needed")
            }
            val allIngredients = java.util.ArrayList<String>(basePantry)
            allIngredients.addAll(pantryExtra)
            base.add(
                app.common.AppHelpers.buildLocalRecipe(
                    "local_one_pot_pulao",
                    "Easy vegetable pulao",
                    32,
                    allIngredients,
                    java.util.Arrays.asList(
                        "Rinse rice, soak 15 minutes if time allows.",
                        "Heat oil, whole spices, then sauté mixed vegetables.",
                        "Add rice, water, salt; cook covered until fluffy.\nRest 5 min, fluff with fork."
                    ),
                    "One-pot rice using your listed ingredients.",
                    dietType
                )
            )
            // The local list goes through cacheResults just as the AI results do, and is recorded
            // with source "fallback".
            viewModel.n8nService.cacheResults(base)
            
            val ing2 = viewModel.parseIngredients(pantryKey)
            viewModel.n8nService.recordResults(pantryKey, ing2, cuisine, dietType, base, "fallback")
            currentState.g(ResultState("Network issue. Showing last results if available.", 5, base))
        }
    }

    /**
     * Retrofit calls this for any HTTP status, so both 2xx and error codes arrive here and are
     * told apart by isSuccessful.
     */
    override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
        val rawResponse: Response = response.raw()
        Log.i("CalraTixN8n", "n8n response — http=" + rawResponse.code + " successful=" + rawResponse.isSuccessful)

        var errorBodyText = ""
        if (rawResponse.isSuccessful) {
            val body = response.body()
            if (body != null) {
                try {
                    // An OkHttp body can be read only once, so the text is kept in bodyText and
                    // reused for every later step.
                    val bodyText = (body as okhttp3.ResponseBody).string()
                    viewModel.logLong("response body (full n8n JSON)", bodyText)
                    viewModel.auditImages(bodyText)
                    RecipeViewModel.applyTipsJson(viewModel, application, bodyText)
                    val errMsg = viewModel.extractErrorMessage(bodyText)
                    // A 2xx response can still carry an error JSON; this path posts that parsed
                    // message instead of a generic one.
                    if (errMsg != null) {
                        Log.w("CalraTixN8n", "n8n returned error JSON — refunding quota. parsed=" + errMsg)
                        RecipeViewModel.handlePointsEvent(viewModel, quotaKey)
                        viewModel.uiState.postValue(ResultState.error(errMsg))
                        return
                    }
                    val recipes = RecipeViewModel.parseRecipes(viewModel, bodyText)
                    if (recipes != null && !recipes.isEmpty()) {
                        // More than five recipes are cut to the first five as a separate copy; for
                        // 8 recipes only indices 0 to 4 are kept, while 5 or fewer keep the parsed
                        // list itself.
                        val final5: MutableList<Recipe> = if (recipes.size > 5)
                            recipes.subList(0, 5).toMutableList()
                        else
                            recipes
                        for (ri in final5.indices) {
                            val r = final5[ri]
                            Log.i("CalraTixN8n", "IMAGE AUDIT after Gson+normalize[" + ri + "] dish=" + (if (r != null) r.dish_name else "?") + " app.image_url=" + (if (r != null && !android.text.TextUtils.isEmpty(r.image_url)) r.image_url else "EMPTY_OR_NULL"))
                        }
                        // The day's recipes, the date and the pending batch id are saved together
                        // with the confirmed batch id reset, and apply() writes them
                        // asynchronously.
                        recipeStore.prefs.edit()
                            .putString("today_recipes_date", today)
                            .putString("today_recipes_json", recipeStore.gson.toJson(final5))
                            .putString("pending_batch_id", pendingBatchId)
                            .putString("confirmed_cook_batch_id", "")
                            .apply()
                        viewModel.n8nService.cacheResults(final5)
                        val ingList = viewModel.parseIngredients(pantryKey)
                        viewModel.n8nService.recordResults(pantryKey, ingList, cuisine, dietType, final5, "ai")

                        val app = viewModel.getApplication<Application>()
                        // Follow-up work on the recipes runs on the view model's executor, and the
                        // return skips the error handling below.
                        viewModel.executor.execute(TaskRunnable(viewModel, app, final5, 10))
                        return
                    }
                    // A null or empty parse result falls through to the generic error.
                    Log.w("CalraTixN8n", "parse failed or empty recipes — refunding. rawLen=" + bodyText.length)
                } catch (e: Exception) {
                    Log.e("CalraTixN8n", "reading/parsing n8n response", e)
                }
                // Reached after an empty parse or any exception while reading or parsing the body.
                RecipeViewModel.handlePointsEvent(viewModel, quotaKey)
                viewModel.uiState.postValue(ResultState.error(application.getString(R.string.recipe_recommendation_failed)))
                return
            }
        }

        // Reached for non-2xx responses and for a 2xx response whose body is null.
        var msg: String?
        try {
            val errBody = response.errorBody()
            if (errBody != null) errorBodyText = errBody.string()
            viewModel.logLong("error body (full)", errorBodyText)
            viewModel.auditImages(errorBodyText)
            msg = viewModel.extractErrorMessage(errorBodyText)
        } catch (e: Exception) {
            Log.e("CalraTixN8n", "reading error body", e)
            // If the error body can't be read, msg stays null and the generic recipe failure
            // string is shown instead.
            msg = null
        }

        RecipeViewModel.handlePointsEvent(viewModel, quotaKey)
        viewModel.uiState.postValue(ResultState.error(
            if (msg != null) msg else application.getString(R.string.recipe_recommendation_failed)
        ))
    }
}
