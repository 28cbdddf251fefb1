/*
 * Anonymous TypeToken subclass that captures List<Recipe>, letting Gson recover the element type
 * when parsing JSON.
 */
package com.calratix.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.calratix.data.model.Recipe;

import java.util.List;

class RecipeViewModel$6 extends TypeToken<List<Recipe>> {
    final RecipeViewModel this$0;

    public RecipeViewModel$6(RecipeViewModel viewModel) {
        super();
        this$0 = viewModel;
    }
}
