/*
 * Drives recipe suggestions for the UI. suggest checks the input, derives a per-day request key
 * and batch id, sets a new uiState and passes every request field to BillingRepository.verifyAdmin
 * inside a QuotaCheckCallback. postSuggest takes those fields plus hashCsv, builds a
 * SuggestRequest, resolves the webhook URL and enqueues the call with an N8nRecipeCallback. The
 * parsing methods accept several response shapes: a bare array, an array of objects holding an
 * output array, an object wrapped in json, or an object holding recipes, data or result. They turn
 * these into Recipe lists that normalizeRecipes fills with defaults, ids and minutes, while the
 * remaining methods handle tip bodies, refunds or receipts, error text and diagnostic logging.
 */
package com.calratix.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.A_2
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.account.BillingRepository
import app.account.ServiceFactory
import app.account.SuggestService
import com.google.gson.JsonParser
import com.calratix.viewmodel.QuotaCheckCallback
import app.common.AppHelpers
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.reflect.TypeToken
import com.calratix.R
import com.calratix.data.local.LocalDataStore
import com.calratix.data.model.Recipe
import com.calratix.data.model.SuggestRequest
import okhttp3.OkHttpClient
import startup.StartupHelper
import transport.RecipeDetailPresenter
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import app.config.CoroutineUtils
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Recipe decoding uses the shared gson field, and results reach observers only through uiState and
 * didYouKnow.
 */
class RecipeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts as ResultState(null, 1, null); suggest replaces it with an error for empty input, or
     * with ResultState(null, 2, null) before the quota check.
     */
    @JvmField val uiState = A_2(ResultState(null, 1, null))
    /**
     * Fed by applyTipsJson through postValue, which LiveData allows from any thread.
     */
    @JvmField val didYouKnow = MutableLiveData<String>()
    @JvmField val gson = Gson()
    /**
     * Single-threaded, so tasks submitted here run one at a time in submission order; onCleared
     * shuts it down.
     */
    @JvmField val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Connect timeout is 10 s; read and write timeouts are 12 s each.
     */
    @JvmField val httpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(12, TimeUnit.SECONDS)
        .writeTimeout(12, TimeUnit.SECONDS)
        .build()
    /**
     * Wraps a SuggestService built by ServiceFactory; postSuggest casts its suggestService back to
     * SuggestService to send the request.
     */
    @JvmField val n8nService: RecipeDetailPresenter = RecipeDetailPresenter(
        application.applicationContext,
        ServiceFactory.of(CoroutineUtils.appContext(application)).create(SuggestService::class.java)
    )

    /**
     * Forward to an instance's methods; parseRecipes also drops null entries and returns a new
     * mutable list, or null when parsing yields null.
     */
    companion object {
        private const val TAG = "CalraTixN8n"
        fun handlePointsEvent(vm: RecipeViewModel, purpose: String) = vm.handlePointsEvent(purpose)
        fun applyTipsJson(vm: RecipeViewModel, app: Application, rawBody: String) = vm.applyTipsJson(app, rawBody)
        fun parseRecipes(vm: RecipeViewModel, rawBody: String?): MutableList<Recipe>? = vm.parseRecipesFromRaw(rawBody)?.filterNotNull()?.toMutableList()
    }

    // ── suggest() ─────────────────────────────────────────────────────

    fun suggest(
        ingredients: String?, mealType: String?, diet: String?, budget: String?,
        lang: String?, inputType: String?, dietFriendly: Boolean, forceRefresh: Boolean
    ) {
        // Null or empty ingredients stop here with an error state and start no quota check or
        // network call; whitespace-only input passes, since isEmpty does not trim.
        val empty = TextUtils.isEmpty(ingredients)
        if (empty) {
            uiState.setValue(ResultState.error("Please enter ingredients"))
            return
        }
        val app: Application = getApplication()
        val store = LocalDataStore.of(app)
        val localDate = LocalDataStore.currentLocalDate()
        // The key ignores diet, budget and language: " Rice " with meal "Lunch" becomes
        // "rice|lunch|" plus the local date, so the same ingredients and meal on one day give the
        // same batch id; a null meal leaves an empty middle segment.
        val key = ingredients!!.trim().lowercase(Locale.ROOT) + "|" +
                (mealType?.lowercase(Locale.ROOT) ?: "") + "|" + localDate
        // Batch id: MD5 hex of the request key, or its hash code if MD5 is unavailable
        val batchId = try {
            // MD5 yields 16 bytes, so the hex form is 32 characters; %02x prints each signed byte
            // as two digits from 00 to ff.
            val digest = MessageDigest.getInstance("MD5").digest(key.toByteArray(StandardCharsets.UTF_8))
            val hex = StringBuilder()
            for (value in digest) hex.append(String.format(Locale.US, "%02x", value))
            hex.toString()
        } catch (e: Exception) {
            key.hashCode().toString()
        }
        // Set before the quota check is started, so the state changes even if verifyAdmin answers
        // later.
        uiState.setValue(ResultState(null, 2, null))
        Log.i(TAG, "suggest() started — ingredients=$ingredients meal_type=$mealType diet=$diet budget=$budget lang=$lang input_type=$inputType diet_friendly=$dietFriendly local_date=$localDate batchId=$batchId")
        // All request fields travel inside the callback, including forceRefresh, which postSuggest
        // does not take.
        BillingRepository.verifyAdmin(
            app, localDate,
            QuotaCheckCallback(this, app, store, ingredients, mealType, diet, budget, lang, inputType, localDate, batchId, dietFriendly, forceRefresh)
        )
    }

    fun postSuggest(
        app: Application, store: LocalDataStore, ingredients: String,
        mealType: String, diet: String, budget: String?, lang: String?,
        inputType: String, localDate: String, batchId: String,
        hashCsv: String, dietFriendly: Boolean
    ) {
        // A null or empty budget is sent as "medium".
        val b = if (TextUtils.isEmpty(budget)) "medium" else budget
        val sp = if (TextUtils.isEmpty(lang)) null else lang!!.trim().lowercase(Locale.ROOT)
        // Language is trimmed and lowercased, then limited to four values: " Hindi " becomes
        // "hindi", while "tamil", empty or null fall back to "hinglish".
        val safeSp = when (sp) { "hindi", "gujarati", "english", "hinglish" -> sp; else -> "hinglish" }
        // With no signed-in Firebase user, the request carries user_id "anonymous".
        val user = FirebaseAuth.getInstance().currentUser
        val req = SuggestRequest().apply {
            this.ingredients = ingredients; this.meal_type = mealType; this.diet = diet
            this.budget = b; this.lang = safeSp; this.input_type = inputType; this.user_id =
                if (user != null) user.uid else "anonymous"
            this.local_date = localDate; this.timezone = TimeZone.getDefault().id
            // The stored preference history goes into the request as a JSON string, serialized
            // with the store's own Gson.
            this.preference_history_json = store.gson.toJson(store.loadPreferenceHistory())
            // The request asks for at most 5 recipes.
            this.diet_friendly = dietFriendly; this.max_recipes = 5
        }
        CoroutineUtils.appContext(app)
        val path = CoroutineUtils.recipeWebhookPath
        // A configured recipeWebhookPath wins; the suggest_webhook_path string resource is read
        // only when that path is empty.
        val suggestPath = if (TextUtils.isEmpty(path)) CoroutineUtils.normalizePath(app.getString(R.string.suggest_webhook_path).trim()) else path
        val url = "${CoroutineUtils.appContext(app)}${CoroutineUtils.normalizePath(suggestPath.trim())}"
        // enqueue makes the call asynchronous, and N8nRecipeCallback receives the batch id, date
        // and hashCsv to handle the reply; logLong splits the request JSON when it exceeds one log
        // entry.
        Log.i(TAG, "POST $url"); logLong("request JSON", gson.toJson(req))
        (n8nService.suggestService as SuggestService).suggest(url, req).enqueue(
            N8nRecipeCallback(this, app, hashCsv, store, localDate, batchId, ingredients, mealType, diet)
        )
    }

    // ── parseRecipesFromRaw() ─────────────────────────────────────────

    fun parseRecipesFromRaw(rawBody: String?): List<Recipe?>? {
        // Null, blank or unparseable bodies give null, and any exception while decoding is logged
        // and also gives null.
        if (rawBody == null) return null
        try {
            val trimmed = rawBody.trim()
            if (trimmed.isEmpty()) return null
            var root: JsonElement = JsonParser.parseString(trimmed)
            // A root array may be n8n's [{output:[...]}] form, as unwrapRecipeObjects reads it.
            if (root is JsonArray) return extractRecipes(root.asJsonArray)
            // A top-level string, number or null is not a recipe source.
            if (root !is JsonObject) return null
            // Only one level of "json" wrapping is removed, and only when its value is non-null.
            // A wrapped array is read as a root array is.
            if (root.asJsonObject.has("json")) {
                val inner = root.asJsonObject.get("json")
                if (inner != null) root = inner
            }
            if (root is JsonArray) return extractRecipes(root.asJsonArray)
            val o = root.asJsonObject
            var listNode: JsonElement? = null
            // Keys are tried in the order recipes, data, result; the first present key is used
            // even when its value is not an array.
            if (o.has("recipes"))   listNode = o.get("recipes")
            else if (o.has("data")) listNode = o.get("data")
            else if (o.has("result")) listNode = o.get("result")
            val extracted = if (listNode != null && listNode is JsonArray) extractRecipes(listNode.asJsonArray) else null
            // If the list key is missing, not a JsonArray, or yields nothing, the wrapper object itself
            // is tried as a single recipe.
            if (extracted == null || extracted.isEmpty()) {
                // Example: {"dish_name":"Dal"} has no list key but passes isRecipeObject, so it
                // comes back as a one-element list after normalizing; {"status":"ok"} gives null.
                if (isRecipeObject(o)) {
                    val recipe = gson.fromJson(o, Recipe::class.java)
                    val single = ArrayList<Recipe?>()
                    single.add(recipe)
                    normalizeRecipes(single)
                    return single
                }
                return null
            }
            return extracted
        } catch (e: Exception) {
            Log.w(TAG, "parseRecipesFromRaw failed", e)
        }
        return null
    }

    fun extractRecipes(arr: JsonArray): List<Recipe?>? {
        try {
            val first = arr.asList()
            // Only the first element decides the mode. In output mode, later elements without an
            // array "output" add nothing.
            val hasOutput = first.size > 0 && first[0] is JsonObject
                    && first[0].asJsonObject.has("output")
            // Example: [{"output":[{A},{B}]},{"output":[{C}]},{"other":1}] yields A, B and C, and
            // the last element adds nothing.
            if (hasOutput) {
                val result = ArrayList<Recipe?>()
                for (elem in arr) {
                    if (elem !is JsonObject) continue
                    val output = elem.asJsonObject.get("output")
                    if (output is JsonArray) {
                        for (r in output.asJsonArray)
                            if (r is JsonObject || r is JsonArray)
                                result.add(gson.fromJson(r, Recipe::class.java))
                    }
                }
                normalizeRecipes(result)
                return result
            }
            // Outside output mode, the whole array is decoded as List<Recipe>; an element Gson
            // cannot map to Recipe, such as a string, throws, and the catch returns null for the
            // whole array. JSON null elements stay as null entries, which normalizeRecipes skips.
            val r = gson.fromJson(arr, TypeToken.get(object : TypeToken<List<Recipe>>() {}.type)) as List<Recipe?>?
            normalizeRecipes(r)
            return r
        } catch (e: Exception) { Log.w(TAG, "extractRecipesFromArray failed", e); return null }
    }

    /**
     * This walks arrays the same way as extractRecipes but keeps the raw JsonObject entries without
     * decoding them. It drops JsonArray entries that extractRecipes would decode.
     */
    fun collectRecipeObjects(arr: JsonArray): ArrayList<JsonObject> {
        val result = ArrayList<JsonObject>()
        val first = arr.asList()
        val hasOutput = first.size > 0 && first[0] is JsonObject
                && first[0].asJsonObject.has("output")
        if (hasOutput) {
            for (elem in arr) {
                if (elem !is JsonObject) continue
                val output = elem.asJsonObject.get("output")
                if (output is JsonArray) {
                    for (n in output.asJsonArray)
                        if (n is JsonObject) result.add(n.asJsonObject)
                }
            }
        } else {
            // Plain mode keeps object elements and skips primitives, nulls and nested arrays, one
            // by one.
            for (elem in arr)
                if (elem is JsonObject) result.add(elem.asJsonObject)
        }
        return result
    }

    /**
     * Mirrors parseRecipesFromRaw's unwrapping for auditImages, but returns raw objects and turns
     * any exception into null without logging it.
     */
    fun unwrapRecipeObjects(node: JsonElement): ArrayList<JsonObject>? {
        try {
            var n = node
            if (n is JsonObject && n.asJsonObject.has("json"))
                n = n.asJsonObject.get("json") ?: n
            if (n is JsonArray) return collectRecipeObjects(n.asJsonArray)
            if (n !is JsonObject) return null
            val o = n.asJsonObject
            var list: JsonElement? = null
            if (o.has("recipes"))   list = o.get("recipes")
            else if (o.has("data")) list = o.get("data")
            else if (o.has("result")) list = o.get("result")
            if (list != null && list is JsonArray) return collectRecipeObjects(list.asJsonArray)
            // Unlike parseRecipesFromRaw, an array under a list key is returned even when it holds
            // no objects, so this fallback is reached only when no list key holds an array.
            if (isRecipeObject(o)) return arrayListOf(o)
            return null
        } catch (e: Exception) { return null }
    }

    /**
     * Only key presence counts: {"name":null} qualifies, while an object with just image_url does
     * not.
     */
    fun isRecipeObject(o: JsonObject): Boolean {
        val m = o.asMap()
        return m.containsKey("ingredients") || m.containsKey("steps")
                || m.containsKey("dish_name") || m.containsKey("name")
    }

    /**
     * Edits the recipes in place and keeps their order; null entries are skipped but still use up
     * an index.
     */
    fun normalizeRecipes(list: List<Recipe?>?) {
        if (list == null) return
        for (i in list.indices) {
            val r = list[i] ?: continue
            // Defaults are filled first, so the checks below see the values fillRecipeDefaults
            // set.
            AppHelpers.fillRecipeDefaults(r)
            // A blank or missing dish name becomes "Quick Recipe", which also feeds the generated
            // id.
            if (r.dish_name.isNullOrBlank()) r.dish_name = "Quick Recipe"
            if (TextUtils.isEmpty(r.recipe_id)) {
                // Example: "Paneer Tikka (Spicy)" at index 2 becomes the base
                // "paneer_tikka_spicy_", then the id is that base, "_2_" and a number from the low
                // 28 bits of nanoTime, between 0 and 268435455.
                var base = r.dish_name.lowercase().replace(Regex("[^a-z0-9]+"), "_")
                // Bases longer than 24 characters after replacement are cut to 24 before the
                // suffix is added.
                if (base.length > 24) base = base.substring(0, 24)
                r.recipe_id = base + "_" + i + "_" + (System.nanoTime() and 0xFFFFFFFL)
            }
            // Used only when time_mins is not positive: "about 20 min" keeps the digits "20" and
            // sets 20 minutes.
            if (r.time_mins <= 0 && r.time != null) {
                val digits = r.time.replace(Regex("[^0-9]"), "")
                // A digit string too long for Int throws, becomes 0 and leaves time_mins
                // unchanged.
                val mins = if (digits.isEmpty()) 0 else try { digits.toInt() } catch (e: Exception) { 0 }
                if (mins > 0) r.time_mins = mins
            }
        }
    }

    // ── applyTipsJson() ───────────────────────────────────────────────

    fun applyTipsJson(app: Application, rawBody: String) {
        // A parse failure is logged and the body is ignored; the two tips are applied
        // independently, so one can be set without the other.
        try {
            val json = rawBody.trim()
            if (json.isEmpty()) return
            val o = JsonParser.parseString(json)
            if (o !is JsonObject) return
            var node = o.asJsonObject
            // The wrapper is replaced only when "json" holds a JsonObject.
            if (node.has("json")) {
                val inner = node.get("json")
                if (inner is JsonObject) node = node.get("json").asJsonObject
            }
            if (node.has("health_tip")) {
                val v = node.get("health_tip")
                if (v is JsonPrimitive) {
                    // A number or boolean primitive is accepted as well and used in its string
                    // form.
                    val ht = node.get("health_tip").asString
                    if (!TextUtils.isEmpty(ht)) {
                        val store = LocalDataStore.of(app)
                        if (ht != null && ht.trim().isNotEmpty()) {
                            // Stored trimmed in preferences under home_health_tip_n8n; a
                            // whitespace-only tip is not written.
                            store.prefs.edit().putString("home_health_tip_n8n", ht.trim()).apply()
                        }
                    }
                }
            }
            if (node.has("did_you_know")) {
                val v = node.get("did_you_know")
                if (v is JsonPrimitive) {
                    val dyk = node.get("did_you_know").asString
                    // Unlike the health tip, this value is posted untrimmed, and a whitespace-only
                    // value passes the isEmpty check.
                    if (!TextUtils.isEmpty(dyk)) didYouKnow.postValue(dyk)
                }
            }
        } catch (e: Exception) { Log.w(TAG, "applyTipsJsonToUiAndPrefs", e) }
    }

    // ── handlePointsEvent() ───────────────────────────────────────────

    fun handlePointsEvent(purpose: String) {
        // Example: "points_recipe_suggest_15" gives type "recipe_suggest" and a refund of 15 under
        // "refund_recipe_suggest"; "points_recipe" has no underscore, so the type is "recipe" and
        // the refund defaults to 10.
        if (purpose.startsWith("points_")) {
            val title = purpose.substring("points_".length)
            val lastUs = title.lastIndexOf('_')
            val type  = if (lastUs > 0) title.substring(0, lastUs) else title
            // A trailing underscore or a non-numeric tail also gives 10, and Math.abs turns a tail
            // such as "-5" into 5.
            val spent = if (lastUs > 0 && lastUs < title.length - 1) {
                try { title.substring(lastUs + 1).toInt() } catch (e: Exception) { 10 }
            } else 10
            // The callback only logs, so refund success or failure never reaches uiState.
            StartupHelper.addTransaction(StartupHelper.getInstance(), "refund_recipe", "refund_$type", Math.abs(spent), null, object : app.recipes.callbacks.TransactionCallback { override fun onError(errorCode: String) { Log.w(TAG, "refund failed: $errorCode") }; override fun onBalance(balance: Long) { Log.i(TAG, "refund ok, balance=$balance") } })
        } else {
            // Any purpose without the points_ prefix goes unchanged to recordReceipt.
            BillingRepository.recordReceipt(purpose)
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────

    fun extractErrorMessage(rawBody: String?): String? {
        // Only bodies starting with { after trimming are read. With an error key, a primitive
        // message wins: {"error":"X","message":"Y"} gives Y and {"error":"X"} gives X. If error is
        // an object, asString throws and the result is null, as it also is without an error key.
        if (rawBody == null) return null
        val t = rawBody.trim()
        if (t.startsWith("{")) try {
            val o = JsonParser.parseString(t).asJsonObject
            try {
                if (o.has("error")) {
                    val err = o.get("error").asString
                    if (o.has("message") && o.get("message") is JsonPrimitive)
                        return o.get("message").asString
                    return err
                }
            } catch (e: Exception) {}
        } catch (e: Exception) {}
        return null
    }

    /**
     * Null and unknown codes fall back to the generic quota message.
     */
    fun errorMessageFor(app: Application, errorCode: String?): String =
        when (errorCode) {
            "TRIAL_EXHAUSTED" -> app.getString(R.string.error_trial_exhausted)
            "MONTHLY_LIMIT"   -> app.getString(R.string.error_monthly_limit)
            "DAILY_LIMIT"     -> app.getString(R.string.error_daily_limit)
            else              -> app.getString(R.string.error_quota)
        }

    fun logLong(label: String, text: String?) {
        if (text == null) { Log.i(TAG, "$label: null"); return }
        // Texts up to 3800 characters go out as one entry; a 5000-character text is logged as 3800
        // characters, then the remaining 1200, each under a part header.
        val max = 3800
        if (text.length <= max) { Log.i(TAG, "$label: $text"); return }
        Log.i(TAG, "$label (len=${text.length}), part 1/2:"); Log.i(TAG, text.substring(0, max))
        Log.i(TAG, "$label part 2/2:"); Log.i(TAG, text.substring(max))
    }

    fun auditImages(rawBody: String?) {
        Log.i(TAG, "========== n8n IMAGE AUDIT (verify image_url in response) ==========")
        if (rawBody == null) { Log.w(TAG, "IMAGE AUDIT: body is null"); Log.i(TAG, "========== end IMAGE AUDIT ==========") ; return }
        val trimmed = rawBody.trim()
        // The substring checks run before parsing, so they are logged even when the body is not
        // valid JSON.
        Log.i(TAG, "IMAGE AUDIT: chars=${trimmed.length} | substring 'image_url'=${trimmed.contains("image_url")} | substring 'imageUrl'=${trimmed.contains("imageUrl")}")
        try {
            // Only logs and never changes uiState or any recipe; slots are numbered in unwrapping
            // order.
            val recipeNodes = unwrapRecipeObjects(JsonParser.parseString(trimmed))
            if (recipeNodes == null || recipeNodes.isEmpty()) { Log.w(TAG, "IMAGE AUDIT: no recipe objects found after unwrapping (see full JSON above). snippet=${truncate(600, trimmed)}"); Log.i(TAG, "========== end IMAGE AUDIT =========="); return }
            Log.i(TAG, "IMAGE AUDIT: unwrapped recipe count=${recipeNodes.size}")
            for (idx in recipeNodes.indices) auditImage(recipeNodes[idx], "slot[$idx]")
        } catch (e: Exception) { Log.w(TAG, "IMAGE AUDIT: JSON parse error — ${e.message} snippet=${truncate(500, trimmed)}") }
        Log.i(TAG, "========== end IMAGE AUDIT ==========")
    }

    fun auditImage(n: JsonObject, slot: String) {
        val dish = firstStringValue(n, "dish_name", "name") ?: "(no dish_name)"
        // Image keys are tried in the listed order, so image_url wins over imageUrl and the
        // others; an empty string counts as missing.
        val image = firstStringValue(n, "image_url", "imageUrl", "thumbnail_url", "photo_url", "img_url")
        // URLs longer than 220 characters are previewed as their first 220 characters plus an
        // ellipsis.
        if (TextUtils.isEmpty(image)) Log.w(TAG, "IMAGE AUDIT $slot dish=\"$dish\" → image_url MISSING in raw JSON keys")
        else { val preview = if (image!!.length > 220) image.substring(0, 220) + "…" else image; Log.i(TAG, "IMAGE AUDIT $slot dish=\"$dish\" → image_url OK len=${image.length} → $preview") }
    }

    fun firstStringValue(o: JsonObject, vararg keys: String): String? {
        // This returns the first key whose value is a string primitive. Keys holding a JsonNull or a
        // non-string primitive are skipped.
        for (k in keys) if (o.has(k) && o.get(k) !is JsonNull && o.get(k) is JsonPrimitive && o.get(k).asJsonPrimitive.isString) {
            return o.get(k).asString
        }
        return null
    }

    /**
     * Lowercases, splits on commas and trims, then drops entries shorter than two characters and
     * repeats while keeping first-seen order: "Onion, tomato, ONION, a" gives [onion, tomato].
     */
    fun parseIngredients(raw: String): ArrayList<String> {
        val list = ArrayList<String>()
        for (item in raw.lowercase().split(",")) {
            val word = item.trim()
            if (word.length >= 2 && !list.contains(word)) list.add(word)
        }
        return list
    }

    /**
     * Example: truncate(600, s) on a 1000-character s gives its first 600 characters plus an
     * ellipsis.
     */
    fun truncate(max: Int, s: String): String = if (s.length <= max) s else s.substring(0, max) + "…"

    /**
     * shutdown refuses new tasks but lets tasks already submitted finish.
     */
    override fun onCleared() { executor.shutdown() }
}
