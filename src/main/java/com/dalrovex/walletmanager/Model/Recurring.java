/*
 * Holds one repeating record as loaded for display and scheduling, together with the names of its
 * category, subcategory and wallet. The constructor fills every field except walletExcluded, which
 * stays 0 until setWalletExcluded is called, so a caller that needs it must set it after
 * construction. Display text comes from two methods. getCategory(Context) combines the category
 * and subcategory names through BudgetCategoryName, and getNote(Context) falls back to that text
 * when the description is empty.
 */
package com.dalrovex.walletmanager.Model;

import android.content.Context;

import java.util.Date;

/**
 * A repeating record with its schedule and the names of its category and wallet. recurringType is
 * the repeat unit (0 none, 1 daily, 2 weekly, 3 monthly, 4 yearly), increment the step, repeatType
 * the month rule and repeatDate the weekday pattern; records up to lastUpdateTime already exist.
 */
public class Recurring {
    /**
     * isFuture and walletExcluded are kept as ints rather than booleans, and they are only
     * returned here, never interpreted.
     */
    private int id, type, increment, isFuture, recurringType, repeatType, categoryId, categoryDefault, icon, subcategoryId, walletId, accountId, walletExcluded;
    private String note, memo, color, currency, repeatDate, category, subcategory, wallet;
    /**
     * Nothing here checks that dateTime, untilTime and lastUpdateTime are in order; scheduling
     * code reads them through the getters.
     */
    private Date dateTime, untilTime, lastUpdateTime;
    private long amount;

    /**
     * The parameter order differs from the field order (categoryId before category, subcategory
     * before subcategoryId), so positional calls must follow this list exactly.
     */
    public Recurring(int id, String note, String memo, String color, Date dateTime, Date untilTime, Date lastUpdateTime,
                     long amount, String currency, int type, int increment, int isFuture, int recurringType, int repeatType,
                     String repeatDate, int categoryId, String category, int categoryDefault, int icon, String subcategory,
                     int subcategoryId, int walletId, int accountId, String wallet) {
        this.id = id;
        this.note = note;
        this.memo = memo;
        this.color = color;
        this.dateTime = dateTime;
        this.untilTime = untilTime;
        this.lastUpdateTime = lastUpdateTime;
        this.amount = amount;
        this.currency = currency;
        this.type = type;
        this.increment = increment;
        this.isFuture = isFuture;
        this.recurringType = recurringType;
        this.repeatType = repeatType;
        this.repeatDate = repeatDate;
        this.categoryId = categoryId;
        this.category = category;
        this.categoryDefault = categoryDefault;
        this.icon = icon;
        this.subcategory = subcategory;
        this.subcategoryId = subcategoryId;
        this.walletId = walletId;
        this.accountId = accountId;
        this.wallet = wallet;
    }

    public int getAccountId() {
        return accountId;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * The stored category name; empty for a built-in category.
     */
    public String getCategory() {
        return category;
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

    public String getCurrency() {
        return currency;
    }

    /**
     * The first occurrence.
     */
    public Date getDateTime() {
        return dateTime;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIncrement() {
        return increment;
    }

    public int getIsFuture() {
        return isFuture;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getMemo() {
        return memo;
    }

    public int getRecurringType() {
        return recurringType;
    }

    public String getRepeatDate() {
        return repeatDate;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public int getSubcategoryId() {
        return subcategoryId;
    }

    public int getType() {
        return type;
    }

    public Date getUntilTime() {
        return untilTime;
    }

    public String getWallet() {
        return wallet;
    }

    /**
     * Returns 0 unless setWalletExcluded was called, because the constructor does not take this
     * value.
     */
    public int getWalletExcluded() {
        return walletExcluded;
    }

    public int getWalletId() {
        return walletId;
    }

    public void setWalletExcluded(int walletExcluded) {
        this.walletExcluded = walletExcluded;
    }

    /**
     * The category's name with the subcategory's, in the app's language for a built-in one.
     */
    public String getCategory(Context context) {
        // This overloads the raw getCategory(). The no-argument version returns the stored name,
        // which is empty for a built-in category, so any text shown to the user should come from
        // this one.
        return new BudgetCategoryName(categoryDefault, category, subcategory).getName(context);
    }

    /**
     * The description, or else the category.
     */
    public String getNote(Context context) {
        // A null note and an empty note both fall back. For example, a note of "" with category
        // Food and subcategory Lunch returns whatever BudgetCategoryName builds from those two
        // names.
        return note != null && !note.isEmpty() ? note : getCategory(context);
    }
}
