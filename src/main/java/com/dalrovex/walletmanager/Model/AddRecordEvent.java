/*
 * Mutable event carrying a record id, a date and two wallet ids, walletId and toWalletId. The
 * constructor and setters store values exactly as given, with no validation.
 */
package com.dalrovex.walletmanager.Model;

import java.util.Date;

public class AddRecordEvent {
    private int id, walletId, toWalletId;
    /**
     * The Date reference is stored and returned as is, so a caller that mutates it also changes
     * this event.
     */
    private Date date;

    public AddRecordEvent(int id, Date date, int walletId, int toWalletId) {
        this.id = id;
        this.date = date;
        this.walletId = walletId;
        this.toWalletId = toWalletId;
    }

    public Date getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public int getToWalletId() {
        return toWalletId;
    }

    public int getWalletId() {
        return walletId;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setToWalletId(int toWalletId) {
        this.toWalletId = toWalletId;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }
}
