// Stand-in for Firebase GrpcMetadataProvider options (R8-renamed, not served): thinnest form.
package app.platform;

public abstract class TokenProvider {
}
