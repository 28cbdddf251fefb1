/*
 * Anonymous TypeToken subclass that captures List<Recipe>, giving Gson the generic list type for
 * Recipe parsing.
 */
package com.calratix.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.calratix.data.model.Recipe;

import java.util.List;

class RecipeViewModel$7 extends TypeToken<List<Recipe>> {
    final RecipeViewModel this$0;

    public RecipeViewModel$7(RecipeViewModel viewModel) {
        super();
        this$0 = viewModel;
    }
}
