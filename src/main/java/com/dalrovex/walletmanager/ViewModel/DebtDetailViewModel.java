/*
 * Keeps the id of a debt and deletes that debt together with its related rows on a background
 * thread.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Inteface.DeleteCallBack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DebtDetailViewModel extends AndroidViewModel {
    /**
     * 0 until setId is called. The task reads this field when it runs, not when deleteDebt is
     * called.
     */
    int id = 0;

    public DebtDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void deleteDebt(DeleteCallBack callBack){
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject database = AppDatabaseObject.getInstance(getApplication());
            // Four deletes keyed by the same id run in sequence: the debt, its transactions, its
            // debt transactions, then its media. The callback then runs on the worker thread.
            database.debtDaoObject().deleteDebt(id);
            database.debtDaoObject().deleteAllTransaction(id);
            database.debtDaoObject().deleteAllDebtTrans(id);
            database.debtDaoObject().deleteMediaByDebtId(id);

            callBack.onDeleteCompleted();
        });
        executor.shutdown();
    }

    public int getId() {
        return id;
    }

    public void setId(int id){
        this.id = id;
    }
}
