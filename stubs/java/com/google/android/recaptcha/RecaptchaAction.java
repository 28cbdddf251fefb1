// Stand-in for com.google.android.recaptcha.RecaptchaAction (reCAPTCHA, used by Firebase Auth internals; not served): thinnest form.
package com.google.android.recaptcha;

public final class RecaptchaAction {
    public final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }
}
