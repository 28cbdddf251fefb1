/*
 * Anonymous TypeToken subclass that captures List<Recipe>, so Gson can read the full generic type
 * at runtime.
 */
package com.calratix.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.calratix.data.model.Recipe;

import java.util.List;

class RecipeViewModel$5 extends TypeToken<List<Recipe>> {
    final RecipeViewModel this$0;

    public RecipeViewModel$5(RecipeViewModel viewModel) {
        super();
        this$0 = viewModel;
    }
}
