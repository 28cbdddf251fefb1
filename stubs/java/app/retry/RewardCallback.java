// Stand-in for a library Function interface (R8-renamed, not served): thinnest form.
package app.retry;

public interface RewardCallback {
    Object apply(Object input);
}
