package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Inteface.BooleanCallBack;
import com.dalrovex.walletmanager.Inteface.DeleteCallBack;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The current account's recurring records, and one of them for its detail screen.
 */
public class RecurringViewModel extends AndroidViewModel {

    public LiveData<List<Recurring>> recurringList = AppDatabaseObject.getInstance(getApplication()).recurringDaoObject()
            .getRecurring(PreferencesUtil.getAccountId(getApplication()));

    public RecurringViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Without premium only one recurring record is free: true while the account has none. The
     * callback runs on a background thread.
     */
    public void canAddRecurring(BooleanCallBack callBack) {
        Executors.newSingleThreadExecutor().execute(() -> callBack.onTaskCompleted(AppDatabaseObject.getInstance(getApplication())
                .recurringDaoObject().fetchRecurring(PreferencesUtil.getAccountId(getApplication())).isEmpty()));
    }

    /**
     * Deletes the recurring record; the records it already wrote stay. The callback runs on a
     * background thread.
     */
    public void deleteRecurring(int id, DeleteCallBack callBack) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject.getInstance(getApplication()).recurringDaoObject().deleteRecurring(id);
            callBack.onDeleteCompleted();
        });
        executor.shutdown();
    }

    public LiveData<Recurring> getRecurring(int id) {
        return AppDatabaseObject.getInstance(getApplication()).recurringDaoObject().getRecurringById(id);
    }
}
