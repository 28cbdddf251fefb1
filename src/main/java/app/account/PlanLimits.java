package app.account;

/**
 * Daily, monthly and trial limits of a plan; a null monthly limit means no monthly limit.
 */
public final class PlanLimits {

    public final int dailyLimit;
    public final Integer monthlyLimit;
    public final int trialAllowance;

    /**
     * Daily and trial values are plain ints. Only the monthly limit may be null.
     */
    public PlanLimits(int daily, Integer monthly, int trial) {
        this.dailyLimit = daily;
        this.monthlyLimit = monthly;
        this.trialAllowance = trial;
    }
}
