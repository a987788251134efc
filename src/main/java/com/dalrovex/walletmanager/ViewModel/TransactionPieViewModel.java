package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * The records of one category over the period: the category, the record type (0 income,
 * 1 expense) and the id the screen was opened with.
 */
public class TransactionPieViewModel extends TransactionOverviewViewModel {
    private int id, type = 1, categoryId;

    public TransactionPieViewModel(@NonNull Application application) {
        super(application);
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
