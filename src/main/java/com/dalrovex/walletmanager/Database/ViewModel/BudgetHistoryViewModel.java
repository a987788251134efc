/*
 * Exposes a LiveData list of budgets for the account whose id is stored in shared preferences,
 * queried once at construction with the flag value 1.
 */
package com.dalrovex.walletmanager.Database.ViewModel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.annotation.NonNull;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Budget;
import com.dalrovex.walletmanager.Utility.SharePreferenceHelper;

import java.util.List;

public class BudgetHistoryViewModel extends AndroidViewModel {

    private LiveData<List<Budget>> budgetList;

    public BudgetHistoryViewModel(@NonNull Application application) {
        super(application);
        AppDatabaseObject database = AppDatabaseObject.getInstance(this.getApplication());
        // The account id is read only once, so switching accounts later does not change this list
        // until a new view model is created.
        int accountId = SharePreferenceHelper.getAccountId(this.getApplication());
        // 1 is the same status value that DailyWorker writes to budgets it finds out of date.
        budgetList = database.budgetDaoObject().getBudget(accountId,1);
    }

    public LiveData<List<Budget>> getBudgetList() {
        return budgetList;
    }


}
