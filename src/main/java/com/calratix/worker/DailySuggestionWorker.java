// Daily "daily_suggestion" work: posts the meal reminder for the current time of day
// through DailyReminderReceiver (breakfast before 11:00, lunch before 16:00, else dinner).
package com.calratix.worker;

import android.content.Context;
import android.content.Intent;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import com.calratix.receiver.DailyReminderReceiver;
import java.util.Calendar;

/**
 * Each run sends an explicit broadcast to DailyReminderReceiver with a meal_type extra and always
 * reports success, so the work is never retried.
 */
public class DailySuggestionWorker extends Worker {
    public DailySuggestionWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Each limit excludes its own hour: 0 and 10 give breakfast, 11 and 15 give lunch, 16 and 23
     * give dinner.
     */
    public static String mealFor(int hour) {
        return hour < 11 ? "breakfast" : hour < 16 ? "lunch" : "dinner";
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // HOUR_OF_DAY is the 0–23 hour in the device's default time zone.
        String meal = mealFor(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        context.sendBroadcast(new Intent(context, DailyReminderReceiver.class).putExtra("meal_type", meal));
        return Result.success();
    }
}
