// Stand-in for com.google.firebase.FirebaseNetworkException under the name appcore.NetworkException.
package appcore;

public class NetworkException extends com.google.firebase.FirebaseNetworkException {
    public NetworkException(String message) {
        super(message);
    }
}
