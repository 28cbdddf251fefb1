// Stand-in for androidx.privacysandbox.ads measurement WebTriggerRequest (R8-renamed, not served): thinnest form.
package measurement;

public final class WebTriggerRequest {
}
