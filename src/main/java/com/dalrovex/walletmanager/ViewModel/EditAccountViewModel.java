/*
 * Edits an account's name and currency. _code drives the formattedCurrency display string.
 * saveAccount runs on a background thread and updates the account row. If the edited account is
 * the active one, it also updates the stored preferences. If the currency changed, it makes sure
 * the account has a currency row for the new code with rate 1.0.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.AccountEntity;
import com.dalrovex.walletmanager.Database.Entity.CurrencyEntity;
import com.dalrovex.walletmanager.Inteface.SaveCallback;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EditAccountViewModel extends AndroidViewModel {
    /**
     * The id of the account to edit; it must be set before saveAccount is called.
     */
    int id = 0;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final MutableLiveData<String> _code = new MutableLiveData<>("");
    /**
     * Maps the code to its display entry through the code list's index, or to "" if the code is
     * not in that list.
     */
    public LiveData<String> formattedCurrency = Transformations.map(_code, code -> {
        int index = DataUtil.getCurrencyCode().indexOf(code);
        if (index != -1) {
            return DataUtil.getCurrencyList().get(index);
        } else {
            return "";
        }
    });
    public EditAccountViewModel(@NonNull Application application) {
        super(application);
    }

    public String getCode() {
        if (_code.getValue() == null) {
            return "";
        }
        return _code.getValue();
    }

    public int getId() {
        return id;
    }

    public void saveAccount(String name, SaveCallback callback) {
        executor.execute(() -> {
            // The symbol is found at the code's index in the symbol list.
            String codeString = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(getCode()));
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            AccountEntity account = db.accountDaoObject().getEntityById(getId());
            // The old currency is read before it is overwritten, so the change check below
            // compares against the stored value.
            String oldCurrency = account.getCurrency();
            account.setCurrency(getCode());
            account.setCurrencySymbol(codeString);
            account.setName(name);
            db.accountDaoObject().updateAccount(account);

            // Preferences are rewritten only when the edited account is the active one, keeping
            // the stored symbol and name in step with the row.
            if (PreferencesUtil.getAccountId(getApplication()) == getId()) {
                PreferencesUtil.setAccount(getApplication(), getId(), codeString, name);
            }
            // Example: switching from USD to EUR updates the account's existing EUR row to rate
            // 1.0, or inserts one if there is none. Other currency rows are left unchanged.
            if (!getCode().equals(oldCurrency)) {
                CurrencyEntity fromCurrency = db.currencyDaoObject().getCurrencyEntityByCode(getId(), getCode());
                if (fromCurrency != null) {
                    fromCurrency.setRate(1.0);
                    db.currencyDaoObject().updateCurrency(fromCurrency);
                } else {
                    db.currencyDaoObject().insertCurrency(new CurrencyEntity(getCode(), 1.0, getId()));
                }
            }
            // Called on the executor thread after all writes.
            callback.onSaveCompleted();
        });
    }

    public void setCode(String c) {
        _code.setValue(c);
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Shuts down the shared executor; the ViewModel cannot save after being cleared.
        executor.shutdown();
    }
}
