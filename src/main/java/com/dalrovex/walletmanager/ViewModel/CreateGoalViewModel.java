/*
 * Holds the form state for creating or editing a savings goal and writes it to the database. The
 * amount, currency code and target date live in LiveData, so formattedAmount and formattedCurrency
 * re-render on each change. saveGoal checks the input, then inserts a new goal when id is 0 and
 * updates the stored goal otherwise. Each write runs on its own single-thread executor and calls
 * the callback from that thread.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalrovex.walletmanager.Common.CombinedLiveData;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.GoalEntity;
import com.dalrovex.walletmanager.Inteface.SaveCallback;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

public class CreateGoalViewModel extends AndroidViewModel {

    private int id = 0;
    private final MutableLiveData<Long> _amount = new MutableLiveData<>(0L);
    /**
     * The default target date is DateUtil.incrementDate applied to the current time.
     */
    private final MutableLiveData<Date> _date = new MutableLiveData<>(DateUtil.incrementDate(new Date(), 2, 1));
    private final MutableLiveData<String> _code = new MutableLiveData<>("");

    public LiveData<Date> date = _date;
    /**
     * Looks the code up in the currency code list and takes the symbol at the same index, so the
     * two lists are read as parallel; an unknown code gives index -1, which falls back to the
     * first entry.
     */
    public LiveData<String> formattedAmount = Transformations.map(new CombinedLiveData(_code, _amount), (Function1<Pair, String>) input -> {
        if (input.first != null && input.second != null) {
            String code = (String) input.first;
            Long amount = (Long) input.second;

            int index = DataUtil.getCurrencyCode().indexOf(code);
            index = index == -1 ? 0: index;
            String symbol = DataUtil.getCurrencySymbolList().get(index);
            return Helper.getBeautifyAmount(getApplication(), symbol, amount);
        }
        return "0";
    });

    /**
     * Uses the same lookup but returns the entry from the currency name list, so an empty or
     * unknown code shows the first currency.
     */
    public LiveData<String> formattedCurrency = Transformations.map(_code, (Function1<String, String>) input -> {
        int index = DataUtil.getCurrencyCode().indexOf(input);
        index = index == -1 ? 0: index;
        return DataUtil.getCurrencyList().get(index);
    });

    public CreateGoalViewModel(@NonNull Application application) {
        super(application);
    }

    private void createGoal(String name, String colorCode, SaveCallback saveCallback) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            AppDatabaseObject databaseObject = AppDatabaseObject.getInstance(getApplication());
            int accountId = PreferencesUtil.getAccountId(getApplication());
            // A new goal starts with 0 saved and status 0 and belongs to the account id stored in
            // preferences.
            databaseObject.goalDaoObject().insertGoal(new GoalEntity(name, colorCode, 0L, getAmount(), 0, accountId, getDate(), null, getCurrencyCode()));
            saveCallback.onSaveCompleted();
        });
        executorService.shutdown();
    }

    private void editGoal(String name, String colorCode, SaveCallback saveCallback) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            AppDatabaseObject databaseObject = AppDatabaseObject.getInstance(getApplication());
            GoalEntity goalEntity = databaseObject.goalDaoObject().getGoalEntityById(getId());
            // The saved total is clamped to the new target: 500 saved with a new target of 300
            // becomes 300, while 200 saved stays 200.
            long saved = goalEntity.getSaved() >= getAmount() ? getAmount() : goalEntity.getSaved();

            goalEntity.setName(name);
            goalEntity.setColor(colorCode);
            goalEntity.setSaved(saved);
            goalEntity.setAmount(getAmount());
            goalEntity.setExpectDate(getDate());
            goalEntity.setCurrency(getCurrencyCode());
            databaseObject.goalDaoObject().updateGoal(goalEntity);
            saveCallback.onSaveCompleted();
        });
        executorService.shutdown();
    }

    public long getAmount() {
        return _amount.getValue() == null ? 0L: _amount.getValue();
    }

    public String getCurrencyCode() {
        // An unset code reads as an empty string, which the formatters map to the first currency.
        return _code.getValue() == null ? "" : _code.getValue();
    }

    public Date getDate() {
        return _date.getValue() == null ? new Date() : _date.getValue();
    }

    public int getId() {
        return id;
    }

    public void saveGoal(String name, String colorCode, SaveCallback saveCallback) {
        // Empty names and non-positive amounts are ignored without calling the callback, so the
        // caller gets no completion signal in that case.
        if (!name.isEmpty() && getAmount() > 0) {
            if (getId() == 0 )
                createGoal(name, colorCode, saveCallback);
            else
                editGoal(name, colorCode, saveCallback);
        }
    }

    public void setAmount(long amount) {
        this._amount.setValue(amount);
    }

    public void setCurrencyCode(String goalCode) {
        this._code.setValue(goalCode);
    }

    public void setDate(Date date) {
        this._date.setValue(date);
    }

    public void setId(int id) {
        this.id = id;
    }

}
