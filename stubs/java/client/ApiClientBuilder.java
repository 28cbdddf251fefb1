// Stand-in for Play services Api.AbstractClientBuilder (R8-renamed, not served): thinnest form.
package client;

public final class ApiClientBuilder {
    public final int kind;

    public ApiClientBuilder(int kind) {
        this.kind = kind;
    }
}
