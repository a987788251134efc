/*
 * Drives the Google Drive backup screen end to end against a DriveServer instance and a
 * GoogleAccountStandIn account source, both put into DriveClient's static fields before each test
 * and put back after it. Each test opens the screen through openFromSettings and signs in by
 * answering the SignInHubActivity request that the login tap starts. Backup and restore then go
 * through run, which taps, confirms and waits for the toast that ends the work. An upload is
 * checked by reading the file back from the DriveServer, and a restore by whether a record added
 * after the backup is still there.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dalrovex.walletmanager.BackUp.BackUpPreference;
import com.dalrovex.walletmanager.BackUp.BackUpTest;
import com.dalrovex.walletmanager.BackUp.Drive.DriveClient;
import com.dalrovex.walletmanager.R;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.DriveServer;
import standin.GoogleAccountStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Google Drive backup through the Drive and sign-in stand-ins: the settings' Google Drive screen
 * signs in through Play services' sign-in screen, backs up and restores, and the automatic backup
 * sends the database while it is on.
 */
@RunWith(RobolectricTestRunner.class)
public class BackUpGDriveActivityTest extends BackUpTest {
    /**
     * First argument of DriveServer.getFile when the tests read back what the signed-in account
     * uploaded.
     */
    private static final String TOKEN = "token-ann@example.com";
    /**
     * Both DriveClient values are captured when the test instance is built, before startStandIns
     * replaces them, so stopStandIns can put them back. They are static, so leaving the test's
     * values in place would carry them into later test classes.
     */
    private final String realServer = DriveClient.server;
    private final DriveClient.Accounts realAccounts = DriveClient.accounts;
    private final GoogleAccountStandIn accounts = new GoogleAccountStandIn();
    /**
     * A new server is started for each test and stopped after it, so no uploaded file outlives its
     * test.
     */
    private DriveServer drive;
    private BackUpGDriveActivity activity;

    /**
     * Runs before each test, so DriveClient already points at the new server and account source by
     * the time the screen opens and calls it.
     */
    @Before
    public void startStandIns() throws Exception {
        // Workers run on WorkManager's own threads, as on a device.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
        drive = new DriveServer();
        DriveClient.server = drive.getAddress();
        DriveClient.accounts = accounts;
    }

    /**
     * Signs out first, so a signed-in account cannot carry into the next test, and only then stops
     * the server and restores DriveClient's static fields.
     */
    @After
    public void stopStandIns() {
        accounts.signOut(app);
        drive.stop();
        DriveClient.server = realServer;
        DriveClient.accounts = realAccounts;
    }

    private void open() {
        activity = openFromSettings(BackUpGDriveActivity.class, 23).get();
    }

    /**
     * Taps Sign in and answers the Play services sign-in screen that the tap starts with the
     * account, as a device's sign-in does.
     */
    private void signIn() {
        // The login tap must start the sign-in screen for a result. The assertion fails at once if
        // it started anything else, and receiveResult then hands GoogleAccountStandIn's answer
        // back to the activity, as the system would.
        activity.findViewById(R.id.loginButton).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), signIn.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, GoogleAccountStandIn.answer(app, signIn.intent, "ann@example.com"));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the button, confirms, and waits for the toast that ends the work.
     */
    private void run(int button, String message) throws InterruptedException {
        // Cleared first so the wait below sees only this run's toast. Without the reset, the
        // second run in backsUpAndRestores would stop waiting at once on the backup's old toast.
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        confirm(message);
        // The work finishes off the main thread, so the test polls for the toast instead of
        // asserting right after the tap.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void backsUpAndRestores() throws Exception {
        open();
        signIn();
        assertEquals("ann@example.com", text(R.id.titleLabel));
        run(R.id.backupButton, activity.getString(R.string.backup_title));
        assertEquals(activity.getString(R.string.backup_success), ShadowToast.getTextOfLatestToast());
        // The upload is checked on the server side: a non-empty wallet-database file under the
        // account's key.
        assertTrue(drive.getFile(TOKEN, "wallet-database").length > 0);
        assertTrue(text(R.id.backUpLabel).startsWith("Last backup: "));

        // Added after the backup, so the uploaded copy lacks it; after a restore the database
        // should no longer hold it.
        int record = addRecord();
        run(R.id.restoreButton, activity.getString(R.string.restore_hint));
        assertEquals(activity.getString(R.string.restore_success), ShadowToast.getTextOfLatestToast());
        // A successful restore closes this screen and starts BaseActivity, so the app comes up
        // again on the restored database.
        assertTrue(activity.isFinishing());
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dalrovex.walletmanager.Activity.BaseActivity", start.getComponent().getClassName());
        assertFalse(hasRecord(record));
    }

    @Test
    public void signInOutAndRestoreWithoutBackup() throws Exception {
        open();
        // Before sign-in the title reads not signed in, and both the backup and restore buttons
        // are disabled.
        assertEquals(activity.getString(R.string.not_sign_in), text(R.id.titleLabel));
        assertFalse(activity.findViewById(R.id.backupButton).isEnabled());
        assertFalse(activity.findViewById(R.id.restoreButton).isEnabled());

        // Signed in, but Drive holds no backup yet: the restore fails and the data stays.
        signIn();
        assertTrue(activity.findViewById(R.id.restoreButton).isEnabled());
        int record = addRecord();
        run(R.id.restoreButton, activity.getString(R.string.restore_hint));
        assertEquals(activity.getString(R.string.restore_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(hasRecord(record));

        // Once an account is signed in, the same login button signs it out, which brings back the
        // signed-out title and the disabled backup button.
        activity.findViewById(R.id.loginButton).performClick();
        assertEquals(activity.getString(R.string.not_sign_in), text(R.id.titleLabel));
        assertFalse(activity.findViewById(R.id.backupButton).isEnabled());
    }

    @Test
    public void autoBackupSendsTheDatabase() throws Exception {
        open();
        signIn();
        activity.findViewById(R.id.autoBackupSwitch).performClick();
        // The switch tap stores the automatic backup setting as 1.
        assertEquals(1, BackUpPreference.getAutoBackup(app));
        addRecord();

        // Automatic backup is a premium feature: unpaid, the home screen sends nothing.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // No work tagged BackupWorker exists at all, which is stronger than work that has merely
        // not finished.
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag("BackupWorker").get().isEmpty());

        // The store reports the premium purchase; the home screen then starts the backup.
        settings.billingUtil.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase("{\"productId\":\"premium\",\"purchaseState\":1,\"acknowledged\":true,\"purchaseToken\":\"t\"}", "")));
        // Idles the main looper so what the purchase update leaves there runs before the second
        // home screen is built.
        shadowOf(Looper.getMainLooper()).idle();
        // This home screen starts the BackupWorker. The worker runs on WorkManager's own
        // executors, so the test waits on its WorkInfo state.
        Robolectric.buildActivity(HomeActivity.class).setup();
        idleUntil(() -> backupState() == WorkInfo.State.SUCCEEDED);
        assertNotNull(drive.getFile(TOKEN, "wallet-database"));
        // The last Drive backup time is stored only after the worker succeeds.
        assertTrue(BackUpPreference.retreiveDriveBackUpTime(app) > 0);
    }

    /**
     * Reads the state of the first work tagged BackupWorker. Any failure, including an empty list
     * when no such work exists, comes out as an AssertionError.
     */
    private WorkInfo.State backupState() {
        try {
            return WorkManager.getInstance(app).getWorkInfosByTag("BackupWorker").get().get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
