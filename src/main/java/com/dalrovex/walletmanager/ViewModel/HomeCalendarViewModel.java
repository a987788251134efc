/*
 * Builds the month calendar: per-day income and expense records for a grid of whole weeks, plus a
 * month summary. populateData reads stored records, the opening balance and the month summary on
 * one background thread. It then folds in future recurring items, converted by their currency
 * rate, and, when carry-over is on, the opening balance on the month's first day. Results are
 * posted to the main thread, and each summary change is paired with the account symbol.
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
import androidx.lifecycle.Transformations;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.CalendarRecord;
import com.dalrovex.walletmanager.Model.CalendarSummary;
import com.dalrovex.walletmanager.Model.Recurring;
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

public class HomeCalendarViewModel extends AndroidViewModel {

    /**
     * Both start empty, so observers get an empty list and a zero summary before the first
     * populateData finishes.
     */
    private final MutableLiveData<List<CalendarRecord>> _list = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<CalendarSummary> _summary = new MutableLiveData<>(new CalendarSummary(0, 0));

    public LiveData<List<CalendarRecord>> list = _list;
    /**
     * The symbol is read from preferences on each summary change, not once.
     */
    public LiveData<Pair<String, CalendarSummary>> summary = Transformations.map(_summary,
            s -> s == null ? null : new Pair<>(PreferencesUtil.getAccountSymbol(getApplication()), s));

    private final ExecutorService executor = Executors.newSingleThreadExecutor();


    public HomeCalendarViewModel(@NonNull Application application) {
        super(application);
    }

    public void populateData(Date date) {
        // A null date returns without posting anything and leaves the previous values.
        if (date == null) return;

        executor.execute(() -> {
            int accountId = PreferencesUtil.getAccountId(getApplication());
            int itemsCount = DateUtil.getNumberOfDayInMonth(getApplication(), date);
            // Counts the leading cells from the previous month: day one's weekday minus the first
            // weekday, wrapped into 0..6. For example, 4 minus 6 gives -2, which becomes 5.
            int preCount = DateUtil.getMonthDayOneDayOfWeek(getApplication(), date) - PreferencesUtil.getFirstDayOfWeek(getApplication());
            if (preCount < 0) {
                preCount += 7;
            }

            // The calendar grid spans whole weeks, including leading days of the previous month
            final int WEEK_COUNT = ((preCount + itemsCount) / 7) + ((preCount + itemsCount) % 7 == 0 ? 0 : 1);
            // For example, 5 leading cells and 31 days make 36, which needs 6 weeks, so the grid
            // has 42 cells.
            itemsCount = WEEK_COUNT * 7;

            // The grid starts preCount days before the month start, and endDate is one full grid
            // length later.
            Date startDate = DateUtil.incrementDate(DateUtil.getStartDate(getApplication(), date, 2), 0, -preCount);
            Date endDate = DateUtil.incrementDate(startDate, 0, itemsCount);

            Date monthStartDate = DateUtil.getStartDate(getApplication(), date, 2);
            Date monthEndDate = DateUtil.getEndDate(getApplication(), date, 2);

            List<CalendarRecord> list = AppDatabaseObject.getInstance(getApplication()).calenderDaoObject().getRecord(startDate.getTime(), endDate.getTime(), accountId);
            // Balance of the account up to the month start, used as the carry-over amount.
            long balance = AppDatabaseObject.getInstance(getApplication()).calenderDaoObject().getAccountBalance(accountId, monthStartDate.getTime());
            List<Recurring> recurringList = AppDatabaseObject.getInstance(getApplication()).recurringDaoObject().fetchRecurring(PreferencesUtil.getAccountId(getApplication()));
            CalendarSummary summary = AppDatabaseObject.getInstance(getApplication()).calenderDaoObject().getSummary(monthStartDate.getTime(), monthEndDate.getTime(), accountId);
            for (Recurring recurring : recurringList) {
                // Only recurring items flagged as future are projected; the rest are skipped.
                if (recurring.getIsFuture() == 1) {
                    float rate = AppDatabaseObject.getInstance(getApplication()).currencyDaoObject().getCurrencyRate(PreferencesUtil.getAccountId(getApplication()), recurring.getCurrency());
                    List<Date> dates = RecurringUtil.getRecurringOccurrence(getApplication(), recurring, startDate, endDate);
                    // Occurrences from the item's first date up to the month start move the
                    // opening balance.
                    List<Date> beforeStart = RecurringUtil.getRecurringOccurrence(getApplication(), recurring, recurring.getDateTime(), monthStartDate);

                    for (int i = 0; i < beforeStart.size(); i++) {
                        // Each occurrence adds amount times rate, cut to a whole value by
                        // longValue, e.g. 1000 at rate 1.5 adds 1500.
                        balance += new BigDecimal(recurring.getAmount()).multiply(new BigDecimal(String.valueOf(rate))).longValue();
                    }

                    for (Date iDate : dates) {
                        long amount = new BigDecimal(recurring.getAmount()).multiply(new BigDecimal(String.valueOf(rate))).longValue();
                        // The summary counts only occurrences inside the displayed month, while
                        // the grid also gets the leading and trailing days.
                        if (DateUtil.isSameMonth(iDate, monthStartDate)) {
                            // A positive amount counts as income. Zero or a negative amount counts
                            // as expense and keeps its negative sign.
                            summary.addIncome(amount > 0 ? amount : 0);
                            summary.addExpense(amount > 0 ? 0 : amount);
                        }

                        int dayOfYear = DateUtil.getDayOfYear(iDate);
                        boolean found = false;

                        for (CalendarRecord record : list) {
                            // Records are matched by day of year. The first match takes the
                            // amount; otherwise a new record is appended.
                            if (record.getDate() == dayOfYear) {
                                found = true;
                                record.addIncome(amount > 0 ? amount : 0);
                                record.addExpense(amount > 0 ? 0 : amount);
                                break;
                            }
                        }
                        if (!found) {
                            list.add(new CalendarRecord(
                                    dayOfYear,
                                    amount > 0 ? amount : 0,
                                    amount > 0 ? 0 : amount
                            ));
                        }
                    }
                }
            }

            boolean carryOverOn = PreferencesUtil.isCarryOverOn(getApplication());
            // A negative balance is carried as expense and any other balance as income, so zero
            // adds nothing either way.
            boolean isExpense = balance < 0;

            int carryOverDay = DateUtil.getDayOfYear(monthStartDate);
            if (carryOverOn) {
                boolean found = false;
                for (CalendarRecord record : list) {
                    if (record.getDate() == carryOverDay) {
                        found = true;
                        record.addExpense(isExpense ? balance : 0);
                        record.addIncome(!isExpense ? balance : 0);
                        break;
                    }
                }
                if (!found) {
                    list.add(new CalendarRecord(carryOverDay, isExpense ? 0 : balance, isExpense ? balance : 0));
                }
            }

            // Sorted by day of year because recurring and carry-over records are appended at the
            // end.
            Collections.sort(list, (calendarRecord, t1) -> Integer.compare(calendarRecord.getDate(), t1.getDate()));
            // When the option is on, the carry-over also counts in the month summary.
            summary.addExpense(carryOverOn && isExpense ? balance : 0);
            summary.addIncome(carryOverOn && !isExpense ? balance : 0);

            // LiveData setValue must run on the main thread, so the results are posted to the main
            // looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                setSummary(summary);
                setList(list);
            });
        });
    }

    public void setList(List<CalendarRecord> list) {
        _list.setValue(list);
    }

    public void setSummary(CalendarSummary summary) {
        _summary.setValue(summary);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Tasks already queued still run after shutdown, but later submissions are rejected.
        executor.shutdown();
    }
}
