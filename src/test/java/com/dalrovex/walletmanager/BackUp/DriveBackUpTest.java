package com.dalrovex.walletmanager.BackUp;

import android.content.Intent;
import android.widget.TextView;

import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;

import com.dalrovex.walletmanager.Activity.BackUpGDriveActivity;
import com.dalrovex.walletmanager.BackUp.Drive.DriveClient;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Worker.AutoBackupWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;

import standin.DriveServer;
import standin.GoogleAccountStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Google Drive backup through the Drive and sign-in stand-ins: the settings' Google Drive screen
 * backs up and restores, and the automatic backup sends the database while it is on.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveBackUpTest extends BackUpTest {
    private static final String TOKEN = "token-ann@example.com";
    private final String realServer = DriveClient.server;
    private final DriveClient.Accounts realAccounts = DriveClient.accounts;
    private final GoogleAccountStandIn accounts = new GoogleAccountStandIn();
    private DriveServer drive;
    private ActivityController<BackUpGDriveActivity> controller;
    private BackUpGDriveActivity activity;

    @Before
    public void startStandIns() throws Exception {
        drive = new DriveServer();
        DriveClient.server = drive.getAddress();
        DriveClient.accounts = accounts;
    }

    @After
    public void stopStandIns() {
        drive.stop();
        DriveClient.server = realServer;
        DriveClient.accounts = realAccounts;
    }

    private void open() {
        controller = Robolectric.buildActivity(BackUpGDriveActivity.class).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the button, confirms, and waits for the toast that ends the work.
     */
    private void run(int button, String message) throws InterruptedException {
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        confirm(message);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void backsUpAndRestores() throws Exception {
        accounts.signIn("ann@example.com");
        open();
        assertEquals("ann@example.com", text(R.id.titleLabel));
        run(R.id.backupButton, activity.getString(R.string.backup_title));
        assertEquals(activity.getString(R.string.backup_success), ShadowToast.getTextOfLatestToast());
        assertTrue(drive.getFile(TOKEN, "wallet-database").length > 0);
        assertTrue(text(R.id.backUpLabel).startsWith("Last backup: "));

        int record = addRecord();
        run(R.id.restoreButton, activity.getString(R.string.restore_hint));
        assertEquals(activity.getString(R.string.restore_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dalrovex.walletmanager.Activity.BaseActivity", start.getComponent().getClassName());
        assertFalse(hasRecord(record));
    }

    @Test
    public void signInOutAndRestoreWithoutBackup() throws Exception {
        open();
        assertEquals(activity.getString(R.string.not_sign_in), text(R.id.titleLabel));
        assertFalse(activity.findViewById(R.id.backupButton).isEnabled());
        assertFalse(activity.findViewById(R.id.restoreButton).isEnabled());

        // Signed in, but Drive holds no backup yet: the restore fails and the data stays.
        accounts.signIn("ann@example.com");
        controller.pause().resume();
        assertTrue(activity.findViewById(R.id.restoreButton).isEnabled());
        int record = addRecord();
        run(R.id.restoreButton, activity.getString(R.string.restore_hint));
        assertEquals(activity.getString(R.string.restore_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(hasRecord(record));

        activity.findViewById(R.id.loginButton).performClick();
        assertEquals(activity.getString(R.string.not_sign_in), text(R.id.titleLabel));
        assertFalse(activity.findViewById(R.id.backupButton).isEnabled());
    }

    /**
     * Runs AutoBackupWorker as WorkManager does, off the main thread.
     */
    private ListenableWorker.Result runWorker() throws Exception {
        return io(() -> TestWorkerBuilder.from(app, AutoBackupWorker.class, Executors.newSingleThreadExecutor()).build().doWork());
    }

    @Test
    public void autoBackupSendsTheDatabase() throws Exception {
        accounts.signIn("ann@example.com");
        open();
        assertEquals(ListenableWorker.Result.success(), runWorker());
        assertNull(drive.getFile(TOKEN, "wallet-database"));

        activity.findViewById(R.id.autoBackupSwitch).performClick();
        assertEquals(1, BackUpPreference.getAutoBackup(app));
        addRecord();
        assertEquals(ListenableWorker.Result.success(), runWorker());
        assertNotNull(drive.getFile(TOKEN, "wallet-database"));
        assertTrue(BackUpPreference.retreiveDriveBackUpTime(app) > 0);
    }
}
