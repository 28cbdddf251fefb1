/*
 * Builds a screen where the user assembles a list of ingredients (typed as comma-separated text,
 * or tapped from common or suggested chips), picks diet, budget and language options, and then
 * starts a recipe search by opening LoadingActivity with those choices as extras. The shared state
 * is the ingredients list. addIngredients normalizes and appends to it and mirrors each new entry
 * as a removable chip, while updateCount and refreshSuggestions rebuild the count text, the empty
 * state and the suggestion chips from it. Most methods use binding without a null check, so
 * onCreate must run first. onCreate also starts an asynchronous pantry read from Firestore for a
 * signed-in user and loads trending meals into a horizontal list. The list is saved through
 * ActivityUtils on pause and before a search, and a 500 ms debounced runnable is rescheduled after
 * each add and cancelled on pause and search.
 */
package com.calratix.ui.input;

import app.ui.bridge.ActivityClickListener;
import app.ui.bridge.DelayedActionRunnable;
import app.ui.bridge.IngredientClickListener;
import bridge.IngredientInputHost;
import app.ui.bridge.MultiActionClickListener;
import app.ui.bridge.MultiCallback;
import app.ui.bridge.MultiCheckChangeListener;
import app.ui.bridge.NavigationListener;
import app.ui.bridge.RecipeAdapter;
import app.ui.bridge.TrendingMealsCallback;
import app.ui.bridge.VoiceInputFragment;

import app.recipes.callbacks.IngredientListCallback;

import databinding.ActivityIngredientInputBinding;

import delegate.Delegate;

import effects.ButtonHelper;

import shimmer.ShimmerDrawable;

import utils.ActivityUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calratix.data.remote.themealdb.TrendingMealsRepository;
import com.calratix.ui.loading.LoadingActivity;
import com.calratix.ui.widget.KyaBottomNavBar;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import com.calratix.R;

/**
 * Fields and helper methods are public, so the listener, callback and runnable objects that are
 * built with this activity as an argument can read and change them.
 */
