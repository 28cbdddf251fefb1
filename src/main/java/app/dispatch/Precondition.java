// The app's reward config (enabled, points unit, referral/duel/action/daily-bonus amounts, rewarded-ad unit).
package app.dispatch;

/**
 * Immutable reward config made of seven stored values and five alias fields that the constructor
 * copies from them.
 */
public class Precondition {
    public final boolean enabled;
    public final String unit;
    public final int rewardAmount;
    public final int duelReward;
    public final int actionReward;
    public final int dailyBonus;
    public final String adUnitId;
    public final int amount;
    public final String label;
    public final boolean allowed;
    public final int rewardCost;
    public final int requiredBalance;
    public final String ownerName;

    public Precondition(boolean enabled, String unit, int rewardAmount, int duelReward, int actionReward, int dailyBonus, String adUnitId) {
        this.enabled = enabled;
        this.unit = unit;
        this.rewardAmount = rewardAmount;
        this.duelReward = duelReward;
        this.actionReward = actionReward;
        this.dailyBonus = dailyBonus;
        this.adUnitId = adUnitId;
        // The alias fields copy earlier values: amount is actionReward, label and ownerName are
        // unit, allowed is enabled, and rewardCost and requiredBalance are duelReward. For
        // example, duelReward 10 sets both of those to 10.
        this.amount = actionReward;
        this.label = unit;
        this.allowed = enabled;
        this.rewardCost = duelReward;
        this.requiredBalance = duelReward;
        this.ownerName = unit;
    }
}
