package com.dalrovex.walletmanager.Util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dalrovex.walletmanager.R;

import java.util.Calendar;

/**
 * The daily reminder to record spending: its notification channel and notification, and the
 * delay until the reminder hour that the settings hold.
 */
public class NotificationUtil {
    private static final String CHANNEL_ID = "reminder";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Posts the reminder, which opens the app when tapped. Nothing shows while the user has
     * turned the app's notifications off.
     */
    @SuppressWarnings("MissingPermission")
    public static void fireNotification(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.setting_notification_title), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.shortcut_create)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.setting_notification_hint))
                .setAutoCancel(true);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Milliseconds from now until the next time the clock reaches the reminder hour.
     */
    public static long getMilliseconds(Context context) {
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, PreferencesUtil.getReminderTime(context));
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (!next.after(now)) next.add(Calendar.DATE, 1);
        return next.getTimeInMillis() - now.getTimeInMillis();
    }
}
