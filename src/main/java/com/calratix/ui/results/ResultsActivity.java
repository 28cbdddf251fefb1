/*
 * Shows recipe search results as a list with filter chips and actions on each recipe. onCreate
 * binds every view, reads the search parameters from the launching intent and either takes a
 * result left in StartupHelper or posts a loading state. It then observes the view model's state
 * through ResultsStateListener. applyFilters rebuilds the adapter's contents from recipes
 * according to the checked chips, and updateEmptyState shows or hides the cook action card.
 * Adapter callbacks route cooking into local history, bookmarking through the view model's
 * service, sharing, and opening the detail screen. All of these share the mealType, diet,
 * ingredients, budget and lang fields, and several fall back to "dinner" and "vegetarian" when
 * those are empty.
 */
package com.calratix.ui.results;

import app.feedback.RecipeItem;
import app.results.BackPressedCallback;
import app.results.RecipeActionListener;
import app.results.RecipeAdapter;
import app.results.ResultsClickListener;
import app.results.ResultsDelayedTask;
import app.results.ResultsRecipeClickListener;
import app.results.ResultsStateListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.calratix.R;
import com.calratix.data.local.LocalDataStore;
import com.calratix.data.model.CookHistoryEntry;
import com.calratix.data.model.Recipe;
import com.calratix.ui.detail.RecipeDetailActivity;
import com.calratix.ui.input.IngredientInputActivity;
import com.calratix.ui.widget.KyaBottomNavBar;
import com.calratix.viewmodel.RecipeViewModel;
import com.calratix.viewmodel.ResultState;

import databinding.FieldMask;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import startup.StartupHelper;

import util.ViewFinder;

public class ResultsActivity extends AppCompatActivity implements RecipeActionListener {

    public static final int defaultMode;

    public FieldMask binding;
    public RecipeAdapter adapter;
    public RecipeViewModel viewModel;
    /**
     * applyFilters and updateEmptyState both handle null here and treat it as having no recipes.
     */
    public List recipes = new ArrayList<>();
    /**
     * Starts as "" and onCreate turns a missing extra back into "", so the isEmpty checks made
     * later never meet null.
     */
    public String mealType = "";
    public String diet = "";
    public String ingredients;
    public String budget;
    public String lang;
    public boolean dietFriendly;
    public final BackPressedCallback backPressedCallback = new BackPressedCallback(this);

    static {
        defaultMode = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching, so the inflated root is what
        // setContentView installs below.
        View view = getLayoutInflater().inflate(R.layout.activity_results, null, false);
        MaterialCardView actionCard = requireView(view, R.id.cardCookAction);
        KyaBottomNavBar bottomNav = requireView(view, R.id.bottomNav);
        MaterialButton feedbackButton = requireView(view, R.id.btnResultsFeedback);
        MaterialButton secondaryButton = requireView(view, R.id.btnResultsTryAgain);
        MaterialButton primaryButton = requireView(view, R.id.btnResultsNewSearch);
        ImageButton feedbackIconButton = requireView(view, R.id.btnResultsFeedbackIcon);
        MaterialCardView statusCard = requireView(view, R.id.cardResultsHeader);
        Chip allChip = requireView(view, R.id.chipFilterAll);
        ChipGroup filterGroup = requireView(view, R.id.chipGroupFilters);
        Chip quickChip = requireView(view, R.id.chipFilterQuick);
        Chip vegChip = requireView(view, R.id.chipFilterVeg);
        ImageView dietIcon = requireView(view, R.id.imgDietIcon);
        LinearLayout dietLayout = requireView(view, R.id.layoutDietTag);
        LinearLayout contentLayout = requireView(view, R.id.layoutResultsEmpty);
        RecyclerView recipeList = requireView(view, R.id.recyclerRecipes);
        FrameLayout overlayFrame = requireView(view, R.id.resultsProgressOverlay);
        // Only checked for presence, not kept in the binding
        requireView(view, R.id.resultsScrollArea);
        TextView dietText = requireView(view, R.id.tvDietLabel);
        TextView titleText = requireView(view, R.id.tvEmptyIcon);
        TextView subtitleText = requireView(view, R.id.tvEmptyMessage);
        TextView countText = requireView(view, R.id.tvEmptyTitle);
        TextView messageText = requireView(view, R.id.tvResultsHeaderMessage);
        TextView footerText = requireView(view, R.id.statusText);
        // The layout's root must be a ConstraintLayout, or this cast throws.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        FieldMask root = new FieldMask(rootLayout, actionCard, bottomNav, feedbackButton,
                secondaryButton, primaryButton, feedbackIconButton, statusCard, allChip,
                filterGroup, quickChip, vegChip, dietIcon, dietLayout,
                contentLayout, recipeList, overlayFrame, dietText, titleText,
                subtitleText, countText, messageText, footerText);

