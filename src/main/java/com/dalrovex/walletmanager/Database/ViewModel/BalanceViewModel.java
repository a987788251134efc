/*
 * Holds one account's balance as LiveData, fetched once from the database singleton's account DAO
 * when the ViewModel is built, so observers share that single query result.
 */
package com.dalrovex.walletmanager.Database.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;

public class BalanceViewModel extends AndroidViewModel {
    private LiveData<Long> balance;

    /**
     * Package-private, so only code in this package can construct it with an account id.
     */
    BalanceViewModel(Application application, int accountId) {
        super(application);
        balance = AppDatabaseObject.getInstance(this.getApplication()).accountDaoObject().getBalance(accountId, 0);
    }

    public LiveData<Long> getBalance() {
        return balance;
    }
}
