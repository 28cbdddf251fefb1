// Stand-in for a Play services Api.AbstractClientBuilder subclass (R8-merged, not served; kind picks the client): thinnest form.
package client;

public final class ApiClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    public final int kind;

    public ApiClientBuilder(int kind) {
        this.kind = kind;
    }
}
