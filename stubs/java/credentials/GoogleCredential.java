// Stand-in for com.google.firebase.auth.GoogleAuthCredential under the name credentials.GoogleCredential.
package credentials;

public class GoogleCredential extends com.google.firebase.auth.GoogleAuthCredential {
    public GoogleCredential(String idToken, String accessToken) {
        super(idToken, accessToken);
    }
}
