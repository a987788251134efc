/*
 * Computes statistics for a date mode: the balance at the start and end of a range, an income and
 * expense summary, and per-category pie entries with percentages. populateData runs the database
 * reads on one background thread and posts all three results together to the main thread. Mode 5
 * uses whole-account queries with no recurring projection. Other modes first resolve a date range,
 * then add future recurring items occurrence by occurrence, and finally compute percentages and
 * sort the pie entries.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.CalendarSummary;
import com.dalrovex.walletmanager.Model.DateMode;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Model.Stats;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.RecurringUtil;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeStatisticViewModel extends AndroidViewModel {

    /**
     * Each starts as null until the first populateData posts, so observers must handle null.
     */
    private final MutableLiveData<Pair<Long, Long>> _balance = new MutableLiveData<>(null);
    private final MutableLiveData<List<Stats>> _stats = new MutableLiveData<>(null);
    private final MutableLiveData<CalendarSummary> _summary = new MutableLiveData<>(null);

    public LiveData<Pair<Long, Long>> balance = _balance;
    public LiveData<List<Stats>> stats = _stats;
    public LiveData<CalendarSummary> summary = _summary;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();


    public HomeStatisticViewModel(@NonNull Application app) {
        super(app);
    }

    public void populateData(DateMode mode) {
        // A null mode returns without posting anything.
        if (mode == null) return;

        executor.execute(() -> {
            int accountId = PreferencesUtil.getAccountId(getApplication());
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());

            if (mode.getMode() == 5) {
                long startBalance = db.statisticDaoObject().getAccountBalance(accountId, 0);
                // The start balance is read at timestamp 0 and the end balance at the fixed
                // timestamp given here.
                long endBalance = db.statisticDaoObject().getAccountBalance(accountId, 4102444800000L);
                CalendarSummary summary = db.statisticDaoObject().getAllSummary(accountId);
                List<Stats> list = db.statisticDaoObject().getAllPieStats(accountId, 1);


                // Mode 5 results are posted as read, with no recurring items, percentages or
                // sorting.
                new Handler(Looper.getMainLooper()).post(() -> {
                    setBalance(new Pair<>(startBalance, endBalance));
                    setSummary(summary);
                    setStats(list);
                });
            } else {
                Date sDate, eDate;

                // Mode 6 takes the mode's own start and end dates with period 0. Other modes take
                // one date and pass the mode number as the period.
                if (mode.getMode() == 6) {
                    sDate = DateUtil.getStartDate(getApplication(), mode.getStartDate(), 0);
                    eDate = DateUtil.getEndDate(getApplication(), mode.getEndDate(), 0);
                } else {
                    sDate = DateUtil.getStartDate(getApplication(), mode.getDate(), mode.getMode());
                    eDate = DateUtil.getEndDate(getApplication(), mode.getDate(), mode.getMode());
                }

                long rangeStartBalance = db.statisticDaoObject().getAccountBalance(accountId, sDate.getTime());
                long rangeEndBalance = db.statisticDaoObject().getAccountBalance(accountId, eDate.getTime());
                CalendarSummary summary = db.statisticDaoObject().getSummary(accountId, sDate.getTime(), eDate.getTime());
                List<Stats> stats = db.statisticDaoObject().getPieStats(accountId, 1, sDate.getTime(), eDate.getTime());

                // Only items flagged as future are projected. Each occurrence is converted with
                // the account's rate for the item's currency.
                for (Recurring recurring : AppDatabaseObject.getInstance(getApplication()).recurringDaoObject().fetchRecurring(PreferencesUtil.getAccountId(getApplication()))) {
                    if (recurring.getIsFuture() == 1) {
                        float rate = AppDatabaseObject.getInstance(getApplication()).currencyDaoObject().getCurrencyRate(PreferencesUtil.getAccountId(getApplication()), recurring.getCurrency());
                        // beforeStart counts occurrences before the range start, beforeEnd those
                        // before the range end, and inRange those inside the range; each adds the converted amount once.
                        List<Date> beforeStart = RecurringUtil.getRecurringOccurrence(getApplication(), recurring, recurring.getDateTime(), sDate);
                        List<Date> beforeEnd = RecurringUtil.getRecurringOccurrence(getApplication(), recurring, recurring.getDateTime(), eDate);
                        List<Date> inRange = RecurringUtil.getRecurringOccurrence(getApplication(), recurring, sDate, eDate);

                        for (int i = 0; i < beforeStart.size(); i++) {
                            // Each occurrence adds amount times rate, cut by longValue. For
                            // example, 1000 at rate 1.5 with two earlier occurrences raises the
                            // start balance by 3000.
                            rangeStartBalance += new BigDecimal(recurring.getAmount()).multiply(new BigDecimal(String.valueOf(rate))).longValue();
                        }
                        for (int i = 0; i < beforeEnd.size(); i++) {
                            rangeEndBalance += new BigDecimal(recurring.getAmount()).multiply(new BigDecimal(String.valueOf(rate))).longValue();
                        }

                        // Computed once here and reused for both the summary and the pie stats.
                        long amount = new BigDecimal(recurring.getAmount()).multiply(new BigDecimal(String.valueOf(rate))).longValue();
                        for (int i = 0; i < inRange.size(); i++) {
                            summary.addIncome(amount > 0 ? amount : 0);
                            // A positive amount goes to income. Zero or a negative amount goes to
                            // expense with its sign.
                            summary.addExpense(amount > 0 ? 0 : amount);
                        }

                        // Only type 1 items reach the pie stats. Each is merged by category id
                        // into an existing entry, or appended as a new one.
                        if (recurring.getType() == 1 && !inRange.isEmpty()) {
                            // For example, 3 occurrences of 1500 add 4500 to the amount and 3 to
                            // the transaction count.
                            long totalRecurringAmt = amount * inRange.size();
                            boolean isAdded = false;
                            for (Stats stat : stats) {
                                if (stat.getId() == recurring.getCategoryId()) {
                                    stat.setAmount(stat.getAmount() + totalRecurringAmt);
                                    stat.setTrans(stat.getTrans() + inRange.size());
                                    isAdded = true;
                                    break;
                                }
                            }
                            if (!isAdded) {
                                stats.add(new Stats(recurring.getCategory(getApplication()), recurring.getColor(), recurring.getIcon(), totalRecurringAmt, 0, recurring.getCategoryId(), inRange.size(), recurring.getCategoryDefault()));
                            }
                        }
                    }
                }

                // The total of all entries is the base for every percentage.
                long amount = 0;
                for (Stats s : stats) {
                    amount += s.getAmount();
                }

                for (Stats s : stats) {
                    // Entries 30 and 70 give a total of 100, so 30% and 70%. A negative total
                    // flips both signs so the shares stay positive: -30 and -70 give -100 and
                    // again 30% and 70%.
                    if (amount >= 0) {
                        s.setPercent((float) s.getAmount() / (float) amount * 100);
                    } else {
                        s.setPercent((float) -s.getAmount() / (float) -amount * 100);
                    }
                }

                // Descending by percent.
                Collections.sort(stats, (stats1, t1) -> Double.compare(t1.getPercent(), stats1.getPercent()));
                Pair<Long, Long> balance = new Pair<>(rangeStartBalance, rangeEndBalance);


                new Handler(Looper.getMainLooper()).post(() -> {
                    // All three values are set in the same main-thread task, so observers see them
                    // together.
                    setBalance(balance);
                    setSummary(summary);
                    setStats(stats);
                });
            }
        });
    }


    public void setBalance(Pair<Long, Long> balance) {
        _balance.setValue(balance);
    }

    public void setStats(List<Stats> statsList) {
        _stats.setValue(statsList);
    }

    public void setSummary(CalendarSummary summary) {
        _summary.setValue(summary);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the worker when the view model is cleared. Tasks already queued still run.
        executor.shutdown();
    }
}
