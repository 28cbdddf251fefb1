// Stand-in for com.google.firebase.auth.FirebaseAuth (sign-in service, not served): in-memory accounts, no network.
// Still under obfuscated names, for code that uses them: f = the current user (getCurrentUser), d = the AuthStateListener
// list, h = the token step for a user (FirebaseUser.getIdToken), i = the tenant id (getTenantId), k/l/m = reCAPTCHA actions.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    /** Listener for sign-in state changes (users.AuthListener is its other name). */
    public interface AuthStateListener extends users.AuthListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    static final class Account {
        final String uid;
        String email;
        String password;
        String displayName;
        boolean anonymous;
        boolean google;
        boolean emailVerified;

        Account(String uid) {
            this.uid = uid;
        }
    }

    private static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    /** E-mails the stand-in "sent" (recorded, never sent): {kind, address}; kind is "reset" or "verify". */
    public static final List<String[]> SENT_EMAILS = new CopyOnWriteArrayList<>();
    /** Whether anonymous sign-in is enabled in the (stand-in) project. */
    public static volatile boolean anonymousSignInEnabled = true;
    private static FirebaseAuth instance;

    public final FirebaseApp app;
    public authdata.AuthUserRecord f;
    public final List<AuthStateListener> d = new CopyOnWriteArrayList<>();
    public String i;
    public final String k = "getOobCode";
    public final String l = "signInWithPassword";
    public final String m = "signUpPassword";

    protected FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            // Every call gets this one shared instance.
            instance = new FirebaseAuth(FirebaseApp.initializeApp(null));
        }
        return instance;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        // The app argument is ignored, so every app gets the same instance; the library keeps one
        // instance per app.
        return getInstance();
    }

    /** Drops every account and signs out (tests). */
    public static synchronized void resetForTests() {
        ACCOUNTS.clear();
        SENT_EMAILS.clear();
        anonymousSignInEnabled = true;
        getInstance().f = null;
    }

    /** Adds an e-mail/password account, as if created earlier (tests, demo runs). */
    public static synchronized String addAccount(String email, String password, String displayName) {
        Account a = new Account(newUid());
        a.email = email.trim();
        a.password = password;
        a.displayName = displayName;
        ACCOUNTS.put(a.uid, a);
        return a.uid;
    }

    /** Marks an account's e-mail as verified (the user "clicked the link"). */
    public static synchronized void markEmailVerified(String email) {
        Account a = byEmail(email);
        if (a != null) {
            a.emailVerified = true;
        }
    }

    public static synchronized boolean isEmailVerified(String uid) {
        Account a = ACCOUNTS.get(uid);
        return a != null && a.emailVerified;
    }

    private static Account byEmail(String email) {
        for (Account a : ACCOUNTS.values()) {
            if (a.email != null && a.email.equalsIgnoreCase(email.trim())) {
                return a;
            }
        }
        return null;
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    private static boolean validEmail(String email) {
        return email != null && email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public String getTenantId() {
        return i;
    }

    private Task<AuthResult> signedIn(Account a) {
        authdata.AuthUserRecord user = new authdata.AuthUserRecord(app.getName(),
                new j4.y_2(a.uid, a.displayName, a.email), a.anonymous);
        boolean changed = f == null || !f.getUid().equals(a.uid);
        f = user;
        if (changed) {
            notifyListeners();
        }
        return Tasks.forResult(() -> user);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : d) {
            TaskExecutors.MAIN_THREAD.execute(() -> listener.onAuthStateChanged(this));
        }
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        d.remove(listener);
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        if (f != null && f.isAnonymous()) {
            return Tasks.forResult(() -> f);
        }
        if (!anonymousSignInEnabled) {
            return Tasks.forException(new authsdk.AuthException("ERROR_OPERATION_NOT_ALLOWED",
                    "This operation is not allowed. You must enable this service in the console."));
        }
        Account a = new Account(newUid());
        a.anonymous = true;
        ACCOUNTS.put(a.uid, a);
        return signedIn(a);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!validEmail(email)) {
            return Tasks.forException(new authsdk.InvalidCredentialsException("ERROR_INVALID_EMAIL",
                    "The email address is badly formatted."));
        }
        Account a = byEmail(email);
        if (a == null) {
            return Tasks.forException(new authsdk.InvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (a.password == null || !a.password.equals(password)) {
            return Tasks.forException(new authsdk.InvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."));
        }
        return signedIn(a);
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (!validEmail(email)) {
            return Tasks.forException(new authsdk.InvalidCredentialsException("ERROR_INVALID_EMAIL",
                    "The email address is badly formatted."));
        }
        if (byEmail(email) != null) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new authsdk.InvalidCredentialsException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        Account a = new Account(newUid());
        a.email = email.trim();
        a.password = password;
        ACCOUNTS.put(a.uid, a);
        return signedIn(a);
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!validEmail(email)) {
            return Tasks.forException(new authsdk.InvalidCredentialsException("ERROR_INVALID_EMAIL",
                    "The email address is badly formatted."));
        }
        if (byEmail(email) == null) {
            return Tasks.forException(new authsdk.InvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        SENT_EMAILS.add(new String[] {"reset", email.trim()});
        return Tasks.forResult(null);
    }

    /** Google id tokens of the stand-in sign-in client read "stub-google:<email>[:<name>]". */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof EmailAuthProvider.EmailCredential) {
            EmailAuthProvider.EmailCredential c = (EmailAuthProvider.EmailCredential) credential;
            return signInWithEmailAndPassword(c.email, c.password);
        }
        String[] google = googleToken(credential);
        if (google == null) {
            return Tasks.forException(new authsdk.InvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        Account a = byEmail(google[0]);
        if (a != null && !a.google) {
            return Tasks.forException(new FirebaseAuthUserCollisionException(
                    "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL",
                    "An account already exists with the same email address but different sign-in credentials."));
        }
        if (a == null) {
            a = new Account(newUid());
            a.email = google[0];
            a.displayName = google[1];
            a.google = true;
            a.emailVerified = true;
            ACCOUNTS.put(a.uid, a);
        }
        return signedIn(a);
    }

    private static String[] googleToken(AuthCredential credential) {
        if (!(credential instanceof GoogleAuthCredential)) {
            return null;
        }
        String token = ((GoogleAuthCredential) credential).idToken;
        // Any id token without this prefix is refused as a malformed credential; the library sends
        // the token to the server to verify it.
        if (token == null || !token.startsWith("stub-google:")) {
            return null;
        }
        String[] parts = token.substring("stub-google:".length()).split(":", 2);
        if (!validEmail(parts[0])) {
            return null;
        }
        return new String[] {parts[0], parts.length > 1 ? parts[1] : null};
    }

    /** Token refresh step (getAccessToken); answers a stand-in token. */
    public Task<Object> h(FirebaseUser user, boolean forceRefresh) {
        if (user == null || ACCOUNTS.get(user.getUid()) == null) {
            return Tasks.forException(new authsdk.InvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        // forceRefresh is ignored and the result is a plain string, not the token result holding a
        // signed token that the library returns.
        return Tasks.forResult("stub-token-" + user.getUid());
    }

    public synchronized void signOut() {
        if (f != null) {
            f = null;
            notifyListeners();
        }
    }

    private Task<Void> missing() {
        return Tasks.forException(new authsdk.InvalidUserException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted."));
    }

    public synchronized Task<Void> deleteUser(FirebaseUser user) {
        if (ACCOUNTS.remove(user.getUid()) == null) {
            return missing();
        }
        if (f != null && f.getUid().equals(user.getUid())) {
            f = null;
            notifyListeners();
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> reloadUser(FirebaseUser user) {
        Account a = ACCOUNTS.get(user.getUid());
        if (a == null) {
            return missing();
        }
        refresh(user, a);
        return Tasks.forResult(null);
    }

    private static void refresh(FirebaseUser user, Account a) {
        if (user instanceof j4.d_2) {
            ((j4.d_2) user).b.set(a.uid, a.displayName, a.email);
        }
    }

    public synchronized Task<Void> recordEmail(FirebaseUser user, String kind) {
        Account a = ACCOUNTS.get(user.getUid());
        if (a == null) {
            return missing();
        }
        SENT_EMAILS.add(new String[] {kind, a.email});
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> updateProfile(FirebaseUser user, UserProfileChangeRequest request) {
        Account a = ACCOUNTS.get(user.getUid());
        if (a == null) {
            return missing();
        }
        if (request.setName) {
            a.displayName = request.displayName;
        }
        refresh(user, a);
        if (f != null && f != user && f.getUid().equals(a.uid)) {
            refresh(f, a);
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        Account a = ACCOUNTS.get(user.getUid());
        if (a == null) {
            return Tasks.forException(new authsdk.InvalidUserException("ERROR_USER_NOT_FOUND", "User not found."));
        }
        // Only Google credentials can be linked here, so an e-mail credential fails with
        // ERROR_INVALID_CREDENTIAL; the library links e-mail credentials too.
        String[] google = googleToken(credential);
        if (google == null) {
            return Tasks.forException(new authsdk.InvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        Account other = byEmail(google[0]);
        if (other != null && other != a) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                    "This credential is already associated with a different user account."));
        }
        a.google = true;
        if (a.email == null) {
            a.email = google[0];
        }
        a.anonymous = false;
        // Listeners are not told about the link.
        return Tasks.forResult(() -> (FirebaseUser) user);
    }

    public synchronized Task<Void> reauthenticate(FirebaseUser user, AuthCredential credential) {
        Account a = ACCOUNTS.get(user.getUid());
        if (a == null) {
            return missing();
        }
        if (credential instanceof EmailAuthProvider.EmailCredential) {
            EmailAuthProvider.EmailCredential c = (EmailAuthProvider.EmailCredential) credential;
            if (a.email == null || !a.email.equalsIgnoreCase(c.email) || a.password == null
                    || !a.password.equals(c.password)) {
                return Tasks.forException(new authsdk.InvalidCredentialsException("ERROR_WRONG_PASSWORD",
                        "The password is invalid or the user does not have a password."));
            }
            return Tasks.forResult(null);
        }
        String[] google = googleToken(credential);
        if (google == null || a.email == null || !a.email.equalsIgnoreCase(google[0])) {
            return Tasks.forException(new authsdk.InvalidCredentialsException("ERROR_USER_MISMATCH",
                    "The supplied credentials do not correspond to the previously signed in user."));
        }
        return Tasks.forResult(null);
    }

    /** All account e-mails, in creation order (tests). */
    public static synchronized List<String> accountEmails() {
        List<String> out = new ArrayList<>();
        for (Account a : ACCOUNTS.values()) {
            out.add(a.email == null ? "(anonymous " + a.uid + ")" : a.email.toLowerCase(Locale.ROOT));
        }
        return out;
    }
}
