/*
 * Seeds eight records across March and April 2024 and a second wallet, then opens each statistic
 * screen with the same extras the app sends. The screens covered are the overview, the category
 * pie, a category's records and a weekly day, plus their wallet versions. Each test compares the
 * labels in the list rows with totals worked out by hand. period builds the intent, row and text
 * lay out the list and read a row's label, and assertShows polls until the screen's data lands.
 * seed runs before each test, so every test starts from the same eight records. Tests that add
 * records add them before opening a screen.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Database.Entity.WalletEntity;
import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.Widget.BottomDateModeDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The statistic screens opened as the app opens them, over records of March and April 2024 in
 * three categories and two wallets; each test reads the totals a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticJobsTest extends DbTest {
    /**
     * Positions of the rows in the date-mode sheet, which pickMode clicks by adapter position;
     * period also sends MONTHLY as the "mode" extra.
     */
    private static final int MONTHLY = 2, YEARLY = 4, WEEKLY = 1, CUSTOM = 6;
    /**
     * Ids filled by seed: cash is the account's first wallet, bank a wallet that seed adds, and
     * food and shopping the first two categories of the expense list.
     */
    private int cash, bank, food, shopping;
    /**
     * The account's currency symbol, used by money, and food's colour string, which the pie's
     * legend circle must match.
     */
    private String symbol, foodColor;

    /**
     * Builds a 2024 date at a whole hour. clear() first zeroes minutes, seconds and milliseconds,
     * so each record's time is exact. month takes the zero-based Calendar constants, e.g.
     * Calendar.APRIL is 3.
     */
    private static Date day(int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, month, day, hour, 0);
        return calendar.getTime();
    }

    /**
     * Inserts one record for the account. The callers pass type 0 with positive amounts for
     * salary, type 1 with negative amounts for expenses, and subcategory 0 where none applies.
     */
    private void add(int type, long amount, int category, int subcategory, int wallet, Date date) throws Exception {
        io(() -> db.transDaoObject().insertTrans(new TransEntity("", "", amount, date, type, accountId, category, 0, wallet, -1, 0, 0, 0, subcategory)));
    }

    /**
     * Inserts a type-2 record between two wallets; unlike add it passes no category and gives the
     * destination wallet and the amount a second time.
     */
    private void transfer(long amount, int from, int to, Date date) throws Exception {
        io(() -> db.transDaoObject().insertTrans(new TransEntity("", "", amount, date, 2, accountId, 0, 0, from, to, amount, 0, 0, 0)));
    }

    /**
     * Runs before each test. The expected totals everywhere are sums of these records, e.g.
     * April's expenses 300 + 200 + 600 + 400 = 1500.
     */
    @Before
    public void seed() throws Exception {
        symbol = PreferencesUtil.getAccountSymbol(app);
        // The first wallet of the list stands as cash; its currency is read on the next line so
        // the bank wallet shares it.
        cash = io(() -> db.walletDaoObject().getWalletList(accountId, 0)).get(0).getId();
        String currency = io(() -> db.walletDaoObject().getWalletList(accountId, 0)).get(0).getCurrency();
        // insertWallet returns a long id, which is narrowed to int like the other ids.
        bank = (int) (long) io(() -> db.walletDaoObject().insertWallet(new WalletEntity("Bank", 0, "#3949AB", 0, 0, 0, accountId, 1, 0, currency, 0, 0, 0, 0)));
        // The first category fetched with 1 becomes salary and the first two fetched with 2 become
        // food and shopping, so the expected values rest on the order the DAO returns them.
        int salary = io(() -> db.categoryDaoObject().fetchCategory(1, 0, accountId)).get(0).getId();
        List<Category> expense = io(() -> db.categoryDaoObject().fetchCategory(2, 0, accountId));
        food = expense.get(0).getId();
        foodColor = expense.get(0).getColor();
        shopping = expense.get(1).getId();
        // Food's subcategories: breakfast, lunch and dinner.
        String[] meals = expense.get(0).getSubcategoryIds().split(",");
        // The ids are comma-separated and may carry spaces, hence the trim; food needs at least
        // three subcategories here or the indexing throws.
        int breakfast = Integer.parseInt(meals[0].trim()), lunch = Integer.parseInt(meals[1].trim()), dinner = Integer.parseInt(meals[2].trim());

        // March: 5000 income and expenses of 1200 and 800; only the yearly and custom-range tests
        // reach back this far.
        add(0, 5000, salary, 0, cash, day(Calendar.MARCH, 1, 9));
        add(1, -1200, food, lunch, cash, day(Calendar.MARCH, 10, 12));
        add(1, -800, shopping, 0, bank, day(Calendar.MARCH, 20, 10));
        // April: the 6000 salary goes to bank; food is 300 and 200 on the 5th and 400 on the 12th,
        // and shopping is 600 on the 12th.
        add(0, 6000, salary, 0, bank, day(Calendar.APRIL, 1, 9));
        add(1, -300, food, lunch, cash, day(Calendar.APRIL, 5, 12));
        add(1, -200, food, dinner, cash, day(Calendar.APRIL, 5, 19));
        add(1, -600, shopping, 0, cash, day(Calendar.APRIL, 12, 10));
        add(1, -400, food, breakfast, bank, day(Calendar.APRIL, 12, 8));
    }

    private String money(long amount) {
        // Formats as the screens do, so comparisons hold for whatever symbol the account has;
        // expenses stay negative, e.g. money(-1500).
        return Helper.getBeautifyAmount(app, symbol, amount);
    }

    /**
     * The extras with which the home statistic and the wallet detail screens open a period's
     * statistic: April 12th 2024, by month, no custom range.
     */
    private Intent period(Class<? extends Activity> screen, int walletId) {
        Intent intent = new Intent(app, screen);
        // The date is sent as epoch milliseconds; -1 for both range ends means no custom range.
        intent.putExtra("date", day(Calendar.APRIL, 12, 15).getTime());
        intent.putExtra("startDate", -1L);
        intent.putExtra("endDate", -1L);
        intent.putExtra("mode", MONTHLY);
        // A walletId of 0 opens the whole-account screens; the wallet screens also need the
        // wallet's id and symbol.
        if (walletId != 0) {
            intent.putExtra("id", walletId);
            intent.putExtra("symbol", symbol);
        }
        return intent;
    }

    /**
     * The row at a position of the screen's list, laid out in full, or null while it is not there.
     */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measuring at an exact 1000 width and up to 40000 height, then laying out, makes the
        // RecyclerView bind every row; rows left unbound have no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        // Null when the position is past the adapter's items or not yet bound, e.g. before the
        // screen's load has arrived.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(Activity activity, int position, int id) {
        View row = row(activity, position);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Asserts that a row's label shows the text, once the screen's load has arrived.
     */
    private void assertShows(String expected, Activity activity, int position, int id) throws InterruptedException {
        // Polls for at most 10 seconds, sleeping 5 ms and running idle each round so background
        // loads and posted updates can land. The final assert then reports the actual text, or
        // null if the row never appeared.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!expected.equals(text(activity, position, id)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
            idle();
        }
        assertEquals(expected, text(activity, position, id));
    }

    private void assertItemCount(int expected, Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Counts the adapter's items, not the laid-out rows, so rows beyond the measured height
        // still count.
        assertEquals(expected, list.getAdapter().getItemCount());
    }

    /**
     * Opens the date-mode sheet from the menu and picks a mode in it.
     */
    private void pickMode(AppCompatActivity activity, int mode) {
        // A user's taps are more than the screen's 500 ms double-tap guard (wall clock) apart.
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure rather than a shortened wait.
            throw new AssertionError(e);
        }
        shadowOf(activity).clickMenuItem(R.id.menu_action_date_mode);
        idle();
        // The sheet is found by its fragment tag. Its list is laid out the same way row does it,
        // so the holder at the mode's position exists before it is clicked.
        BottomDateModeDialog sheet = (BottomDateModeDialog) activity.getSupportFragmentManager().findFragmentByTag("date_mode");
        RecyclerView modes = sheet.getView().findViewById(R.id.recyclerView);
        modes.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        modes.layout(0, 0, 1000, modes.getMeasuredHeight());
        modes.findViewHolderForAdapterPosition(mode).itemView.performClick();
        idle();
    }

    /**
     * Opens the screen that a row starts, with the intent the app gives it; unlike DbTest's, it
     * takes that intent from the caller.
     */
    protected static <T extends Activity> T follow(Activity caller, View row, Class<T> screen) {
        row.performClick();
        idle();
        // The click only records the started intent. Asserting its target class first fails
        // clearly if the row opens some other screen.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Opening with the recorded intent carries the extras the app itself put there, such as
        // the category picked on the pie.
        return open(screen, intent);
    }

    @Test
    public void overviewShowsIncomeExpenseAndNetPerDay() throws Exception {
        TransactionOverviewActivity overview = open(TransactionOverviewActivity.class, period(TransactionOverviewActivity.class, 0));
        // April on all wallets: income 6000, expenses 1500, net 6000 - 1500 = 4500, all on the
        // header at position 0.
        assertShows(money(6000), overview, 0, R.id.incomeLabel);
        assertShows(money(-1500), overview, 0, R.id.expenseLabel);
        assertShows(money(4500), overview, 0, R.id.netLabel);
        // Newest day first, each followed by its records: 12th (2), 5th (2), 1st (1).
        assertShows(money(-1000), overview, 1, R.id.amountLabel);
        assertShows(money(-500), overview, 4, R.id.amountLabel);
        assertShows(money(6000), overview, 7, R.id.amountLabel);
        // A header, three day rows and five records.
        assertItemCount(1 + 3 + 5, overview);
    }

    @Test
    public void dateModeFromMenuAndSheetMovesTheTotals() throws Exception {
        TransactionOverviewActivity overview = open(TransactionOverviewActivity.class, period(TransactionOverviewActivity.class, 0));
        assertShows(money(-1500), overview, 0, R.id.expenseLabel);

        pickMode(overview, YEARLY);
        // All of 2024: income 5000 + 6000 = 11000 and expenses 1200 + 800 + 1500 = 3500.
        assertShows(money(11000), overview, 0, R.id.incomeLabel);
        assertShows(money(-3500), overview, 0, R.id.expenseLabel);

        // The week of the 12th holds only that day's two expenses.
        pickMode(overview, WEEKLY);
        assertShows(money(-1000), overview, 0, R.id.expenseLabel);
        assertShows(money(0), overview, 0, R.id.incomeLabel);
        // The header, the 12th's day row and its two records.
        assertItemCount(1 + 1 + 2, overview);

        // The arrow moves by the picked mode: the week before holds the 5th.
        overview.findViewById(R.id.backImage).performClick();
        assertShows(money(-500), overview, 0, R.id.expenseLabel);
    }

    @Test
    public void categoryPieShowsEachSharesAndTotalsThenItsRecords() throws Exception {
        StatisticPieActivity pie = open(StatisticPieActivity.class, period(StatisticPieActivity.class, 0));
        // The expense tab: food 900 of 1500, shopping 600.
        assertShows(money(-900), pie, 1, R.id.amountLabel);
        // 900 / 1500 = 60%, and the count is food's three April records.
        assertEquals("60%", text(pie, 1, R.id.detailLabel));
        assertEquals("3 records", text(pie, 1, R.id.transLabel));
        // The rows are the chart's legend: each row's circle shows its slice's colour.
        View circle = row(pie, 1).findViewById(R.id.colorView);
        assertTrue(circle.getHeight() > 0 && circle.getBackground() != null);
        // The circle's tint must equal the category's stored colour string, parsed the same way.
        assertEquals(Color.parseColor(foodColor), circle.getBackgroundTintList().getDefaultColor());
        assertShows(money(-600), pie, 2, R.id.amountLabel);
        assertEquals("40%", text(pie, 2, R.id.detailLabel));
        // A header and two category rows.
        assertItemCount(3, pie);

        // Food's records by subcategory: breakfast 400, lunch 300, dinner 200 of 900.
        TransactionPieActivity records = follow(pie, row(pie, 1), TransactionPieActivity.class);
        assertShows(money(-900), records, 0, R.id.expenseLabel);
        assertShows(money(-400), records, 1, R.id.amountLabel);
        // 400 / 900 = 44.44..., shown to one decimal.
        assertEquals("44.4%", text(records, 1, R.id.percentLabel));
        assertShows(money(-300), records, 2, R.id.amountLabel);
        assertShows(money(-200), records, 3, R.id.amountLabel);
        // Then the days: the 12th (breakfast) and the 5th (lunch, dinner).
        assertShows(money(-400), records, 4, R.id.amountLabel);
        assertShows(money(-500), records, 6, R.id.amountLabel);
        // Position 4 is the 12th's day row, 5 its breakfast record and 6 the 5th's day row, so the
        // total is a header, three subcategories, two days and three records.
        assertItemCount(1 + 3 + 2 + 3, records);
    }

    /**
     * The income tab picked on either pie stays picked, with its income, when the screen is
     * made again (a rotation).
     */
    @Test
    public void pieKeepsTheIncomeTabWhenRecreated() throws Exception {
        // Tab 0 is income, which holds only the bank's 6000 salary; recreate later rebuilds the
        // activity as a rotation would.
        ActivityController<StatisticPieActivity> pie = Robolectric.buildActivity(StatisticPieActivity.class, period(StatisticPieActivity.class, 0)).setup();
        ((TabLayout) pie.get().findViewById(R.id.tabLayout)).getTabAt(0).select();
        assertShows(money(6000), pie.get(), 1, R.id.amountLabel);
        pie.recreate();
        assertEquals(0, ((TabLayout) pie.get().findViewById(R.id.tabLayout)).getSelectedTabPosition());
        assertShows(money(6000), pie.get(), 1, R.id.amountLabel);
        // The header plus the single income category.
        assertItemCount(2, pie.get());

        // The bank wallet's pie, whose April income is the same 6000.
        ActivityController<WalletStatisticPieActivity> wallet = Robolectric.buildActivity(WalletStatisticPieActivity.class, period(WalletStatisticPieActivity.class, bank)).setup();
        ((TabLayout) wallet.get().findViewById(R.id.tabLayout)).getTabAt(0).select();
        assertShows(money(6000), wallet.get(), 1, R.id.amountLabel);
        wallet.recreate();
        assertEquals(0, ((TabLayout) wallet.get().findViewById(R.id.tabLayout)).getSelectedTabPosition());
        assertShows(money(6000), wallet.get(), 1, R.id.amountLabel);
        assertItemCount(2, wallet.get());
    }

    @Test
    public void weeklyDayShowsItsRecordsAndTotal() throws Exception {
        Intent intent = new Intent(app, TransactionWeeklyActivity.class);
        intent.putExtra("date", day(Calendar.APRIL, 5, 0).getTime());
        TransactionWeeklyActivity weekly = open(TransactionWeeklyActivity.class, intent);
        assertShows(money(-500), weekly, 0, R.id.expenseLabel);
        assertShows(money(-500), weekly, 1, R.id.amountLabel);
        // The 5th holds lunch 300 and dinner 200, so the header and the day row both show -500;
        // the later record, dinner at 19:00, is listed first.
        assertShows(money(-200), weekly, 2, R.id.amountLabel);
        assertShows(money(-300), weekly, 3, R.id.amountLabel);
        assertItemCount(1 + 1 + 2, weekly);
    }

    /**
     * On a device set to 24-hour time, a record half an hour after midnight reads 00:30.
     */
    @Test
    public void recordAfterMidnightReads0030In24HourTime() throws Exception {
        // Setting Settings.System.TIME_12_24 to "24" puts the device in 24-hour time for the
        // formatting checked below.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        // Midnight plus 30 × 60000 ms is 00:30 on April 5th, the earliest record of that day.
        add(1, -100, food, 0, cash, new Date(day(Calendar.APRIL, 5, 0).getTime() + 30 * 60_000));
        Intent intent = new Intent(app, TransactionWeeklyActivity.class);
        intent.putExtra("date", day(Calendar.APRIL, 5, 0).getTime());
        TransactionWeeklyActivity weekly = open(TransactionWeeklyActivity.class, intent);
        // It comes last among the 5th's records: after the day row at 1, dinner at 2 and lunch at
        // 3.
        assertShows(money(-100), weekly, 4, R.id.amountLabel);
        assertEquals("00:30", text(weekly, 4, R.id.timeLabel));

        TransactionOverviewActivity overview = open(TransactionOverviewActivity.class, period(TransactionOverviewActivity.class, 0));
        // In the month overview the 5th's day row sits at 4, so this record follows dinner and
        // lunch at 7.
        assertShows(money(-100), overview, 7, R.id.amountLabel);
        assertEquals("00:30", text(overview, 7, R.id.timeLabel));
    }

    @Test
    public void walletOverviewCountsOnlyItsRecords() throws Exception {
        WalletTransactionOverviewActivity overview = open(WalletTransactionOverviewActivity.class, period(WalletTransactionOverviewActivity.class, cash));
        // Cash's April: no income, since the salary went to bank, and expenses of 300 + 200 + 600
        // = 1100.
        assertShows(money(0), overview, 0, R.id.incomeLabel);
        assertShows(money(-1100), overview, 0, R.id.expenseLabel);
        assertShows(money(-1100), overview, 0, R.id.netLabel);
        // A header, two day rows (the 12th and the 5th) and three records.
        assertItemCount(1 + 2 + 3, overview);

        WalletTransactionOverviewActivity other = open(WalletTransactionOverviewActivity.class, period(WalletTransactionOverviewActivity.class, bank));
        // Bank holds the April salary and the 400 breakfast.
        assertShows(money(6000), other, 0, R.id.incomeLabel);
        assertShows(money(-400), other, 0, R.id.expenseLabel);
    }

    @Test
    public void walletPieAndCategoryRecords() throws Exception {
        WalletStatisticPieActivity pie = open(WalletStatisticPieActivity.class, period(WalletStatisticPieActivity.class, cash));
        // Cash in April: shopping 600 and food 500 of 1100.
        assertShows(money(-600), pie, 1, R.id.amountLabel);
        // 600 / 1100 = 54.5% and 500 / 1100 = 45.5%, with the larger slice first.
        assertEquals("54.5%", text(pie, 1, R.id.detailLabel));
        assertShows(money(-500), pie, 2, R.id.amountLabel);
        assertEquals("45.5%", text(pie, 2, R.id.detailLabel));
        assertItemCount(3, pie);

        // Row 2 is food on cash.
        WalletTransactionPieActivity records = follow(pie, row(pie, 2), WalletTransactionPieActivity.class);
        assertShows(money(-500), records, 0, R.id.expenseLabel);
        assertShows(money(-300), records, 1, R.id.amountLabel);
        // Lunch is 300 of 500, which is 60%.
        assertEquals("60%", text(records, 1, R.id.percentLabel));
        assertShows(money(-200), records, 2, R.id.amountLabel);
        // A header, two subcategories, one day row (the 5th) and its two records.
        assertItemCount(1 + 2 + 1 + 2, records);
    }

    @Test
    public void customRangeFromTheSheet() throws Exception {
        TransactionOverviewActivity overview = open(TransactionOverviewActivity.class, period(TransactionOverviewActivity.class, 0));
        assertShows(money(-1500), overview, 0, R.id.expenseLabel);

        // The range dialog starts on the shown month; its start moves back to March 15th.
        pickMode(overview, CUSTOM);
        // The custom mode opens an AlertDialog, and its start field opens a DatePickerDialog; each
        // is found as the latest dialog shown.
        AlertDialog range = (AlertDialog) ShadowDialog.getLatestDialog();
        range.findViewById(R.id.startDateEditText).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, Calendar.MARCH, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // From March 15th, the March 1st salary and the 1200 lunch drop out, leaving income 6000
        // and expenses 800 + 1500 = 2300.
        assertShows(money(6000), overview, 0, R.id.incomeLabel);
        assertShows(money(-2300), overview, 0, R.id.expenseLabel);
    }

    @Test
    public void walletPieShowsTransfersOnlyWithTheirFilter() throws Exception {
        // A 1000 transfer from cash to bank on April 8th; without the filter, the cash pie still
        // shows only shopping and food.
        transfer(1000, cash, bank, day(Calendar.APRIL, 8, 10));
        WalletStatisticPieActivity pie = open(WalletStatisticPieActivity.class, period(WalletStatisticPieActivity.class, cash));
        assertShows(money(-600), pie, 1, R.id.amountLabel);
        assertItemCount(3, pie);

        shadowOf(pie).clickMenuItem(R.id.menu_action_filter);
        idle();
        // The filter menu shows a popup window, and the test ticks its second checkbox option,
        // after which the transfer appears.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.checkboxOption2).performClick();
        // The transfer out joins the expense slices: 1000 of 2100.
        assertShows(money(-1000), pie, 1, R.id.amountLabel);
        assertEquals("Transfer out", text(pie, 1, R.id.nameLabel));
        // 1000 / (1000 + 1100) = 47.6%.
        assertEquals("47.6%", text(pie, 1, R.id.detailLabel));
        // The header plus the transfer out, shopping and food.
        assertItemCount(4, pie);
    }
}
