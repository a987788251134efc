/*
 * Exercises the budget screens against the test database. One helper saves a monthly budget of
 * 50000, shown as $ 500.00, over Food and Transport through CreateBudgetViewModel, and another
 * adds expenses of which 15000 fall in those categories. The tests drive BudgetActivity,
 * BudgetDetailActivity, CreateBudgetActivity and the category picker with Robolectric, passing
 * results between screens by hand through receiveResult. They then check the labels, rows and
 * stored budgets that come out. Screens that load data off the main thread are polled with
 * idleUntil or waitFor until the expected text shows. The premium test feeds a purchase straight
 * into the form's billing callback to unlock the day and month options.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dalrovex.walletmanager.Model.Budget;
import com.dalrovex.walletmanager.Model.BudgetCategory;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.BudgetUtil;
import com.dalrovex.walletmanager.ViewModel.CreateBudgetViewModel;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The budget jobs: a monthly budget of 500 over Food and Transport, what it has spent and left,
 * its detail with the records that count, editing and deleting it, the locked period options.
 */
@RunWith(RobolectricTestRunner.class)
public class BudgetJobTest extends ScreenTest {

    /**
     * Filters on period value 2, the value budget() saves with, for this test's account.
     */
    private List<Budget> monthlyBudgets() throws Exception {
        return io(() -> db.budgetDaoObject().getBudgetsByPeriod(accountId, Collections.singletonList(2)));
    }

    /**
     * A monthly budget of 500 over Food and Transport, saved by the create screen's view model.
     */
    private int budget() throws Exception {
        // Amounts are kept in hundredths, so 50000 is shown as $ 500.00. Each category is linked
        // with subcategory 0.
        CreateBudgetViewModel form = new CreateBudgetViewModel(app);
        form.setAmount(50000);
        form.setBudgetCategory(Arrays.asList(new BudgetCategory(category("Food"), 0, 0), new BudgetCategory(category("Transport"), 0, 0)));
        // save hands the view model a callback and returns once it fires. The id is then read from
        // the first monthly budget, so a test must not have saved another one before.
        save(callback -> form.saveBudget("Living", "#E53935", 2, BudgetUtil.getBudgetCreationMonthlyDate(1), callback));
        return monthlyBudgets().get(0).getId();
    }

    /**
     * 120 on Food and 30 on Transport count; 200 on Shopping does not.
     */
    private void expenses() throws Exception {
        // 12000 + 3000 = 15000 counts, shown as $ 150.00, which leaves 50000 − 15000 = 35000, or $
        // 350.00. The 20000 on Shopping is outside the budget's categories.
        expense(12000, category("Food"), new Date());
        expense(3000, category("Transport"), new Date());
        expense(20000, category("Shopping"), new Date());
    }

    /**
     * The detail loads off the main thread; waiting for the budget's name ensures the header is
     * filled before a test reads it.
     */
    private BudgetDetailActivity detail(int id) throws Exception {
        BudgetDetailActivity detail = Robolectric.buildActivity(BudgetDetailActivity.class,
                new Intent(app, BudgetDetailActivity.class).putExtra("id", id)).setup().get();
        idleUntil(() -> texts(detail).contains("Living"));
        return detail;
    }

