/*
 * Receives the exception from a failed query-and-delete step so the caller can report or absorb
 * it.
 */
package app.account;

public interface DeletionErrorHandler {
    void onError(Exception e);
}
