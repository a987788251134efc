/*
 * Builds the home screen's transaction list for one account and one date selection, off the main
 * thread. populateData reads the account id and carry-over setting, then loads the summaries and
 * daily totals for the selected range. It folds projected recurring amounts into them and expands
 * each day into a header row followed by its transaction rows. The finished list and the summaries
 * go back to the main thread together, where the getters read them. Calls are serialized on one
 * executor, which is shut down when the view model is cleared.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.CalendarSummary;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.DateMode;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Model.TransList;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.RecurringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeTransactionViewModel extends AndroidViewModel {
    /**
     * Replaced only on the main thread when a load finishes; both start as zero summaries, so
     * callers get a value before the first load.
     */
    private CalendarSummary excludedSummary, includedSummary;
    private long carryOver;
    /**
     * Only set through setLastInsertedId and returned by the getter; populateData does not touch
     * it.
     */
    private Integer lastInsertedId;
    /**
     * Starts holding null, so observers first receive null and then each finished list. Entries
     * are of mixed types: an optional CalendarSummary, an optional Integer count, then TransList
     * rows.
     */
    private MutableLiveData<List<Object>> _list;
    public LiveData<List<Object>> list;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    public HomeTransactionViewModel(@NonNull Application application) {
        super(application);
        excludedSummary = new CalendarSummary(0, 0);
        includedSummary = new CalendarSummary(0, 0);
        carryOver = 0;
        lastInsertedId = null;

        _list = new MutableLiveData<>(null);
        list = _list;
    }

    public long getCarryOver() {
        return carryOver;
    }

    public CalendarSummary getExcludedSummary() {
        return excludedSummary;
    }

    public CalendarSummary getIncludedSummary() {
        return includedSummary;
    }

    public Integer getLastInsertedId() {
        return lastInsertedId;
    }

    /**
     * A null date returns without changing any state. Calls run one at a time on a shared
     * single-thread executor, and the last one to post sets the list.
     */
    public void populateData(DateMode date) {
        if (date == null) return;
        executor.execute(() -> {
            // Settings are read inside the task, so each load uses the account and carry-over flag
            // current when it runs, not when it was queued.
            int accountId = PreferencesUtil.getAccountId(getApplication());
            boolean carryOverOn = PreferencesUtil.isCarryOverOn(getApplication());
            List<Object> objects = new ArrayList<>();
            List<Trans> futureList = new ArrayList<>();
            int count = 0;
            long carry = 0;
            // These locals shadow the fields of the same names; the fields change only in the
            // main-thread post at the end.
            CalendarSummary excludedSummary;
            CalendarSummary includedSummary;
            CalendarSummary summary;
            List<DailyTrans> dailyTotals;
            Date start;
            // Mode 5 uses the whole-account queries with no range, so start stays null, carry
            // stays 0, and no recurring projection or carry-over row is added.
            if (date.getMode() == 5) {
                excludedSummary = AppDatabaseObject.getInstance(getApplication()).transDaoObject().getAllExcludedWalletSummary(accountId);
                includedSummary = AppDatabaseObject.getInstance(getApplication()).transDaoObject().getAllIncludedWalletSummary(accountId);
                summary = AppDatabaseObject.getInstance(getApplication()).transDaoObject().getAllSummary(accountId);
                dailyTotals = AppDatabaseObject.getInstance(getApplication()).transDaoObject().getAllTransaction(accountId);
                start = null;
            }  else {
                Date end;
                // Mode 6 takes its bounds from the stored start and end dates, with mode 0 passed
                // to DateUtil; every other mode derives both bounds from the single date.
                if (date.getMode() == 6) {
                    start = DateUtil.getStartDate(getApplication(), date.getStartDate(), 0);
                    end = DateUtil.getEndDate(getApplication(), date.getEndDate(), 0);
                } else {
                    start = DateUtil.getStartDate(getApplication(), date.getDate(), date.getMode());
                    end = DateUtil.getEndDate(getApplication(), date.getDate(), date.getMode());
                }
                excludedSummary = AppDatabaseObject.getInstance(getApplication()).transDaoObject().getExcludedWalletSummary(accountId, start.getTime(), end.getTime());
                includedSummary = AppDatabaseObject.getInstance(getApplication()).transDaoObject().getIncludedWalletSummary(accountId, start.getTime(), end.getTime());
                summary = AppDatabaseObject.getInstance(getApplication()).transDaoObject().getSummary(accountId, start.getTime(), end.getTime());
                dailyTotals = AppDatabaseObject.getInstance(getApplication()).transDaoObject().getTransaction(accountId, start.getTime(), end.getTime());
                // carry starts as the account balance before the range start, and the loop below
                // adds projected recurring amounts that fall before it.
                carry = AppDatabaseObject.getInstance(getApplication()).calenderDaoObject().getAccountBalance(accountId, start.getTime());

                List<Recurring> list = AppDatabaseObject.getInstance(getApplication()).recurringDaoObject().fetchRecurring(accountId);
                for (Recurring r : list) {
                    // Recurring entries flagged as future are projected both into the range and
                    // before it; the others are only counted for the range.
                    if (r.getIsFuture() == 1) {
                        // The rate converts the entry's currency. The BigDecimal is built from the
                        // float's string, so a rate of 1.1f multiplies as exactly 1.1. longValue
                        // drops the fraction toward zero: 333 × 0.5 = 166.5 becomes 166, and -333
                        // × 0.5 becomes -166.
                        float rate = AppDatabaseObject.getInstance(getApplication()).currencyDaoObject().getCurrencyRate(PreferencesUtil.getAccountId(getApplication()), r.getCurrency());
                        List<Date> occurrence = RecurringUtil.getRecurringOccurrence(getApplication(), r, start, end);
                        // Occurrences from the entry's own start up to the range start count
                        // toward the carry-over. Each adds the same converted amount, so three
                        // past occurrences of -500 lower carry by 1500.
                        List<Date> pastOccurrence = RecurringUtil.getRecurringOccurrence(getApplication(), r, r.getDateTime(), start);

                        for (int j = 0; j < pastOccurrence.size(); j++) {
                            carry += (new BigDecimal(r.getAmount()).multiply(new BigDecimal(String.valueOf(rate)))).longValue();
                        }

                        for (Date d : occurrence) {
                            long amount = (new BigDecimal(r.getAmount()).multiply(new BigDecimal(String.valueOf(rate)))).longValue();
                            // Positive amounts count as income, and zero or negative amounts count
                            // as expense and stay negative: -200 adds 0 income and -200 expense.
                            // The same split goes to the included or excluded summary, chosen by
                            // the entry's wallet flag.
                            summary.addIncome(amount > 0 ? amount : 0);
                            summary.addExpense(amount > 0 ? 0 : amount);
                            if (r.getWalletExcluded() == 0) {
                                includedSummary.addIncome(amount > 0 ? amount : 0);
                                includedSummary.addExpense(amount > 0 ? 0 : amount);
                            } else {
                                excludedSummary.addIncome(amount > 0 ? amount : 0);
                                excludedSummary.addExpense(amount > 0 ? 0 : amount);
                            }

                            Trans trans = RecurringUtil.getFutureRecurringTransaction(getApplication(), d, r);
                            futureList.add(trans);
                            // The projected amount is merged into the existing day entry for that
                            // date, or a new day entry is appended, so dailyTotals is changed in place.
                            boolean isAdded = false;
                            for (DailyTrans daily : dailyTotals) {
                                if (DateUtil.isSameDate(d, daily.getDateTime())) {
                                    daily.setAmount(daily.getAmount() + amount);
                                    isAdded = true;
                                    break;
                                }
                            }
                            if (!isAdded)
                                dailyTotals.add(new DailyTrans(DateUtil.getDayOfMonth(d), DateUtil.getMonth(d) + 1, DateUtil.getYear(d), amount));
                        }
                    } else {
                        // Counted only; these occurrences produce no rows and no totals.
                        count += RecurringUtil.getRecurringOccurrence(getApplication(), r, start, end).size();
                    }
                }
            }

            // Sorts newest day first; a day with a null date compares as equal to any other.
            Collections.sort(dailyTotals, (o1, o2) -> {
                if (o1.getDateTime() == null || o2.getDateTime() == null) {
                    return 0;
                }
                return o2.getDateTime().compareTo(o1.getDateTime());
            });
            boolean didCarryOverAdded = false;
            // The carry-over row is in the account's currency, as its balance is.
            String currency = carryOverOn ? AppDatabaseObject.getInstance(getApplication()).accountDaoObject().getEntityById(accountId).getCurrency() : "";
            // Each day becomes a header row, then that day's stored records, then any projected
            // recurring rows on the same date, in that order.
            for (DailyTrans d : dailyTotals) {
                objects.add(new TransList(true, null, d));
                Date dayStart = DateUtil.getStartDate(getApplication(), d.getDateTime(), 0);
                Date dayEnd = DateUtil.getEndDate(getApplication(), d.getDateTime(), 0);
                List<Trans> trans = AppDatabaseObject.getInstance(getApplication()).transDaoObject().getRecordFromDate(accountId, dayStart.getTime(), dayEnd.getTime());
                for (Trans t : trans) {
                    objects.add(new TransList(false, t, null));
                }

                for (Trans t : futureList) {
                    if (DateUtil.isSameDate(t.getDateTime(), d.getDateTime())) {
                        objects.add(new TransList(false, t, null));
                    }
                }

                // The carry-over row goes after the rows of the day that matches the range start,
                // and is built only when a range exists.
                if (carryOverOn && start != null) {
                    if (DateUtil.isSameDate(start, d.getDateTime())) {
                        Trans t = new Trans(getApplication().getResources().getString(R.string.carry_over), "", "#808080", 0, currency, "", start, carry, "", 0, "", 0, 0, "", 0, 0, 0, "", "", 0, null, 0, 0, 0, 0, "", 0);
                        objects.add(new TransList(false, t, null));
                        didCarryOverAdded = true;
                    }
                }
            }

            // If no day matched the start date, a header for the start date with the carry as its
            // total is appended at the end. The end is the oldest position in the descending list.
            if (!didCarryOverAdded && carryOverOn && start != null) {
                objects.add(new TransList(true, null, new DailyTrans(DateUtil.getDayOfMonth(start), DateUtil.getMonth(start) + 1, DateUtil.getYear(start), carry)));
                Trans t = new Trans(getApplication().getResources().getString(R.string.carry_over), "", "#808080", 0, currency, "", start, carry, "", 0, "", 0, 0, "", 0, 0, 0, "", "", 0, null, 0, 0, 0, 0, "", 0);
                objects.add(new TransList(false, t, null));
            }

            // With carry-over on, a negative carry is added to expense and a zero or positive one
            // to income; a carry of -300 adds -300 expense.
            boolean carryOverNegative = carry < 0;
            summary.addExpense(carryOverOn && carryOverNegative ? carry : 0);
            summary.addIncome(carryOverOn && !carryOverNegative ? carry : 0);

            List<Object> data = new ArrayList<>();
            // The summary leads only when there are rows or counted recurring occurrences, so an
            // empty range yields an empty list rather than null. The count follows as an Integer
            // only when positive.
            if (!objects.isEmpty() || count > 0) {
                data.add(summary);
            }
            if (count > 0) {
                data.add(count);
            }
            data.addAll(objects);
            // These fields are set on the main thread together with the list, so they hold the
            // values of the same load when observers receive it.
            final long carryValue = carry;
            // LiveData.setValue must run on the main thread, hence the post.
            new Handler(Looper.getMainLooper()).post(() -> {
                setCarryOver(carryValue);
                setExcludedSummary(excludedSummary);
                setIncludedSummary(includedSummary);
                setList(data);
            });
        });
    }

    public void setCarryOver(long carryOver) {
        this.carryOver = carryOver;
    }

    public void setExcludedSummary(CalendarSummary excludedSummary) {
        this.excludedSummary = excludedSummary;
    }

    public void setIncludedSummary(CalendarSummary includedSummary) {
        this.includedSummary = includedSummary;
    }

    public void setLastInsertedId(Integer lastInsertedId) {
        this.lastInsertedId = lastInsertedId;
    }

    /**
     * setValue requires the main thread; populateData reaches it through its posted block.
     */
    public void setList(List<Object> list) {
        this._list.setValue(list);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdown refuses new tasks, but tasks already queued still run and still post their
        // results.
        executor.shutdown();
    }
}
