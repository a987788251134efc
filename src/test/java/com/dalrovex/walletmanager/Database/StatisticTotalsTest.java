/*
 * Checks the statistics queries and HomeStatisticViewModel against fixed records in March 2024.
 * Each test inserts wallets and records straight through the DAOs. It then reads results either
 * from the view model, once its data is posted, or from the statistic DAO through the io helper.
 * The first test traces how a range, a wallet in a second currency and a transfer feed the totals,
 * the category list, the end balances and the per-day list. The second checks that the summed
 * trend days equal the change in the account balance.
 */
package com.dalrovex.walletmanager.Database;

import android.util.Pair;

import com.dalrovex.walletmanager.Database.Entity.CurrencyEntity;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Database.Entity.WalletEntity;
import com.dalrovex.walletmanager.Model.CalendarSummary;
import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.DateMode;
import com.dalrovex.walletmanager.Model.Stats;
import com.dalrovex.walletmanager.Model.TrendStats;
import com.dalrovex.walletmanager.ViewModel.HomeStatisticViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The statistics screen over a custom range: income and expense totals, category shares and the
 * balances at the range's ends, in the account's currency.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticTotalsTest extends DbTest {

    /**
     * Clearing the calendar zeroes seconds and milliseconds, so two calls with the same day and
     * hour give equal dates in local time.
     */
    private static Date date(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, day, hour, 0);
        return calendar.getTime();
    }

    /**
     * Writes a record straight through the transaction DAO. toWallet -1 marks a record without a
     * destination wallet, and transAmount is what a transfer puts into the destination, 50 for the
     * 100 sent below.
     */
    private void add(int type, long amount, int category, int wallet, int toWallet, long transAmount, Date date) throws Exception {
        io(() -> db.transDaoObject().insertTrans(new TransEntity("", "", amount, date, type, accountId, category, 0, wallet, toWallet, transAmount, 0, 0, 0)));
    }

    @Test
    public void categoryTotalsOverRange() throws Exception {
        // The first listed wallet plays the cash wallet; the totals below confirm that category
        // list 1 holds income and list 2 holds expenses.
        int cash = io(() -> db.walletDaoObject().getWalletList(accountId, 0)).get(0).getId();
        int salary = io(() -> db.categoryDaoObject().fetchCategory(1, 0, accountId)).get(0).getId();
        List<Category> expense = io(() -> db.categoryDaoObject().fetchCategory(2, 0, accountId));
        int food = expense.get(0).getId();
        int shopping = expense.get(1).getId();
        // insertWallet returns the new row id as a Long, which is unboxed and then narrowed to the
        // int that the record fields take. The currency row with rate 2.0 is inserted in the same
        // block, before the wallet.
        int euro = (int) (long) io(() -> {
            db.currencyDaoObject().insertCurrency(new CurrencyEntity("EUR", 2.0, accountId));
            return db.walletDaoObject().insertWallet(new WalletEntity("Euro", 0, "#3949AB", 0, 0, 0, accountId, 1, 0, "EUR", 0, 0, 0, 0));
        });
        // Only this 4 March record lies before the range, so it alone makes the opening balance of
        // -50.
        add(1, -50, food, cash, -1, 0, date(4, 12));
        add(0, 5000, salary, cash, -1, 0, date(5, 9));
        add(1, -1000, food, cash, -1, 0, date(5, 20));
        add(1, -500, food, euro, -1, 0, date(6, 8));
        add(1, -300, shopping, cash, -1, 0, date(6, 9));
        add(2, 100, 0, cash, euro, 50, date(6, 10));
        add(1, -700, food, cash, -1, 0, date(7, 0));

        DateMode mode = new DateMode();
        mode.setMode(6);
        // The expected income of 5000 includes the 09:00 salary, which is before the 15:00 start,
        // so the range is taken as whole days from 5 March 00:00. The 7 March 00:00 record stays
        // out.
        mode.setStartDate(date(5, 15));
        mode.setEndDate(date(6, 15));
        HomeStatisticViewModel statistic = new HomeStatisticViewModel(app);
        statistic.populateData(mode);
        // Only the stats list is awaited; summary and balance are read after it without a wait of
        // their own.
        idleUntil(() -> statistic.stats.getValue() != null);

        // Transfers count in neither total, and the euro expense counts at rate 2.
        CalendarSummary summary = statistic.summary.getValue();
        assertEquals(5000, summary.getIncome());
        // -2300 is made of -1000 food on 5 March, -500 EUR × 2 = -1000 on 6 March, and -300
        // shopping; the transfer's 100 adds nothing.
        assertEquals(-2300, summary.getExpense());
        List<Stats> stats = statistic.stats.getValue();
        // Salary is absent from the category list, and food (-2000) comes ahead of shopping
        // (-300).
        assertEquals(2, stats.size());
        assertEquals(food, stats.get(0).getId());
        assertEquals(-2000, stats.get(0).getAmount());
        assertEquals(2, stats.get(0).getTrans());
        // The percent is the category's share of the expense total: 2000 × 100 / 2300 ≈ 86.96.
        assertEquals(2000 * 100 / 2300f, stats.get(0).getPercent(), 0.01);
        // Balances before the range and at its end (7 March, 00:00, is after it).
        Pair<Long, Long> balance = statistic.balance.getValue();
        assertEquals(-50, (long) balance.first);
        // The transfer leaves the total unchanged: -100 from cash and 50 EUR × 2 = +100 into the
        // euro wallet, for a closing balance of 2650.
        assertEquals(-50 + 5000 - 1000 - 1000 - 300, (long) balance.second);

        // The day list keeps a transfer's day but not its amount.
        List<DailyTrans> days = io(() -> db.statisticDaoObject().getOverviewTrans(accountId, date(5, 0).getTime(), date(7, 0).getTime()));
        // Days run newest first. Day 6 sums -300 and the euro -1000 to -1300, and day 5 sums 5000
        // and -1000 to 4000.
        assertEquals(2, days.size());
        assertEquals(6, days.get(0).getDay());
        assertEquals(-1300, days.get(0).getAmount());
        assertEquals(4000, days.get(1).getAmount());
    }

    /**
     * The trend's daily changes add up to the change of the balance, which leaves archived
     * wallets out.
     */
    @Test
    public void trendLeavesArchivedWalletsOutLikeTheBalance() throws Exception {
        int cash = io(() -> db.walletDaoObject().getWalletList(accountId, 0)).get(0).getId();
        int food = io(() -> db.categoryDaoObject().fetchCategory(2, 0, accountId)).get(0).getId();
        // This is the archived wallet the test name refers to; its -200 must appear in neither
        // figure below.
        int old = (int) (long) io(() -> db.walletDaoObject().insertWallet(new WalletEntity("Old", 0, "#3949AB", 0, 0, 1, accountId, 1, 0, "USD", 0, 0, 0, 0)));
        add(1, -300, food, cash, -1, 0, date(5, 9));
        add(1, -200, food, old, -1, 0, date(6, 9));

        long start = date(1, 0).getTime();
        long end = date(10, 0).getTime();
        long change = 0;
        for (TrendStats day : io(() -> db.statisticDaoObject().getTrendStats(accountId, start, end))) change += day.getAmount();
        // The balance at 10 March minus the balance at 1 March counts only cash's -300. The trend
        // days summed over the same bounds must give the same -300.
        long balanceChange = io(() -> db.statisticDaoObject().getAccountBalance(accountId, end) - db.statisticDaoObject().getAccountBalance(accountId, start));
        assertEquals(-300, balanceChange);
        assertEquals(balanceChange, change);
    }
}
