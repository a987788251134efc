/*
 * Checks that the application records a move to the background when a screen is paused and
 * stopped, but not when that screen is only recreated by a configuration change.
 */
package com.dalrovex.walletmanager;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app notes a trip to the background, which makes the screens ask for the passcode. */
@RunWith(RobolectricTestRunner.class)
public class AppEngineTest {

    @Test
    public void leavingTheAppMarksBackgroundButRotatingDoesNot() {
        AppEngine app = (AppEngine) RuntimeEnvironment.getApplication();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Recreating the activity for a configuration change must not count as leaving the app.
        screen.configurationChange();
        assertFalse(app.wasInBackground());
        screen.pause().stop();
        assertTrue(app.wasInBackground());
    }
}
