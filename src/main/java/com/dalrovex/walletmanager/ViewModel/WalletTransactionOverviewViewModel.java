package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

/**
 * The overview of one wallet: its id, its currency symbol and its colour, which follows the
 * wallet's row.
 */
public class WalletTransactionOverviewViewModel extends TransactionOverviewViewModel {
    private final MutableLiveData<Integer> _id = new MutableLiveData<>(0);
    private String symbol;

    /**
     * The wallet's colour, or null while the wallet is not found.
     */
    public LiveData<String> color = Transformations.map(Transformations.switchMap(_id, id ->
            AppDatabaseObject.getInstance(getApplication()).walletDaoObject().getWalletById(PreferencesUtil.getAccountId(getApplication()), id, 0)),
            wallet -> wallet == null ? null : wallet.getColor());

    public WalletTransactionOverviewViewModel(@NonNull Application application) {
        super(application);
    }

    public int getId() {
        return _id.getValue();
    }

    public String getSymbol() {
        return symbol;
    }

    public void setId(int id) {
        _id.setValue(id);
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
