/*
 * Exposes a LiveData of debt history rows for the account id stored in shared preferences, built
 * through the debt DAO with the flag value 1 at construction.
 */
package com.dalrovex.walletmanager.Database.ViewModel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.annotation.NonNull;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Debt;
import com.dalrovex.walletmanager.Utility.SharePreferenceHelper;

import java.util.List;

public class DebtHistoryViewModel extends AndroidViewModel {

    private LiveData<List<Debt>> debtList;

    public DebtHistoryViewModel(@NonNull Application application) {
        super(application);
        AppDatabaseObject database = AppDatabaseObject.getInstance(this.getApplication());
        // Read only once, so a later account switch is not reflected until a new instance is
        // created.
        int accountId = SharePreferenceHelper.getAccountId(this.getApplication());
        debtList = database.debtDaoObject().getDebtHistory(accountId, 1);
    }

    public LiveData<List<Debt>> getDebtList() {
        return debtList;
    }


}
