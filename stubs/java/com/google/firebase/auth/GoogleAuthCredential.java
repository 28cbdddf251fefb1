// Stand-in for com.google.firebase.auth.GoogleAuthCredential (Firebase, not served). Runtime instances are credentials.GoogleCredential.
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    public final String idToken;
    public final String accessToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        // Neither token is checked here; the library requires an id token or an access token.
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @Override
    public String getProvider() {
        return "google.com";
    }
}
