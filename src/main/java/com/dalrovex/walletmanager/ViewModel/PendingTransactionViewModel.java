package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Model.TransList;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.RecurringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pending records of a date range: occurrences of the recurring records that are not shown
 * as future records and have not been written yet, newest day first, each day headed by its total
 * in the account's currency.
 */
public class PendingTransactionViewModel extends AndroidViewModel {

    private final MutableLiveData<List<TransList>> _list = new MutableLiveData<>(null);
    public LiveData<List<TransList>> list = _list;

    public PendingTransactionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the pending records from startDate up to, not including, endDate.
     */
    public void setDate(long startDate, long endDate) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            int accountId = PreferencesUtil.getAccountId(getApplication());
            // Day start -> the day's total and its records, the newest day first.
            TreeMap<Long, DailyTrans> days = new TreeMap<>((a, b) -> Long.compare(b, a));
            TreeMap<Long, List<Trans>> records = new TreeMap<>();

            for (Recurring recurring : db.recurringDaoObject().fetchRecurring(accountId)) {
                // Future recurring records show in the lists as future records, not as pending.
                if (recurring.getIsFuture() == 1) continue;
                float rate = db.currencyDaoObject().getCurrencyRate(accountId, recurring.getCurrency());
                long amount = new BigDecimal(recurring.getAmount()).multiply(new BigDecimal(String.valueOf(rate))).longValue();

                for (Date date : RecurringUtil.getRecurringOccurrence(getApplication(), recurring,
                        DateUtil.getDateFromLong(startDate), DateUtil.getDateFromLong(endDate))) {
                    long day = DateUtil.getStartDate(getApplication(), date, 0).getTime();
                    DailyTrans daily = days.get(day);
                    if (daily == null) {
                        daily = new DailyTrans(DateUtil.getDayOfMonth(date), DateUtil.getMonth(date) + 1, DateUtil.getYear(date), 0);
                        days.put(day, daily);
                        records.put(day, new ArrayList<>());
                    }
                    daily.setAmount(daily.getAmount() + amount);
                    records.get(day).add(RecurringUtil.getFutureRecurringTransaction(getApplication(), date, recurring));
                }
            }

            List<TransList> result = new ArrayList<>();
            for (Long day : days.keySet()) {
                result.add(new TransList(true, null, days.get(day)));
                List<Trans> dayRecords = records.get(day);
                dayRecords.sort((a, b) -> a.getDateTime().compareTo(b.getDateTime()));
                for (Trans trans : dayRecords) result.add(new TransList(false, trans, null));
            }
            _list.postValue(result);
        });
        executor.shutdown();
    }
}
