package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * The category pie's period, with the record type of the open tab (0 income, 1 expense) and
 * whether debt categories are shown.
 */
public class StatisticPieViewModel extends TransactionOverviewViewModel {
    // The screen opens on the expense tab.
    private int type = 1;
    private boolean debtOn;

    public StatisticPieViewModel(@NonNull Application application) {
        super(application);
    }

    public int getType() {
        return type;
    }

    public boolean isDebtOn() {
        return debtOn;
    }

    public void setDebtOn(boolean debtOn) {
        this.debtOn = debtOn;
    }

    public void setType(int type) {
        this.type = type;
    }
}
