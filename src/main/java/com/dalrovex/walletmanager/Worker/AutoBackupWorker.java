package com.dalrovex.walletmanager.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dalrovex.walletmanager.BackUp.BackUpHelper;
import com.dalrovex.walletmanager.BackUp.BackUpPreference;
import com.dalrovex.walletmanager.BackUp.Drive.DriveClient;

/**
 * Automatic backup: while it is on and a Google account is signed in, sends the database to
 * Google Drive and notes the time.
 */
public class AutoBackupWorker extends Worker {

    public AutoBackupWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        if (BackUpPreference.getAutoBackup(context) != 1 || DriveClient.accounts.getAccount(context) == null) {
            return Result.success();
        }
        try {
            DriveClient.upload(context, BackUpHelper.getDatabaseFile(context));
        } catch (Exception e) {
            return Result.failure();
        }
        BackUpPreference.putDriveBackUpTime(context, System.currentTimeMillis());
        return Result.success();
    }
}
