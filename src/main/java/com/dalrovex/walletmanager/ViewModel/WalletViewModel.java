/*
 * Keeps the current account's wallet list and archived-wallet count for the UI, and runs wallet
 * writes off the main thread. The list depends on _balanceDate. setBalanceDate stores a date, and
 * switchMap replaces the list source with a DAO query for that date. A null date produces an empty
 * list instead of a query. Archive, reorder and delete each create a new single-thread executor,
 * queue one task on it, and shut it down.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

public class WalletViewModel extends AndroidViewModel {

    /**
     * Input to the switchMap below. It starts as null, so walletList stays empty until
     * setBalanceDate is called.
     */
    public MutableLiveData<Date> _balanceDate;

    public LiveData<List<Wallet>> walletList;
    public LiveData<Integer> numberOfArchive;

    public WalletViewModel(Application application) {
        super(application);

        _balanceDate = new MutableLiveData<>(null);
        // Query for the archived count. It is bound once, to the account id read at construction
        // time.
        numberOfArchive = AppDatabaseObject.getInstance(getApplication()).walletDaoObject().getNumberOfArchivedWallet(PreferencesUtil.getAccountId(getApplication()));
        // switchMap drops the previous source and subscribes to a new one each time _balanceDate
        // changes. Observers therefore see only the query for the latest date.
        walletList = Transformations.switchMap(_balanceDate, new Function1<Date, LiveData<List<Wallet>>>() {
            @Override
            public LiveData<List<Wallet>> invoke(Date date) {
                if (date != null) {
                    // Passes the account id, 0, and the balance date as epoch milliseconds to the
                    // DAO query.
                    return AppDatabaseObject.getInstance(getApplication()).walletDaoObject().getWallet(PreferencesUtil.getAccountId(getApplication()), 0, date.getTime());
                } else {
                    // A null date gets an already-filled empty list, so observers receive a value
                    // right away rather than nothing.
                    MutableLiveData<List<Wallet>> mutableLiveData = new MutableLiveData<>();
                    mutableLiveData.setValue(new ArrayList<>());
                    return mutableLiveData;
                }
            }
        });
    }

    public void setBalanceDate(boolean futureBalanceExcluded) {
        _balanceDate.setValue(DateUtil.getBalanceDate(getApplication(), futureBalanceExcluded));
    }

    public void archiveWallet(int id) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject.getInstance(getApplication()).walletDaoObject().archiveWallet(id);
        });
        // shutdown still lets the queued task run to completion. It only stops the executor from
        // accepting new tasks.
        executor.shutdown();
    }

    public void updateWalletOrdering(List<Wallet> wallets) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject database = AppDatabaseObject.getInstance(getApplication());
            // Each wallet's list position becomes its stored ordering value. For example, the
            // third wallet in the list is saved with ordering 2.
            for (int i = 0; i < wallets.size(); i++) {
                int id = wallets.get(i).getId();
                database.walletDaoObject().updateWalletOrdering(i, id);
            }
        });
        executor.shutdown();
    }

    public void deleteWallet(int id) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject database = AppDatabaseObject.getInstance(getApplication());
            // Templates linked to the wallet are deleted before the wallet row itself.
            database.templateDaoObject().deleteTemplateByWalletId(id);
            database.walletDaoObject().deleteWallet(id, 1);
        });
        executor.shutdown();
    }
}
