/*
 * Creates or edits a currency row for the current account, holding the code being entered in
 * LiveData and taking the rate at save time. saveCategory rejects a rate of 0 or less, then
 * inserts a row when id is 0 or edits the existing one. Each path runs one task on its own
 * single-thread executor and calls the SaveCallback from that thread.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.CurrencyEntity;
import com.dalrovex.walletmanager.Inteface.SaveCallback;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CreateCurrencyViewModel extends AndroidViewModel {
    private final MutableLiveData<String> _subCode;
    public LiveData<String> subCode;
    int id = 0;
    private String mainCode, originalSubCode;
    /**
     * Stored by reference through setFilterCodes, so the caller and this view model share the same
     * list.
     */
    private List<String> filterCodes = new ArrayList<>();

    public CreateCurrencyViewModel(@NonNull Application application) {
        super(application);
        _subCode = new MutableLiveData<>("");
        subCode = _subCode;
    }

    private void createCurrency(double rate, SaveCallback callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            db.currencyDaoObject().insertCurrency(new CurrencyEntity(getSubCode(), rate, PreferencesUtil.getAccountId(getApplication())));
            callback.onSaveCompleted();
        });
        executor.shutdown();
    }

    private void editCurrency(double rate, SaveCallback callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            // Editing needs setOriginalSubCode to have been called first, since the old code is
            // compared with equals below.
            CurrencyEntity currencyEntity = db.currencyDaoObject().getCurrencyEntityById(getId());
            currencyEntity.setCode(getSubCode());
            currencyEntity.setRate(rate);
            // When the code changes, the wallet DAO is asked to replace the old code with the new
            // one for this account before the currency row is updated; editing "EUR" to "USD"
            // passes "EUR" and then "USD".
            if (!originalSubCode.equals(getSubCode())) {
                db.walletDaoObject().replaceWalletCurrencyWithAccountCurrency(PreferencesUtil.getAccountId(getApplication()), getOriginalSubCode(), getSubCode());
            }
            db.currencyDaoObject().updateCurrency(currencyEntity);
            callback.onSaveCompleted();
        });
        executor.shutdown();
    }

    public List<String> getFilterCodes() {
        return filterCodes;
    }

    public int getId() {
        return id;
    }

    public String getMainCode() {
        return mainCode;
    }

    public String getOriginalSubCode() {
        return originalSubCode;
    }

    public String getSubCode() {
        // Falls back to the original code when the LiveData holds null; it starts as "", so the
        // fallback applies only after null is set.
        return _subCode.getValue() == null ? originalSubCode : _subCode.getValue();
    }

    public void saveCategory(double rate, SaveCallback callback) {
        if (rate <= 0) return;

        if (id == 0) createCurrency(rate, callback);
        else editCurrency(rate, callback);
    }

    public void setFilterCodes(List<String> filterCodes) {
        this.filterCodes = filterCodes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    public void setOriginalSubCode(String originalSubCode) {
        this.originalSubCode = originalSubCode;
    }

    public void setSubCode(String subCode) {
        _subCode.setValue(subCode);
    }
}
