/*
 * Builds a display label for a budget category. It uses the stored name, or the DataUtil
 * default-category text when that name is empty, and then appends any subcategory after an en
 * dash.
 */
package com.dalrovex.walletmanager.Model;

import android.content.Context;

import com.dalrovex.walletmanager.Util.DataUtil;

public class BudgetCategoryName {

    int defaultCategory;
    String category, subcategory;

    public BudgetCategoryName(int defaultCategory, String category, String subcategory){
        this.defaultCategory = defaultCategory;
        this.category = category;
        this.subcategory = subcategory;
    }

    public String getCategory() {
        return category;
    }

    public int getDefaultCategory() {
        return defaultCategory;
    }

    /**
     * A null category gives an empty prefix, while an empty category falls back to the DataUtil
     * text for defaultCategory. Example: category "" with subcategory "Bus" gives the default
     * label plus " – Bus". Category null with subcategory "Bus" gives " – Bus", starting with a
     * space.
     */
    public String getName(Context context){
        String categoryName = "";
        if (category != null) {
            if (category.isEmpty()) {
                categoryName = DataUtil.getDefaultCategory(context, defaultCategory);
            } else {
                categoryName = category;
            }
        }
        // Null and empty subcategories both add nothing, leaving only the category part.
        if (subcategory != null && !subcategory.isEmpty()) {
            categoryName += " \u2013 " + subcategory;
        }
        return categoryName;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDefaultCategory(int defaultCategory) {
        this.defaultCategory = defaultCategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }
}
