/*
 * Shows one recipe, passed in the launching Intent, as a detail screen. onCreate inflates the
 * layout, checks that every required view exists, and fills the header, time, servings,
 * difficulty, description, video carousel, ingredient rows and numbered steps from the Recipe,
 * using fixed fallbacks where fields are blank. Ingredient lines are parsed once into
 * name/quantity pairs in ingredientPairs, which both renderIngredients and updatePantryMatchLabel
 * read. onResume requests the signed-in user's pantry document from Firestore, and
 * pantryIngredients and pantryReady then decide which rows are highlighted and whether the match
 * count shows. Clicks go through ActionClickListener instances that each carry the activity and an
 * integer code.
 */
package com.calratix.ui.detail;

import app.account.ServiceFactory;
import app.account.SuggestService;
import app.common.AppHelpers;
import app.common.CommonUtils;
import app.recipes.callbacks.IngredientListCallback;
import app.subscription.ui.ContentAdapter;
import auth.AuthUser;
import authimpl.FirebaseUserImpl;
import androidx.appcompat.app.AppCompatActivity;
import callbacks.TaskCallback;
import compat.ColorCompat;
import databinding.RecipeDetailBinding;
import listeners.ActionClickListener;
import listeners.NavigationListener;
import transport.RecipeDetailPresenter;
import views.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calratix.R;
import com.calratix.data.model.Recipe;
import com.calratix.data.model.RecipeYoutubeVideo;
import com.calratix.ui.widget.KyaBottomNavBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecipeDetailActivity extends AppCompatActivity {

    /**
     * Used only when a line has neither a " - " nor a usable colon. Group 1 is the shortest
     * leading name; group 2 is a trailing quantity of digits, optional slashes and a unit word.
     * For example, "Milk 1/2 cup" gives ("Milk", "1/2 cup") and "Rice 2cups" gives ("Rice",
     * "2cups"). A line with no trailing letters, such as "Eggs 3", does not match.
     */
    public static final Pattern INGREDIENT_PATTERN =
            Pattern.compile("^(.+?)\\s+(\\d+[\\d\\/]*\\s*[a-zA-Z]+)$");

    public RecipeDetailBinding binding;
    public Recipe recipe;

    /**
     * One (name, quantity) pair per recipe ingredient line, in recipe order. The quantity is ""
     * when no separator or pattern was found. It is rebuilt in onCreate and read by both
     * renderIngredients and updatePantryMatchLabel, so both see the same count.
     */
    public final ArrayList<Pair<String, String>> ingredientPairs = new ArrayList<>();
    /**
     * When false, renderIngredients draws at most the first five pairs.
     */
    public boolean showAllIngredients = false;
    /**
     * Pantry keywords that ingredient names are matched against. It starts empty, so nothing is
     * highlighted until a pantry is known.
     */
    public Set<String> pantryIngredients = Collections.emptySet();
    /**
     * Gates row highlighting and the match label. onResume sets it to true with an empty set when
     * no user is signed in.
     */
    public boolean pantryReady = false;

    /**
     * Each search field is read from the Intent extras and set to "" when the extra is missing, so
     * none is null after onCreate gets past the recipe check.
     */
    public String searchIngredients = "";
    public String searchMealType    = "";
    public String searchBudget      = "";
    public String searchLang        = "";

    public RecipeDetailPresenter presenter;

    public ContentAdapter videoAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent because the root itself becomes the content view below. The cast
        // to ConstraintLayout relies on the layout's root element being one.
        View root = getLayoutInflater().inflate(R.layout.activity_recipe_detail, null, false);
        KyaBottomNavBar bottomNav = (KyaBottomNavBar) requireView(root, R.id.bottomNav);
        ImageButton backButton = (ImageButton) requireView(root, R.id.btnDetailBack);
        MaterialButton actionButton = (MaterialButton) requireView(root, R.id.btnDetailAction);
        // Views looked up here without keeping the result still go through requireView, so a
        // layout missing any of them fails at once with its resource name.
        requireView(root, R.id.cardDetailHeader);
        FloatingActionButton favoriteButton = (FloatingActionButton) requireView(root, R.id.fabDetailFavorite);
        requireView(root, R.id.frameDetailHero);
        ShapeableImageView heroImage = (ShapeableImageView) requireView(root, R.id.imgDetailHero);
        ImageView headerIcon = (ImageView) requireView(root, R.id.imgDetailHeaderIcon);
        LinearLayout ingredientsContainer = (LinearLayout) requireView(root, R.id.layoutDetailIngredients);
        ImageView dietIcon = (ImageView) requireView(root, R.id.imgDietIcon);
        LinearLayout dietLayout = (LinearLayout) requireView(root, R.id.layoutDietTag);
        LinearLayout nutritionLayout = (LinearLayout) requireView(root, R.id.layoutDetailNutrition);
        requireView(root, R.id.scrollDetail);
        requireView(root, R.id.layoutDetailContent);
        RecyclerView videosRecycler = (RecyclerView) requireView(root, R.id.recyclerDetailVideos);
        requireView(root, R.id.layoutDetailStepsSection);
        LinearLayout videosSection = (LinearLayout) requireView(root, R.id.layoutDetailVideosSection);
        LinearLayout stepsContainer = (LinearLayout) requireView(root, R.id.layoutDetailSteps);
        requireView(root, R.id.dividerDetailTop);
        View dividerView = requireView(root, R.id.dividerDetailIngredients);
        TextView categoryBadgeText = (TextView) requireView(root, R.id.tvDetailBadge);
        TextView caloriesText = (TextView) requireView(root, R.id.tvDetailCalories);
        TextView descriptionText = (TextView) requireView(root, R.id.tvDetailDescription);
        TextView dietText = (TextView) requireView(root, R.id.tvDietLabel);
        TextView ingredientCountText = (TextView) requireView(root, R.id.tvDetailIngredientCount);
        TextView pantryMatchText = (TextView) requireView(root, R.id.tvDetailPantryMatch);
        TextView proteinText = (TextView) requireView(root, R.id.tvDetailProtein);
        TextView showAllText = (TextView) requireView(root, R.id.tvDetailShowAll);
        TextView difficultyText = (TextView) requireView(root, R.id.tvDetailDifficulty);
        TextView servingsText = (TextView) requireView(root, R.id.tvDetailServings);
        TextView timeText = (TextView) requireView(root, R.id.tvDetailTime);
        TextView titleText = (TextView) requireView(root, R.id.titleText);
        requireView(root, R.id.tvDetailIngredientsLabel);
        requireView(root, R.id.tvDetailStepsLabel);
        requireView(root, R.id.tvDetailVideosLabel);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new RecipeDetailBinding(rootLayout, bottomNav, backButton, actionButton,
                favoriteButton, heroImage, headerIcon, ingredientsContainer, dietIcon,
                dietLayout, nutritionLayout, videosRecycler, videosSection,
                stepsContainer, dividerView, categoryBadgeText, caloriesText, descriptionText,
                dietText, ingredientCountText, pantryMatchText, proteinText, showAllText,
                difficultyText, servingsText, timeText, titleText);
        // The content view is set before the recipe check, so even a screen that finishes
        // immediately has a bound layout.
        setContentView(rootLayout);

        // The suggest service base URL comes from a string resource. The built service is handed
        // to the presenter, and this activity does not call it itself.
        SuggestService suggestService = ServiceFactory.build(getString(R.string._configurable_config_suggest_service_url)).create(SuggestService.class);

        presenter = new RecipeDetailPresenter(this, suggestService);

        binding.bottomNav.setSelectedItemId(R.id.nav_home);
        binding.bottomNav.setOnItemSelectedListener(new NavigationListener(this));

        recipe = (Recipe) getIntent().getSerializableExtra("recipe");
        // A missing or non-Recipe "recipe" extra ends the screen. Everything below may then assume
        // recipe is non-null.
        if (recipe == null) { finish(); return; }

        Intent recipeIntent = getIntent();
        searchIngredients = recipeIntent.getStringExtra("search_ingredients");
        if (searchIngredients == null) searchIngredients = "";
        searchMealType    = recipeIntent.getStringExtra("search_meal_type");
        if (searchMealType == null) searchMealType = "";
        searchBudget      = recipeIntent.getStringExtra("search_budget");
        if (searchBudget == null) searchBudget = "";
        searchLang        = recipeIntent.getStringExtra("search_lang");
        if (searchLang == null) searchLang = "";

        // Each clickable view gets its own listener code: 0 for back, 1 for the header icon, 2 for
        // favorite and 3 for the action button. Code 4 is used later for the show-all text.
        binding.backButton.setOnClickListener(new ActionClickListener(this, 0));
        binding.headerIcon.setOnClickListener(new ActionClickListener(this, 1));
        binding.favoriteButton.setOnClickListener(new ActionClickListener(this, 2));
        binding.actionButton.setOnClickListener(new ActionClickListener(this, 3));

        // ── Hero image ──────────────────────────────────────────────────────
        AppHelpers.loadImage(this, binding.heroImage, recipe.image_url);

        // ── Category badge ──────────────────────────────────────────────────
        if (!TextUtils.isEmpty(recipe.category_badge)) {
            binding.categoryBadgeText.setText(recipe.category_badge.trim().toUpperCase(Locale.ROOT));
        } else {
            binding.categoryBadgeText.setText(R.string.badge_default);
        }

        // ── Title ────────────────────────────────────────────────────────────
        binding.titleText.setText(recipe.dish_name != null ? recipe.dish_name : "");

        // ── Diet tag ─────────────────────────────────────────────────────────
        String diet = getIntent().getStringExtra("diet");
        ViewFinder.bindDietTag(diet, binding.dietLayout, binding.dietIcon, binding.dietText, this);

        // ── Cooking time ──────────────────────────────────────────────────────
        if (recipe.time_mins > 0) {
            // A positive time_mins wins over the free-text time. For example, 25 gives "25 MINS".
            binding.timeText.setText(recipe.time_mins + " MINS");
        } else if (!TextUtils.isEmpty(recipe.time)) {
            // This normalizes free text: "30 minutes" becomes "30 MINS", "1 minute" becomes "1
            // MIN", and a bare "45" gets " MINS" appended by the next line. " MINUTES" is replaced
            // first so that " MINUTE" does not leave a stray "S".
            String t = recipe.time.trim().toUpperCase(Locale.ROOT)
                    .replace(" MINUTES", " MINS")
                    .replace(" MINUTE",  " MIN");
            if (!t.contains("MINS") && !t.contains("MIN")) t = t + " MINS";
            binding.timeText.setText(t);
        } else {
            binding.timeText.setText("— MINS");
        }

        // ── Servings ──────────────────────────────────────────────────────────
        if (!TextUtils.isEmpty(recipe.servings)) {
            binding.servingsText.setText("SERVES " + recipe.servings.trim());
        } else {
            binding.servingsText.setText("SERVES 2");
        }

        // ── Difficulty ────────────────────────────────────────────────────────
        if (!TextUtils.isEmpty(recipe.difficulty)) {
            binding.difficultyText.setText(recipe.difficulty.trim().toUpperCase(Locale.ROOT));
        } else {
            binding.difficultyText.setText("EASY");
        }

        // ── Description ───────────────────────────────────────────────────────
        if (!TextUtils.isEmpty(recipe.description)) {
            binding.descriptionText.setVisibility(View.VISIBLE);
            binding.descriptionText.setText(recipe.description.trim());
        } else {
            binding.descriptionText.setVisibility(View.GONE);
        }

        // ── YouTube videos ────────────────────────────────────────────────────
        final List<RecipeYoutubeVideo> videos = recipe.youtube_videos;
        if (videos != null && !videos.isEmpty()) {
            binding.videosSection.setVisibility(View.VISIBLE);
            // The adapter and horizontal layout manager are created only once per activity
            // instance. Later passes just refill its item list.
            if (videoAdapter == null) {
                videoAdapter = new ContentAdapter(new NavigationListener(this));
                binding.videosRecycler.setLayoutManager(
                        new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                binding.videosRecycler.setAdapter(videoAdapter);
            }
            // Keep only videos that have an id
            ArrayList<RecipeYoutubeVideo> adapterVideos = videoAdapter.items;
            // The adapter's own item list is cleared and refilled in place, then
            // notifyDataSetChanged redraws it. Null entries and videos with an empty video_id are
            // dropped.
            adapterVideos.clear();
            for (RecipeYoutubeVideo video : videos) {
                if (video != null && !TextUtils.isEmpty(video.video_id)) {
                    adapterVideos.add(video);
                }
            }
            videoAdapter.notifyDataSetChanged();
        } else {
            binding.videosSection.setVisibility(View.GONE);
        }

        // ── Ingredients — split each line into name and quantity ─────────────
        ingredientPairs.clear();
        if (recipe.ingredients != null) {
            for (String raw : recipe.ingredients) {
                // A null line becomes an empty name with an empty quantity rather than being
                // skipped, so it still counts toward "N ITEMS". One leading bullet is removed
                // first, then one leading hyphen.
                String stripped = raw == null ? "" : raw.trim();
                if (stripped.startsWith("\u2022")) stripped = stripped.substring(1).trim();
                if (stripped.startsWith("-"))      stripped = stripped.substring(1).trim();
                Pair<String, String> pair;
                // Only treat last " - " as name/quantity separator
                int lastDash = stripped.lastIndexOf(" - ");
                // lastDash > 0 rejects a separator at the start, and the upper bound requires at
                // least one character after " - ". For example, "Onion - 2 pcs" has its dash at
                // index 5 with length 13, giving ("Onion", "2 pcs"). Splitting on the last " - "
                // keeps a hyphenated name like "Salt - sea - 1 tsp" whole as "Salt - sea".
                if (lastDash > 0 && lastDash < stripped.length() - 3) {
                    pair = Pair.create(stripped.substring(0, lastDash).trim(), stripped.substring(lastDash + 3).trim());
                } else {
                    int colonIdx = stripped.indexOf(':');
                    // The first colon is used, and at least two characters must follow it. For
                    // example, "Salt: to taste" splits at index 4 of 14 into ("Salt", "to taste").
                    if (colonIdx > 0 && colonIdx < stripped.length() - 2) {
                        pair = Pair.create(stripped.substring(0, colonIdx).trim(), stripped.substring(colonIdx + 1).trim());
                    } else {
                        Matcher m = INGREDIENT_PATTERN.matcher(stripped);
                        pair = m.matches()
                                ? Pair.create(m.group(1).trim(), m.group(2).trim())
                                : Pair.create(stripped, "");
                    }
                }
                ingredientPairs.add(pair);
            }
        }
        int totalCount = ingredientPairs.size();
        binding.ingredientCountText.setText(totalCount + " ITEMS");
        // The toggle shows only when there are more than five items, which matches the five-row
        // cap in renderIngredients.
        binding.showAllText.setVisibility(totalCount > 5 ? View.VISIBLE : View.GONE);
        binding.showAllText.setOnClickListener(new ActionClickListener(this, 4));
        // This first render runs before the pantry is known, because pantryReady is still false,
        // so no rows are highlighted yet.
        renderIngredients();

        // ── Method / Steps ────────────────────────────────────────────────────
        binding.stepsContainer.removeAllViews();
        if (recipe.steps != null && !recipe.steps.isEmpty()) {
            LayoutInflater inflater = LayoutInflater.from(this);
            for (int i = 0; i < recipe.steps.size(); i++) {
                String raw = recipe.steps.get(i);
                String stripped2 = raw == null ? "" : raw.trim();
                raw = stripped2;

                // Compact newline-embedded "Title\nBody" format
                int nlIdx = raw.indexOf('\n');
                String title;
                // For "Title\nBody", the first line becomes the title and the rest becomes the
                // body. If nothing follows the newline, the title text is used as the body too.
                // nlIdx > 0 means a step that starts with a newline has already been trimmed away.
                if (nlIdx > 0) {
                    title = raw.substring(0, nlIdx).trim();
                    raw = raw.substring(nlIdx + 1).trim();
                    if (raw.isEmpty()) raw = title;
                    // Compact "Title. Body" format — period present but not trailing
                } else {
                    int dotIdx = raw.indexOf('.');
                    // For a period to count as a title end, it must be at index 8 or later and
                    // leave more than 12 characters after it. For example, "Prepare the rice. Wash
                    // it under cold water" has its dot at 16 with length 42, giving the title
                    // "Prepare the rice." (period kept) and the body after it. "Mix. Then bake"
                    // fails the index test and gets the title "Step 1".
                    if (dotIdx >= 8 && dotIdx < raw.length() - 12) {
                        title = raw.substring(0, dotIdx + 1).trim();
                        String remainder = raw.substring(dotIdx + 1).trim();
                        if (remainder.isEmpty()) {
                            title = "Step " + (i + 1);
                        } else {
                            raw = remainder;
                        }
                    } else {
                        // No title found — fall back to generic step label
                        title = "Step " + (i + 1);
                    }
                }

                // Each row is inflated against the container for its layout params but not
                // attached by the inflater, then added explicitly so the rows keep step order.
                View stepView = inflater.inflate(R.layout.item_cooking_step, binding.stepsContainer, false);
                binding.stepsContainer.addView(stepView);

                TextView instr = (TextView) requireView(stepView, R.id.cooking_step_instruction);
                TextView num   = (TextView) requireView(stepView, R.id.cooking_step_number);
                TextView ttl   = (TextView) requireView(stepView, R.id.cooking_step_title);

                num.setText(String.valueOf(i + 1));
                // First step gets accented circle and white text; subsequent steps use the muted tones
                if (i == 0) {
                    num.setBackgroundResource(R.drawable.step_number_accent);
                    num.setTextColor(0xFFFFFFFF);
                } else {
                    num.setBackgroundResource(R.drawable.step_number_muted);
                    num.setTextColor(ColorCompat.getColor(this, R.color.black));
                }
                ttl.setText(title);
                instr.setText(raw);
            }
        }

        // ── Nutrition ─────────────────────────────────────────────────────────
        boolean hasCal     = recipe.calories  != null;
        boolean hasProtein = recipe.protein_g != null;
        // The whole nutrition block is hidden only when both values are null. If just one is
        // present, the other shows a dash.
        if (!hasCal && !hasProtein) {
            binding.nutritionLayout.setVisibility(View.GONE);
        } else {
            binding.nutritionLayout.setVisibility(View.VISIBLE);
            if (hasCal)     binding.caloriesText.setText(String.valueOf(recipe.calories));
            else            binding.caloriesText.setText("—");
            // longValue truncates the protein, so 12.7 is shown as "12g".
            if (hasProtein) binding.proteinText.setText(recipe.protein_g.longValue() + "g");
            else            binding.proteinText.setText("—");
        }

        // The favorite button's accessibility text depends on whether the recipe carries a
        // non-empty favoriteFirestoreId.
        updateFavoriteDescription();
    }

    // Finds a child view by id and fails with the resource name when it is absent
    private static View requireView(View parent, int id) {
        View child = ViewFinder.findChild(parent, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(parent.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With no user, the pantry is treated as known but empty. This hides the highlights and
        // the match label without a network call.
        AuthUser user = FirebaseAuth.getInstance().f;
        if (user == null) {
            pantryIngredients = Collections.emptySet();
            pantryReady       = true;
            renderIngredients();
            updatePantryMatchLabel();
            return;
        }
        // The pantry is read from users/{uid}/kitchen/pantry. Success and failure are both wrapped
        // around the same TaskCallback, created with the activity and code 8, so both outcomes go
        // through one handler.
        String pantryUid = ((FirebaseUserImpl) user).userInfo.uid;
        final TaskCallback loadCallback = new TaskCallback(this, 8);
        FirebaseFirestore.getInstance().collection("users").document(pantryUid).collection("kitchen").document("pantry")
                .get()
                .addOnSuccessListener(new IngredientListCallback(loadCallback))
                .addOnFailureListener(new IngredientListCallback(loadCallback));
    }

    public final void updateFavoriteDescription() {
        // Both null and an empty id count as not a favorite.
        boolean isFav = recipe.favoriteFirestoreId != null
                && !recipe.favoriteFirestoreId.isEmpty();
        binding.favoriteButton.setContentDescription(
                getString(isFav ? R.string.favorite_remove_description
                                : R.string.favorite_add_description));
    }

    public final void renderIngredients() {
        // Every call rebuilds all rows from ingredientPairs, so it can be called again whenever
        // showAllIngredients or the pantry state changes.
        binding.ingredientsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        int total     = ingredientPairs.size();
        // For example, with 8 pairs, 5 rows show until showAllIngredients is true, and then all 8
        // show.
        int showCount = showAllIngredients ? total : Math.min(5, total);

        // Highlighting needs a loaded, non-empty pantry and a signed-in user at render time. This
        // is checked once per call, not per row.
        boolean highlight = pantryReady && !pantryIngredients.isEmpty()
                && FirebaseAuth.getInstance().getCurrentUser() != null;

        for (int i = 0; i < showCount; i++) {
            Pair<String, String> pair = ingredientPairs.get(i);
            View row = inflater.inflate(R.layout.item_ingredient_row, binding.ingredientsContainer, false);
            binding.ingredientsContainer.addView(row);

            TextView name  = (TextView) requireView(row, R.id.ingredient_name_text);
            TextView value = (TextView) requireView(row, R.id.ingredient_value_text);
            TextView check = (TextView) requireView(row, R.id.ingredient_pantry_checkmark);

            name.setText(pair.first);
            String qty = pair.second;
            // An empty quantity is shown as a dash so the value column is never blank.
            value.setText(TextUtils.isEmpty(qty) ? "—" : qty);

            if (highlight && CommonUtils.Companion.matchesKeyword(pair.first, pantryIngredients)) {
                // Matched rows get the matched background and a visible checkmark with its own
                // accessibility text. Other rows are reset to the plain background, because
                // inflated rows are new on every call.
                row.setBackgroundResource(R.drawable.ingredient_row_matched_bg);
                check.setVisibility(View.VISIBLE);
                check.setContentDescription(getString(R.string.cd_pantry_match_badge));
            } else {
                row.setBackgroundResource(R.drawable.ingredient_row_bg);
                check.setVisibility(View.GONE);
            }
        }
    }

    public final void postIfAlive(Runnable r) {
        // Nothing is posted once the activity is finishing. Runnables always go to the main
        // looper, so they can touch views from any calling thread.
        if (isFinishing()) return;
        new Handler(Looper.getMainLooper()).post(r);
    }

    public final void updatePantryMatchLabel() {
        // The label stays hidden until the pantry is loaded and non-empty, while signed out, when
        // there are no ingredients, and when nothing matches.
        if (!pantryReady || pantryIngredients.isEmpty()) {
            binding.pantryMatchText.setVisibility(View.GONE);
            return;
        }
        boolean loggedIn = FirebaseAuth.getInstance().getCurrentUser() != null;
        if (!loggedIn) {
            binding.pantryMatchText.setVisibility(View.GONE);
            return;
        }
        int total = ingredientPairs.size();
        if (total == 0) {
            binding.pantryMatchText.setVisibility(View.GONE);
            return;
        }
        int matched = 0;
        // All pairs are counted, not just the rows currently shown. For example, 3 matches among 8
        // ingredients passes (3, 8) to the pantry_match_count format even when only five rows are
        // visible.
        for (Pair<String, String> pair : ingredientPairs) {
            if (CommonUtils.Companion.matchesKeyword(pair.first, pantryIngredients)) matched++;
        }
        if (matched == 0) {
            binding.pantryMatchText.setVisibility(View.GONE);
            return;
        }
        binding.pantryMatchText.setVisibility(View.VISIBLE);
        binding.pantryMatchText.setText(getString(R.string.pantry_match_count, matched, total));
    }
}
