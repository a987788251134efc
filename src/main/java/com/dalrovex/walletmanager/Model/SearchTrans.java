/*
 * Read-only holder for one search hit: every field comes from the constructor and is only exposed
 * through getters, with no setters. Nothing here resolves names with a Context, so category is
 * returned as the raw stored name next to its categoryDefault flag, for the caller to interpret.
 */
package com.dalrovex.walletmanager.Model;

import java.util.Date;

/**
 * A search result row: a record with its wallet and category names, its media paths and, for a
 * debt record, the debt's ids and media.
 */
public class SearchTrans {
    /**
     * debtId and debtTransId matter only for a debt record; nothing here checks them for other
     * records.
     */
    private int id, icon, type, categoryDefault, debtId, debtTransId;
    /**
     * media and debtMedia each hold all of their paths in one String, which the caller splits.
     */
    private String note, color, currency, wallet, transferWallet, category, media, debtMedia;
    private long amount;
    private Date dateTime;

    /**
     * Many parameters share a type, so callers must keep this exact order: note, color, icon,
     * currency, amount, dateTime and type, then the wallet names, category, categoryDefault and
     * media, then the debt fields.
     */
    public SearchTrans(int id, String note, String color, int icon, String currency, long amount, Date dateTime, int type,
                       String wallet, String transferWallet, String category, int categoryDefault, String media,
                       int debtId, int debtTransId, String debtMedia) {
        this.id = id;
        this.note = note;
        this.color = color;
        this.icon = icon;
        this.currency = currency;
        this.amount = amount;
        this.dateTime = dateTime;
        this.type = type;
        this.wallet = wallet;
        this.transferWallet = transferWallet;
        this.category = category;
        this.categoryDefault = categoryDefault;
        this.media = media;
        this.debtId = debtId;
        this.debtTransId = debtTransId;
        this.debtMedia = debtMedia;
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

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getMedia() {
        return media;
    }

    public String getNote() {
        return note;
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
}
