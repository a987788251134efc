package com.dalrovex.walletmanager.Database;

import android.app.Application;
import android.os.Looper;

import com.dalrovex.walletmanager.Inteface.SaveCallback;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the database tests: the app's database as a new install has it, and waits for the work
 * that the code runs off the main thread.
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
}
