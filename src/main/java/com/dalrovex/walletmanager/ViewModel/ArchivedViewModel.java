/*
 * Lists the archived wallets of the account whose id is stored in preferences, limited by a
 * balance date, and deletes or unarchives wallets in the background. The date drives a switchMap
 * that re-queries the wallet DAO; a null date yields an empty list. Each write method uses its own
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
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ArchivedViewModel extends AndroidViewModel {
    public MutableLiveData<Date> _date;
    public LiveData<List<Wallet>> archiveWalletsList;

    public ArchivedViewModel(@NonNull Application application) {
        super(application);
        _date = new MutableLiveData<>(null);
        // The account id is read from preferences each time the date changes, so an account switch
        // only takes effect on the next setDate call.
        archiveWalletsList = Transformations.switchMap(_date, date -> {
            if (date != null) {
                return AppDatabaseObject.getInstance(getApplication()).walletDaoObject().getArchivedWallet(
                        PreferencesUtil.getAccountId(getApplication()),
                        0,
                        date.getTime()
                );

            } else {
                MutableLiveData<List<Wallet>> emptyList = new MutableLiveData<>();
                emptyList.setValue(new ArrayList<>());
                return emptyList;
            }
        });
    }

    /**
     * Runs in the background with no completion callback. Templates and recurring entries are
     * removed before the wallet row.
     */
    public void deleteWallet(int id) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            // Delete the wallet's templates and recurring entries, then the wallet itself
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            db.templateDaoObject().deleteTemplateByWalletId(id);
            db.recurringDaoObject().deleteRecurringByWalletId(id);
            db.walletDaoObject().deleteWallet(id, 1);
        });
        // The queued task still runs; shutdown only stops new tasks and frees the thread
        // afterwards.
        executor.shutdown();
    }

    /**
     * Must be called on the main thread because it uses setValue; the new date re-runs the
     * archived-wallet query.
     */
    public void setDate(boolean isExcludedFutureBalance) {
        _date.setValue(DateUtil.getBalanceDate(getApplication(), isExcludedFutureBalance));
    }

    /**
     * Unarchives on a worker thread and reports no result to the caller.
     */
    public void unarchiveWallet(int id) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            db.walletDaoObject().unArchiveWallet(id);
        });
        executor.shutdown();
    }

}
