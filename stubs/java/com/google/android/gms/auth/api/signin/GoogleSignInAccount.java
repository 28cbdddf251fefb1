// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Play services, not served): field c holds the id token (getIdToken).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString(), in.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    public final String c;
    public final String email;
    public final String displayName;

    public GoogleSignInAccount(String idToken, String email, String displayName) {
        this.c = idToken;
        this.email = email;
        this.displayName = displayName;
    }

    public String getIdToken() {
        return c;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the id token, email and display name are written, in the order createFromParcel
        // reads them; Play services' account carries more fields.
        dest.writeString(c);
        dest.writeString(email);
        dest.writeString(displayName);
    }
}
