// The app's view holder for the rewards screen (activity_rewards); views typed Object, callers cast. Getters give the names Kotlin callers use.
package bindings;

/**
 * Holds the views of the rewards screen as mutable Object fields that callers assign and cast.
 * Four getters return some of these fields under other names.
 */
public final class RewardsViews {
    public Object closeButton;
    public Object claimButton;
    public Object watchAdButton;
    public Object progressBar;
    public Object pointsText;
    public Object statusText;
    public Object subtitleText;
    public Object balanceText;

    /**
     * Each getter reads its field live: getValueText gives pointsText, getDuelRewardText gives
     * statusText, getActionButton gives watchAdButton and getDailyBonusButton gives claimButton.
     * Each returns null until its field is assigned.
     */
    public Object getValueText() {
        return pointsText;
    }

    public Object getDuelRewardText() {
        return statusText;
    }

    public Object getActionButton() {
        return watchAdButton;
    }

    public Object getDailyBonusButton() {
        return claimButton;
    }
}
