/*
 * Binds a list of meals into rows inflated from the trending-meal layout. For each row it shows
 * the trimmed name, shows the category only when it has text, joins and shortens the ingredient
 * names, and loads the thumbnail with Glide. The add button gets a MealClickListener and the
 * detail button a ClickDispatcher, each holding that row's meal. The row count is the size of the
 * meals list.
 */
package app.ui.bridge;

import support.ItemAdapter;
import support.ItemHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.calratix.data.remote.themealdb.MealDbMeal;

import java.util.ArrayList;
import com.calratix.R;

public final class RecipeAdapter extends ItemAdapter {
    public final hosts.AdapterHost host;
    /**
     * Raw list whose elements are cast to MealDbMeal in onBind; any other element type fails with
     * ClassCastException there.
     */
    public final ArrayList meals = new ArrayList();
    /**
     * Upper bound on the shown ingredient text, ellipsis included.
     */
    public final int maxIngredientChars = 130;

    public RecipeAdapter(hosts.AdapterHost host) {
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        return this.meals.size();
    }

    @Override
    public final void onBind(ItemHolder holder, int position) {
        RecipeViewHolder recipeViewHolder = (RecipeViewHolder) holder;
        MealDbMeal mealDbMeal = (MealDbMeal) this.meals.get(position);
        String mealName = mealDbMeal.strMeal;
        String empty = "";
        String trimmedName = mealName != null ? mealName.trim() : empty;
        recipeViewHolder.nameText.setText(trimmedName);
        String category = mealDbMeal.strCategory;
        // A null or whitespace-only category hides the view with GONE, so it takes no space in the
        // row.
        boolean hasCategory = category != null && !category.trim().isEmpty();
        TextView textView = recipeViewHolder.categoryText;
        textView.setVisibility(hasCategory ? View.VISIBLE : View.GONE);
        textView.setText(hasCategory ? mealDbMeal.strCategory.trim() : empty);
        ArrayList ingredients = mealDbMeal.ingredientList();
        String ingredientsText = empty;
        if (!ingredients.isEmpty()) {
            ingredientsText = TextUtils.join(", ", ingredients);
            // A 200-character join keeps substring(0, 129), trimmed, plus "…", giving at most 130
            // characters; text of 130 or fewer is left whole.
            if (ingredientsText.length() > this.maxIngredientChars) {
                // Shorten to the limit and end with an ellipsis.
                ingredientsText = ingredientsText.substring(0, Math.max(0, this.maxIngredientChars - 1)).trim() + "…";
            }
        }
        TextView textView2 = recipeViewHolder.ingredientsText;
        // With no ingredients the text stays empty and the view is hidden.
        textView2.setVisibility(!TextUtils.isEmpty(ingredientsText) ? View.VISIBLE : View.GONE);
        textView2.setText(ingredientsText);
        String mealName2 = mealDbMeal.strMeal;
        String description = mealName2 != null ? mealName2.trim() : empty;
        ImageView imageView = recipeViewHolder.thumbnail;
        imageView.setContentDescription(description);
        // The request is tied to the ImageView, so a later load into the same recycled view
        // replaces this one.
        RequestManager requestManager = Glide.with(imageView);
        String thumbUrl = mealDbMeal.strMealThumb;
        requestManager.getClass();
        Context context = requestManager.context;
        Glide glide = requestManager.glide;
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) new RequestBuilder(glide, requestManager,
                Drawable.class, context).load(thumbUrl).centerCrop()).placeholder(R.color.outline_light)).error(R.color.outline_light)).into(imageView);
        String idMeal = mealDbMeal.idMeal;
        // Uses the same trimmed-blank test as the category so the button and MealClickListener
        // agree on whether an id exists.
        boolean hasId = idMeal != null && !idMeal.trim().isEmpty();
        View view = recipeViewHolder.addButton;
        view.setEnabled(hasId);
        // A disabled add button is also drawn at 45% opacity so it looks unavailable.
        view.setAlpha(hasId ? 1.0f : 0.45f);
        // Listeners are replaced on every bind, so a recycled holder never keeps the previous
        // meal.
        view.setOnClickListener(new MealClickListener(this, hasId, mealDbMeal));
        recipeViewHolder.detailButton.setOnClickListener(new app.callback.ClickDispatcher(1, this, mealDbMeal));
    }

    @Override
    public final ItemHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params only; attachToRoot is false because the adapter
        // attaches the row itself.
        return new RecipeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_trending_meal, viewGroup, false));
    }
}
