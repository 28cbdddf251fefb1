/*
 * Resubmits the loading screen's suggestion request through the activity in holder.target, which
 * must be a LoadingActivity. Both kinds run the same call. Unlike the dialog listeners, it passes
 * false as the last argument and leaves rewardShown untouched.
 */
package app.loading.callbacks;

import app.ui.bridge.MultiCallback;

import com.calratix.ui.loading.LoadingActivity;

public final class RefreshRunnable implements Runnable {
    public final int kind;
    public final MultiCallback holder;

    public RefreshRunnable(
            MultiCallback holder,
            int kind
    )
    {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // A null meal type, diet or input type is replaced by "dinner", "vegetarian" or
                // "text". Ingredients, budget, language and dietFriendly are passed as stored.
                LoadingActivity activity = (LoadingActivity) holder.target;
                activity.viewModel.suggest(
                        activity.ingredients,
                        (activity.mealType != null) ? activity.mealType : "dinner",
                        (activity.diet != null) ? activity.diet : "vegetarian",
                        activity.budget,
                        activity.language,
                        (activity.inputType != null) ? activity.inputType : "text",
                        activity.dietFriendly,
                        false
                );

                return;
            default:
                activity = (LoadingActivity) holder.target;
                activity.viewModel.suggest(
                        activity.ingredients,
                        (activity.mealType != null) ? activity.mealType : "dinner",
                        (activity.diet != null) ? activity.diet : "vegetarian",
                        activity.budget,
                        activity.language,
                        (activity.inputType != null) ? activity.inputType : "text",
                        activity.dietFriendly,
                        false
                );

        }

    }
}
