/*
 * Builds a paged LiveData of budgets for the stored account, using the flag value 0 that
 * DailyWorker also passes when looking for out-of-date budgets, so rows load from the database in
 * pages as items are accessed.
 */
package com.dalrovex.walletmanager.Database.ViewModel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.annotation.NonNull;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Budget;
import com.dalrovex.walletmanager.Utility.SharePreferenceHelper;

public class BudgetPaginationViewModel extends AndroidViewModel {

    private final LiveData<PagedList<Budget>> budgetList;

    public BudgetPaginationViewModel(@NonNull Application application) {
        super(application);
        AppDatabaseObject database = AppDatabaseObject.getInstance(this.getApplication());
        int accountId = SharePreferenceHelper.getAccountId(this.getApplication());
        // Each page holds 15 items, and the account id is fixed at construction, as in the other
        // list view models.
        budgetList = new LivePagedListBuilder<>(database.budgetDaoObject()
                .getBudgetPagination(accountId, 0),15).build();
    }

    public LiveData<PagedList<Budget>> getBudgetList() {
        return budgetList;
    }


}