        binding = root;
        setContentView(rootLayout);
        // The callback is tied to this activity's lifecycle, and updateEmptyState switches it on.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // Notification permission is only requested on API 33 or later, and only when the check
        // does not return 0 (PERMISSION_GRANTED).
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0)
        {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
        }
        this.mealType = getIntent().getStringExtra("meal_type");
        if (this.mealType == null) { this.mealType = ""; }

        this.diet = getIntent().getStringExtra("diet");
        if (this.diet == null) { this.diet = ""; }

        this.ingredients = getIntent().getStringExtra("ingredients");
        this.budget = getIntent().getStringExtra("budget");
        this.lang = getIntent().getStringExtra("lang");
        getIntent().getStringExtra("input_type");
        getIntent().getBooleanExtra("diet_friendly", false);
        adapter = new RecipeAdapter(this);
        // Orientation 1 gives a vertical list, and false keeps it in normal, not reversed, order.
        root.recipeList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        root.recipeList.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(RecipeViewModel.class);

        // Results handed over before this screen opened are consumed once
        ResultState cachedState = StartupHelper.pendingResult;
        // The shared slot is cleared right after it is read, so one handed-over result is shown
        // once and not applied again by a later onCreate.
        StartupHelper.pendingResult = null;
        MutableLiveData<ResultState> state = this.viewModel.uiState;
        if (cachedState != null) {
            state.setValue(cachedState);
        } else {
            // A state is set before the observer is registered. LiveData hands the latest value to
            // a new observer once it is active, so the screen starts from either the cached result
            // or this loading state.
            state.setValue(new ResultState(getString(R.string.msg_loading_recipes), 2, null));
        }
        this.viewModel.uiState.observe(this, new ResultsStateListener(this));
        root.primaryButton.setOnClickListener(new ResultsClickListener(this, 0));
        root.secondaryButton.setOnClickListener(new ResultsClickListener(this, 1));

        binding.bottomNav.setSelectedItemId(R.id.nav_home);
        binding.bottomNav.setOnItemSelectedListener(new ResultsStateListener(this));
        // A single listener instance with index 2 serves all three filter chips, so each chip tap
        // goes through the same handler.
        ResultsClickListener chipClick = new ResultsClickListener(this, 2);
        binding.allChip.setOnClickListener(chipClick);
        binding.quickChip.setOnClickListener(chipClick);
        binding.vegChip.setOnClickListener(chipClick);
        ViewFinder.setupDietChips(this.diet, binding.dietLayout, binding.dietIcon, binding.dietText, this);

        String effectiveIngredients = this.ingredients;
        // Empty values fall back to defaults. For example, a mealType of "" becomes "dinner" while
        // "lunch" stays as is, and an empty diet becomes "vegetarian".
        String effectiveMealType = this.mealType.isEmpty() ? "dinner" : this.mealType;
        String effectiveDiet = this.diet.isEmpty() ? "vegetarian" : this.diet;
        String effectiveBudget = this.budget != null ? this.budget : "";
        String effectiveLang = this.lang != null ? this.lang : "";
        if (effectiveIngredients == null) { effectiveIngredients = ""; }
        // This context is captured once at creation and used by both feedback buttons, so later
        // changes to the fields do not reach it.
        final RecipeItem resultsContext = new RecipeItem("results", null, null, null,
                effectiveIngredients,
                effectiveMealType, effectiveDiet,
                effectiveBudget, effectiveLang);
        binding.feedbackIconButton.setOnClickListener(new ResultsRecipeClickListener(this, resultsContext, 0));
        binding.feedbackButton.setOnClickListener(new ResultsRecipeClickListener(this, resultsContext, 1));
    }

    public final void applyFilters() {
        if (this.recipes == null) {
            // With no list, the adapter still receives the current action-visibility flag together
            // with a null list.
            this.adapter.setRecipes(0, null, LocalDataStore.get(this).areActionsVisible());
            return;
        }
        boolean actionMode = LocalDataStore.get(this).areActionsVisible();
        ArrayList filtered;
        // The "all" chip wins over the others, and the whole list is copied unfiltered.
        if (binding.allChip.isChecked()) {
            filtered = new ArrayList(this.recipes);
        } else {
            filtered = new ArrayList();
            for (Recipe r : (List<Recipe>) this.recipes) {
                if (r != null) {
                    if (binding.quickChip.isChecked()) {
                        int timeMins = r.time_mins;
                        // Only positive times up to 20 pass. For example, 15 passes, while 0 and
                        // 25 fail and fall through to the vegetarian check.
                        boolean pass = timeMins > 0 && timeMins <= 20;
                        // The continue stops a recipe that passed the quick check from being added
                        // a second time by the vegetarian check.
                        if (pass) { filtered.add(r); continue; }
                    }
                    if (binding.vegChip.isChecked()) {
                        // Recipes without an ingredient list count as vegetarian
                        boolean pass = r.ingredients == null || (!r.ingredients.toString().toLowerCase(Locale.ROOT).contains("chicken") && !r.ingredients.toString().toLowerCase(Locale.ROOT).contains("mutton") && !r.ingredients.toString().toLowerCase(Locale.ROOT).contains("fish") && !r.ingredients.toString().toLowerCase(Locale.ROOT).contains("egg"));
                        if (pass) { filtered.add(r); }
                    }
                }
            }
        }
        // Null entries in recipes are skipped above, so the filtered list never contains them.
        this.adapter.setRecipes(0, filtered, actionMode);
    }

    public final void openIngredientInput() {
        Intent intent = new Intent(this, IngredientInputActivity.class);
        intent.putExtra("meal_type", this.mealType.isEmpty() ? "dinner" : this.mealType);
        startActivity(intent);
        // This screen is finished once the input screen starts, so it is not left on the back
        // stack behind it.
        finish();
    }

    public final void updateEmptyState() {
        boolean actionMode = LocalDataStore.get(this).areActionsVisible();
        // The card shows only when actions are visible in LocalDataStore and at least one recipe
        // is present; a null or empty list hides it.
        boolean hasRecipes = actionMode && this.recipes != null && !this.recipes.isEmpty();
        binding.actionCard.setVisibility(hasRecipes ? View.VISIBLE : View.GONE);
        this.backPressedCallback.setEnabled(true);
    }

    @Override
    public final void onCook(Recipe recipe) {
        SharedPreferences prefs = LocalDataStore.get(this).prefs;
        String batchId = prefs.getString("pending_batch_id", null);
        // A missing or empty batch id both end the method here, so nothing is recorded.
        if (TextUtils.isEmpty(batchId)) { batchId = null; }
        if (batchId == null) { return; }
        LocalDataStore store = LocalDataStore.get(this);
        String entryMealType = this.mealType;
        String entryDiet = this.diet;
        SharedPreferences storePrefs = store.prefs;
        // The pending batch id is copied to "confirmed_cook_batch_id" before the history entry is
        // built.
        storePrefs.edit().putString("confirmed_cook_batch_id", batchId).apply();
        List history = store.getCookHistory();
        CookHistoryEntry entry = new CookHistoryEntry();
        entry.date_iso = LocalDataStore.todayIso();
        entry.dish_name = recipe.dish_name;
        entry.recipe_id = recipe.recipe_id;
        entry.meal_type = entryMealType == null ? "" : entryMealType;
        entry.diet = entryDiet == null ? "" : entryDiet;
        // The newest entry goes to index 0, so the oldest entries sit at the end of the list.
        history.add(0, entry);
        // Only the 14 most recent entries are kept
        while (history.size() > 14) {
            // Trimming from the end drops the oldest entries. For example, 14 stored entries plus
            // a new one gives 15, and one removal brings it back to 14.
            history.remove(history.size() - 1);
        }
        // The whole trimmed list is written back as JSON under "cook_history_json", replacing what
        // was stored before.
        storePrefs.edit().putString("cook_history_json", store.json.toJson(history)).apply();
        Toast.makeText(this, R.string.msg_cook_history_saved, Toast.LENGTH_SHORT).show();
        // The card and the list are refreshed after saving, so the screen reflects the current
        // action-visibility setting.
        updateEmptyState();
        applyFilters();
    }

    @Override
    public final void onBookmark(Recipe recipe) {
        RecipeViewModel vm = this.viewModel;
        // Both tasks are built up front; the service receives 0 as its success callback and 1 as
        // its failure callback.
        ResultsDelayedTask okCb = new ResultsDelayedTask(this, 0);
        ResultsDelayedTask failCb = new ResultsDelayedTask(this, 1);
        vm.n8nService.bookmark(recipe, okCb, failCb);
    }

    @Override
    public final void onShare(Recipe recipe) {
        ViewFinder.shareRecipe(this, recipe);
    }

    @Override
    public final void onRemoveFavorite(Recipe recipe) {
    }

    @Override
    public final void onRecipeClick(Recipe recipe) {
        String detailDiet = this.diet;
        if (detailDiet == null) { detailDiet = ""; }
        String searchIngredients = this.ingredients;
        // The same "dinner" default as onCreate is used for the meal type, while diet falls back
        // to "".
        String searchMealType = this.mealType.isEmpty() ? "dinner" : this.mealType;
        String searchBudget = this.budget;
        String searchLang = this.lang;
        Intent intent = new Intent(this, RecipeDetailActivity.class);
        intent.putExtra("recipe", recipe);
        intent.putExtra("diet", detailDiet);
        // Null search values are left out of the intent, so the detail screen receives only the
        // extras that were present here.
        if (searchIngredients != null) {
            intent.putExtra("search_ingredients", searchIngredients);
        }
        if (searchMealType != null) {
            intent.putExtra("search_meal_type", searchMealType);
        }
        if (searchBudget != null) {
            intent.putExtra("search_budget", searchBudget);
        }
        if (searchLang != null) {
            intent.putExtra("search_lang", searchLang);
        }
        startActivity(intent);
    }

    // Finds a required child view or fails naming the missing resource
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        View found = ViewFinder.findChildViewById(root, id);
        if (found == null) {
            // The message gives the missing view's resource name, for example its full
            // "package:id/name" form, not its numeric id.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) found;
    }
}
