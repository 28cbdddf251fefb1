/*
 * Backs a recipe list. setRecipes replaces the held recipes, records the mode and whether the cook
 * button shows, then notifies observers so the list rebinds. onCreateViewHolder inflates a card,
 * checks that each required child view exists, and packs the views it uses into a binding held by
 * a RecipeViewHolder. onBindViewHolder fills that card's text and image from the recipe at the
 * position. It also attaches RecipeClickListener instances that route each button back to the
 * listener given at construction. The mode decides whether the fourth button removes or bookmarks.
 */
package app.results;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.calratix.data.model.Recipe;

import compat.ColorCompat;

import androidx.appcompat.app.AppCompatActivity;

import layouts.RecipeCardBinding;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import strings.DurationFormatter;

import viewlookup.ViewFinder;

import java.util.ArrayList;
import java.util.List;
import com.calratix.R;

public final class RecipeAdapter extends RecyclerAdapter {

    /**
     * onBindViewHolder reads this list by position and getItemCount sizes it. Only setRecipes
     * changes its contents, and it copies elements from the given list instead of keeping that
     * list.
     */
    public final ArrayList recipes = new ArrayList<>();
    /**
     * Every RecipeClickListener receives this object cast back to RecipeActionListener, so it must
     * implement both types.
     */
    public final AppCompatActivity listener;
    /**
     * True only when setRecipes was last called with its flag set and mode 0. It controls whether
     * the cook button is visible.
     */
    public boolean actionsVisible;
    /**
     * Mode 1 turns the save button into a remove action. setRecipes sets the mode before each
     * rebind.
     */
    public int mode = 0;

