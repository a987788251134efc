package com.dalrovex.walletmanager.Model;

import android.content.Context;

import com.dalrovex.walletmanager.R;

/**
 * One category's share of a period: number of records, total and percent of all categories.
 */
public class Stats {
    private int id, icon, trans, categoryDefault;
    private String name, color;
    private long amount;
    private double percent;

    public Stats(String name, String color, int icon, long amount, double percent, int id, int trans, int categoryDefault) {
        this.name = name;
        this.color = color;
        this.icon = icon;
        this.amount = amount;
        this.percent = percent;
        this.id = id;
        this.trans = trans;
        this.categoryDefault = categoryDefault;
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

    public int getId() {
        return id;
    }

    public double getPercent() {
        return percent;
    }

    public int getTrans() {
        return trans;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setTrans(int trans) {
        this.trans = trans;
    }

    /**
     * The category's name, in the app's language for a built-in one.
     */
    public String getName(Context context) {
        return new BudgetCategoryName(categoryDefault, name, null).getName(context);
    }

    /**
     * As getName, but the transfer slice (id 0) of a wallet's pie reads as going out (1) or in
     * (0).
     */
    public String getName(Context context, int out) {
        if (id == 0) return context.getString(out == 1 ? R.string.transfer_out : R.string.transfer_in);
        return getName(context);
    }
}
