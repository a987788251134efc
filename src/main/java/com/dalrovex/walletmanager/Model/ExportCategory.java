/*
 * Holds one row of the by-category export. The name is turned into display text only on request,
 * by handing the stored name and the built-in flag to BudgetCategoryName with no subcategory.
 */
package com.dalrovex.walletmanager.Model;

import android.content.Context;

/**
 * One category's total of the by-category export, in the main currency; type 1 income, 2 expense.
 */
public class ExportCategory {
    private int type, categoryDefault;
    private String name;
    private long amount;

    public ExportCategory(String name, int categoryDefault, int type, long amount) {
        this.name = name;
        this.categoryDefault = categoryDefault;
        this.type = type;
        this.amount = amount;
    }

    public long getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    /**
     * Builds a new BudgetCategoryName on every call, and nothing is cached.
     */
    public String getName(Context context) {
        return new BudgetCategoryName(categoryDefault, name, null).getName(context);
    }
}
