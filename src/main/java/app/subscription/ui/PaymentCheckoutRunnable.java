/*
 * Runs one step of the subscription payment flow, chosen by mode. Modes 0 to 2 drive payment
 * verification retries through the SubscriptionActivity held by a PaymentVerifyCallback: mode 0
 * decides whether to retry and posts a mode 1 job after a delay, and modes 1 and 2 call
 * verifyPayment with the next attempt number. Mode 3 gets its activity from a MultiTaskHandler and
 * builds checkout options for a created order. The amount field holds the attempt index in modes 0
 * to 2 and the order amount in mode 3.
 */
package app.subscription.ui;

import android.widget.Toast;

import app.callback.MultiTaskHandler;

import com.calratix.ui.subscription.SubscriptionActivity;
import com.razorpay.m_2;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Callback;

import org.json.JSONObject;

import payment.PaymentVerifyCallback;

public final class PaymentCheckoutRunnable implements Runnable {

    /**
     * Either a PaymentVerifyCallback for modes 0 to 2 or a MultiTaskHandler for mode 3; run()
     * casts it according to mode.
     */
    public final Callback owner;
    public final int amount;
    public final String keyId;
    public final String orderId;
    public final String currency;
    public final String plan;
    public final String email;
    public final int mode;

    /**
     * Builds a mode 0 job, with amount as the current attempt index.
     */
    public PaymentCheckoutRunnable(PaymentVerifyCallback paymentVerifyCallback, int amount, String keyId, String orderId, String currency, String plan, String email, IOException exception) {
        this.mode = 0;
        this.owner = paymentVerifyCallback;
        this.amount = amount;
        this.keyId = keyId;
        this.orderId = orderId;
        this.currency = currency;
        this.plan = plan;
        this.email = email;

    }

    /**
     * Builds a mode 1 or 2 job; here the attempt index comes after email, unlike in the other two
     * constructors.
     */
    public PaymentCheckoutRunnable(PaymentVerifyCallback paymentVerifyCallback, String keyId, String orderId, String currency, String plan, String email, int amount, int mode) {
        this.mode = mode;
        this.owner = paymentVerifyCallback;
        this.keyId = keyId;
        this.orderId = orderId;
        this.currency = currency;
        this.plan = plan;
        this.email = email;
        this.amount = amount;
    }

    public PaymentCheckoutRunnable(MultiTaskHandler multiTaskHandler, String keyId, String orderId, int amount, String currency, String plan, String email) {
        this.mode = 3;
        this.owner = multiTaskHandler;
        this.keyId = keyId;
        this.orderId = orderId;
        this.amount = amount;
        this.currency = currency;
        this.plan = plan;
        this.email = email;

    }

    @Override
    public final void run() {
        int amount = this.amount;
        Callback callback = this.owner;
        switch (this.mode) {
            case 0:
                // Schedules another verification with exponential backoff, up to three attempts.
                PaymentVerifyCallback paymentVerifyCallback = (PaymentVerifyCallback) callback;
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) paymentVerifyCallback.host;
                int nextAttempt = amount + 1;
                if (nextAttempt < 3) {
                    // The delay doubles per attempt: attempt 0 waits 500 ms and attempt 1 waits
                    // 1000 ms, while attempt 2 or higher gives a nextAttempt of 3 or more and ends
                    // in showGenericError.
                    long delay = (1L << amount) * 500L;
                    if (amount == 0) {
                        // The retry toast is shown only before the first retry.
                        Toast.makeText(subscriptionActivity, 2131952097, 0).show();
                    }
                    // The posted mode 1 job carries the same index and passes index plus one to
                    // verifyPayment, e.g. index 0 leads to a verifyPayment call with 1.
                    subscriptionActivity.mainHandler.postDelayed(new PaymentCheckoutRunnable(paymentVerifyCallback, this.keyId, this.orderId, this.currency, this.plan, this.email, amount, 1), delay);
                } else {
                    subscriptionActivity.showGenericError();
                }
                return;
            case 1:
                PaymentVerifyCallback paymentVerifyCallback2 = (PaymentVerifyCallback) callback;
                paymentVerifyCallback2.getClass();
                ((SubscriptionActivity) paymentVerifyCallback2.host).verifyPayment(this.keyId, this.orderId, this.currency, this.plan, this.email, amount + 1);
                return;
            case 2:
                // Mode 2 is posted by RetryToastRunnable and does the same as mode 1.
                PaymentVerifyCallback paymentVerifyCallback3 = (PaymentVerifyCallback) callback;
                paymentVerifyCallback3.getClass();
                ((SubscriptionActivity) paymentVerifyCallback3.host).verifyPayment(this.keyId, this.orderId, this.currency, this.plan, this.email, amount + 1);
                return;
            default:
                // Opens the Razorpay checkout for the created order.
                String keyId = this.keyId;
                String orderId = this.orderId;
                String currency = this.currency;
                String plan = this.plan;
                MultiTaskHandler multiTaskHandler = (MultiTaskHandler) callback;
                multiTaskHandler.getClass();
                SubscriptionActivity subscriptionActivity2 = (SubscriptionActivity) multiTaskHandler.target;
                subscriptionActivity2.getClass();
                try {
                    m_2 checkout = new m_2();
                    checkout.a = keyId;
                    com.razorpay.h_2.d = keyId;
                    JSONObject options = new JSONObject();
                    options.put("name", subscriptionActivity2.getString(2131951672));
                    // The description is the uppercased plan id plus " plan", e.g. "monthly" gives
                    // "MONTHLY plan".
                    options.put("description", plan.toUpperCase(Locale.ROOT) + " plan");
                    options.put("currency", currency);
                    // The amount is passed unchanged as the order's amount; no unit conversion
                    // happens here.
                    options.put("amount", amount);
                    options.put("order_id", orderId);
                    JSONObject prefill = new JSONObject();
                    String email = this.email;
                    // A null email leaves prefill as an empty object, which is still attached to
                    // the options.
                    if (email != null) {
                        prefill.put("email", email);
                    }
                    options.put("prefill", prefill);
                    checkout.c(subscriptionActivity2, options);
                } catch (Exception e) {
                    subscriptionActivity2.showError(e.getMessage());
                }
                return;
        }
    }
}
