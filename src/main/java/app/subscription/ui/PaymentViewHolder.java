package app.subscription.ui;

import E0.e0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the payment row's text views once per holder. If an id is missing from the layout, that
 * view is null and binding fails later.
 */
public final class PaymentViewHolder extends e0_2 {

    public final TextView titleView;
    public final TextView dateView;
    public final TextView statusView;

    public PaymentViewHolder(View view) {
        super(view);

        this.titleView = (TextView) view.findViewById(2131362713);
        this.dateView = (TextView) view.findViewById(2131362712);
        this.statusView = (TextView) view.findViewById(2131362714);
        ImageView iconView = (ImageView) view.findViewById(2131362224);
    }
}
