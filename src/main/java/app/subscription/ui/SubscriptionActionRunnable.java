/*
 * Runs one of four subscription-screen actions chosen by action code: a creating-order toast (0),
 * scrolling the content to the top (1), returning to HomeActivity and finishing (2), or just
 * finishing (any other code).
 */
package app.subscription.ui;

import android.content.Intent;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.subscription.SubscriptionActivity;
import com.calratix.R;

public final class SubscriptionActionRunnable implements Runnable {
    public final int action;
    public final SubscriptionActivity activity;

    public SubscriptionActionRunnable(SubscriptionActivity subscriptionActivity, int action) {
        this.action = action;
        this.activity = subscriptionActivity;

    }

    @Override
    public final void run() {
        SubscriptionActivity subscriptionActivity = this.activity;
        switch (this.action) {
            case 0:
                Toast.makeText(subscriptionActivity, R.string.payment_creating_order, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                // Scrolls back to the top.
                NestedScrollView nestedScrollView = subscriptionActivity.binding.scrollView;
                // Scrolling by the negative of the current offsets lands at (0, 0); e.g. a scrollY
                // of 800 gives a scroll of -800.
                nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), 0 - nestedScrollView.getScrollY(), false);
                return;
            case 2:
                subscriptionActivity.startActivity(new Intent(subscriptionActivity, HomeActivity.class).addFlags(603979776));
                subscriptionActivity.finish();
                return;
            default:
                subscriptionActivity.finish();
                return;
        }
    }
}
