/*
 * Drives the home-screen widget and the daily reminder end to end under Robolectric. One test
 * follows each widget button's tap from its launch intent into BaseActivity, which in turn starts
 * CreateTransactionActivity with the title for that type. The other test opens HomeActivity to get
 * the first reminder scheduled, picks an hour in SettingActivity's reminder list, then fires the
 * pending run through the WorkManager test driver. A test WorkManager is installed before each
 * test and the database restored after it, and reminders() reads the jobs tagged
 * NotificationWorker by state.
 */
package com.dalrovex.walletmanager;

import android.app.Application;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dalrovex.walletmanager.Activity.BaseActivity;
import com.dalrovex.walletmanager.Activity.CreateTransactionActivity;
import com.dalrovex.walletmanager.Activity.HomeActivity;
import com.dalrovex.walletmanager.Activity.SettingActivity;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home-screen widget's buttons and the daily reminder's worker.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Puts a test WorkManager in place of the real one, so enqueued work can be inspected in
        // the JVM and its initial delay passes only when the test driver says so.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so data written by one test's activities is not
        // seen by the next.
        AppDatabaseObject.getInstance(app).restoreDatabase();
    }

    /**
     * Lists the reminder jobs in one state; get() blocks on the future. Cancelled and finished
     * runs stay in the tag's list, so a filter by state is needed to count them apart from the
     * pending one.
     */
    private List<WorkInfo> reminders(WorkInfo.State state) throws Exception {
        List<WorkInfo> found = new ArrayList<>();
        for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosByTag("NotificationWorker").get()) {
            if (info.getState() == state) found.add(info);
        }
        return found;
    }

    @Test
    public void widgetButtonsOpenCreateRecord() {
        // The manifest registers the widget for the launcher.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), 0);
        // Only the first receiver that answers a widget update in this package is checked.
        assertEquals(MainWidgetProvider.class.getName(), receivers.get(0).activityInfo.name);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The shadow creates a widget instance from the provider and returns its view, whose
        // buttons carry the intents the provider set.
        View widget = widgets.getViewFor(widgets.createWidget(MainWidgetProvider.class, R.layout.widget_main));
        for (String type : new String[]{"income", "expense"}) {
            // The same path runs for both buttons, with the view id chosen by type.
            widget.findViewById(type.equals("income") ? R.id.incomeButton : R.id.expenseButton).performClick();
            Intent tap = shadowOf(app).getNextStartedActivity();
            assertEquals(BaseActivity.class.getName(), tap.getComponent().getClassName());
            // The type travels in the "widget" extra; the title asserted at the end shows it
            // reached the form.
            assertEquals(type, tap.getStringExtra("widget"));

            // Robolectric records activity starts instead of performing them, so each hop is built
            // by hand from the intent the previous one started.
            BaseActivity base = Robolectric.buildActivity(BaseActivity.class, tap).setup().get();
            Intent create = shadowOf(base).getNextStartedActivity();
            assertEquals(CreateTransactionActivity.class.getName(), create.getComponent().getClassName());
            CreateTransactionActivity form = Robolectric.buildActivity(CreateTransactionActivity.class, create).setup().get();
            // Runs any tasks the form posted to the main thread during setup, so that the title is
            // read after they have run.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(app.getString(type.equals("income") ? R.string.income : R.string.expense), form.getSupportActionBar().getTitle().toString());
        }
    }

    @Test
    public void reminderHourSchedulesOneRunThatPostsAndSchedulesTheNext() throws Exception {
        // The home screen schedules the reminder at its start.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Exactly one reminder is pending once the home screen has started.
        assertEquals(1, reminders(WorkInfo.State.ENQUEUED).size());

        // Choosing 19:00 in the settings' reminder list replaces the pending run.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        // A RecyclerView creates view holders only when laid out; the tall AT_MOST height lets
        // enough rows be bound that position 15 exists, since findViewHolderForAdapterPosition
        // gives null for rows it has not bound.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1000, rows.getMeasuredHeight());
        // The click on the reminder row opens an AlertDialog listing hours, which is fetched as
        // the latest dialog.
        rows.findViewHolderForAdapterPosition(15).itemView.performClick();
        ListView hours = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 2 of the hour list is the one the next assertion shows saved as 19.
        hours.performItemClick(hours.getAdapter().getView(2, null, hours), 2, 2);
        assertEquals(19, PreferencesUtil.getReminderTime(app));
        // One cancelled run and one enqueued run show that the earlier job was replaced rather
        // than joined by a second.
        assertEquals(1, reminders(WorkInfo.State.CANCELLED).size());
        List<WorkInfo> pending = reminders(WorkInfo.State.ENQUEUED);
        assertEquals(1, pending.size());

        // At the hour it posts one notification and schedules the next day's run.
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(pending.get(0).getId());
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size());
        // The run that fired has finished, and the single enqueued job is the next day's, not the
        // one just run.
        assertEquals(1, reminders(WorkInfo.State.SUCCEEDED).size());
        assertEquals(1, reminders(WorkInfo.State.ENQUEUED).size());
        // Destroys the home activity that the test kept a controller for.
        home.destroy();
    }
}
