/*
 * Runs on each daily alarm: it reads the text NotificationScheduler stored under EXTRA_TEXT, makes
 * sure the channel exists, and posts one notification whose tap starts PunjabiMainActivity_New.
 */
package com.ac.englishtopanjabitranslator.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ac.englishtopanjabitranslator.R;
import com.ac.englishtopanjabitranslator.ui.PunjabiMainActivity_New;

/**
 * Posts the daily word reminder that a NotificationScheduler alarm carries; a tap opens the home
 * screen.
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static final String CHANNEL = "daily_words";

    @Override
    public void onReceive(Context context, Intent intent) {
        String text = intent.getStringExtra(NotificationScheduler.EXTRA_TEXT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists leaves it in place, so doing it on every alarm
        // keeps the channel present without tracking any state.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Daily words", NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent home = PendingIntent.getActivity(context, 0,
                new Intent(context, PunjabiMainActivity_New.class), PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 1 means a later reminder replaces one still showing instead of stacking.
        // BigTextStyle lets a multi-line word list show in full when expanded.
        manager.notify(1, new Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setStyle(new Notification.BigTextStyle().bigText(text))
                .setContentIntent(home)
                .build());
    }
}
