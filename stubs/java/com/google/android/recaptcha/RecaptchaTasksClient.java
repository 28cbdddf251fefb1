// Stand-in for com.google.android.recaptcha.RecaptchaTasksClient (reCAPTCHA, used by Firebase Auth internals; not served): thinnest form.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
