/*
 * Holds the six views of one recipe row, each looked up once by id in the constructor so
 * RecipeAdapter.onBind can set them without searching the tree again. findViewById returns null
 * for an id not in the layout, so a changed layout shows up later as a NullPointerException in
 * onBind.
 */
package app.ui.bridge;

import support.ItemHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.calratix.R;

public final class RecipeViewHolder extends ItemHolder {
    public final ImageView thumbnail;
    public final TextView nameText;
    public final TextView categoryText;
    public final TextView ingredientsText;
    public final MaterialButton addButton;
    public final MaterialButton detailButton;

    public RecipeViewHolder(View view) {
        super(view);
        this.thumbnail = (ImageView) view.findViewById(R.id.imageRecipeThumb);
        this.nameText = (TextView) view.findViewById(R.id.textRecipeName);
        this.categoryText = (TextView) view.findViewById(R.id.textRecipeCategory);
        this.ingredientsText = (TextView) view.findViewById(R.id.textRecipeIngredients);
        // The add button's enabled state and listener are set per row in RecipeAdapter.onBind.
        this.addButton = (MaterialButton) view.findViewById(R.id.buttonAddToFridge);
        this.detailButton = (MaterialButton) view.findViewById(R.id.buttonViewDetail);
    }
}
