/*
 * Runs the Dropbox backup screen end to end against a local DropboxServer. The client's static
 * server address is pointed at that server before each test and put back after it. Sign-in is
 * completed by presetting the result that AuthActivity hands back. The test then backs up, adds a
 * record and restores, checking that the restored file drops that record and that the app restarts
 * at its base screen.
 */
package com.dalrovex.walletmanager;

import android.content.Intent;
import android.widget.TextView;

import com.dalrovex.walletmanager.BackUp.BackUpTest;
import com.dalrovex.walletmanager.BackUp.Dropbox.DropboxClient;
import com.dropbox.core.android.AuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.DropboxServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Dropbox backup through the Dropbox stand-in: the Dropbox screen signs in, backs up and restores.
 */
@RunWith(RobolectricTestRunner.class)
public class BackUpDropboxTest extends BackUpTest {
    private final String realServer = DropboxClient.server;
    private DropboxServer dropbox;

    @Before
    public void startStandIn() throws Exception {
        dropbox = new DropboxServer("bo@example.com", "Bo");
        DropboxClient.server = dropbox.getAddress();
    }

    @After
    public void stopStandIn() {
        // AuthActivity.result is static, so clearing it keeps a later sign-in from picking up this
        // test's token.
        AuthActivity.result = null;
        dropbox.stop();
        DropboxClient.server = realServer;
    }

    @Test
    public void signsInBacksUpAndRestores() throws Exception {
        ActivityController<BackUpDropbox> controller = Robolectric.buildActivity(BackUpDropbox.class).setup();
        BackUpDropbox activity = controller.get();
        TextView title = activity.findViewById(R.id.titleLabel);
        assertEquals(activity.getString(R.string.not_sign_in), title.getText().toString());
        assertFalse(activity.findViewById(R.id.backupButton).isEnabled());

        // Sign-in opens Dropbox's page; back from it, the app holds the token that Dropbox handed it
        // (the SDK keeps an OAuth 2 token as its secret).
        activity.findViewById(R.id.loginButton).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Preset as the result AuthActivity returns; the screen reads it on resume, which the
        // pause and resume below trigger.
        AuthActivity.result = new Intent().putExtra("ACCESS_TOKEN", "oauth2:").putExtra("ACCESS_SECRET", "bo-token").putExtra("UID", "1");
        controller.pause().resume();
        idleUntil(() -> title.getText().toString().equals("Bo"));
        assertTrue(activity.findViewById(R.id.backupButton).isEnabled());

        activity.findViewById(R.id.backupButton).performClick();
        confirm(activity.getString(R.string.drop_box_backup));
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.backup_success), ShadowToast.getTextOfLatestToast());
        // The backup must be stored under the signed-in token at /wallet-database and must not be
        // empty.
        assertTrue(dropbox.getFile("bo-token", "/wallet-database").length > 0);

        // Added after the backup, so a restore from that backup must leave it out.
        int record = addRecord();
        activity.findViewById(R.id.restoreButton).performClick();
        confirm(activity.getString(R.string.drop_box_restore));
        // A finished restore closes this screen, shows a toast and starts BaseActivity, which are
        // checked next.
        idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.restore_success), ShadowToast.getTextOfLatestToast());
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dalrovex.walletmanager.Activity.BaseActivity", start.getComponent().getClassName());
        assertFalse(hasRecord(record));
    }
}
