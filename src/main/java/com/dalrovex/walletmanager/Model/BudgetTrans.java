/*
 * Read-only holder for one row of a budget's spending breakdown, set once in the constructor and
 * never changed, since there are no setters.
 */
package com.dalrovex.walletmanager.Model;

/**
 * Spending of one category within a budget period: number of records and their total.
 */
public class BudgetTrans {
    /**
     * icon and color let the row be drawn like its category. categoryDefault sits beside name just
     * as it does in Category, where the pair yields a built-in category's name in the app's
     * language.
     */
    private int categoryId, trans, icon, categoryDefault;
    private long amount;
    private String color, name;

    public BudgetTrans(int categoryId, int trans, int icon, long amount, String color, String name, int categoryDefault) {
        this.categoryId = categoryId;
        this.trans = trans;
        this.icon = icon;
        this.amount = amount;
        this.color = color;
        this.name = name;
        this.categoryDefault = categoryDefault;
    }

    public long getAmount() {
        return amount;
    }

    public int getCategoryDefault() {
        return categoryDefault;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getColor() {
        return color;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getTrans() {
        return trans;
    }
}
