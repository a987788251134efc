/*
 * Tests the passcode on Robolectric: turning it on from the settings screen, the lock at the next
 * start, turning it off, and leaving from the lock screen. Codes are typed as taps on the digit
 * buttons through type. follow builds each next screen from the intent its opener queued, after
 * asserting which class it names. The stored passcode in PreferencesUtil links the setting screen
 * and the lock that BaseActivity opens at start.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setting a passcode from the settings screen, being asked for it when the app starts again, and turning it off. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest extends DbTest {
    /**
     * Indexed by digit value, so DIGITS[3] is R.id.three.
     */
    private static final int[] DIGITS = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
            R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};

    static void type(Activity screen, String code) {
        // c - '0' maps the character 7 to index 7; any character other than 0 to 9 falls outside
        // the array and throws.
        for (char c : code.toCharArray()) screen.findViewById(DIGITS[c - '0']).performClick();
    }

    /** Starts the activity that the screen started last, as the system would. */
    static <T extends Activity> ActivityController<T> follow(Activity screen, Class<T> type) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Fails at once if the screen started some other activity, before anything is built from
        // the intent.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    @Test
    public void setPasscodeAskedOnRestartTurnOff() {
        ActivityController<SettingPasscodeActivity> controller = SettingsTest.openFromSettings(R.string.passcode, SettingPasscodeActivity.class);
        SettingPasscodeActivity setting = controller.get();
        Switch switchView = setting.findViewById(R.id.switchView);
        assertFalse(switchView.isChecked());

        setting.findViewById(R.id.addButton).performClick();
        // The setting screen is paused while the set screen is in front, and resumed once that
        // screen is destroyed, as happens when it returns.
        controller.pause();
        ActivityController<SetPasscodeActivity> setController = follow(setting, SetPasscodeActivity.class);
        SetPasscodeActivity set = setController.get();
        type(set, "1234");
        // The second four digits confirm the first; a mismatch shows the not-match hint and keeps
        // the screen open.
        type(set, "1243");
        assertEquals(set.getString(R.string.passcode_not_match), ((TextView) set.findViewById(R.id.hintLabel)).getText().toString());
        assertFalse(set.isFinishing());
        type(set, "1234");
        // A matching pair stores the code and closes the screen, after which the resumed setting
        // shows the switch on and the change button.
        type(set, "1234");
        assertTrue(set.isFinishing());
        assertEquals("1234", PreferencesUtil.getPasscode(app));
        setController.pause().stop().destroy();
        controller.resume();
        assertTrue(switchView.isChecked());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.changeButton).getVisibility());

        // The app starts again: the start asks for the passcode over the home screen.
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // With a passcode stored, the start opens the lock screen; a wrong code shows the
        // wrong-passcode hint, and only the stored code closes it.
        PasscodeActivity lock = follow(base, PasscodeActivity.class).get();
        type(lock, "4321");
        assertFalse(lock.isFinishing());
        assertEquals(lock.getString(R.string.wrong_passcode), ((TextView) lock.findViewById(R.id.hintLabel)).getText().toString());
        type(lock, "1234");
        assertTrue(lock.isFinishing());

        // Tapping the main row turns the passcode off, and the add button is shown again.
        setting.findViewById(R.id.mainView).performClick();
        assertFalse(switchView.isChecked());
        assertFalse(PreferencesUtil.checkPasscode(app));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.addButton).getVisibility());
    }

    @Test
    public void backOnTheLockScreenLeavesTheApp() {
        PreferencesUtil.setPasscode(app, "1234");
        PasscodeActivity lock = Robolectric.buildActivity(PasscodeActivity.class).setup().get();
        // Back is pressed with the code only half typed, which still closes the lock.
        type(lock, "12");
        lock.getOnBackPressedDispatcher().onBackPressed();
        // The back press is dispatched through the main looper, which has to run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lock.isFinishing());
    }
}
