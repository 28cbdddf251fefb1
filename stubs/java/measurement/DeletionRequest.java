// Stand-in for androidx.privacysandbox.ads measurement DeletionRequest (R8-renamed, not served): thinnest form.
package measurement;

public final class DeletionRequest {
}
