package app.account;

/**
 * Callback for the admin check in {@link BillingRepository#verifyAdmin}.
 */
public interface ResultCallback {
    void onSuccess(String message);

    void onError(String message);

    /**
     * verifyAdmin itself reports sign-in and argument errors through onSuccess.
     */
    void onResult(String message, String title);
}
