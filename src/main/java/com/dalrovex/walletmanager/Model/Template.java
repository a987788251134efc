/*
 * Holds a saved template row as loaded, with the ids of its category, subcategory and wallet plus
 * the names needed to show it. Getters return the stored values as they are. Only
 * getCategory(Context) derives anything, by combining category and subcategory through
 * BudgetCategoryName with the categoryDefault flag. The raw category, subcategory and
 * categoryDefault fields have no getters of their own.
 */
package com.dalrovex.walletmanager.Model;

import android.content.Context;

/**
 * A saved record template with its category's names. type is the record type its category gives:
 * 0 income, 1 expense.
 */
public class Template {
    private int id, categoryId, subcategoryId, walletId, type, categoryDefault, icon;
    private String name, note, memo, category, subcategory, color;
    private long amount;

    /**
     * Mind the order: type comes before category, and categoryDefault sits between category and
     * subcategory, unlike in the field declarations.
     */
    public Template(int id, String name, String note, String memo, long amount, int categoryId, int subcategoryId, int walletId,
                    int type, String category, int categoryDefault, String subcategory, String color, int icon) {
        this.id = id;
        this.name = name;
        this.note = note;
        this.memo = memo;
        this.amount = amount;
        this.categoryId = categoryId;
        this.subcategoryId = subcategoryId;
        this.walletId = walletId;
        this.type = type;
        this.category = category;
        this.categoryDefault = categoryDefault;
        this.subcategory = subcategory;
        this.color = color;
        this.icon = icon;
    }

    public long getAmount() {
        return amount;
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

    public int getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public int getSubcategoryId() {
        return subcategoryId;
    }

    public int getType() {
        return type;
    }

    public int getWalletId() {
        return walletId;
    }

    /**
     * The category's name with the subcategory's, as the category field shows them.
     */
    public String getCategory(Context context) {
        // Builds a new BudgetCategoryName from the stored values on each call, so the text is
        // produced again for whichever Context is passed.
        return new BudgetCategoryName(categoryDefault, category, subcategory).getName(context);
    }
}
