// Stand-in for com.google.firebase.messaging.FirebaseMessaging (FCM, not served): a fixed stand-in token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public static final String INSTANCE_ID_SCOPE = "FCM";

    protected FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Always yields the same fixed token, where FCM fetches this installation's registration token
     * from its servers.
     */
    public Task<String> getToken() {
        return Tasks.forResult("stub-fcm-token");
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }
}
