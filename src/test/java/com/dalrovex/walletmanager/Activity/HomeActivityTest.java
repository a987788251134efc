/*
 * Checks the home screen as a user reaches it, on a tall 400 by 1600 dp screen, mostly after
 * openHome has recorded an income of 50.00 and an expense of 12.00 through the real add, category
 * picker and calculator screens. Screens started by an activity are built from the intents
 * Robolectric queued, and answers are passed back by hand with the picker's result. Every check of
 * what is shown goes through waitFor, which keeps running the main looper until the awaited text
 * appears or ten seconds pass. page() collects the visible texts in the pager, so most checks are
 * about text that a user could see on the current tab. The controller is shared with tearDown,
 * which shuts down whatever home a test built.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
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
    /**
     * Set by each test that builds a home; tearDown shuts it down only when it is not null.
     */
    private ActivityController<HomeActivity> controller;
    private Date today;

    @Before
    public void setUp() {
        // The test WorkManager has to be set up before any home is built.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        // Noon of the current day, keeping the value away from both day boundaries; expected dates
        // and labels are formatted from it.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        today = calendar.getTime();
    }

    @After
    public void tearDown() {
        // Runs the later lifecycle steps on the last home a test built, so one test's activity
        // does not stay alive into the next.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Hands what a finished picker returns to the screen that started it; unlike DbTest's, it
     * does not ask whether the picker is finishing.
     */
    protected static void answer(Activity caller, Activity picker) {
        // Takes the intent the caller started for the picker, so the picker must be the caller's
        // most recent unread start.
        Intent request = shadowOf(caller).getNextStartedActivity();
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /**
     * Adds a record as a user does: the home's add button, the income tab for an income, a
     * category from the picker, the amount on the calculator's keys, save.
     */
    private void addRecord(boolean income, String category, int... keys) throws Exception {
        HomeActivity home = controller.get();
        CreateTransactionActivity form = follow(home, binding().addButton, CreateTransactionActivity.class);
        // Discards the intent that home queued for the form, so later reads of home's started
        // screens see only newer ones.
        shadowOf(home).getNextStartedActivity();
        // The form loads its wallet after it is built; the category and amount are filled only
        // once the wallet name starting with Cash is shown.
        waitFor(() -> ((TextView) form.findViewById(R.id.walletEditText)).getText().toString().startsWith("Cash"));
        // The form starts on the expense side, so only an income needs the tab change.
        if (income) form.findViewById(R.id.incomeWrapper).performClick();
        CategoryPickerActivity picker = follow(form, form.findViewById(R.id.categoryEditText), CategoryPickerActivity.class);
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // A very tall limit lets the list lay out all its rows at once, so the category can be
        // found even when it is far down.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1000, rows.getMeasuredHeight());
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Clicks the first row whose visible texts include the category; if none matches,
            // nothing is clicked.
            if (texts(rows.getChildAt(i)).contains(category)) {
                rows.getChildAt(i).performClick();
                break;
            }
        }
        answer(form, picker);
        CalculatorActivity calculator = follow(form, form.findViewById(R.id.amountEditText), CalculatorActivity.class);
        // Keys are tapped in order: key5 then key0 enters 50 and key1 then key2 enters 12, which
        // keyDone returns as the amount.
        for (int key : keys) calculator.findViewById(key).performClick();
        calculator.findViewById(R.id.keyDone).performClick();
        answer(form, calculator);
        form.findViewById(R.id.saveLabel).performClick();
        // The form finishes only after the record is saved, so the next record or check starts
        // from stored data.
        waitFor(form::isFinishing);
    }

    /** Home after an income of 50.00 and an expense of 12.00 made today. */
    private ActivityMainBinding openHome() throws Exception {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The income of 50.00 and the expense of 12.00 leave a net of 38.00, the balance the tab
        // tests expect.
        addRecord(true, "Salary", R.id.key5, R.id.key0);
        addRecord(false, "Lunch", R.id.key1, R.id.key2);
        return binding();
    }

    private ActivityMainBinding binding() {
        // Rebinds from the current home every time, so after a recreate the binding points at the
        // new activity's views.
        return ActivityMainBinding.bind(controller.get().findViewById(R.id.contentView));
    }

    /** Runs the main looper, frames included, until the screen shows what is awaited. */
    private void waitFor(BooleanSupplier shown) throws InterruptedException {
        // Ten-second limit; on timeout the final assert fails instead of the test hanging.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!shown.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // A real sleep gives background threads time to finish, and idleFor then runs the main
            // looper's due tasks and frames for 20 ms.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(shown.getAsBoolean());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view and all its children add nothing, so the texts match what a user can see.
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
        // A launcher start must forward to HomeActivity and finish itself.
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class, launch).setup().get();
        Intent next = shadowOf(base).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(base.isFinishing());

        controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        // A fresh install shows a zero balance for the default account and the current month as
        // the period.
        waitFor(() -> binding().titleBalanceLabel.getText().toString().equals("$ 0.00"));
        assertEquals(app.getString(R.string.default_account_name), binding().titleBalanceNameLabel.getText().toString());
        assertEquals(DateUtil.formatDate(new Date(), "MMMM yyyy"), binding().dateLabel.getText().toString());
    }

    @Test
    public void walletTabShowsTheWalletAndBalance() throws Exception {
        ActivityMainBinding home = openHome();
        home.walletView.performClick();
        // The wallet tab lists the default wallet with the 38.00 net, and the title balance shows
        // the same figure.
        waitFor(() -> page().contains(app.getString(R.string.default_wallet_name)) && page().contains("$ 38.00"));
        assertEquals("$ 38.00", home.titleBalanceLabel.getText().toString());
    }

    /** Turned, home still marks the tab that it shows, with that tab's period bar. */
    @Test
    public void shownTabStaysMarkedWhenRecreated() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        binding().walletView.performClick();
        // controller.recreate() builds a new activity, and binding() follows it because it rebinds
        // from controller.get().
        controller.recreate();
        idle();
        // Page 3 is the wallet tab chosen before recreating; that tab hides the period arrows, so
        // backImage is GONE.
        assertEquals(3, binding().viewPager.getCurrentItem());
        assertTrue(binding().walletView.isSelected());
        assertEquals(View.GONE, binding().backImage.getVisibility());
    }

    @Test
    public void transactionTabListsTheDayAndMovesPeriods() throws Exception {
        ActivityMainBinding home = openHome();
        // The month's totals, the day's header with its net, and both records.
        waitFor(() -> page().contains("-$ 12.00") && page().contains("$ 50.00"));
        List<String> shown = page();
        // The day header shows today's day of month, with 38.00 as the day's net.
        assertTrue(shown.contains(DateUtil.formatDate(today, "dd")));
        assertTrue(shown.contains("$ 38.00"));
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // Summary, day header, income, expense.
        assertEquals(4, list.getAdapter().getItemCount());

        // One period back holds no records, so the list empties, and the label shows the month
        // incrementDate gives for today with -1.
        home.backImage.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(DateUtil.formatDate(DateUtil.incrementDate(today, 2, -1), "MMMM yyyy"), home.dateLabel.getText().toString());
        home.nextImage.performClick();
        // Next returns to the current period and its four rows; a second next moves one period
        // past today with no records.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        home.nextImage.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(DateUtil.formatDate(DateUtil.incrementDate(today, 2, 1), "MMMM yyyy"), home.dateLabel.getText().toString());
    }

    @Test
    public void statisticTabShowsIncomeExpenseAndNet() throws Exception {
        ActivityMainBinding home = openHome();
        home.statisticView.performClick();
        // The statistic tab shows the income, the expense with a minus sign, and the 38.00 net.
        waitFor(() -> page().contains("$ 50.00") && page().contains("-$ 12.00") && page().contains("$ 38.00"));
    }

    /**
     * Back from the settings, home takes its period from the new first day of the month and lists
     * its records in the new currency format.
     */
    @Test
    public void periodAndFormatFollowTheSettingsOnReturn() throws Exception {
        ActivityMainBinding home = openHome();
        waitFor(() -> page().contains("$ 50.00"));
        shadowOf(controller.get()).clickMenuItem(R.id.menu_action_setting);
        // Home is paused and stopped while the settings screen is in front, so restart().resume()
        // later runs home's return path.
        controller.pause().stop();
        SettingActivity settings = PasscodeTest.follow(controller.get(), SettingActivity.class).get();
        // The first day of the month is a paid option.
        PremiumTest.storeReports(settings.billingUtil, 1);
        // Option 11 of the first day of the month gives a period from the 12th to the 11th, as the
        // date label check expects.
        SettingsTest.choose(settings, R.string.set_first_day_of_month, 11);
        SettingsTest.choose(settings, R.string.currency_format, 1);
        settings.finish();
        controller.restart().resume();
        // Currency format option 1 puts the symbol after the amount, so 50.00 is awaited as 50.00
        // $.
        waitFor(() -> page().contains("50.00 $"));
        assertTrue(home.dateLabel.getText().toString().matches("12 \\w+ \\d{4} - 11 \\w+ \\d{4}"));
    }

    @Test
    public void menuAndTabRowsOpenTheirScreens() throws Exception {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        shadowOf(home).clickMenuItem(R.id.menu_action_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.menu_action_setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The statistic tab's overview and structure rows open their screens on the home's period.
        binding().statisticView.performClick();
        // The statistic tab's fragment is looked up by its tag once the pager has created it.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("f2") != null);
        RecyclerView rows = home.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(R.id.recyclerView);
        // Waits until position 4 has a view, so both rows clicked below exist.
        waitFor(() -> rows.findViewHolderForAdapterPosition(4) != null);
        for (int position : new int[]{2, 4}) {
            rows.findViewHolderForAdapterPosition(position).itemView.performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            // Position 2 opens the overview and position 4 the pie statistic, each with the stored
            // date mode in its mode extra.
            Class<? extends Activity> screen = position == 2 ? TransactionOverviewActivity.class : StatisticPieActivity.class;
            assertEquals(screen.getName(), intent.getComponent().getClassName());
            assertEquals(PreferencesUtil.getDateMode(app), intent.getIntExtra("mode", -1));
            // Each intent is also built and set up, so the opened screen must start from the
            // extras home gave it.
            Robolectric.buildActivity(screen, intent).setup();
        }

        // The wallet tab's wallet opens its detail.
        binding().walletView.performClick();
        waitFor(() -> page().contains(app.getString(R.string.default_wallet_name)));
        View wallet = home.findViewById(R.id.walletWrapper);
        wallet.performClick();
        assertEquals(WalletDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void calendarDayOpensItsRecords() throws Exception {
        ActivityMainBinding home = openHome();
        home.calendarView.performClick();
        // The calendar tab shows the amounts without the currency symbol, so only the bare numbers
        // are awaited.
        waitFor(() -> page().contains("50.00") && page().contains("-12.00") && page().contains("38.00"));
        assertEquals(DateUtil.formatDate(today, "MMMM yyyy"), home.calendarDateLabel.getText().toString());

        // Day cells are tagged with their date, so today's cell is found by its start date.
        View day = findDay(home.viewPager, DateUtil.getStartDate(app, today, 0));
        assertNotNull(day);
        day.performClick();
        // Tapping a day opens a bottom sheet fragment under the tag Transaction, which lists that
        // day's two records.
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("Transaction") != null);
        Fragment sheet = controller.get().getSupportFragmentManager().findFragmentByTag("Transaction");
        assertTrue(sheet instanceof BottomTransactionDialog);
        RecyclerView records = sheet.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> records.getAdapter().getItemCount() == 2);
    }

    private static View findDay(View view, Date date) {
        // Tags are compared with equals, so the date must match the cell's tag exactly, time
        // included; the first match in a depth-first walk wins.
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
        // Mode 4 shows the period's year alone in the date label.
        controller.get().onModeSelected(4);
        assertEquals(DateUtil.formatDate(DateUtil.getStartDate(app, today, 4), "yyyy"), binding().dateLabel.getText().toString());
        controller.pause().stop().destroy();

        // A new home built after destroying the first still shows the year, so the chosen mode is
        // stored rather than kept in the activity.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(DateUtil.formatDate(DateUtil.getStartDate(app, today, 4), "yyyy"), binding().dateLabel.getText().toString());
    }

    @Test
    public void accountPickerSwitchesAndRestarts() throws Exception {
        // A second account is added, so the picker lists two rows and the second is the new one.
        int other = (int) (long) io(() -> db.accountDaoObject().insertAccount(new AccountEntity("Travel", "EUR", "€", 1)));
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        binding().titleBalanceView.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView accounts = sheet.findViewById(R.id.recyclerView);
        waitFor(() -> accounts.getChildCount() == 2);
        // Choosing the account stores its id and symbol, and home restarts through BaseActivity
        // while finishing itself.
        accounts.getChildAt(1).performClick();

        assertEquals(other, PreferencesUtil.getAccountId(app));
        assertEquals("€", PreferencesUtil.getAccountSymbol(app));
        Intent restart = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
