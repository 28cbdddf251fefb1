// Stand-in for AbstractFuture's Cancellation marker: thin.
package futures;

public class CancellationMarker {
}
