// Name used by StartupStepHandler for app.callback.MultiTaskHandler's referral role (kind 14).
package referral;

public class ReferralCallback extends app.callback.MultiTaskHandler {
    /**
     * Adds nothing: all five arguments go unchanged to app.callback.MultiTaskHandler's
     * constructor.
     */
    public ReferralCallback(Object payload, Object extra, Object target, int kind, boolean flag) {
        super(payload, extra, target, kind, flag);
    }
}
