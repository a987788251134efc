package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * The records of one category in one wallet (id), shown in the wallet's currency symbol.
 */
public class WalletTransactionPieViewModel extends TransactionPieViewModel {
    private String symbol;

    public WalletTransactionPieViewModel(@NonNull Application application) {
        super(application);
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
