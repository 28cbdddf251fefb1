// Stand-in for androidx.privacysandbox.ads measurement WebSourceRequest (R8-renamed, not served): thinnest form.
package measurement;

public final class WebSourceRequest {
}
