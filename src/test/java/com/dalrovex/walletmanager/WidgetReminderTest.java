package com.dalrovex.walletmanager;

import android.app.Application;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dalrovex.walletmanager.Activity.BaseActivity;
import com.dalrovex.walletmanager.Activity.CreateTransactionActivity;
import com.dalrovex.walletmanager.Activity.HomeActivity;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Worker.NotificationWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home-screen widget's buttons and the daily reminder's worker.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
    }

    @After
    public void tearDown() {
        AppDatabaseObject.getInstance(app).restoreDatabase();
    }

    private List<WorkInfo> reminders() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosByTag("NotificationWorker").get();
    }

    @Test
    public void widgetButtonsOpenCreateRecord() {
        // The manifest registers the widget for the launcher.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), 0);
        assertEquals(MainWidgetProvider.class.getName(), receivers.get(0).activityInfo.name);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View widget = widgets.getViewFor(widgets.createWidget(MainWidgetProvider.class, R.layout.widget_main));
        for (String type : new String[]{"income", "expense"}) {
            widget.findViewById(type.equals("income") ? R.id.incomeButton : R.id.expenseButton).performClick();
            Intent tap = shadowOf(app).getNextStartedActivity();
            assertEquals(BaseActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals(type, tap.getStringExtra("widget"));

            BaseActivity base = Robolectric.buildActivity(BaseActivity.class, tap).setup().get();
            Intent create = shadowOf(base).getNextStartedActivity();
            assertEquals(CreateTransactionActivity.class.getName(), create.getComponent().getClassName());
            CreateTransactionActivity form = Robolectric.buildActivity(CreateTransactionActivity.class, create).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(app.getString(type.equals("income") ? R.string.income : R.string.expense), form.getSupportActionBar().getTitle().toString());
        }
    }

    @Test
    public void reminderPostsAndSchedulesTheNext() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        List<WorkInfo> scheduled = reminders();
        assertEquals(1, scheduled.size());
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());

        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(scheduled.get(0).getId());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).size());
        List<WorkInfo> after = reminders();
        assertEquals(2, after.size());
        int enqueued = 0;
        for (WorkInfo info : after) {
            if (info.getState() == WorkInfo.State.ENQUEUED) enqueued++;
        }
        assertEquals(1, enqueued);
        home.destroy();
    }

    @Test
    public void reminderWithNotificationsOffPostsNothingButStaysScheduled() throws Exception {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationsEnabled(false);
        WorkManager.getInstance(app).enqueue(new OneTimeWorkRequest.Builder(NotificationWorker.class).addTag("NotificationWorker").build()).getResult().get();

        assertEquals(0, shadowOf(notifications).size());
        List<WorkInfo> after = reminders();
        assertEquals(2, after.size());
        assertTrue(after.get(0).getState() == WorkInfo.State.ENQUEUED || after.get(1).getState() == WorkInfo.State.ENQUEUED);
    }
}
