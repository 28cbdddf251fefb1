// The reward config under the name ChangeEvent (HomeCallbacks, transport.MultiTaskHandler): same class as Precondition.
package app.dispatch;

/**
 * A Precondition under another name: it passes the same seven constructor arguments straight to
 * the superclass and adds nothing.
 */
public class ChangeEvent extends Precondition {
    public ChangeEvent(boolean enabled, String unit, int rewardAmount, int duelReward, int actionReward, int dailyBonus, String adUnitId) {
        super(enabled, unit, rewardAmount, duelReward, actionReward, dailyBonus, adUnitId);
    }
}
