package com.dalrovex.walletmanager.Model;

import android.content.Context;

import androidx.room.Ignore;

/**
 * A category with its subcategories folded in: subcategoryIds is a comma-separated id list and
 * subcategory the matching names joined with "•", in the same order.
 */
public class Category {
    private int id, icon, type, categoryDefault, subcategoryCount;
    private String name, color, subcategory, subcategoryIds;
    /**
     * Set for a category that a saved selection still names but that is no longer active.
     */
    @Ignore
    private boolean inactive;

    public Category(int id, String name, String color, int icon, int type, int categoryDefault, String subcategory, String subcategoryIds, int subcategoryCount) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.icon = icon;
        this.type = type;
        this.categoryDefault = categoryDefault;
        this.subcategory = subcategory;
        this.subcategoryIds = subcategoryIds;
        this.subcategoryCount = subcategoryCount;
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

    public String getSubcategory() {
        return subcategory;
    }

    public int getSubcategoryCount() {
        return subcategoryCount;
    }

    public String getSubcategoryIds() {
        return subcategoryIds;
    }

    public int getType() {
        return type;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    /**
     * The category's name, or a built-in category's name in the app's language.
     */
    public String getName(Context context) {
        return new BudgetCategoryName(categoryDefault, name, null).getName(context);
    }
}