public class IngredientInputActivity
   extends AppCompatActivity
   implements IngredientInputHost
{
   public static final int DEFAULT_INDEX;
   /**
    * Null until onCreate assigns it. It holds every required view, and onCreate throws before
    * assigning it if any of them is missing.
    */
   public ActivityIngredientInputBinding binding;
   /**
    * Adapter for the horizontal trending list. It is created in onCreate with a Delegate built
    * from this activity.
    */
   public RecipeAdapter adapter;
   /**
    * Bound to the main looper, so the debounced runnable always runs on the UI thread, whatever
    * thread constructs the activity.
    */
   public final Handler handler;
   /**
    * Holds normalized names in insertion order, without repeats, capped at 200 by addIngredients.
    * The chips in ingredientChipGroup are added alongside each new entry.
    */
   public final ArrayList<String> ingredients;
   /**
    * Starts as "text" and becomes "voice" when the activity is opened with start_voice. It is sent
    * unchanged as the input_type extra.
    */
   public String inputType;
   /**
    * Read from the meal_type intent extra and may be null. Each reader falls back to "dinner" when
    * it is null.
    */
   public String mealType;
   /**
    * The ingredient count seen by the last updateCount call. It is used only to detect a drop from
    * a positive count to zero.
    */
   public int previousCount;
   public TrendingMealsRepository repository;
   /**
    * One shared instance, built with selector 0, so removeCallbacks can cancel an earlier posting
    * before a new one is made.
    */
   public final DelayedActionRunnable debounceRunnable;
   /**
    * While true, the ingredients container stays visible even if the list is empty. It becomes
    * true when the count is positive or on a voice start, and becomes false only when the count
    * falls from positive to zero.
    */
   public boolean showResults;

   static {
      DEFAULT_INDEX = 0;
   }

   public IngredientInputActivity()
   {
      inputType = "text";
      ingredients = new ArrayList<>();
      handler = new Handler(Looper.getMainLooper());
      // The runnable is built here with this activity, so it exists before any add can post it.
      debounceRunnable = new DelayedActionRunnable(this, 0);
   }

   /**
    * Inflates item_chip with attachToRoot false and then adds it explicitly, so the chip is
    * attached to the group once. Its close icon gets a MultiActionClickListener that carries both
    * the name and the chip view, with selector 0.
    */
   public final void addIngredientChip(final String ingredient) {
      Chip chip = (Chip)this.getLayoutInflater().inflate(R.layout.item_chip, this.binding.ingredientChipGroup, false);
      chip.setText(ingredient);
      chip.setCloseIconVisible(true);
      chip.setOnCloseIconClickListener(new MultiActionClickListener(this, ingredient, chip, 0));
      this.binding.ingredientChipGroup.addView(chip);
   }

   /**
    * Splits the raw text on commas and normalizes each part. A part is dropped if it is shorter
    * than 2 characters. A new name is appended and given a chip. A name already in the list is
    * collected for a duplicates dialog. Example with an empty list and input "Tomato,
    * ,onion,tomato": "tomato" is added, the blank part is skipped, "onion" is added, and the
    * second "tomato" is collected, so the dialog uses the single-duplicate message naming
    * "tomato".
    */
   public final void addIngredients(String raw) {
      // Null or empty input returns at once, without clearing the field, updating the count or
      // rescheduling the runnable.
      if (!TextUtils.isEmpty(raw)) {
         String[] parts = raw.split(",");
         // LinkedHashSet keeps duplicates in the order first seen and collapses repeats, so
         // "egg,egg,egg" against a list that already holds "egg" reports "egg" once.
         Set<String> added = new LinkedHashSet<>();

         for (String part : parts) {
            String ingredient = normalize(part);
            // The length is checked after normalizing, so "  a " becomes "a" and is skipped
            // silently, with no toast or dialog.
            if (ingredient.length() >= 2) {
               // The cap applies only to names not yet in the list. With 200 entries, input
               // "rice,salt" shows the limit toast on "rice" and leaves the loop, so "salt" is
               // never looked at. Duplicates met before the break are still reported, but any
               // after it are not.
               if (this.ingredients.size() >= 200 && !this.ingredients.contains(ingredient)) {
                  Toast.makeText(this, R.string.ingredient_limit_reached, Toast.LENGTH_SHORT).show();
                  break;
               }

               // The list is updated inside the loop, so a repeat within the same input is also
               // caught: "dal,dal" on an empty list adds "dal" once and reports it once.
               if (this.ingredients.contains(ingredient)) {
                  added.add(ingredient);
               } else {
                  this.ingredients.add(ingredient);
                  this.addIngredientChip(ingredient);
               }
            }
         }

         // The field is cleared on every non-empty input, even when every part was skipped or was
         // a duplicate.
         this.binding.ingredientInput.setText("");
         this.updateCount();
         this.refreshSuggestions();
         // Removing before posting makes this a debounce. Several adds within 500 ms leave one
         // pending run, 500 ms after the last add.
         this.handler.removeCallbacks(this.debounceRunnable);
         this.handler.postDelayed(this.debounceRunnable, 500L);
         // The dialog appears only when duplicates were found. One name uses the singular string
         // with that name, and more use the plural string with the names joined by ", ".
         if (!added.isEmpty()) {
            String joined = TextUtils.join(", ", added.toArray(new String[0]));
            String message = added.size() == 1 ? this.getString(R.string.duplicates_message_one, new Object[]{added.iterator().next()}) : this.getString(R.string.duplicates_message_many, new Object[]{joined});
            (new MaterialAlertDialogBuilder(this)).setTitle(R.string.duplicates_title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
         }
      }

   }

   /**
    * Maps the checked diet chip id to the value sent to the search. With no chip checked, or with
    * chipDietVeg checked, no branch matches and the result is "vegetarian".
    */
   public final String getDietType() {
      int checkedDiet = this.binding.dietChipGroup.getCheckedChipId();
      if (checkedDiet == R.id.chipDietVegan) {
         return "vegan";
      }
      if (checkedDiet == R.id.chipDietJain) {
         return "jain";
      }
      if (checkedDiet == R.id.chipDietNonVeg) {
         return "non-veg";
      }
      if (checkedDiet == R.id.chipDietEggetarian) {
         return "eggetarian";
      }
      return "vegetarian";
   }

   /**
    * Puts the trending section into a loading state by hiding the error, showing progress and
    * disabling retry, and then starts the repository load. The callback is given this activity and
    * the bypassCache flag.
    */
   public final void fetchTrendingMeals(boolean bypassCache) {
      this.binding.trendingErrorText.setVisibility(View.GONE);
      this.binding.trendingProgress.setVisibility(View.VISIBLE);
      this.binding.trendingRetryButton.setEnabled(false);
      this.repository.loadTrendingMeals(new TrendingMealsCallback(this, bypassCache));
   }

   /**
    * Gives the single comparable form used for every contains check and chip label. Null becomes
    * "". The text is trimmed, lowercased with Locale.ROOT so the result does not depend on the
    * device locale, and inner whitespace runs collapse to one space. Example: "  Green   Chilli "
    * becomes "green chilli".
    */
   public static String normalize(String val) {
      if (val == null) {
         return "";
      }
      return val.trim().toLowerCase(Locale.ROOT).replaceAll("\\s+", " ");
   }

   /**
    * Clears and rebuilds the suggestion chips. It chooses a string array by meal type, removes
    * entries the diet excludes, and then adds a chip for each remaining entry not already in the
    * list. The null check on binding makes a call before onCreate a no-op.
    */
   public final void refreshSuggestions() {
      if (this.binding != null) {
         this.binding.suggestionChipGroup.removeAllViews();
         // A null meal type is treated as dinner, and any unrecognized value also reaches the
         // default branch, which uses dinner_suggestions.
         String safeMealType = this.mealType;
         if (safeMealType == null) {
            safeMealType = "dinner";
         }

         int suggestionRes;
         switch(safeMealType) {
         case "breakfast":
            suggestionRes = R.array.breakfast_suggestions;
            break;
         case "lunch":
            suggestionRes = R.array.lunch_suggestions;
            break;
         case "snacks":
            suggestionRes = R.array.snacks_suggestions;
            break;
         case "dinner":
         default:
            suggestionRes = R.array.dinner_suggestions;
         }

         // The resource array is copied into an ArrayList so that entries can be removed by value.
         ArrayList<String> suggestions = new ArrayList<>();
         for (String item : this.getResources().getStringArray(suggestionRes)) {
            suggestions.add(item);
         }

         String dietType = this.getDietType();
         // remove matches the exact resource string and drops only its first occurrence, so an
         // entry spelled with different case or spacing stays in the list. Normalizing happens
         // only later, when the chips are made.
         if ("jain".equals(dietType)) {
            suggestions.remove("onion");
            suggestions.remove("garlic");
         }

         if ("vegan".equals(dietType)) {
            suggestions.remove("curd");
            suggestions.remove("milk");
            suggestions.remove("cheese");
            suggestions.remove("paneer");
            suggestions.remove("ghee");
         }

         // Vegan removes the dairy items here and chicken and egg below. Eggetarian and non-veg
         // match none of these checks, so their suggestions keep chicken and egg.
         if ("vegetarian".equals(dietType) || "vegan".equals(dietType) || "jain".equals(dietType)) {
            suggestions.remove("chicken");
            suggestions.remove("egg");
         }

         for (String item : suggestions) {
            String suggestion = normalize(item);
            // Suggestions already in the list get no chip, which is why adding an ingredient and
            // then calling this method makes its suggestion disappear. Empty entries are skipped.
            if (!TextUtils.isEmpty(suggestion) && !this.ingredients.contains(suggestion)) {
               Chip chip = (Chip)this.getLayoutInflater().inflate(R.layout.item_chip, this.binding.suggestionChipGroup, false);
               chip.setText(suggestion);
               chip.setCloseIconVisible(false);
               chip.setCheckable(false);
               // Suggestion chips use IngredientClickListener with selector 0, while common chips
               // in onCreate use selector 1.
               chip.setOnClickListener(new IngredientClickListener(this, suggestion, 0));
               this.binding.suggestionChipGroup.addView(chip);
            }
         }

         // The title and the group are both hidden when no chip was added, and both are shown
         // otherwise.
         this.binding.suggestionsTitle.setVisibility(this.binding.suggestionChipGroup.getChildCount() == 0 ? View.GONE : View.VISIBLE);
         this.binding.suggestionChipGroup.setVisibility(this.binding.suggestionChipGroup.getChildCount() == 0 ? View.GONE : View.VISIBLE);
      }
   }

   /**
    * Only a signed-in Firebase user gets the voice sheet. Otherwise the login-required prompt is
    * shown with the voice message.
    */
   public final void showVoicePantrySheet() {
      if (FirebaseAuth.getInstance().getCurrentUser() == null) {
         app.common.AppHelpers.showLoginRequired(this, R.string.login_required_voice, null, null);
      } else {
         String stt;
         // The Gujarati switch wins over the Hindi switch when both are on. With neither on, the
         // language is "hinglish". The same rule is repeated in startRecipeSearch.
         if (this.binding.gujaratiSwitch.isChecked()) {
            stt = "gujarati";
         } else if (this.binding.hindiSwitch.isChecked()) {
            stt = "hindi";
         } else {
            stt = "hinglish";
         }

         VoiceInputFragment sheet = new VoiceInputFragment();
         Bundle args = new Bundle();
         // The chosen language reaches the sheet only through the "lang" argument. The sheet is
         // shown under a fixed fragment tag.
         args.putString("lang", stt);
         sheet.setArguments(args);
         sheet.show(this.getSupportFragmentManager(), "KitchenVoicePantryBottomSheet");
      }

   }

   /**
    * Gathers diet, budget, language, diet-friendly flag, meal type and the joined list, logs them,
    * and starts LoadingActivity with each as an extra. Nothing here checks for an empty list, so a
    * search can start with no ingredients.
    */
   public final void startRecipeSearch() {
      String dietType = this.getDietType();
      // No checked budget chip, or chipBudgetMedium, gives "medium".
      int checkedBudget = this.binding.budgetChipGroup.getCheckedChipId();
      String budgetTier;
      if (checkedBudget == R.id.chipBudgetLow) {
         budgetTier = "low";
      } else if (checkedBudget == R.id.chipBudgetHigh) {
         budgetTier = "high";
      } else {
         budgetTier = "medium";
      }

      String stt;
      if (this.binding.gujaratiSwitch.isChecked()) {
         stt = "gujarati";
      } else if (this.binding.hindiSwitch.isChecked()) {
         stt = "hindi";
      } else {
         stt = "hinglish";
      }

      boolean dietFriendly = this.binding.dietFriendlySwitch.isChecked();
      // The pending debounced run is cancelled and the list is saved before the new activity
      // starts. onPause repeats both when this activity leaves the foreground.
      this.handler.removeCallbacks(this.debounceRunnable);
      ActivityUtils.saveIngredients(this.ingredients);
      // Joins with ", ", so ["rice", "dal"] becomes "rice, dal", and an empty list gives an empty
      // string.
      String selectedIngredients = TextUtils.join(", ", this.ingredients);
      String selectedMealType = this.mealType;
      if (selectedMealType == null) {
         // Uses the same "dinner" fallback as refreshSuggestions, so the suggestions shown and the
         // meal type sent agree when the extra is missing.
         selectedMealType = "dinner";
      }

      StringBuilder logMessage = new StringBuilder("Find Recipes → LoadingActivity (quota + n8n) — ingredients=");
      logMessage.append(selectedIngredients).append(" meal_type=").append(selectedMealType).append(" diet=");
      Log.i("CalraTixN8n", logMessage.append(dietType).append(" budget=").append(budgetTier).append(" lang=").append(stt).append(" input_type=").append(this.inputType).append(" diet_friendly=").append(dietFriendly).toString());
      // The extra keys are the contract with LoadingActivity: ingredients, meal_type, diet,
      // budget, lang and input_type are strings, and diet_friendly is a boolean.
      Intent intent = new Intent(this, LoadingActivity.class);
      intent.putExtra("ingredients", selectedIngredients);
      intent.putExtra("meal_type", selectedMealType);
      intent.putExtra("diet", dietType);
      intent.putExtra("budget", budgetTier);
      intent.putExtra("lang", stt);
      intent.putExtra("input_type", this.inputType);
      intent.putExtra("diet_friendly", dietFriendly);
      this.startActivity(intent);
   }

   /**
    * Writes the count text, updates showResults, and then refreshes the empty state. Traced: a
    * count of 3 sets showResults true. Clearing to 0 with previousCount 3 sets it false, so the
    * empty state shows. A count of 0 with previousCount 0 leaves it unchanged, which keeps a voice
    * start's true value.
    */
   public final void updateCount() {
      int count = this.ingredients.size();
      this.binding.ingredientCountText.setText(this.getString(R.string.ingredient_count, new Object[]{count}));
      if (count > 0) {
         this.showResults = true;
      } else if (this.previousCount > 0) {
         this.showResults = false;
      }

      // previousCount must be stored only after the comparison above, or the positive-to-zero drop
      // would never be seen.
      this.previousCount = count;
      this.updateEmptyState();
   }

   /**
    * Recomputes the count, the empty state and the suggestions after the list changes outside
    * addIngredients. It does not touch the ingredient chips or the debounced runnable.
    */
   public final void onIngredientsChanged() {
      this.updateCount();
      this.refreshSuggestions();
   }

   /**
    * The empty-state container and the ingredients container are shown one at a time. The empty
    * state shows only when the list is empty and showResults is false.
    */
   public final void updateEmptyState() {
      boolean isEmpty = this.ingredients.isEmpty() && !this.showResults;
      this.binding.emptyStateContainer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
      this.binding.ingredientsContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
   }

   /**
    * Inflates and binds the layout, wires every listener, fills the common chips, handles a voice
    * start, requests the pantry for a signed-in user, and starts the first trending load. Binding
    * must be assigned before any step that calls a helper method.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent. The view becomes the content view only after every required child
      // is found.
      View rootView = this.getLayoutInflater().inflate(R.layout.activity_ingredient_input, null, false);
      int id = R.id.bottomNav;
      ActivityIngredientInputBinding inflated;
      // Looks up each required view in a fixed order. id is set before each lookup, so when one
      // comes back null, control falls out of the nested ifs to the throw, which names that view.
      // On success, break bind skips the throw. Some views are only checked for presence and are
      // not kept in the binding.
      bind: {
         KyaBottomNavBar bottomNav = (KyaBottomNavBar) ViewBindings.findChildViewById(rootView, R.id.bottomNav);
         if (bottomNav != null) {
            id = R.id.btnAddIngredient;
            MaterialButton addButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnAddIngredient);
            if (addButton != null) {
               id = R.id.btnFindRecipes;
               MaterialButton findRecipesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnFindRecipes);
               if (findRecipesButton != null) {
                  id = R.id.btnProfile;
                  ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnProfile);
                  if (backButton != null) {
                     id = R.id.btnClearAll;
                     MaterialButton clearAllButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnClearAll);
                     if (clearAllButton != null) {
                        id = R.id.btnSavePantry;
                        MaterialButton savePantryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnSavePantry);
                        if (savePantryButton != null) {
                           id = R.id.btnTypeMode;
                           MaterialButton voiceButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnTypeMode);
                           if (voiceButton != null) {
                              id = R.id.btnTrendingRetry;
                              MaterialButton trendingRetryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnTrendingRetry);
                              if (trendingRetryButton != null) {
                                 id = R.id.btnVoicePantry;
                                 MaterialButton loadPantryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnVoicePantry);
                                 if (loadPantryButton != null) {
                                    id = R.id.cardInputSection;
                                    if ((MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardInputSection) != null) {
                                       id = R.id.rowVoiceMode;
                                       LinearLayout voiceModeRow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rowVoiceMode);
                                       if (voiceModeRow != null) {
                                          id = R.id.rowTextMode;
                                          LinearLayout textModeRow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rowTextMode);
                                          if (textModeRow != null) {
                                             id = R.id.chipBudgetHigh;
                                             if ((Chip) ViewBindings.findChildViewById(rootView, R.id.chipBudgetHigh) != null) {
                                                id = R.id.chipBudgetLow;
                                                if ((Chip) ViewBindings.findChildViewById(rootView, R.id.chipBudgetLow) != null) {
                                                   id = R.id.chipBudgetMedium;
                                                   if ((Chip) ViewBindings.findChildViewById(rootView, R.id.chipBudgetMedium) != null) {
                                                      id = R.id.chipDietEggetarian;
                                                      if ((Chip) ViewBindings.findChildViewById(rootView, R.id.chipDietEggetarian) != null) {
                                                         id = R.id.chipDietJain;
                                                         if ((Chip) ViewBindings.findChildViewById(rootView, R.id.chipDietJain) != null) {
                                                            id = R.id.chipDietNonVeg;
                                                            if ((Chip) ViewBindings.findChildViewById(rootView, R.id.chipDietNonVeg) != null) {
                                                               id = R.id.chipDietVeg;
                                                               if ((Chip) ViewBindings.findChildViewById(rootView, R.id.chipDietVeg) != null) {
                                                                  id = R.id.chipDietVegan;
                                                                  if ((Chip) ViewBindings.findChildViewById(rootView, R.id.chipDietVegan) != null) {
                                                                     id = R.id.chipGroupBudget;
                                                                     ChipGroup budgetChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chipGroupBudget);
                                                                     if (budgetChipGroup != null) {
                                                                        id = R.id.chipGroupCommon;
                                                                        ChipGroup commonChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chipGroupCommon);
                                                                        if (commonChipGroup != null) {
                                                                           id = R.id.chipGroupDiet;
                                                                           ChipGroup dietChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chipGroupDiet);
                                                                           if (dietChipGroup != null) {
                                                                              id = R.id.chipGroupIngredients;
                                                                              ChipGroup ingredientChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chipGroupIngredients);
                                                                              if (ingredientChipGroup != null) {
                                                                                 id = R.id.chipGroupSuggestions;
                                                                                 ChipGroup suggestionChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chipGroupSuggestions);
                                                                                 if (suggestionChipGroup != null) {
                                                                                    id = R.id.ingredientsContainer;
                                                                                    LinearLayout ingredientsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ingredientsContainer);
                                                                                    if (ingredientsContainer != null) {
                                                                                       id = R.id.etIngredient;
                                                                                       TextInputEditText ingredientInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etIngredient);
                                                                                       if (ingredientInput != null) {
                                                                                          id = R.id.imgProfile;
                                                                                          ImageView inputActionIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgProfile);
                                                                                          if (inputActionIcon != null) {
                                                                                             id = R.id.rvTrending;
                                                                                             RecyclerView trendingRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvTrending);
                                                                                             if (trendingRecycler != null) {
                                                                                                id = R.id.layoutTrendingHeader;
                                                                                                if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutTrendingHeader) != null) {
                                                                                                   id = R.id.scrollView;
                                                                                                   NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                                                                                   if (scrollView != null) {
                                                                                                      id = R.id.emptyStateContainer;
                                                                                                      LinearLayout emptyStateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.emptyStateContainer);
                                                                                                      if (emptyStateContainer != null) {
                                                                                                         id = R.id.switchDietFriendly;
                                                                                                         SwitchMaterial dietFriendlySwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switchDietFriendly);
                                                                                                         if (dietFriendlySwitch != null) {
                                                                                                            id = R.id.switchGujarati;
                                                                                                            SwitchMaterial gujaratiSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switchGujarati);
                                                                                                            if (gujaratiSwitch != null) {
                                                                                                               id = R.id.switchHindi;
                                                                                                               SwitchMaterial hindiSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switchHindi);
                                                                                                               if (hindiSwitch != null) {
                                                                                                                  id = R.id.tilIngredient;
                                                                                                                  if ((TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilIngredient) != null) {
                                                                                                                     id = R.id.progressTrending;
                                                                                                                     ProgressBar trendingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressTrending);
                                                                                                                     if (trendingProgress != null) {
                                                                                                                        id = R.id.layoutSuggestions;
                                                                                                                        if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutSuggestions) != null) {
                                                                                                                           id = R.id.textSectionTitle;
                                                                                                                           if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textSectionTitle) != null) {
                                                                                                                              id = R.id.textCommonTitle;
                                                                                                                              if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textCommonTitle) != null) {
                                                                                                                                 id = R.id.textInputTitle;
                                                                                                                                 if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textInputTitle) != null) {
                                                                                                                                    id = R.id.textIngredientsTitle;
                                                                                                                                    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textIngredientsTitle) != null) {
                                                                                                                                       id = R.id.textIngredientCount;
                                                                                                                                       TextView ingredientCountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textIngredientCount);
                                                                                                                                       if (ingredientCountText != null) {
                                                                                                                                          id = R.id.textDietTitle;
                                                                                                                                          if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textDietTitle) != null) {
                                                                                                                                             id = R.id.textBudgetTitle;
                                                                                                                                             if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textBudgetTitle) != null) {
                                                                                                                                                id = R.id.textSuggestionsTitle;
                                                                                                                                                TextView suggestionsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textSuggestionsTitle);
                                                                                                                                                if (suggestionsTitle != null) {
                                                                                                                                                   id = R.id.titleText;
                                                                                                                                                   if ((TextView) ViewBindings.findChildViewById(rootView, R.id.titleText) != null) {
                                                                                                                                                      id = R.id.textTrendingError;
                                                                                                                                                      TextView trendingErrorText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textTrendingError);
                                                                                                                                                      if (trendingErrorText != null) {
                                                                                                                                                         id = R.id.textTrendingTitle;
                                                                                                                                                         if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textTrendingTitle) != null) {
                                                                                                                                                            id = R.id.textLanguageTitle;
                                                                                                                                                            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textLanguageTitle) != null) {
                                                                                                                                                               // The layout's root view must be a ConstraintLayout,
                                                                                                                                                               // or this cast throws ClassCastException.
                                                                                                                                                               ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                                                                                               inflated = new ActivityIngredientInputBinding(root, bottomNav, addButton, findRecipesButton,
                                                                                                                                                                       backButton, clearAllButton, savePantryButton, voiceButton,
                                                                                                                                                                       trendingRetryButton, loadPantryButton, voiceModeRow, textModeRow,
                                                                                                                                                                       budgetChipGroup, commonChipGroup, dietChipGroup, ingredientChipGroup, suggestionChipGroup,
                                                                                                                                                                       ingredientsContainer, ingredientInput, inputActionIcon, trendingRecycler, scrollView,
                                                                                                                                                                       emptyStateContainer, dietFriendlySwitch, gujaratiSwitch, hindiSwitch,
                                                                                                                                                                       trendingProgress, ingredientCountText, suggestionsTitle, trendingErrorText);
                                                                                                                                                               break bind;
                                                                                                                                                            }
                                                                                                                                                         }
                                                                                                                                                      }
                                                                                                                                                   }
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         // Reached only when a lookup returned null. getResourceName gives the full
         // package:id/name of the view being looked up.
         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }

      // Assigned before any listener is wired or any helper runs, since those helpers use binding
      // without a null check.
      this.binding = inflated;
      this.setContentView(inflated.root);
      // The shimmer is attached once here. onStart starts it, and onStop stops it and drops its
      // layer.
      ButtonHelper.attachShimmer(this.binding.findRecipesButton);
      this.mealType = this.getIntent().getStringExtra("meal_type");
      // Defaults to false, so a plain launch takes the text path.
      boolean startVoice = this.getIntent().getBooleanExtra("start_voice", false);
      // Both language switches share one listener type and are told apart by selectors 0 and 1.
      this.binding.hindiSwitch.setOnCheckedChangeListener(new MultiCheckChangeListener(this, 0));
      this.binding.gujaratiSwitch.setOnCheckedChangeListener(new MultiCheckChangeListener(this, 1));
      // Each button or row gets an ActivityClickListener with its own integer selector. Together
      // with the retry button below, the selectors cover 0 through 10, each used once.
      this.binding.backButton.setOnClickListener(new ActivityClickListener(this, 8));
      this.binding.inputActionIcon.setOnClickListener(new ActivityClickListener(this, 9));
      this.binding.voiceButton.setOnClickListener(new ActivityClickListener(this, 10));
      this.binding.voiceModeRow.setOnClickListener(new ActivityClickListener(this, 0));
      this.binding.textModeRow.setOnClickListener(new ActivityClickListener(this, 1));
      this.binding.addButton.setOnClickListener(new ActivityClickListener(this, 2));
      this.binding.loadPantryButton.setOnClickListener(new ActivityClickListener(this, 3));
      this.binding.findRecipesButton.setOnClickListener(new ActivityClickListener(this, 4));
      this.binding.savePantryButton.setOnClickListener(new ActivityClickListener(this, 6));
      this.binding.clearAllButton.setOnClickListener(new ActivityClickListener(this, 7));
      // Removes any children the layout already holds before the chips from common_ingredients are
      // added.
      this.binding.commonChipGroup.removeAllViews();
      String[] defaults = this.getResources().getStringArray(R.array.common_ingredients);

      // Common chips are not filtered against the current list, unlike suggestions, so they stay
      // visible after their ingredient is added.
      for (String item : defaults) {
         String ingredient = normalize(item);
         if (!TextUtils.isEmpty(ingredient)) {
            Chip chip = (Chip)this.getLayoutInflater().inflate(R.layout.item_chip, this.binding.commonChipGroup, false);
            chip.setText(ingredient);
            chip.setCloseIconVisible(false);
            chip.setCheckable(false);
            chip.setOnClickListener(new IngredientClickListener(this, ingredient, 1));
            this.binding.commonChipGroup.addView(chip);
         }
      }

      // Suggestions are built once before the diet listener is attached. At this point mealType is
      // set and no diet chip change has yet been seen.
      this.refreshSuggestions();
      // The diet group's listener is a NavigationListener built with only this activity, the same
      // type later used for the bottom navigation.
      this.binding.dietChipGroup.setOnCheckedStateChangeListener(new NavigationListener(this));
      // On a voice start, showResults is forced true so the ingredients container shows with an
      // empty list, and inputType becomes "voice". The DelayedActionRunnable with selector 3 is
      // posted to the root view, so it runs on the main thread after onCreate returns.
      if (startVoice) {
         this.showResults = true;
         this.updateEmptyState();
         this.inputType = "voice";
         this.binding.root.post(new DelayedActionRunnable(this, 3));
      }

      this.binding.bottomNav.setSelectedItemId(R.id.nav_home);
      this.binding.bottomNav.setOnItemSelectedListener(new NavigationListener(this));
      // The pantry is requested only for a signed-in user, from users/<uid>/kitchen/pantry. One
      // MultiCallback is wrapped in an IngredientListCallback for both the success and the failure
      // listener.
      FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
      if (user != null) {
         String pantryUserId = user.getUid();
         MultiCallback pantryCallbacks = new MultiCallback(this, 0);
         FirebaseFirestore.getInstance().collection("users").document(pantryUserId).collection("kitchen").document("pantry").get().addOnSuccessListener(new IngredientListCallback(pantryCallbacks)).addOnFailureListener(new IngredientListCallback(pantryCallbacks));
      }

      // The Firestore read is asynchronous and cannot have completed yet, so this call sees an
      // empty list. The empty state therefore shows unless a voice start set showResults.
      this.updateCount();
      // The repository is created here and shut down in onDestroy.
      this.repository = new TrendingMealsRepository(this);
      Delegate bridge = new Delegate(this, 1);
      this.adapter = new RecipeAdapter(bridge);
      // Orientation 0 is horizontal, and false keeps the layout unreversed.
      this.binding.trendingRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
      this.binding.trendingRecycler.setAdapter(this.adapter);
      this.binding.trendingRetryButton.setOnClickListener(new ActivityClickListener(this, 5));
      // The first load passes false for bypassCache. The retry listener set just above uses
      // selector 5.
      this.fetchTrendingMeals(false);
   }

   @Override
   public final void onDestroy() {
      // The null check covers the case where onCreate threw before the repository was created.
      if (this.repository != null) {
         this.repository.shutdown();
      }

      super.onDestroy();
   }

   @Override
   public final void onPause() {
      // Cancels a pending debounced run so it does not fire while the activity is paused. The list
      // is saved each time the activity leaves the foreground.
      this.handler.removeCallbacks(this.debounceRunnable);
      ActivityUtils.saveIngredients(this.ingredients);
      super.onPause();
   }

   @Override
   public final void onStart() {
      super.onStart();
      // binding is null if onCreate did not finish binding, so the shimmer is started only when
      // the button exists.
      if (this.binding != null) {
         ButtonHelper.startShimmer(this.binding.findRecipesButton);
      }

   }

   @Override
   public final void onStop() {
      if (this.binding != null) {
         // Stop the shimmer animation stored on the button and drop its layer.
         View button = this.binding.findRecipesButton;
         // The tag is read under shimmer_drawable_tag. instanceof is false both for a missing tag
         // and for any other type, so stop is called only on a ShimmerDrawable.
         Object tag = button.getTag(R.id.shimmer_drawable_tag);
         if (tag instanceof ShimmerDrawable) {
            ((ShimmerDrawable) tag).stop();
         }
         // Layer type 0 is View.LAYER_TYPE_NONE, which removes the offscreen layer from the button
         // while it is not visible.
         button.setLayerType(0, null);
      }

      super.onStop();
   }
}
