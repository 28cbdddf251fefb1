// Stand-in for com.google.android.gms.wallet.wobs.CommonWalletObject (not served): thinnest form.
package com.google.android.gms.wallet.wobs;

public final class CommonWalletObject extends safeparcel.SafeParcelableBase {
    public String a;

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        // Writes one bare string, not the library's safe-parcel record.
        out.writeString(a);
    }
}
