package com.dalrovex.walletmanager.BackUp;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.AccountEntity;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Backup files: the database file to back up, the checks that a file is a backup of this app's
 * database, and putting one in the database's place.
 */
public class BackUpHelper {
    /**
     * The tables of the app's database that a backup must hold.
     */
    private static final String[] TABLES = {"account", "budget", "budgetCategory", "category", "currency", "debt",
            "debtMedia", "debtTrans", "goal", "goalTrans", "media", "recurring", "subcategory", "template", "trans", "wallet"};

    /**
     * Writes every committed change into the database file (a full WAL checkpoint) and returns
     * that file, ready to be copied or sent. Runs off the main thread.
     */
    public static File getDatabaseFile(Context context) {
        AppDatabaseObject.getInstance(context).accountDaoObject().checkpoint(new SimpleSQLiteQuery("pragma wal_checkpoint(full)"));
        return context.getDatabasePath(AppDatabaseObject.DATABASE_NAME);
    }

    /**
     * True when the file starts with the SQLite header.
     */
    public static boolean isValidSQLite(File file) {
        byte[] header = new byte[16];
        try (InputStream in = new FileInputStream(file)) {
            return in.read(header) == 16 && Arrays.equals(header, "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII));
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * True when the SQLite file at path has every table of the app's database and an account.
     */
    public static boolean validateDB(String path) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)) {
            for (String table : TABLES) {
                try (Cursor cursor = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
                    if (!cursor.moveToFirst()) return false;
                }
            }
            try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM account", null)) {
                return cursor.moveToFirst() && cursor.getInt(0) > 0;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Closes the database, copies the backup over its file (dropping the old write-ahead log) and
     * opens it again. False when the copy failed.
     */
    public static boolean restore(Context context, File backup) {
        AppDatabaseObject.getInstance(context).restoreDatabase();
        File database = context.getDatabasePath(AppDatabaseObject.DATABASE_NAME);
        File temp = new File(database.getPath() + ".restore");
        try {
            copy(backup, temp);
            if (!temp.renameTo(database)) throw new IOException();
            new File(database.getPath() + "-wal").delete();
            new File(database.getPath() + "-shm").delete();
            return true;
        } catch (IOException e) {
            temp.delete();
            return false;
        } finally {
            AppDatabaseObject.getInstance(context);
        }
    }

    /**
     * After a restore: drops the photo rows of records that the backup lacks and makes its first
     * account the current one. Runs off the main thread.
     */
    private static void reload(Context context) {
        AppDatabaseObject database = AppDatabaseObject.getInstance(context);
        database.accountDaoObject().restoreMedia();
        AccountEntity account = database.accountDaoObject().getAllAccountEntity().get(0);
        PreferencesUtil.setAccount(context, account.getId(), account.getCurrencySymbol(), account.getName());
    }

    /**
     * A restore on a screen: false when the file is not a backup of the app's database (the
     * current data stays); else puts it in place, reloads the account and starts the app afresh from its launcher.
     */
    public static boolean restoreAndRestart(Activity activity, File backup) {
        Context context = activity.getApplicationContext();
        if (!isValidSQLite(backup) || !validateDB(backup.getAbsolutePath()) || !restore(context, backup)) {
            return false;
        }
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            reload(context);
            activity.runOnUiThread(() -> {
                Toast.makeText(context, R.string.restore_success, Toast.LENGTH_LONG).show();
                activity.finishAffinity();
                activity.startActivity(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            });
        });
        executor.shutdown();
        return true;
    }

    public static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
    }
}
