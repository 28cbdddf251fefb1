// Stand-in for com.google.android.gms.identity.intents.model.UserAddress (not served): thinnest form.
package com.google.android.gms.identity.intents.model;

public final class UserAddress extends safeparcel.SafeParcelableBase {
    /**
     * Writes nothing, unlike the library.
     */
    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
    }
}
