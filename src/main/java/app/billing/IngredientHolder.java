// The app's callback for BillingRepository.fetchSubscription (guest quota check before the meal flow).
package app.billing;

/**
 * Callback with one method per outcome of a subscription lookup: no user, not signed in, invalid
 * date, the snapshot, or an error.
 */
public interface IngredientHolder {
    void onNoUser();

    void onNotSignedIn();

    void onInvalidDate();

    void onSubscription(Object snapshot);

    void onError(Exception e);
}
