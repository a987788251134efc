/*
 * Builds the transaction list and the formatted total for one day. populateList works on a
 * background executor: it gathers the stored transactions for the day, the first occurrence on
 * that day of each future recurring entry, and an optional carry-over row, then posts the list and
 * the total to the main thread. The selected day is held in date, and incrementDate moves it. The
 * shared executor runs tasks one at a time and is shut down in onCleared.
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
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Model.TransList;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.RecurringUtil;
import com.dalrovex.walletmanager.Utility.Helper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BottomTransactionViewModel extends AndroidViewModel {
    private final MutableLiveData<List<TransList>> _trans = new MutableLiveData<>();
    private final MutableLiveData<String> _amount = new MutableLiveData<>();
    private final MutableLiveData<Date> _date = new MutableLiveData<>();
    public LiveData<List<TransList>> trans = _trans;
    public LiveData<String> amount = _amount;
    public LiveData<Date> date = _date;
    /**
     * One thread means consecutive populateList calls run in order, so the most recent call posts
     * its results last.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public BottomTransactionViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        executor.shutdown();
    }

    private void setAmount(String amount) {
        _amount.setValue(amount);
    }

    private void setList(List<TransList> list) {
        _trans.setValue(list);
    }

    public Date getDate() {
        return _date.getValue();
    }

    public void setDate(Date date) {
        this._date.setValue(date);
    }

    /**
     * Does nothing while no date is set. It only moves date; the list is not rebuilt until
     * populateList is called with the new date.
     */
    public void incrementDate(int amount) {
        if (getDate() == null) return;
        setDate(DateUtil.incrementDate(getDate(), 0, amount));
    }

    public void populateList(Date date) {
        if (date == null) return;
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());

            Date startDate = DateUtil.getStartDate(getApplication(), date, 0);
            Date endDate = DateUtil.getEndDate(getApplication(), date, 0);

            int accountId = PreferencesUtil.getAccountId(getApplication());
            long totalAmount = 0;
            List<TransList> listMapped = new ArrayList<>();
            // A carry-over row is shown only when the preference is on and the day is the
            // configured first day of the month.
            boolean showCarryOver = PreferencesUtil.isCarryOverOn(getApplication()) && DateUtil.getDayOfMonth(date) == PreferencesUtil.getFirstDayOfMonth(getApplication());
            // The balance up to the start of the day seeds the carry-over; the past occurrences of
            // future recurring entries are added to it below.
            long carryOver = db.calenderDaoObject().getAccountBalance(accountId, startDate.getTime());
            List<Recurring> recurringList = AppDatabaseObject.getInstance(getApplication()).recurringDaoObject().fetchRecurring(PreferencesUtil.getAccountId(getApplication()));
            DailyTrans[] dailyTrans = db.calenderDaoObject().getDailyTrans(accountId, startDate.getTime(), endDate.getTime());
            List<Trans> mapped = db.calenderDaoObject().getTransFromDate(accountId, startDate.getTime(), endDate.getTime());
            for (Trans trans : mapped) {
                listMapped.add(new TransList(false, trans, null));
            }
            for (Recurring r : recurringList) {
                // Only recurring entries flagged as future are projected; their amounts are
                // converted with the account's rate for the entry's currency.
                if (r.getIsFuture() == 1) {
                    float rate = AppDatabaseObject.getInstance(getApplication()).currencyDaoObject().getCurrencyRate(PreferencesUtil.getAccountId(getApplication()), r.getCurrency());
                    List<Date> occurrences = RecurringUtil.getRecurringOccurrence(getApplication(), r, startDate, endDate);
                    // Occurrences from the entry's own date up to the start of the day. Each one
                    // adds amount × rate to carryOver, e.g. amount 500 and rate 1.5 give 750 per
                    // occurrence, so three occurrences add 2250.
                    List<Date> pastOccurrences = RecurringUtil.getRecurringOccurrence(getApplication(), r, r.getDateTime(), startDate);

                    for (int i = 0; i < pastOccurrences.size(); i++) {
                        // Building the BigDecimal from String.valueOf(rate) uses the float's
                        // printed decimal instead of its binary expansion; longValue then drops
                        // any fraction.
                        BigDecimal rateDecimal = new BigDecimal(String.valueOf(rate));
                        long add = new BigDecimal(r.getAmount()).multiply(rateDecimal).longValue();
                        carryOver += add;
                    }

                    // Only the first occurrence on the selected day is listed
                    for (Date future : occurrences) {
                        BigDecimal rateDecimal = new BigDecimal(String.valueOf(rate));
                        long amount = new BigDecimal(r.getAmount()).multiply(rateDecimal).longValue();
                        if (DateUtil.isSameDate(future, startDate)) {
                            Trans futureTrans = RecurringUtil.getFutureRecurringTransaction(getApplication(), future, r);
                            // Inserted at the front. A carry-over row added later also goes to
                            // index 0, so it ends up above these rows.
                            listMapped.add(0, new TransList(false, futureTrans, null));
                            totalAmount += amount;
                            break;
                        }
                    }
                }
            }

            // The carry-over counts toward the day's total as well as appearing as a grey row
            // dated to the selected day.
            if (showCarryOver) {
                String currency = db.accountDaoObject().getEntityById(accountId).getCurrency();
                Trans carryOverRow = new Trans(getApplication().getResources().getString(R.string.carry_over), "", "#808080", 0, currency, "", date, carryOver, "", 0, "", 0, 0, "", 0, 0, 0, "", "", 0L, null, 0, 0, 0, 0, "", 0);
                listMapped.add(0, new TransList(false, carryOverRow, null));
                totalAmount += carryOver;
            }

            // Only the first DailyTrans element's amount is added to the total; an empty array
            // adds nothing.
            if (dailyTrans.length > 0) {
                totalAmount += dailyTrans[0].getAmount();
            }
            String finalAmount = Helper.getBeautifyAmount(getApplication(), PreferencesUtil.getAccountSymbol(getApplication()), totalAmount);
            // setValue must run on the main thread, so both results are posted there together.
            new Handler(Looper.getMainLooper()).post(() -> {
                setList(listMapped);
                setAmount(finalAmount);
            });
        });
    }

}
