package com.dalrovex.walletmanager.Model;

import android.content.Context;

import com.dalrovex.walletmanager.R;

/**
 * One category's records in a wallet: record type, number of records and their total.
 */
public class WalletTrans {
    private int icon, type, trans, categoryDefault;
    private String name, color;
    private long amount;

    public WalletTrans(String name, String color, int icon, int categoryDefault, int type, int trans, long amount) {
        this.name = name;
        this.color = color;
        this.icon = icon;
        this.categoryDefault = categoryDefault;
        this.type = type;
        this.trans = trans;
        this.amount = amount;
    }

    public long getAmount() {
        return amount;
    }

    public int getCategoryDefault() {
        return categoryDefault;
    }

    public String getColor() {
        return color;
    }

    public int getIcon() {
        return icon;
    }

    public int getTrans() {
        return trans;
    }

    public int getType() {
        return type;
    }

    /**
     * The category's name, or the transfer label for the wallet's transfers.
     */
    public String getName(Context context) {
        if (type == 2) return context.getString(R.string.transfer);
        return new BudgetCategoryName(categoryDefault, name, null).getName(context);
    }
}
