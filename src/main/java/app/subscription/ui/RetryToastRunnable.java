/*
 * Schedules the next payment verification after a given delay, first showing a retry toast when
 * the attempt index is 0. It hands the order details, attempt index and callback to a mode 2
 * PaymentCheckoutRunnable, which calls verifyPayment with the index plus one.
 */
package app.subscription.ui;

import android.widget.Toast;

import com.calratix.ui.subscription.SubscriptionActivity;

import payment.PaymentVerifyCallback;
import com.calratix.R;

public final class RetryToastRunnable implements Runnable {

    public final PaymentVerifyCallback owner;
    public final int attempt;
    public final String orderId;
    public final String keyId;
    public final String currency;
    public final String plan;
    public final String email;
    public final long delay;

    public RetryToastRunnable(PaymentVerifyCallback paymentVerifyCallback, int attempt, String keyId, String orderId, String currency, String plan, String email, long delay) {
        this.owner = paymentVerifyCallback;
        this.attempt = attempt;
        this.keyId = keyId;
        this.orderId = orderId;
        this.currency = currency;
        this.plan = plan;
        this.email = email;
        this.delay = delay;

    }

    @Override
    public final void run() {
        PaymentVerifyCallback paymentVerifyCallback = this.owner;
        SubscriptionActivity subscriptionActivity = (SubscriptionActivity) paymentVerifyCallback.host;
        int attempt = this.attempt;
        if (attempt == 0) {
            Toast.makeText(subscriptionActivity, R.string.payment_verify_retrying, Toast.LENGTH_SHORT).show();
        }
        // The delay comes from the constructor unchanged and the job runs via the activity's
        // mainHandler, e.g. attempt 1 with delay 1000 leads to verifyPayment with attempt 2 one
        // second later.
        subscriptionActivity.mainHandler.postDelayed(new PaymentCheckoutRunnable(paymentVerifyCallback, this.keyId, this.orderId, this.currency, this.plan, this.email, attempt, 2), this.delay);
    }
}
