/*
 * Runnable that ends the sign-in screen's loading state and then moves on to the home screen. The
 * stored kind is checked, but every branch, including the default, makes the same two calls in the
 * same order.
 */
package app.auth.ui;

import com.calratix.ui.auth.SignInActivity;

/**
 * SignInStateRunnable
 *
 * Every kind does the same: turns the loading state off and calls
 * navigateToHome() on the activity.
 */
public final class SignInStateRunnable implements Runnable {

    public final SignInActivity activity;
    /**
     * Has no effect on behaviour, since any value runs the same steps.
     */
    public final int          kind;

    public SignInStateRunnable(SignInActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> {
                activity.setLoading(false);
                activity.navigateToHome();
            }
            case 1 -> {
                activity.setLoading(false);
                activity.navigateToHome();
            }
            case 2 -> {
                activity.setLoading(false);
                activity.navigateToHome();
            }
            default -> {
                activity.setLoading(false);
                activity.navigateToHome();
            }
        }
    }
}
