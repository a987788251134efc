package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.Database.Entity.AccountEntity;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.ViewModel.CreateTransactionViewModel;
import com.dalrovex.walletmanager.Widget.BottomTransactionDialog;
import com.dalrovex.walletmanager.databinding.ActivityMainBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen as a user meets it: the start reaches it, and after an income and an expense
 * each tab shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class HomeActivityTest extends DbTest {
    private ActivityController<HomeActivity> controller;
    private Date today;

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        today = calendar.getTime();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Saves a record through the create screen's view model, as its save button does. */
    private void addRecord(int type, long amount) throws Exception {
        int wallet = io(() -> db.walletDaoObject().getWalletList(accountId, 0)).get(0).getId();
        int category = io(() -> db.categoryDaoObject().fetchCategory(type == 0 ? 1 : 2, 0, accountId)).get(0).getId();
        CreateTransactionViewModel viewModel = new CreateTransactionViewModel(app);
        viewModel.setType(type);
        if (type == 0) viewModel.setIncomeCategoryId(category);
        else viewModel.setExpenseCategoryId(category);
        viewModel.setFromWalletId(wallet);
        viewModel.setAmount(amount);
        viewModel.setDate(today);
        save(callback -> viewModel.saveTransaction(app, "", "", false, callback));
    }

    private ActivityMainBinding openHome() throws Exception {
        addRecord(0, 5000);
        addRecord(1, 1200);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        return binding();
    }

    private ActivityMainBinding binding() {
        return ActivityMainBinding.bind(controller.get().findViewById(R.id.contentView));
    }

    /** Runs the main looper, frames included, until the screen shows what is awaited. */
    private void waitFor(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 400 && !shown.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(shown.getAsBoolean());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private List<String> page() {
        return texts(binding().viewPager);
    }

    @Test
    public void freshInstallReachesHome() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class, launch).setup().get();
        Intent next = shadowOf(base).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(base.isFinishing());

        controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        waitFor(() -> binding().titleBalanceLabel.getText().toString().equals("$ 0.00"));
        assertEquals(app.getString(R.string.default_account_name), binding().titleBalanceNameLabel.getText().toString());
        assertEquals(DateUtil.formatDate(new Date(), "MMMM yyyy"), binding().dateLabel.getText().toString());
    }

    @Test
    public void walletTabShowsTheWalletAndBalance() throws Exception {
        ActivityMainBinding home = openHome();
        home.walletView.performClick();
        waitFor(() -> page().contains(app.getString(R.string.default_wallet_name)) && page().contains("$ 38.00"));
        assertEquals("$ 38.00", home.titleBalanceLabel.getText().toString());
    }

    @Test
    public void transactionTabListsTheDayAndMovesPeriods() throws Exception {
        ActivityMainBinding home = openHome();
        // The month's totals, the day's header with its net, and both records.
        waitFor(() -> page().contains("-$ 12.00") && page().contains("$ 50.00"));
        List<String> shown = page();
        assertTrue(shown.contains(DateUtil.formatDate(today, "dd")));
        assertTrue(shown.contains("$ 38.00"));
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // Summary, day header, income, expense.
        assertEquals(4, list.getAdapter().getItemCount());

        home.backImage.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(DateUtil.formatDate(DateUtil.incrementDate(today, 2, -1), "MMMM yyyy"), home.dateLabel.getText().toString());
        home.nextImage.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        home.nextImage.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(DateUtil.formatDate(DateUtil.incrementDate(today, 2, 1), "MMMM yyyy"), home.dateLabel.getText().toString());
    }

    @Test
    public void statisticTabShowsIncomeExpenseAndNet() throws Exception {
        ActivityMainBinding home = openHome();
        home.statisticView.performClick();
        waitFor(() -> page().contains("$ 50.00") && page().contains("-$ 12.00") && page().contains("$ 38.00"));
    }

    @Test
    public void calendarDayOpensItsRecords() throws Exception {
        ActivityMainBinding home = openHome();
        home.calendarView.performClick();
        waitFor(() -> page().contains("50.00") && page().contains("-12.00") && page().contains("38.00"));
        assertEquals(DateUtil.formatDate(today, "MMMM yyyy"), home.calendarDateLabel.getText().toString());

        View day = findDay(home.viewPager, DateUtil.getStartDate(app, today, 0));
        assertNotNull(day);
        day.performClick();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("Transaction") != null);
        Fragment sheet = controller.get().getSupportFragmentManager().findFragmentByTag("Transaction");
        assertTrue(sheet instanceof BottomTransactionDialog);
        RecyclerView records = sheet.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> records.getAdapter().getItemCount() == 2);
    }

    private static View findDay(View view, Date date) {
        if (date.equals(view.getTag())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findDay(((ViewGroup) view).getChildAt(i), date);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void chosenDateModeIsKeptForTheNextStart() throws Exception {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().onModeSelected(4);
        assertEquals(DateUtil.formatDate(DateUtil.getStartDate(app, today, 4), "yyyy"), binding().dateLabel.getText().toString());
        controller.pause().stop().destroy();

        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(DateUtil.formatDate(DateUtil.getStartDate(app, today, 4), "yyyy"), binding().dateLabel.getText().toString());
    }

    @Test
    public void accountPickerSwitchesAndRestarts() throws Exception {
        int other = (int) (long) io(() -> db.accountDaoObject().insertAccount(new AccountEntity("Travel", "EUR", "€", 1)));
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        binding().titleBalanceView.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView accounts = sheet.findViewById(R.id.recyclerView);
        waitFor(() -> accounts.getChildCount() == 2);
        accounts.getChildAt(1).performClick();

        assertEquals(other, PreferencesUtil.getAccountId(app));
        assertEquals("€", PreferencesUtil.getAccountSymbol(app));
        Intent restart = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
