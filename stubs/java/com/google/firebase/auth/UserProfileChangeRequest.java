// Stand-in for com.google.firebase.auth.UserProfileChangeRequest (Firebase, not served).
package com.google.firebase.auth;

import android.net.Uri;

public class UserProfileChangeRequest {
    final String displayName;
    final boolean setName;

    UserProfileChangeRequest(String displayName, boolean setName) {
        this.displayName = displayName;
        this.setName = setName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public static class Builder {
        private String displayName;
        private boolean setName;

        public Builder setDisplayName(String name) {
            displayName = name;
            setName = true;
            return this;
        }

        public Builder setPhotoUri(Uri uri) {
            // The URI is ignored and never reaches the account; the library stores it in the
            // request.
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName, setName);
        }
    }
}
