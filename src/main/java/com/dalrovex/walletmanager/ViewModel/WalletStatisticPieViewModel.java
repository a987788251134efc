package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * The category pie of one wallet: its id and currency symbol, and whether transfers are shown
 * beside the debt filter.
 */
public class WalletStatisticPieViewModel extends StatisticPieViewModel {
    private int id;
    private String symbol;
    private boolean transferOn;

    public WalletStatisticPieViewModel(@NonNull Application application) {
        super(application);
    }

    public int getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isTransferOn() {
        return transferOn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTransferOn(boolean transferOn) {
        this.transferOn = transferOn;
    }
}
