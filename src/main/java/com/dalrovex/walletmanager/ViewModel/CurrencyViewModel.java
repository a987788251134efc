/*
 * Exposes the current account's currency list and deletes a currency on a background thread. After
 * the delete, wallets that used the removed currency are switched to the account's main currency.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Currencies;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CurrencyViewModel extends AndroidViewModel {
    /**
     * The account id is read once, at construction, and this query is bound to it.
     */
    public LiveData<List<Currencies>> currencyList = AppDatabaseObject.getInstance(getApplication()).currencyDaoObject().getCurrencies(PreferencesUtil.getAccountId(getApplication()));

    public CurrencyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Deletes the currency row by id, then calls replaceWalletCurrencyWithAccountCurrency with
     * subCode and mainCode for the current account. Both writes run in that order on one worker
     * thread, and no completion notice is given.
     */
    public void deleteCurrency(int id, String mainCode, String subCode) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            db.currencyDaoObject().deleteCurrency(id);
            db.walletDaoObject().replaceWalletCurrencyWithAccountCurrency(PreferencesUtil.getAccountId(getApplication()), subCode, mainCode);
        });
        executor.shutdown();
    }
}