    @Test
    public void createMonthlyBudgetOverTwoCategories() throws Exception {
        ActivityController<BudgetActivity> list = Robolectric.buildActivity(BudgetActivity.class).setup();
        // The form is started for a result, and its intent is kept as open so the form's result
        // can be handed back to the list at the end.
        shadowOf(list.get()).clickMenuItem(R.id.menu_action_create);
        Intent open = shadowOf(list.get()).getNextStartedActivityForResult().intent;
        CreateBudgetActivity form = Robolectric.buildActivity(CreateBudgetActivity.class, open).setup().get();

        ((EditText) form.findViewById(R.id.nameEditText)).setText("Living");
        pick(form, R.id.amountEditText, amount(50000));
        form.findViewById(R.id.categoryEditText).performClick();
        // The picker's result is passed to the form by hand through receiveResult, and the form
        // then shows the picked names joined by a comma.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        CategoryMultiplePickerActivity picker = Robolectric.buildActivity(CategoryMultiplePickerActivity.class, request).setup().get();
        idleUntil(() -> texts(picker).contains("Transport"));
        tap(picker, "Food");
        tap(picker, "Transport");
        picker.findViewById(R.id.saveLabel).performClick();
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Food, Transport", ((EditText) form.findViewById(R.id.categoryEditText)).getText().toString());

        form.findViewById(R.id.saveLabel).performClick();
        idleUntil(form::isFinishing);
        // On save, the form finishes with type 1 in its result.
        assertEquals(1, shadowOf(form).getResultIntent().getIntExtra("type", -1));

        List<Budget> budgets = monthlyBudgets();
        assertEquals(1, budgets.size());
        assertEquals(50000, budgets.get(0).getAmount());
        List<BudgetCategory> categories = io(() -> db.budgetDaoObject().getBudgetCategoryByBudgetId(budgets.get(0).getId()));
        assertEquals(2, categories.size());
        // Food comes first, with subcategory 0 because whole categories were picked.
        assertEquals(category("Food"), categories.get(0).getCategoryId());
        assertEquals(0, categories.get(0).getSubcategoryId());

        // Handing back the result and cycling pause and resume makes the list reload, after which
        // the new budget's name appears.
        shadowOf(list.get()).receiveResult(open, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        list.pause().resume();
        idleUntil(() -> texts(list.get()).contains("Living"));
    }

    /**
     * The h2000dp qualifier gives a tall screen, so the wallet tab lays out the budget's row
     * within view.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void homeWalletTabOpensTheBudgetWhoseRowIsTapped() throws Exception {
        int id = budget();
        // Set up before home is built, since the home screen uses WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.walletView).performClick();
        waitFor(() -> texts(home).contains("Living"));
        // The tap lands on the row's name and reaches the row's click, as a finger's would.
        tap(home, "Living");
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(BudgetDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getIntExtra("id", 0));
    }

    @Test
    public void listShowsSpentAndLeft() throws Exception {
        budget();
        expenses();
        BudgetActivity list = Robolectric.buildActivity(BudgetActivity.class).setup().get();
        idleUntil(() -> texts(list).contains("Living"));
        // The budget's row is the list's second child. Its labels show the 15000 counted and the
        // 35000 left.
        View row = ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(1);
        assertEquals("$ 150.00", ((TextView) row.findViewById(R.id.spentLabel)).getText().toString());
        assertEquals("Left", ((TextView) row.findViewById(R.id.remainTitleLabel)).getText().toString());
        assertEquals("$ 350.00", ((TextView) row.findViewById(R.id.remainLabel)).getText().toString());
        // The summary pairs the amount spent with the budget's full amount.
        assertTrue(texts(list).contains("$ 150.00 of $ 500.00"));
    }

    @Test
    public void detailShowsTheRecordsThatCount() throws Exception {
        int id = budget();
        expenses();
        BudgetActivity list = Robolectric.buildActivity(BudgetActivity.class).setup().get();
        idleUntil(() -> texts(list).contains("Living"));
        tap(list, "Living");
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(id, open.getIntExtra("id", 0));

        BudgetDetailActivity detail = Robolectric.buildActivity(BudgetDetailActivity.class, open).setup().get();
        // Waits on the adapter rather than the header, because the records fill in on their own.
        idleUntil(() -> !detail.adapter.getList().isEmpty());
        // The header joins the category names with a bullet, not the comma the form uses.
        assertEquals("Food • Transport", detail.header.categoryLabel.getText().toString());
        assertEquals("$ 350.00", detail.header.remainLabel.getText().toString());
        // One day with its two records; Shopping's is left out.
        assertEquals(3, detail.adapter.getList().size());
        // The day's entry carries the combined expense 12000 + 3000 as −15000.
        assertEquals(-15000, detail.adapter.getList().get(0).getDailyTrans().getAmount());
    }

    @Test
    public void editAmountFromDetail() throws Exception {
        int id = budget();
        BudgetDetailActivity detail = detail(id);
        shadowOf(detail).clickMenuItem(R.id.menu_action_edit);
        Intent open = shadowOf(detail).getNextStartedActivity();
        CreateBudgetActivity form = Robolectric.buildActivity(CreateBudgetActivity.class, open).setup().get();
        idleUntil(() -> ((EditText) form.findViewById(R.id.nameEditText)).getText().toString().equals("Living"));

        // 80000 is shown as $ 800.00. Saving replaces the 50000 and keeps both category links.
        pick(form, R.id.amountEditText, amount(80000));
        form.findViewById(R.id.saveLabel).performClick();
        idleUntil(form::isFinishing);
        assertEquals(80000, monthlyBudgets().get(0).getAmount());
        assertEquals(2, io(() -> db.budgetDaoObject().getBudgetCategoryByBudgetId(id)).size());
    }

    /**
     * A quarterly budget stored as starting on 10 May opens on the quarter's second month and its
     * tenth day.
     */
    @Test
    public void editQuarterlyBudgetStoredAfterTheFirstQuarter() throws Exception {
        // clear() zeroes the time fields, so the stored start falls at midnight of the set day.
        Calendar may = Calendar.getInstance();
        may.clear();
        may.set(2026, Calendar.MAY, 10);
        CreateBudgetViewModel model = new CreateBudgetViewModel(app);
        model.setAmount(50000);
        model.setBudgetCategory(Collections.singletonList(new BudgetCategory(category("Food"), 0, 0)));
        save(callback -> model.saveBudget("Quarter", "#E53935", 3, may.getTime(), callback));
        int id = io(() -> db.budgetDaoObject().getBudgetsByPeriod(accountId, Collections.singletonList(3))).get(0).getId();
        CreateBudgetActivity form = Robolectric.buildActivity(CreateBudgetActivity.class,
                new Intent(app, CreateBudgetActivity.class).putExtra("id", id)).setup().get();
        idleUntil(() -> ((EditText) form.findViewById(R.id.nameEditText)).getText().toString().equals("Quarter"));
        // Spinner positions count from zero, so position 1 is the second month and position 9 the
        // tenth day.
        assertEquals(1, ((Spinner) form.findViewById(R.id.monthOfQuarterSpinner)).getSelectedItemPosition());
        assertEquals(9, ((Spinner) form.findViewById(R.id.dayOfQuarterSpinner)).getSelectedItemPosition());
    }

    @Test
    public void deleteFromDetail() throws Exception {
        int id = budget();
        BudgetDetailActivity detail = detail(id);
        // Confirming the dialog deletes the budget together with its category links, so both
        // queries come back empty.
        shadowOf(detail).clickMenuItem(R.id.menu_action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(detail::isFinishing);
        assertTrue(monthlyBudgets().isEmpty());
        assertTrue(io(() -> db.budgetDaoObject().getBudgetCategoryByBudgetId(id)).isEmpty());
    }

    @Test
    public void dayAndMonthOptionsLockedUntilPaid() throws JSONException {
        // The store cannot be reached here: the form opens as for an unpaid user.
        CreateBudgetActivity form = Robolectric.buildActivity(CreateBudgetActivity.class).setup().get();
        // While locked, the spinner is dimmed to 0.35 with its pro icon shown, and a touch on it
        // starts PremiumActivity.
        Spinner day = form.findViewById(R.id.dayOfMonthSpinner);
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        assertEquals(0.35f, day.getAlpha(), 0.001);
        assertEquals(View.VISIBLE, form.findViewById(R.id.dayOfMonthProIcon).getVisibility());
        // A bare ACTION_UP at the origin is enough to reach the spinner's touch handling.
        day.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(PremiumActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // A premium purchase with an OK result goes straight into the form's billing callback.
        form.billingUtil.onPurchasesUpdated(ok,
                Collections.singletonList(new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.dalrovex.walletmanager\",\"productId\":\"premium\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"t\",\"acknowledged\":true}", "sig")));
        // The main looper is idled before the check, so the unlock reaches the views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, day.getAlpha(), 0.001);
        assertEquals(View.GONE, form.findViewById(R.id.dayOfMonthProIcon).getVisibility());

        // A form opened later starts from the state the store reported.
        CreateBudgetActivity next = Robolectric.buildActivity(CreateBudgetActivity.class).setup().get();
        // The unlock outlives the first form: a new form opens already unlocked.
        assertEquals(1f, next.findViewById(R.id.dayOfMonthSpinner).getAlpha(), 0.001);
        assertEquals(View.GONE, next.findViewById(R.id.dayOfMonthProIcon).getVisibility());
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        CreateBudgetActivity form = Robolectric.buildActivity(CreateBudgetActivity.class).setup().get();
        // Amount and categories are filled with the extras the picker would return, so the name is
        // the only field missing.
        pick(form, R.id.amountEditText, amount(50000));
        pick(form, R.id.categoryEditText, new Intent().putExtra("categoryName", "Food")
                .putParcelableArrayListExtra("budgetCategory", new ArrayList<>(Collections.singletonList(new BudgetCategory(category("Food"), 0, 0)))));
        ((EditText) form.findViewById(R.id.nameEditText)).setText("  ");
        // A name of spaces counts as empty: the save label stays dimmed at 0.35, the form stays
        // open and nothing is stored.
        form.findViewById(R.id.saveLabel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        assertEquals(0.35f, form.findViewById(R.id.saveLabel).getAlpha(), 0.001);
        assertTrue(monthlyBudgets().isEmpty());
    }

    @Test
    public void previousPeriodShowsItsOwnSpending() throws Exception {
        int id = budget();
        expenses();
        // The first of this month minus one day is the last day of last month, so the 4000 falls
        // only in the previous monthly period.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.DATE, -1);
        expense(4000, category("Food"), lastMonth.getTime());
        BudgetDetailActivity detail = detail(id);
        idleUntil(() -> detail.header.spentLabel.getText().toString().equals("$ 150.00"));
        // The previous period counts only that 4000: $ 40.00 spent and 50000 − 4000 = 46000, or $
        // 460.00, left. Its list holds two entries, the day and its one record.
        detail.findViewById(R.id.previousLabel).performClick();
        idleUntil(() -> detail.header.spentLabel.getText().toString().equals("$ 40.00"));
        assertEquals("$ 460.00", detail.header.remainLabel.getText().toString());
        assertEquals(2, detail.adapter.getList().size());
    }
}
