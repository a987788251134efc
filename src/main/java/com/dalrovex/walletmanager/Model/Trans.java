/*
 * Carries one record row for the record lists, with the names and ids of its wallets, category,
 * subcategory and any debt. id, recurring and recurringId are not constructor arguments: id is
 * assigned through setId, and recurring and recurringId are set after construction to mark a
 * projected occurrence. Display text comes from getNote, which prefers the stored note, then a
 * transfer label for type 2, then the combined category and subcategory name. The two-argument
 * getNote lets a transfer's label depend on the direction the caller passes.
 */
package com.dalrovex.walletmanager.Model;

import android.content.Context;

import androidx.room.Ignore;

import com.dalrovex.walletmanager.R;

import java.util.Date;

/**
 * A record as the lists show it, with its wallet, category, subcategory and debt names, and its
 * media paths comma-separated. Amounts are signed: income positive, expense negative; a
 * transfer keeps the positive amount taken from walletId and transAmount added to
 * transferWalletId. A projected occurrence of a recurring record is marked recurring.
 */
public class Trans {
    private int id;
    /**
     * note is public, unlike every other field, so code elsewhere can read or assign it directly;
     * getNote still treats null and empty the same way.
     */
    public String note;
    private String memo, color, currency, toCurrency, wallet, transferWallet, category, media, debtMedia, debtColor, subcategory;
    private int icon, type, walletId, transferWalletId, categoryId, categoryDefault, feeId, debtId, debtType, debtTransId, debtTransType, subcategoryId;
    private long amount, transAmount;
    private Date dateTime;
    @Ignore
    private boolean recurring;
    @Ignore
    private int recurringId;

    /**
     * The constructor has no id parameter, so id stays 0 until setId is called.
     */
    public Trans(String note, String memo, String color, int icon, String currency, String toCurrency,
                 Date dateTime, long amount, String wallet, int type, String transferWallet, int walletId,
                 int transferWalletId, String category, int categoryId, int categoryDefault, int feeId,
                 String media, String debtMedia, long transAmount, String debtColor, int debtId,
                 int debtType, int debtTransId, int debtTransType, String subcategory, int subcategoryId) {
        this.note = note;
        this.memo = memo;
        this.color = color;
        this.icon = icon;
        this.currency = currency;
        this.toCurrency = toCurrency;
        this.dateTime = dateTime;
        this.amount = amount;
        this.wallet = wallet;
        this.type = type;
        this.transferWallet = transferWallet;
        this.walletId = walletId;
        this.transferWalletId = transferWalletId;
        this.category = category;
        this.categoryId = categoryId;
        this.categoryDefault = categoryDefault;
        this.feeId = feeId;
        this.media = media;
        this.debtMedia = debtMedia;
        this.transAmount = transAmount;
        this.debtColor = debtColor;
        this.debtId = debtId;
        this.debtType = debtType;
        this.debtTransId = debtTransId;
        this.debtTransType = debtTransType;
        this.subcategory = subcategory;
        this.subcategoryId = subcategoryId;
    }

    public long getAmount() {
        return amount;
    }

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

    public Date getDateTime() {
        return dateTime;
    }

    public int getDebtId() {
        return debtId;
    }

    public String getDebtMedia() {
        return debtMedia;
    }

    public int getDebtTransId() {
        return debtTransId;
    }

    public int getDebtType() {
        return debtType;
    }

    public int getFeeId() {
        return feeId;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getMedia() {
        return media;
    }

    public String getMemo() {
        return memo;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public int getSubcategoryId() {
        return subcategoryId;
    }

    public String getToCurrency() {
        return toCurrency;
    }

    public long getTransAmount() {
        return transAmount;
    }

    public String getTransferWallet() {
        return transferWallet;
    }

    public int getTransferWalletId() {
        return transferWalletId;
    }

    public int getType() {
        return type;
    }

    public String getWallet() {
        return wallet;
    }

    public int getWalletId() {
        return walletId;
    }

    public int getRecurringId() {
        return recurringId;
    }

    public boolean isRecurring() {
        return recurring;
    }

    /**
     * Replaces the signed amount, so the caller must keep the sign rule described in the class
     * comment.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRecurring(boolean recurring) {
        this.recurring = recurring;
    }

    public void setRecurringId(int recurringId) {
        this.recurringId = recurringId;
    }

    /**
     * The category's name with the subcategory's, as the category field shows them.
     */
    public String getCategory(Context context) {
        // Returns the display name, while getCategory() without a Context returns only the stored
        // raw name.
        return new BudgetCategoryName(categoryDefault, category, subcategory).getName(context);
    }

    /**
     * The description, or else what the record is: a transfer, or its category.
     */
    public String getNote(Context context) {
        // An empty string counts as no note, so a record saved with "" still gets a label.
        if (note != null && !note.isEmpty()) return note;
        // Type 2 is a transfer. For example, an unnamed transfer returns the transfer string,
        // while an unnamed expense returns its category name.
        return type == 2 ? context.getString(R.string.transfer) : getCategory(context);
    }

    /**
     * As getNote, but a transfer seen from one of its wallets reads as going out (1) or in (0).
     */
    public String getNote(Context context, int out) {
        // Only an unnamed transfer uses the direction; a transfer with a note, or a record of any
        // other type, falls through to getNote(context), and out is ignored there. For example,
        // out 1 on an unnamed transfer gives transfer_out and out 0 gives transfer_in; any value
        // other than 1 counts as in.
        if (type == 2 && (note == null || note.isEmpty())) {
            return context.getString(out == 1 ? R.string.transfer_out : R.string.transfer_in);
        }
        return getNote(context);
    }
}
