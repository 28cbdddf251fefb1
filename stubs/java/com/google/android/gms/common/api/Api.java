// Stand-in for com.google.android.gms.common.api.Api (Play services, not served): name, client builder and client key, with the nested ApiOptions, AnyClient, Client, ClientKey and AbstractClientBuilder.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    private final String mName;
    private final AbstractClientBuilder<?, O> mClientBuilder;
    private final ClientKey<?> mClientKey;

    /**
     * Stores the builder and key without the null checks that the library constructor makes.
     */
    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.mName = name;
        this.mClientBuilder = clientBuilder;
        this.mClientKey = clientKey;
    }

    public String getName() {
        return mName;
    }

    public interface ApiOptions {
    }

    public interface AnyClient {
    }

    public interface Client extends AnyClient {
    }

    public static class ClientKey<C extends Client> {
    }

    public abstract static class AbstractClientBuilder<T extends Client, O> {
    }
}
