package com.dalrovex.walletmanager.BackUp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The backup settings: automatic Drive backup, the Dropbox sign-in (token, email, name) and the
 * time of the last Dropbox and Drive backups (0 while there is none).
 */
public class BackUpPreference {
    private static final String FILE = "backup_preferences";

    private static final String AUTO_BACKUP = "auto_backup";
    private static final String DB_ACCESS_TOKEN = "db_access_token";
    private static final String DB_EMAIL = "db_email";
    private static final String DB_NAME = "db_name";
    private static final String DB_BACKUP_TIME = "db_backup_time";
    private static final String DRIVE_BACKUP_TIME = "drive_backup_time";

    private static SharedPreferences get(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * 1 while automatic Drive backup is on, else 0.
     */
    public static int getAutoBackup(Context context) {
        return get(context).getInt(AUTO_BACKUP, 0);
    }

    public static void putAutoBackup(Context context, int autoBackup) {
        get(context).edit().putInt(AUTO_BACKUP, autoBackup).apply();
    }

    public static void putDBAccessToken(Context context, String token) {
        get(context).edit().putString(DB_ACCESS_TOKEN, token).apply();
    }

    /**
     * The Dropbox token, empty while signed out.
     */
    public static String retreiveDBAccessToken(Context context) {
        return get(context).getString(DB_ACCESS_TOKEN, "");
    }

    /**
     * Signs out of Dropbox here: the token and the account's email and name are forgotten.
     */
    public static void revokeDBAccessToken(Context context) {
        get(context).edit().remove(DB_ACCESS_TOKEN).remove(DB_EMAIL).remove(DB_NAME).apply();
    }

    public static void putDBEmailAndName(Context context, String email, String name) {
        get(context).edit().putString(DB_EMAIL, email).putString(DB_NAME, name).apply();
    }

    public static String retreiveDBEmail(Context context) {
        return get(context).getString(DB_EMAIL, "");
    }

    public static String retreiveDBName(Context context) {
        return get(context).getString(DB_NAME, "");
    }

    public static void putDBBackUpTime(Context context, long time) {
        get(context).edit().putLong(DB_BACKUP_TIME, time).apply();
    }

    public static long retreiveDBBackUpTime(Context context) {
        return get(context).getLong(DB_BACKUP_TIME, 0);
    }

    public static void putDriveBackUpTime(Context context, long time) {
        get(context).edit().putLong(DRIVE_BACKUP_TIME, time).apply();
    }

    public static long retreiveDriveBackUpTime(Context context) {
        return get(context).getLong(DRIVE_BACKUP_TIME, 0);
    }
}
