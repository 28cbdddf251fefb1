// Stand-in for gRPC Status (R8-renamed, not served): thinnest form.
package app.rpc;

public final class Status {
}
