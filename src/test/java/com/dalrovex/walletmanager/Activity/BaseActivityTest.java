/*
 * Checks where BaseActivity sends the app from its launch state: account creation when no account
 * is stored, the passcode screen over home, a new record from the shortcut action, and the saved
 * theme and language applied through AppCompatDelegate. Each test builds the activity with
 * Robolectric and reads the activities it started one at a time through next.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Where the start leads besides the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends DbTest {
    private BaseActivity start(Intent intent) {
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    /**
     * Returns null once no started activity is left, which lets a test assert that nothing more
     * was started.
     */
    private static String next(BaseActivity base) {
        Intent intent = shadowOf(base).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void withoutAccountTheFirstOneIsCreated() {
        AppDatabaseObject.getInstance(app);
        // As when the last account was deleted.
        PreferencesUtil.removeAccount(app);
        BaseActivity base = start(new Intent());
        assertEquals(AccountCreateNameActivity.class.getName(), next(base));
        // Only account creation is started; home is not opened behind it.
        assertNull(next(base));
    }

    @Test
    public void passcodeIsAskedOverTheScreen() {
        PreferencesUtil.setPasscode(app, "1234");
        BaseActivity base = start(new Intent());
        // The last started, on top, is the passcode screen.
        assertEquals(PasscodeActivity.class.getName(), next(base));
        assertEquals(HomeActivity.class.getName(), next(base));
    }

    @Test
    public void shortcutOpensANewRecord() {
        // The action string "shortcut" on the launch intent is all that selects the new-record
        // screen.
        BaseActivity base = start(new Intent("shortcut"));
        assertEquals(CreateTransactionActivity.class.getName(), next(base));
    }

    @Test
    public void savedThemeAndLanguageApplyAtLaunch() {
        // As the settings store dark and French.
        PreferencesUtil.setThemeMode(app, 1);
        PreferencesUtil.setPreferLanguage(app, "fr");
        start(new Intent());
        // Both are process-wide AppCompatDelegate settings, read back after the launch applied
        // them. Stored theme mode 1 comes out as MODE_NIGHT_YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }
}
