/*
 * Holds a recipe card's binding and uses the card root as the item view, so binding code can reach
 * the card's child views.
 */
package app.results;

import com.google.android.material.card.MaterialCardView;

import layouts.RecipeCardBinding;

import recycler.RecyclerViewHolder;

public final class RecipeViewHolder extends RecyclerViewHolder {
    public final RecipeCardBinding binding;
    public RecipeViewHolder(RecipeCardBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
