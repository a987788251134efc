/*
 * Exposes the account list for a balance date and writes account deletions and reorderings to the
 * database. Setting the date through setBalanceDate makes the switchMap query the account DAO for
 * that date; while the date is null, observers get an empty list. Each write method starts its own
 * single-thread executor.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Inteface.DeleteCallBack;
import com.dalrovex.walletmanager.Model.Account;
import com.dalrovex.walletmanager.Util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AccountViewModel extends AndroidViewModel {
    /**
     * Starts as null, so accountList stays empty until setBalanceDate is first called.
     */
    public MutableLiveData<Date> _balanceDate;
    public LiveData<List<Account>> accountList;

    public AccountViewModel(@NonNull Application application) {
        super(application);
        _balanceDate = new MutableLiveData<>(null);
        // switchMap drops the previous date's query and observes the new one, so only the latest
        // date's results reach observers.
        accountList = Transformations.switchMap(_balanceDate, date -> {
            if (date != null) {
                return AppDatabaseObject.getInstance(getApplication()).accountDaoObject().getAccount(date.getTime());

            } else {
                // A fresh LiveData that already holds an empty list, so observers get an emitted
                // empty list rather than no value.
                MutableLiveData<List<Account>> emptyList = new MutableLiveData<>();
                emptyList.setValue(new ArrayList<>());
                return emptyList;
            }
        });

    }

    /**
     * The callback runs on the executor's worker thread after the delete returns, so any UI work
     * inside it has to be posted to the main thread.
     */
    public void deleteAccount(int id, DeleteCallBack callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            db.accountDaoObject().deleteAccount(id);
            callback.onDeleteCompleted();
        });
        // shutdown lets the already queued task finish and then releases the thread; no further
        // tasks can be queued on this executor.
        executor.shutdown();
    }

    /**
     * Uses LiveData.setValue, so this must be called on the main thread; the new date triggers the
     * switchMap query.
     */
    public void setBalanceDate(boolean isExcludedFutureBalance) {
        _balanceDate.setValue(DateUtil.getBalanceDate(getApplication(), isExcludedFutureBalance));
    }

    /**
     * Each account's list position is stored as its ordering, e.g. [id 7, id 3] gives 7 → 0 and 3
     * → 1. The list is read on the worker thread, so the caller should not change it afterwards.
     */
    public void updateIndex(List<Account> list) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            for (int i = 0; i < list.size(); i++) {
                int accountId = list.get(i).getId();
                db.accountDaoObject().updateAccountOrdering(i, accountId);
            }
        });
        executor.shutdown();
    }

}
