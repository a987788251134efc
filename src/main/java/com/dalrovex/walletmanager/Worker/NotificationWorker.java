/*
 * Shows a notification whenever WorkManager runs this worker, then enqueues one more one-time run
 * of itself, so the runs form a chain that renews itself.
 */
package com.dalrovex.walletmanager.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dalrovex.walletmanager.Util.NotificationUtil;

import java.util.concurrent.TimeUnit;

public class NotificationWorker extends Worker {

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // fire Notification
        NotificationUtil.fireNotification(getApplicationContext());

        // next notification
        OneTimeWorkRequest notificationWorkRequest = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                .addTag("NotificationWorker")
                .setInitialDelay(NotificationUtil.getMilliseconds(getApplicationContext()), TimeUnit.MILLISECONDS)
                .build();
        // The chain continues only through this enqueue; if it is skipped, no later notification
        // is scheduled. The delay is read again on each run, so the next link uses whatever value
        // NotificationUtil returns at that moment.
        WorkManager.getInstance(getApplicationContext()).enqueue(notificationWorkRequest);
        return Result.success();
    }
}
