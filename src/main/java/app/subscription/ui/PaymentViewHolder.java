/*
 * Keeps the title, date and status text views of one subscription-history row, found once when the
 * holder is built, so ContentAdapter's payment mode can fill them on every bind.
 */
package app.subscription.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calratix.R;

public final class PaymentViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView dateView;
    public final TextView statusView;

    public PaymentViewHolder(View view) {
        super(view);

        this.titleView = (TextView) view.findViewById(R.id.tvHistoryTitle);
        this.dateView = (TextView) view.findViewById(R.id.tvHistoryDate);
        this.statusView = (TextView) view.findViewById(R.id.tvHistoryStatus);
        ImageView iconView = (ImageView) view.findViewById(R.id.imgHistoryIcon);
    }
}
