/*
 * Schedules three repeating daily alarms and, on each broadcast, posts a meal reminder whose tap
 * opens the ingredient input screen. schedule must run first; each alarm carries its meal type as
 * an extra, and onReceive reads that extra to choose the text and the notification id. Before
 * posting, onReceive makes sure the reminder channel exists. On API 33+ it stops silently when the
 * notification permission has not been granted. Reminders for different meals use different ids
 * and request codes, so a new reminder replaces only the earlier one for the same meal.
 */
package com.calratix.receiver;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.mlkit_translate.a_2;
import java.util.Calendar;
import com.calratix.ui.input.IngredientInputActivity;

import notification.NotificationChannelHelper;
import com.calratix.R;

public class DailyReminderReceiver extends BroadcastReceiver {

    /** Daily alarms at breakfast (8:00), lunch (13:00) and dinner (20:00) time, each delivering its meal_type here. */
    public static void schedule(Context context) {
        // The two arrays are matched by index: breakfast at 8, lunch at 13, dinner at 20.
        String[] meals = {"breakfast", "lunch", "dinner"};
        int[] hours = {8, 13, 20};
        for (int i = 0; i < meals.length; i++) {
            Calendar at = Calendar.getInstance();
            at.set(Calendar.HOUR_OF_DAY, hours[i]);
            at.set(Calendar.MINUTE, 0);
            at.set(Calendar.SECOND, 0);
            // A time that is already past moves to tomorrow; at 14:30, breakfast and lunch go to
            // the next day and dinner stays at 20:00 today.
            if (at.getTimeInMillis() <= System.currentTimeMillis()) at.add(Calendar.DAY_OF_YEAR, 1);
            Intent intent = new Intent(context, DailyReminderReceiver.class).putExtra("meal_type", meals[i]);
            // Request codes 88020, 88021 and 88022 keep the three pending intents apart, and
            // UPDATE_CURRENT refreshes the extras when schedule runs again.
            PendingIntent pi = PendingIntent.getBroadcast(context, 88020 + i, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // Setting an alarm with an equal pending intent replaces the earlier one, so calling
            // schedule again does not pile up alarms; inexact repeating lets the system shift
            // delivery times.
            context.getSystemService(AlarmManager.class).setInexactRepeating(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Make sure the reminder channel exists
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager nm =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel gets its localized name and description only when it is first created
            // here.
            if (nm != null && NotificationChannelHelper.getDailyReminderChannel(nm) == null) {
                a_2.s();
                NotificationChannel channel = NotificationChannelHelper.createDailyReminderChannel(
                        context.getString(R.string.reminder_channel_name)
                );
                channel.setDescription(
                        context.getString(R.string.reminder_channel_desc)
                );
                nm.createNotificationChannel(channel);
            }
        }

        // Check notification permission for API 33+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Without the permission the method returns before building anything, so the reminder
            // is dropped rather than queued.
            if (context.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        // A null intent, a missing extra or a blank value all fall back to dinner.
        String mealType = intent != null ? intent.getStringExtra("meal_type") : null;
        if (mealType == null || mealType.trim().isEmpty()) {
            mealType = "dinner";
        }

        // Trimming and lower-casing lets " Lunch " match; any other unrecognized value also falls
        // to dinner.
        String normalized = mealType.trim().toLowerCase();
        String mealHindi;
        switch (normalized) {
            case "breakfast":
                mealHindi = "breakfast";
                break;
            case "lunch":
                mealHindi = "lunch";
                break;
            default:
                mealHindi = "dinner";
                break;
        }

        // Content title/text
        String title = context.getString(R.string.reminder_title, mealHindi);

        String body = context.getString(R.string.reminder_body, mealHindi);

        // Use distinct notification IDs for breakfast, lunch, and dinner
        int notificationId;
        if ("breakfast".equals(mealHindi)) {
            notificationId = 88010; // Unique ID for breakfast
        } else if ("lunch".equals(mealHindi)) {
            notificationId = 88011; // Unique ID for lunch
        } else {
            notificationId = 88012; // Unique ID for dinner
        }

        // Click opens IngredientInputActivity directly
        Intent open = new Intent(context, IngredientInputActivity.class);
        // NEW_TASK is needed when starting an activity from a receiver context; CLEAR_TOP reuses
        // an existing instance of the screen instead of stacking a new one on top.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        open.putExtra("meal_type", mealType); // raw meal type
        // The request code is the meal's notification id, so each meal keeps its own pending
        // intent and UPDATE_CURRENT only refreshes the extras of the same meal's reminder.
        PendingIntent pi = PendingIntent.getActivity(
                context,
                notificationId,
                open,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        // Build notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "daily_reminder")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pi)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // Posting under the per-meal id replaces a still-showing reminder for the same meal.
        NotificationManagerCompat.from(context).notify(notificationId, builder.build());
    }
}
