// Stand-in for com.google.firebase.messaging.RemoteMessage (FCM, not served): data map plus optional notification (gcm.n.title / gcm.n.body).
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** A message as FCM would deliver it: title/body may be null (then there is no notification part). */
    public static RemoteMessage of(String title, String body, Map<String, String> data) {
        Bundle b = new Bundle();
        if (title != null || body != null) {
            b.putString("gcm.notification.e", "1");
            b.putString("gcm.n.title", title);
            b.putString("gcm.n.body", body);
        }
        if (data != null) {
            for (Map.Entry<String, String> e : data.entrySet()) {
                b.putString(e.getKey(), e.getValue());
            }
        }
        return new RemoteMessage(b);
    }

    /**
     * Decides by whether a title or body key is present, even one holding null, and never reads
     * the gcm.notification.e flag that of writes, whereas FCM decides by that enable flag.
     */
    public Notification getNotification() {
        if (!bundle.containsKey("gcm.n.title") && !bundle.containsKey("gcm.n.body")) {
            return null;
        }
        return new Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body"));
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                    && !key.equals("message_type") && !key.equals("collapse_key")) {
                Object v = bundle.get(key);
                if (v instanceof String) {
                    data.put(key, (String) v);
                }
            }
        }
        return data;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }
}
