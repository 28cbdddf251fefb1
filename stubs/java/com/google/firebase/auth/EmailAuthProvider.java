// Stand-in for com.google.firebase.auth.EmailAuthProvider (Firebase, not served).
package com.google.firebase.auth;

public final class EmailAuthProvider {
    public static final class EmailCredential extends AuthCredential {
        public final String email;
        public final String password;

        EmailCredential(String email, String password) {
            this.email = email;
            this.password = password;
        }

        @Override
        public String getProvider() {
            return "password";
        }
    }

    private EmailAuthProvider() {
    }

    public static AuthCredential getCredential(String email, String password) {
        // Email and password are taken without an empty check, unlike the library, which rejects
        // an empty email or password.
        return new EmailCredential(email, password);
    }
}
