/*
 * Runs one of three actions on the HomeActivity held by an ingredient holder: kind 1 shows the
 * guest login-required prompt, and every other kind opens the ingredient input with false.
 */
package app.callback;

import app.holder.IngredientHolder;

import com.calratix.ui.home.HomeActivity;
import com.calratix.R;

public final class OwnedRunnable implements Runnable {
    public final int kind;
    /**
     * Holder whose host must be a HomeActivity for every kind, since each branch casts it.
     */
    public final IngredientHolder owner;

    public OwnedRunnable(IngredientHolder ingredientHolder, int kind) {
        this.kind = kind;
        this.owner = ingredientHolder;
    }

    @Override
    public final void run() {
        IngredientHolder ingredientHolder = this.owner;
        switch (this.kind) {
            case 0:
                ingredientHolder.getClass();
                int homeFlag = HomeActivity.NONE;
                ((HomeActivity) ingredientHolder.host).openIngredientInput(false);
                return;
            case 1:
                app.common.AppHelpers.showLoginRequired((HomeActivity) ingredientHolder.host, R.string.login_required_guest, null, null);
                return;
            default:
                ingredientHolder.getClass();
                int homeFlag2 = HomeActivity.NONE;
                ((HomeActivity) ingredientHolder.host).openIngredientInput(false);
                return;
        }
    }
}
