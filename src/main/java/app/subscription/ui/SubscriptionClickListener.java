/*
 * Dispatches taps on the subscription screen by action code: codes 0 and 1 leave the screen, codes
 * 2 to 4 start an order for the monthly, semiannual or yearly plan through createOrder, and any
 * other code opens the cancel-subscription bottom sheet. In that sheet the keep button gets a
 * DialogDismissListener and the confirm button a CancelSubscriptionListener, which performs the
 * Firestore cancellation.
 */
package app.subscription.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.calratix.ui.home.HomeActivity;
import com.calratix.ui.subscription.SubscriptionActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calratix.R;

public final class SubscriptionClickListener implements View.OnClickListener {

    public final int action;
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity subscriptionActivity, int action) {
        this.action = action;
        this.activity = subscriptionActivity;

    }

    @Override
    public final void onClick(View view) {
        SubscriptionActivity subscriptionActivity = this.activity;
        switch (this.action) {
            case 0:
                // When this activity is the root of its task, finishing alone would leave the task
                // empty, so HomeActivity is started first; otherwise finish() alone reveals the
                // screen below it in the task.
                if (subscriptionActivity.isTaskRoot()) {
                    Intent homeIntent = new Intent(subscriptionActivity, HomeActivity.class);
                    homeIntent.addFlags(603979776);
                    subscriptionActivity.startActivity(homeIntent);
                }
                subscriptionActivity.finish();
                return;
            case 1:
                // Same handling as code 0.
                if (subscriptionActivity.isTaskRoot()) {
                    Intent homeIntent2 = new Intent(subscriptionActivity, HomeActivity.class);
                    homeIntent2.addFlags(603979776);
                    subscriptionActivity.startActivity(homeIntent2);
                }
                subscriptionActivity.finish();
                return;
            case 2:
                subscriptionActivity.createOrder("monthly");
                return;
            case 3:
                subscriptionActivity.createOrder("semiannual");
                return;
            case 4:
                subscriptionActivity.createOrder("yearly");
                return;
            default:
                // Shows the cancel-subscription confirmation dialog.
                subscriptionActivity.getClass();
                BottomSheetDialog dialog = new BottomSheetDialog(subscriptionActivity);
                // The layout is inflated with a null parent because the sheet becomes the view's
                // container through setContentView.
                View dialogView = subscriptionActivity.getLayoutInflater().inflate(R.layout.bottom_sheet_cancel_subscription, null, false);
                dialog.setContentView(dialogView);
                MaterialButton materialButton = (MaterialButton) dialogView.findViewById(R.id.btnKeepPlan);
                MaterialButton materialButton2 = (MaterialButton) dialogView.findViewById(R.id.btnConfirmCancelPlan);
                materialButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                // Both buttons are handed to the confirm listener so that it can disable them
                // while the cancellation update is pending.
                materialButton2.setOnClickListener(new CancelSubscriptionListener(subscriptionActivity, dialog, materialButton, materialButton2));
                dialog.show();
                return;
        }
    }
}
