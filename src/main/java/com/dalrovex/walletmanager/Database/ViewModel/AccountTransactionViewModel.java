/*
 * Holds a LiveData stream of one account, looked up by id in the shared database when the view
 * model is constructed, for observers to watch.
 */
package com.dalrovex.walletmanager.Database.ViewModel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Account;

public class AccountTransactionViewModel extends AndroidViewModel {

    private LiveData<Account> account;

    AccountTransactionViewModel(Application application, int accountId){
        super(application);
        AppDatabaseObject database = AppDatabaseObject.getInstance(this.getApplication());
        // The query is built once here, so the account id cannot change for the lifetime of this
        // view model.
        account = database.accountDaoObject().getAccountById(accountId);

    }

    public LiveData<Account> getAccount() {
        return account;
    }
}
