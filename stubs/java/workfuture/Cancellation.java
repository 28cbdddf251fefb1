// Stand-in for AbstractFuture's cancellation marker (library internal, ActionRunnable kind 24): thinnest form.
package workfuture;

public class Cancellation {
}
