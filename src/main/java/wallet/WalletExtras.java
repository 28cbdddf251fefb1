package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.d_2;

import creator.ParcelCreator;

public final class WalletExtras extends safeparcel.SafeParcelableBase {
    public static final Parcelable.Creator<WalletExtras> CREATOR = new ParcelCreator(6);
    public String key;
    public Bundle extras;

    @Override
    public final void writeToParcel(Parcel out, int size) {
        int start = d_2.O(20293, out);
        d_2.F(out, 2, this.key, false);
        d_2.w(out, 3, this.extras, false);
        d_2.Q(start, out);
    }
}
