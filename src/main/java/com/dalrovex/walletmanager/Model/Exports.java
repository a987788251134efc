/*
 * Carries one exported record: its date, type, amount and currency as stored, plus the names of
 * its category, subcategory, wallet and transfer wallet. Only the category is resolved when read,
 * through getCategory, which needs a Context; the other values are returned as given.
 */
package com.dalrovex.walletmanager.Model;

import android.content.Context;

import java.util.Date;

/**
 * One record of the by-record export, in its wallet's currency.
 */
public class Exports {
    private int type, categoryDefault;
    /**
     * category, subcategory and categoryDefault have no plain getters; callers see them only in
     * the combined text from getCategory.
     */
    private String category, subcategory, memo, wallet, transferWallet, currency;
    private long amount;
    private Date datetime;

    public Exports(Date datetime, int type, String category, int categoryDefault, String subcategory, long amount, String currency,
                   String memo, String wallet, String transferWallet) {
        this.datetime = datetime;
        this.type = type;
        this.category = category;
        this.categoryDefault = categoryDefault;
        this.subcategory = subcategory;
        this.amount = amount;
        this.currency = currency;
        this.memo = memo;
        this.wallet = wallet;
        this.transferWallet = transferWallet;
    }

    public long getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Date getDatetime() {
        return datetime;
    }

    public String getMemo() {
        return memo;
    }

    public String getTransferWallet() {
        return transferWallet;
    }

    public int getType() {
        return type;
    }

    public String getWallet() {
        return wallet;
    }

    /**
     * The category's name with the subcategory's.
     */
    public String getCategory(Context context) {
        // Builds a fresh BudgetCategoryName on each call from the built-in flag and both raw
        // names.
        return new BudgetCategoryName(categoryDefault, category, subcategory).getName(context);
    }
}
