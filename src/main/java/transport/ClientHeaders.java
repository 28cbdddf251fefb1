/*
 * Holds two dependency providers and a token provider, and defines three ASCII metadata keys for
 * client log type, client identity and GMP id.
 */
package transport;

import app.inject.DependencyProvider;
import app.platform.TokenProvider;
import app.rpc.Metadata;
import app.rpc.MetadataKey;

public final class ClientHeaders {
    public static final MetadataKey logTypeHeader;
    public static final MetadataKey clientHeader;
    public static final MetadataKey gmpIdHeader;
    public final DependencyProvider firstProvider;
    public final DependencyProvider secondProvider;
    public final TokenProvider tokenProvider;

    static {
        // The keys are created once in the static initializer and are shared by every instance, so
        // all instances put these values under the same header names.
        logTypeHeader = new MetadataKey("x-firebase-client-log-type", Metadata.ASCII_MARSHALLER);
        clientHeader = new MetadataKey("x-firebase-client", Metadata.ASCII_MARSHALLER);
        gmpIdHeader = new MetadataKey("x-firebase-gmpid", Metadata.ASCII_MARSHALLER);
    }

    public ClientHeaders(DependencyProvider firstProvider, DependencyProvider secondProvider, TokenProvider tokenProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.tokenProvider = tokenProvider;
    }
}
