// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase, not served): top of the user-type chain (runtime: authdata.AuthUserRecord).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getEmail();

    public abstract String getDisplayName();

    public abstract boolean isAnonymous();

    public boolean isEmailVerified() {
        // This is read live from the in-memory accounts, so it turns true as soon as
        // markEmailVerified runs, without reload(); the library reports the value cached at the
        // last reload.
        return FirebaseAuth.isEmailVerified(getUid());
    }

    public String getProviderId() {
        return "firebase";
    }

    public Task<Void> delete() {
        return FirebaseAuth.getInstance().deleteUser(this);
    }

    public Task<Void> reload() {
        return FirebaseAuth.getInstance().reloadUser(this);
    }

    public Task<Void> sendEmailVerification() {
        return FirebaseAuth.getInstance().recordEmail(this, "verify");
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        return FirebaseAuth.getInstance().updateProfile(this, request);
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return FirebaseAuth.getInstance().link(this, credential);
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        return FirebaseAuth.getInstance().reauthenticate(this, credential);
    }
}
