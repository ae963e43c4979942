/*
 * Schedules repeating daily broadcasts through AlarmManager, each carrying its text as EXTRA_TEXT
 * for the receiver to read.
 */
package com.ac.englishtopanjabitranslator.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class NotificationScheduler {

    public static final String EXTRA_TEXT = "text";

    /**
     * Sets a daily alarm at the next hour:minute that sends text to receiverClass. The time of day
     * is the request code, so alarms for other times don't replace this one.
     */
    public static void scheduleNotification(Context context, Class<?> receiverClass, String text, int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // A time not later than now moves to tomorrow: called at 12:00 for 11:40, the first alarm
        // fires at 11:40 the next day.
        if (time.getTimeInMillis() <= System.currentTimeMillis()) {
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent intent = new Intent(context, receiverClass).putExtra(EXTRA_TEXT, text);
        // For example, 11:40 gives 700 and 22:30 gives 1350. FLAG_UPDATE_CURRENT puts the newest
        // text into an existing PendingIntent for the same time and receiver.
        PendingIntent alarm = PendingIntent.getBroadcast(context, hour * 60 + minute, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device, and the alarm repeats every INTERVAL_DAY after the first
        // time.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarm);
    }
}
