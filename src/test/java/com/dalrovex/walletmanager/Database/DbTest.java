package com.dalrovex.walletmanager.Database;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrovex.walletmanager.Activity.CalculatorActivity;

import com.dalrovex.walletmanager.Inteface.SaveCallback;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the database tests: the app's database as a new install has it, waits for the work
 * that the code runs off the main thread, and the steps of a user that the screen tests share.
 */
public abstract class DbTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected AppDatabaseObject db;
    protected int accountId;

    @Before
    public void openDatabase() throws Exception {
        // Screens of earlier tests are gone, as after a new start; AppCompat would recreate them
        // on a theme or language change.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        // A view-model factory or database that an earlier test left open holds that test's app.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        AppDatabaseObject.getInstance(app).restoreDatabase();
        db = AppDatabaseObject.getInstance(app);
        accountId = PreferencesUtil.getAccountId(app);
    }

    @After
    public void closeDatabase() {
        db.restoreDatabase();
        // The night mode and app languages are process-wide, like on a device.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    /**
     * Runs a query off the main thread, as Room requires, and returns its result.
     */
    protected <T> T io(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get(10, TimeUnit.SECONDS);
    }

    /**
     * Starts a save and waits until its callback has run.
     */
    protected void save(Consumer<SaveCallback> start) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        start.accept(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /**
     * Runs the main looper until a result posted from a worker thread has arrived.
     */
    protected static void idleUntil(BooleanSupplier arrived) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!arrived.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < deadline);
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Clicks a view and opens the screen that it starts, with the app's own intent.
     */
    protected static <T extends Activity> T follow(Activity caller, View view, Class<T> type) {
        view.performClick();
        idle();
        Intent intent = shadowOf(caller).peekNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /**
     * Hands what a finished picker returns to the screen that started it.
     */
    protected static void answer(Activity caller, Activity picker) {
        assertTrue(picker.isFinishing());
        Intent request = shadowOf(caller).getNextStartedActivity();
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /**
     * Types the keys into the calculator that the field opens and returns its result.
     */
    protected static void typeAmount(Activity caller, View field, int... keys) {
        CalculatorActivity calculator = follow(caller, field, CalculatorActivity.class);
        for (int key : keys) calculator.findViewById(key).performClick();
        calculator.findViewById(R.id.keyDone).performClick();
        answer(caller, calculator);
    }

    /** Taps a form's save and waits until the form has closed. */
    protected static void saveForm(Activity form) throws InterruptedException {
        form.findViewById(R.id.saveLabel).performClick();
        idleUntil(form::isFinishing);
    }

    /** Answers yes to the question dialog that is showing. */
    protected static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Whether the view or one inside it shows the text. */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
