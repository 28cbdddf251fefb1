// Stand-in for Firestore's CredentialsProvider for auth tokens (R8-renamed, not served): thinnest form.
package app.auth;

/**
 * Empty, whereas Firestore's CredentialsProvider declares getToken and listener methods.
 */
public abstract class AuthTokenProvider {
}
