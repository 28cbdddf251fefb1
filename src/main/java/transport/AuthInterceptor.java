/*
 * Holds an auth token provider and an App Check token provider, and defines the two ASCII metadata
 * keys, "Authorization" and "x-firebase-appcheck", under which their tokens can be attached to an
 * RPC call.
 */
package transport;

import app.auth.AppCheckTokenProvider;
import app.auth.AuthTokenProvider;
import app.rpc.ClientCallListener;
import app.rpc.Metadata;
import app.rpc.MetadataKey;

public final class AuthInterceptor
extends ClientCallListener {
    public static final MetadataKey authorizationHeader;
    public static final MetadataKey appCheckHeader;
    public final AuthTokenProvider tokenProvider;
    public final AppCheckTokenProvider appCheckProvider;

    static {
        // Both keys are built once in the static initializer and are shared by every instance of
        // the class.
        authorizationHeader = new MetadataKey("Authorization", Metadata.ASCII_MARSHALLER);
        appCheckHeader = new MetadataKey("x-firebase-appcheck", Metadata.ASCII_MARSHALLER);
    }

    public AuthInterceptor(AuthTokenProvider tokenProvider, AppCheckTokenProvider appCheckProvider) {
        this.tokenProvider = tokenProvider;
        this.appCheckProvider = appCheckProvider;
    }
}