    /**
     * The listener must also be an AppCompatActivity, or this cast throws ClassCastException.
     */
    public RecipeAdapter(RecipeActionListener actionListener) {
        this.listener = (AppCompatActivity) actionListener;
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false lets the card take layout params from the
        // parent without being added to it.
        View inflate = inflater.inflate(R.layout.item_recipe_card, parent, false);
        // i holds the id reported when a required child view is missing.
        int i = R.id.btnCardCooked;
        // Each lookup is nested inside the previous null check, and i moves to the next id before
        // each lookup, so on failure it names the first missing view. For example, if btnCardOpen
        // is absent, i still holds that id when the throw is reached.
        MaterialButton cookButton = (MaterialButton) ViewFinder.findView(inflate, R.id.btnCardCooked);
        if (cookButton != null) {
            i = R.id.btnCardOpen;
            MaterialButton openButton =
                    (MaterialButton) ViewFinder.findView(inflate, R.id.btnCardOpen);
            if (openButton != null) {
                i = R.id.btnCardSave;
                MaterialButton actionButton =
                        (MaterialButton) ViewFinder.findView(inflate, R.id.btnCardSave);
                if (actionButton != null) {
                    i = R.id.btnCardShare;
                    MaterialButton shareButton =
                            (MaterialButton) ViewFinder.findView(inflate, R.id.btnCardShare);
                    if (shareButton != null) {
                        i = R.id.imgRecipeCard;
                        ImageView imageView =
                                (ImageView) ViewFinder.findView(inflate, R.id.imgRecipeCard);
                        if (imageView != null) {
                            i = R.id.tvCardDishName;
                            TextView titleText =
                                    (TextView) ViewFinder.findView(inflate, R.id.tvCardDishName);
                            if (titleText != null) {
                                i = R.id.tvCardLabel;
                                // The label, time and tag views are only checked for presence; the
                                // binding does not keep them.
                                if (((TextView) ViewFinder.findView(inflate, R.id.tvCardLabel)) != null) {
                                    i = R.id.tvCardDetails;
                                    TextView detailsText =
                                            (TextView) ViewFinder.findView(inflate, R.id.tvCardDetails);
                                    if (detailsText != null) {
                                        i = R.id.tvCardTime;
                                        if (((TextView) ViewFinder.findView(inflate, R.id.tvCardTime)) != null) {
                                            i = R.id.tvCardTag;
                                            if (((TextView) ViewFinder.findView(inflate, R.id.tvCardTag)) != null) {
                                                RecipeCardBinding binding = new RecipeCardBinding();
                                                // This cast assumes the layout's root is a
                                                // MaterialCardView; otherwise it throws
                                                // ClassCastException.
                                                binding.root = (MaterialCardView) inflate;
                                                binding.cookButton = cookButton;
                                                binding.openButton = openButton;
                                                binding.actionButton = actionButton;
                                                binding.shareButton = shareButton;
                                                binding.imageView = imageView;
                                                binding.titleText = titleText;
                                                binding.detailsText = detailsText;
                                                return new RecipeViewHolder(binding);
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
        // Reached only when some lookup returned null; the message names the resource of id i.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only creates RecipeViewHolder instances.
        RecipeViewHolder recipeViewHolder = (RecipeViewHolder) holder;
        // Elements are stored untyped, so this cast requires that setRecipes was only given Recipe
        // objects.
        Recipe recipe = (Recipe) this.recipes.get(i);
        boolean visible = this.actionsVisible;
        int i2 = this.mode;
        Context context = recipeViewHolder.itemView.getContext();
        RecipeCardBinding binding = recipeViewHolder.binding;
        ((TextView) binding.titleText)
                .setText(recipe.dish_name == null ? context.getString(R.string.recipe_default_name) : recipe.dish_name);
        List<String> list = recipe.ingredients;
        // A null ingredient list counts as zero ingredients.
        int ingredientCount = list == null ? 0 : list.size();
        // A positive time_mins is formatted with a minutes suffix. Otherwise the free-text time is
        // used, and a null or blank one shows a placeholder character; for example, time_mins 0
        // with a time of two spaces gives the placeholder.
        String formatCookingDuration = recipe.time_mins > 0 ? DurationFormatter.format(recipe.time_mins, " min", new StringBuilder()) : (recipe.time == null || recipe.time.trim().isEmpty()) ? "\u2014" : recipe.time;
        ((TextView) binding.detailsText).setText(context.getString(R.string.recipe_card_details, formatCookingDuration, Integer.valueOf(ingredientCount)));
        app.common.AppHelpers.loadImage(context, (ImageView) binding.imageView, recipe.image_url);

        ((MaterialButton) binding.cookButton).setVisibility(visible ? View.VISIBLE : View.GONE);
        ((MaterialButton) binding.cookButton).setOnClickListener(
                new RecipeClickListener((RecipeActionListener) this.listener, recipe, 0));
        ((MaterialButton) binding.openButton).setOnClickListener(
                new RecipeClickListener((RecipeActionListener) this.listener, recipe, 1));
        ((MaterialButton) binding.shareButton).setOnClickListener(
                new RecipeClickListener((RecipeActionListener) this.listener, recipe, 2));
        // Cards are reused across recipes, so each branch sets text, icon, description and click
        // target to overwrite whatever an earlier bind left.
        MaterialButton materialButton = (MaterialButton) binding.actionButton;
        // Mode 1 shows a remove action, any other mode a bookmark action.
        if (i2 == 1) {
            // Clearing the icon drops a bookmark icon left by an earlier bind in the other mode.
            materialButton.setIcon(null);
            materialButton.setText(R.string.action_remove_recipe);
            materialButton.setContentDescription(context.getString(R.string.action_remove_recipe));
            materialButton.setOnClickListener(
                    new RecipeClickListener((RecipeActionListener) this.listener, recipe, 3));
        } else {
            // Empty text leaves only the bookmark icon. Action 4 falls into RecipeClickListener's
            // default branch, which calls onBookmark.
            materialButton.setText("");
            materialButton.setIcon(ColorCompat.getDrawable(context, R.drawable.ic_bookmark));
            materialButton.setContentDescription(context.getString(R.string.action_save_recipe));
            materialButton.setOnClickListener(
                    new RecipeClickListener((RecipeActionListener) this.listener, recipe, 4));
        }
    }

    @Override
    public final int getItemCount() {
        return this.recipes.size();
    }

    /**
     * Replaces the list contents and settings; a null list leaves the adapter empty. The cook
     * button shows only for mode 0 with z true, so for example (1, list, true) hides it.
     */
    public final void setRecipes(int i, ArrayList list, boolean z) {
        this.mode = i;
        this.actionsVisible = z && i == 0;
        this.recipes.clear();
        if (list != null) {
            this.recipes.addAll(list);
        }
        // Observers are notified after every field is set, so the rebind sees the new mode and
        // list together.
        observable.notifyChanged();
    }
}
