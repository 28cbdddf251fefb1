// The app's deferred task run when a Task completes (transport.MultiTaskHandler default onComplete).
package app.components;

/**
 * Work with no input and no result, started by calling run.
 */
public interface DeferredTask {
    void run();
}
