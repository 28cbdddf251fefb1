// The app's verify-payment response handler: success → confirmation (ActionRunnable 13); network or retryable server error → retry with backoff; else generic error.
package payment;

import com.calratix.ui.subscription.SubscriptionActivity;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import app.callback.ActionRunnable;
import app.subscription.ui.PaymentCheckoutRunnable;
import app.subscription.ui.RetryToastRunnable;

public final class PaymentVerifyCallback implements Callback {
    public final Object host;
    /**
     * host and activity hold the same SubscriptionActivity; only host is read in this class.
     */
    public final Object activity;
    public final int attempt;
    public final String uid;
    public final String planId;
    public final String paymentId;
    public final String orderId;
    public final String signature;

    public PaymentVerifyCallback(SubscriptionActivity host, int attempt, String uid, String planId, String paymentId,
            String orderId, String signature) {
        this.host = host;
        this.activity = host;
        this.attempt = attempt;
        this.uid = uid;
        this.planId = planId;
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
    }

    /**
     * OkHttp reports a request that got no response here, off the UI thread, so the current
     * attempt, payment details and the IOException are posted to mainHandler.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        ((SubscriptionActivity) host).mainHandler.post(
                new PaymentCheckoutRunnable(this, attempt, uid, planId, paymentId, orderId, signature, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        SubscriptionActivity act = (SubscriptionActivity) host;
        int code = response.code();
        // Only the status code is used, so the response is closed at once to release the
        // connection and its body is never read.
        response.close();
        // 2xx posts ActionRunnable 13. 5xx, 408 and 429 retry only while attempt + 1 < 3, so
        // attempts 0 and 1 retry and attempt 2 gets the generic error; any other status, e.g. 400,
        // goes straight there.
        if (code >= 200 && code < 300) {
            act.mainHandler.post(new ActionRunnable(this, 13));
        } else if ((code >= 500 || code == 408 || code == 429) && attempt + 1 < 3) {
            // The delay doubles per attempt: 500 at attempt 0, 1000 at attempt 1.
            act.mainHandler.post(new RetryToastRunnable(this, attempt, uid, planId, paymentId, orderId, signature,
                    (1L << attempt) * 500L));
        } else {
            // Every outcome goes through mainHandler because OkHttp callbacks do not run on the UI
            // thread.
            act.mainHandler.post(act::showGenericError);
        }
    }
}
