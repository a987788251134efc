/*
 * Exercises the local-file backup screen: writing a backup into the app's external backup folder,
 * restoring one picked from the screen's list, and refusing files that are not this app's
 * database. Position 0 of the list holds the backup button, and every later position holds one
 * backup file, so the file lookups start at index 1. Rows are reached by laying out the
 * RecyclerView at a fixed size before each lookup, since unlaid rows have no view holder.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.BackUp.BackUpTest;
import com.dalrovex.walletmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Backup to a local file from the settings' "Local file" screen, and restoring from the list of
 * backup files.
 */
@RunWith(RobolectricTestRunner.class)
public class BackUpSDCardActivityTest extends BackUpTest {
    private BackUpSDCardActivity activity;
    private RecyclerView list;

    private void open() {
        activity = openFromSettings(BackUpSDCardActivity.class, 24).get();
        list = activity.findViewById(R.id.recyclerView);
    }

    /**
     * The row of the list at the position, laid out.
     */
    private View row(int position) {
        // Measured and laid out at 1080 by 2400 before every lookup, because
        // findViewHolderForAdapterPosition gives null for rows that are not bound. A row past that
        // area would still come back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the backup file with the name and confirms the restore.
     */
    private void restore(String name) {
        // Starts at 1 to skip the backup-button row, and each row is laid out again through row.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            if (((TextView) row(i).findViewById(R.id.label)).getText().toString().equals(name)) {
                // The row's wrapper view carries the click that asks for the restore.
                row(i).findViewById(R.id.wrapper).performClick();
                confirm(activity.getString(R.string.restore_hint));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Names the missing file in the failure instead of failing later on a null view.
        throw new AssertionError("no backup " + name);
    }

    @Test
    public void backsUpAndRestores() throws Exception {
        open();
        row(0).findViewById(R.id.backupButton).performClick();
        // The count reaches 2 once the button row and the one new backup are listed. The backup
        // runs off the main thread, hence the wait.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(activity.getString(R.string.backup_success), ShadowToast.getTextOfLatestToast());
        String backup = ((TextView) row(1).findViewById(R.id.label)).getText().toString();
        // Reads the file from disk under getExternalFilesDir("backup"), which proves a non-empty
        // copy was written there and not only listed.
        assertTrue(new File(activity.getExternalFilesDir("backup"), backup).length() > 0);

        // Added after the backup, so a good restore must remove it.
        int record = addRecord();
        restore(backup);
        idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.restore_success), ShadowToast.getTextOfLatestToast());
        // The app starts afresh from its launcher, on the restored data.
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dalrovex.walletmanager.Activity.BaseActivity", start.getComponent().getClassName());
        assertFalse(hasRecord(record));
    }

    @Test
    public void refusesFilesThatAreNotBackups() throws Exception {
        // Two files sit in the folder the screen lists: plain text, and a real SQLite database
        // with an unrelated note table. The second one shows that the refusal does not rest only
        // on the file format.
        File folder = app.getExternalFilesDir("backup");
        folder.mkdirs();
        try (FileWriter writer = new FileWriter(new File(folder, "notes.txt"))) {
            writer.write("not a database");
        }
        // A SQLite database, but not this app's.
        SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(new File(folder, "other.db"), null);
        other.execSQL("CREATE TABLE note (id INTEGER PRIMARY KEY, text TEXT)");
        other.close();
        // Added before the screen opens, so each refused restore can be shown to leave it in
        // place.
        int record = addRecord();
        open();
        for (String name : new String[]{"notes.txt", "other.db"}) {
            // Reset for each file so the toast read below belongs to this file's attempt.
            ShadowToast.reset();
            restore(name);
            assertEquals(activity.getString(R.string.restore_fail), ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            assertTrue(hasRecord(record));
        }
    }
}
