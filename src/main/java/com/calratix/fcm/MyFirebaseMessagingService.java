/*
 * Shows each received push message as a local notification and stores refreshed messaging tokens
 * in the signed-in user's Firestore document. The title and text come from the message's
 * notification payload when it has them; otherwise they fall back to the app name and a fixed
 * prompt. Token updates are skipped entirely when no user is signed in.
 */
package com.calratix.fcm;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.HashMap;

import notification.NotificationChannelHelper;
import com.calratix.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Default values
        String title = getString(R.string.app_name);
        String message = "Aaj kya banau? Open app for suggestion.";

        // Use the notification's title and body if present
        if (remoteMessage.getNotification() != null) {
            // Title and body are replaced independently, so a payload with only a body keeps the
            // app name as the title.
            String nTitle = remoteMessage.getNotification().getTitle();
            String nBody = remoteMessage.getNotification().getBody();
            if (nTitle != null) {
                title = nTitle;
            }
            if (nBody != null) {
                message = nBody;
            }
        }

        // Create the notification channel on API 26+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created only when it is missing, so repeated messages reuse the same
            // channel.
            if (NotificationChannelHelper.getGeneralChannel(nm) == null) {
                nm.createNotificationChannel(NotificationChannelHelper.createGeneralChannel());
            }
        }
        // The channel is named by its literal id, which must match the general channel created
        // above for the notification to show on API 26+.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "kya_banau_general")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // The id is the current time truncated to 32 bits, so successive messages usually get
        // different ids and stack instead of replacing one another.
        NotificationManagerCompat.from(this).notify((int) System.currentTimeMillis(), builder.build());
    }

    @Override
    public final void onNewToken(@NonNull String token) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Without a signed-in user there is no document to write to, and the new token is not
        // saved anywhere.
        if (user == null) {
            return;
        }
        String uid = user.getUid();
        // Update Firestore user doc
        HashMap<String, Object> tokenUpdate = MapsKt.hashMapOf(TuplesKt.to("fcmToken", token));
        tokenUpdate.put("fcmUpdatedAt", FieldValue.serverTimestamp());
        // With merge, the user's other fields are kept and the document is created if it is
        // absent. The write has no listener, so a failure is not reported.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(tokenUpdate, SetOptions.merge());
    }
}
