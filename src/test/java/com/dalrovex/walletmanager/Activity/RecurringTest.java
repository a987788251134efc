package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.Database.Entity.RecurringEntity;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Widget.BottomRecurringDialog;
import com.dalrovex.walletmanager.Worker.RecurringWorker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recurring records: created through their form behind the free-count gate, listed with their
 * next date, written by RecurringWorker when due or shown as pending, edited and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class RecurringTest extends DbTest {
    /** Tomorrow at 00:00, the first date of both recurring records. */
    private Date first;
    /** The weekly expense runs on the first date's weekday and on the weekday three days later. */
    private static final int[] WEEKDAYS = {R.id.sunView, R.id.monView, R.id.tueView, R.id.wedView, R.id.thuView, R.id.friView, R.id.satView};
    private static final int[] WEEKDAY_NAMES = {R.string.sun, R.string.mon, R.string.tue, R.string.wed, R.string.thu, R.string.fri, R.string.sat};

    @Before
    public void setUp() {
        // A spinner tells its listener of a new selection when it is laid out, as on a device; by
        // default Robolectric tells it at once, and the schedule sheet, which selects its spinners
        // again whenever its schedule changes, would never settle.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Workers run on WorkManager's own threads, as on a device.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
        first = day(DateUtil.getStartDate(app, new Date(), 0), 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Date day(Date date, int days) {
        return DateUtil.incrementDate(date, 0, days);
    }

    /** Clicks a view and returns the screen that it started, if any. */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Opens a picker from a field and answers it as the picker would. */
    private static void answer(Activity screen, int id, Intent result) {
        shadowOf(screen).receiveResult(click(screen, id), Activity.RESULT_OK, result);
        idle();
    }

    private static void pickDate(Date date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(DateUtil.getYear(date), DateUtil.getMonth(date), DateUtil.getDayOfMonth(date));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The first built-in category of a kind (1 income, 2 expense). */
    private int category(int kind) throws Exception {
        return io(() -> {
            try (android.database.Cursor c = db.query("SELECT id FROM category WHERE type = ? ORDER BY id LIMIT 1", new Object[]{kind})) {
                c.moveToFirst();
                return c.getInt(0);
            }
        });
    }

    /** Type, amount, category, wallet and first date, as a user fills them; 1 is an expense. */
    private void fill(CreateRecurringActivity form, int type, long amount, Date start) throws Exception {
        if (type == 0) click(form, R.id.incomeWrapper);
        answer(form, R.id.amountEditText, new Intent().putExtra("amount", amount));
        answer(form, R.id.categoryEditText, new Intent().putExtra("id", category(type == 1 ? 2 : 1))
                .putExtra("subcategoryId", 0).putExtra("name", type == 1 ? "Gym" : "Salary").putExtra("type", type));
        answer(form, R.id.walletEditText, new Intent().putExtra("id", 1).putExtra("name", "Cash").putExtra("symbol", "$"));
        click(form, R.id.dateEditText);
        pickDate(start);
    }

    private static View openSchedule(CreateRecurringActivity form) {
        click(form, R.id.recurringEditText);
        BottomRecurringDialog sheet = (BottomRecurringDialog) form.getSupportFragmentManager().findFragmentByTag("recurring");
        return sheet.requireView();
    }

    /** Chooses a spinner entry as a tap on it would. */
    private static void select(View sheet, int spinnerId, int position) {
        Spinner spinner = sheet.findViewById(spinnerId);
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
        idle();
    }

    private CreateRecurringActivity save(CreateRecurringActivity form) throws InterruptedException {
        click(form, R.id.saveLabel);
        idleUntil(form::isFinishing);
        return form;
    }

    /** The weekly expense's two weekdays, 0 Sunday to 6 Saturday, in the week's order. */
    private int[] weekdays() {
        int a = DateUtil.getDayOfWeek(first) - 1, b = DateUtil.getDayOfWeek(day(first, 3)) - 1;
        return new int[]{Math.min(a, b), Math.max(a, b)};
    }

    /** A weekly expense of 25.00 on two weekdays, from tomorrow until 13 days later: 4 records. */
    private void createWeekly(CreateRecurringActivity form) throws Exception {
        fill(form, 1, 2500, first);
        View sheet = openSchedule(form);
        // Weekly starts with the first date's weekday chosen; the second weekday is added.
        sheet.findViewById(R.id.weeklyView).performClick();
        sheet.findViewById(WEEKDAYS[DateUtil.getDayOfWeek(day(first, 3)) - 1]).performClick();
        select(sheet, R.id.weeklySpinner, 1);
        sheet.findViewById(R.id.weeklyUntilSpinner).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        pickDate(day(first, 13));
        sheet.findViewById(R.id.doneButton).performClick();
        idle();
        String days = form.getString(WEEKDAY_NAMES[weekdays()[0]]) + ", " + form.getString(WEEKDAY_NAMES[weekdays()[1]]);
        assertEquals(form.getString(R.string.every_week, days) + " " + form.getString(R.string.until_date, DateUtil.formatDate(day(first, 13), "dd MMM yyyy")),
                ((TextView) form.findViewById(R.id.recurringEditText)).getText().toString());
        save(form);
    }

    /** The stored weekday pattern of the weekly expense. */
    private String weekdayPattern() {
        char[] days = "0000000".toCharArray();
        for (int weekday : weekdays()) days[weekday] = '1';
        return new String(days);
    }

    /** A monthly income of 3000.00 from tomorrow, three times, shown ahead as future records. */
    private void createMonthly(CreateRecurringActivity form) throws Exception {
        fill(form, 0, 300000, first);
        View sheet = openSchedule(form);
        sheet.findViewById(R.id.monthlyView).performClick();
        select(sheet, R.id.monthlySpinner, 2);
        ((EditText) sheet.findViewById(R.id.monthlyRepeatEditText)).setText("3");
        sheet.findViewById(R.id.doneButton).performClick();
        idle();
        click(form, R.id.futureWrapper);
        save(form);
    }

    /** Taps create on the list and returns the screen it opens (the form, or the premium screen). */
    private Intent tapCreate(RecurringActivity list) throws InterruptedException {
        shadowOf(list).clickMenuItem(R.id.menu_action_create);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null);
        return next[0];
    }

    private CreateRecurringActivity createFrom(RecurringActivity list) throws InterruptedException {
        Intent next = tapCreate(list);
        assertEquals(CreateRecurringActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CreateRecurringActivity.class, next).setup().get();
    }

    /** Lays a list out on a phone-sized screen, so its rows exist as views. */
    private static RecyclerView laidOut(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    /** Both recurring records, created from the list screen; the second one needs premium. */
    private RecurringActivity createBoth() throws Exception {
        RecurringActivity list = Robolectric.buildActivity(RecurringActivity.class).setup().get();
        createWeekly(createFrom(list));

        // One recurring record is free: the next tap on create opens the premium screen.
        assertEquals(PremiumActivity.class.getName(), tapCreate(list).getComponent().getClassName());

        // The store reports the premium purchase; then create opens the form.
        Purchase purchase = new Purchase("{\"productId\":\"premium\",\"purchaseState\":1,\"acknowledged\":true,\"purchaseToken\":\"t\"}", "");
        list.billingUtil.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        idle();
        createMonthly(createFrom(list));
        return list;
    }

    private List<Trans> records() throws Exception {
        return io(() -> db.transDaoObject().getRecordFromDate(accountId, 0, Long.MAX_VALUE));
    }

    /** As many days pass: every stored date of the recurring records moves back by that much. */
    private void daysPass(int days) throws Exception {
        io(() -> {
            for (Recurring recurring : db.recurringDaoObject().fetchRecurring(accountId)) {
                RecurringEntity entity = db.recurringDaoObject().getRecurringEntity(recurring.getId());
                entity.setDateTime(day(entity.getDateTime(), -days));
                if (entity.getUntilTime().getTime() > 0) entity.setUntilTime(day(entity.getUntilTime(), -days));
                if (entity.getLastUpdateTime().getTime() > 0) entity.setLastUpdateTime(day(entity.getLastUpdateTime(), -days));
                db.recurringDaoObject().updateRecurring(entity);
            }
            return null;
        });
    }

    /** Runs the worker as the home screen enqueues it, and waits until it has ended. */
    private void runWorker() throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RecurringWorker.class).addTag("DailyWorker").build();
        WorkManager workManager = WorkManager.getInstance(app);
        workManager.enqueue(request);
        WorkInfo[] info = new WorkInfo[1];
        idleUntil(() -> {
            try {
                return (info[0] = workManager.getWorkInfoById(request.getId()).get()) != null && info[0].getState().isFinished();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(WorkInfo.State.SUCCEEDED, info[0].getState());
    }

    @Test
    public void createWeeklyAndMonthlyAndListThemWithTheirNextDate() throws Exception {
        RecurringActivity list = createBoth();
        idleUntil(() -> list.adapter.getItemCount() == 2);
        RecyclerView rows = laidOut(list);

        String next = list.getString(R.string.recurring_occurrence, DateUtil.formatDate(first, "EEEE, dd MMM yyyy"));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            shown.add(((TextView) row.findViewById(R.id.amountLabel)).getText() + " " + ((TextView) row.findViewById(R.id.detailLabel)).getText());
        }
        assertEquals(2, shown.size());
        assertTrue(shown.get(0), shown.get(0).endsWith("25.00 " + next));
        assertTrue(shown.get(1), shown.get(1).endsWith("3,000.00 " + next));
        assertEquals(View.GONE, list.findViewById(R.id.emptyWrapper).getVisibility());

        List<Recurring> stored = io(() -> db.recurringDaoObject().fetchRecurring(accountId));
        assertEquals(-2500, stored.get(0).getAmount());
        assertEquals(weekdayPattern(), stored.get(0).getRepeatDate());
        assertEquals(0, stored.get(0).getIsFuture());
        assertEquals(day(first, 13), stored.get(0).getUntilTime());
        assertEquals(300000, stored.get(1).getAmount());
        assertEquals(DateUtil.incrementDate(first, 2, 2), stored.get(1).getUntilTime());
        assertEquals(1, stored.get(1).getIsFuture());
        // Nothing is due yet.
        assertTrue(records().isEmpty());
    }

    @Test
    public void workerWritesDueRecordsAndTheRestWaitAsPending() throws Exception {
        createBoth();
        runWorker();
        assertTrue(records().isEmpty());

        // A week on, the first two expenses and the first income are due.
        daysPass(7);
        runWorker();
        List<Trans> written = records();
        assertEquals(3, written.size());
        long expenses = 0, incomes = 0;
        for (Trans trans : written) {
            if (trans.getAmount() < 0) expenses += trans.getAmount();
            else incomes += trans.getAmount();
        }
        assertEquals(-5000, expenses);
        assertEquals(300000, incomes);
        // A second run on the same day writes nothing twice.
        runWorker();
        assertEquals(3, records().size());

        // The other two expenses wait as pending records, the latest day first; the income shows as
        // future records instead, so it is not pending.
        Date today = DateUtil.getStartDate(app, new Date(), 0);
        Intent intent = new Intent(app, PendingTransactionActivity.class)
                .putExtra("startDate", today.getTime()).putExtra("endDate", DateUtil.incrementDate(today, 2, 3).getTime());
        PendingTransactionActivity pending = Robolectric.buildActivity(PendingTransactionActivity.class, intent).setup().get();
        idleUntil(() -> pending.adapter.getItemCount() == 4);
        assertEquals(day(today, 4), pending.adapter.getList().get(1).getTrans().getDateTime());
        Trans next = pending.adapter.getList().get(3).getTrans();
        assertEquals(day(today, 1), next.getDateTime());
        assertEquals(-2500, next.getAmount());
        // A pending record opens its recurring record.
        laidOut(pending).findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent detail = shadowOf(pending).getNextStartedActivity();
        assertEquals(RecurringDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(next.getRecurringId(), detail.getIntExtra("recurringId", 0));

        // Another week on, the last two expenses are written and the weekly record ends.
        daysPass(7);
        runWorker();
        assertEquals(5, records().size());
        List<Recurring> left = io(() -> db.recurringDaoObject().fetchRecurring(accountId));
        assertEquals(1, left.size());
        assertEquals(300000, left.get(0).getAmount());
    }

    @Test
    public void editAndDeleteARecurringRecord() throws Exception {
        RecurringActivity list = Robolectric.buildActivity(RecurringActivity.class).setup().get();
        createWeekly(createFrom(list));
        int id = io(() -> db.recurringDaoObject().fetchRecurring(accountId).get(0).getId());

        RecurringDetailActivity detail = Robolectric.buildActivity(RecurringDetailActivity.class,
                new Intent(app, RecurringDetailActivity.class).putExtra("recurringId", id)).setup().get();
        TextView amount = detail.findViewById(R.id.amountLabel);
        idleUntil(() -> amount.getText().toString().endsWith("25.00"));

        shadowOf(detail).clickMenuItem(R.id.menu_action_edit);
        Intent edit = shadowOf(detail).getNextStartedActivity();
        CreateRecurringActivity form = Robolectric.buildActivity(CreateRecurringActivity.class, edit).setup().get();
        TextView formAmount = form.findViewById(R.id.amountEditText);
        idleUntil(() -> formAmount.getText().toString().endsWith("25.00"));
        answer(form, R.id.amountEditText, new Intent().putExtra("amount", 4000L));
        ((EditText) form.findViewById(R.id.descriptionEditText)).setText("Swimming");
        save(form);

        idleUntil(() -> amount.getText().toString().endsWith("40.00"));
        assertEquals("Swimming", ((TextView) detail.findViewById(R.id.nameLabel)).getText().toString());
        RecurringEntity stored = io(() -> db.recurringDaoObject().getRecurringEntity(id));
        assertEquals(-4000, stored.getAmount());
        assertEquals(weekdayPattern(), stored.getRepeatDate());
        assertEquals(day(first, 13), stored.getUntilTime());

        shadowOf(detail).clickMenuItem(R.id.menu_action_delete);
        confirm();
        idleUntil(detail::isFinishing);
        assertTrue(io(() -> db.recurringDaoObject().fetchRecurring(accountId)).isEmpty());
    }

    @Test
    public void savingWithoutAWalletIsRefused() throws Exception {
        CreateRecurringActivity form = createFrom(Robolectric.buildActivity(RecurringActivity.class).setup().get());
        answer(form, R.id.amountEditText, new Intent().putExtra("amount", 2500L));
        answer(form, R.id.categoryEditText, new Intent().putExtra("id", category(2)).putExtra("name", "Gym").putExtra("type", 1));
        View sheet = openSchedule(form);
        sheet.findViewById(R.id.dailyView).performClick();
        sheet.findViewById(R.id.doneButton).performClick();
        idle();
        assertEquals(0.35f, form.findViewById(R.id.saveLabel).getAlpha(), 0.001);

        click(form, R.id.saveLabel);
        assertFalse(form.isFinishing());
        assertTrue(io(() -> db.recurringDaoObject().fetchRecurring(accountId)).isEmpty());
    }
}
