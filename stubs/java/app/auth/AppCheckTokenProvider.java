// Stand-in for Firestore's CredentialsProvider for App Check tokens (R8-renamed, not served): thinnest form.
package app.auth;

/**
 * Empty, whereas Firestore's CredentialsProvider declares getToken and listener methods.
 */
public abstract class AppCheckTokenProvider {
}
