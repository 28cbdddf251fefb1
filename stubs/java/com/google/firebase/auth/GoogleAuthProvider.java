// Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase, not served).
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new credentials.GoogleCredential(idToken, accessToken);
    }
}
