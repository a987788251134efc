/*
 * Exposes a single debt, looked up by id, as LiveData from the database singleton's debt DAO. The
 * query is made once in the constructor and then shared by every observer of getDebt.
 */
package com.dalrovex.walletmanager.Database.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.DebtEntity;

public class DebtDetailViewModel extends AndroidViewModel {

    private LiveData<DebtEntity> debt;

    /**
     * Package-private, so the id can only be supplied by code in this package.
     */
    DebtDetailViewModel(Application application, int id) {
        super(application);
        debt = AppDatabaseObject.getInstance(this.getApplication()).debtDaoObject().getLiveDebtById(id);
    }

    public LiveData<DebtEntity> getDebt(){
        return debt;
    }
}
