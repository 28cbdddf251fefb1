// Receiver of the trial check (TrialStatusListener).
package trial;

/**
 * Three outcomes: the trial is used up, the trial is still available, or the check itself failed.
 */
public interface IngredientHolder {
    void onTrialExhausted();

    void onTrialAvailable();

    void onTrialCheckFailed();
}
