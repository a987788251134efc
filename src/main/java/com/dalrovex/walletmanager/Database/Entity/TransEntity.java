/*
 * Room table row for one record. It refers to other rows only by int ids: wallet, account,
 * category and subcategory, plus a transfer's destination wallet, its fee record and a debt's
 * records. A transfer keeps two amounts because its two wallets may hold different currencies:
 * amount is counted in walletId's currency and transAmount in transferWalletId's. The constructor
 * takes every column except id. debtId and debtTransId have no setters, so they keep their
 * constructed values, while the others can be edited before an update.
 */
package com.dalrovex.walletmanager.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A record: type 0 income, 1 expense, 2 transfer. Amounts are in the wallet's currency, expenses
 * negative; a transfer takes amount from walletId and adds transAmount to transferWalletId. feeId
 * links a transfer's fee record, debtId and debtTransId a debt's records.
 */
@Entity(tableName = "trans")
public class TransEntity {
    /**
     * Stays 0 until the row is inserted; Room then assigns the key, because autoGenerate treats 0
     * as unset.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "note")
    private String note;
    @ColumnInfo(name = "memo")
    private String memo;
    @ColumnInfo(name = "amount")
    private long amount;
    /**
     * Room cannot store a java.util.Date column by itself, so the database needs a type converter
     * for it. Date and time of day are kept together in this one column.
     */
    @ColumnInfo(name = "date_time")
    private Date dateTime;
    /**
     * Only 0, 1 and 2 carry a meaning, and nothing in the entity checks the value;
     * transferWalletId and transAmount matter only for type 2.
     */
    @ColumnInfo(name = "type")
    private int type;
    @ColumnInfo(name = "account_id")
    private int accountId;
    @ColumnInfo(name = "category_id")
    private int categoryId;
    @ColumnInfo(name = "fee_id")
    private int feeId;
    @ColumnInfo(name = "wallet_id")
    private int walletId;
    /**
     * Used by transfers; for income and expense rows it holds whatever value the constructor was
     * given.
     */
    @ColumnInfo(name = "transfer_wallet_id")
    private int transferWalletId;
    /**
     * Example: a transfer of 10000 into a wallet whose currency is worth 0.9 of the source's gives
     * amount 10000 and transAmount 9000. When both wallets share one currency, the two values are
     * equal.
     */
    @ColumnInfo(name = "trans_amount")
    private long transAmount;
    @ColumnInfo(name = "debt_id")
    private int debtId;
    @ColumnInfo(name = "debt_trans_id")
    private int debtTransId;
    @ColumnInfo(name = "subcategory_id")
    private int subcategoryId;

    public TransEntity(String note, String memo, long amount, Date dateTime, int type, int accountId,
                       int categoryId, int feeId, int walletId, int transferWalletId, long transAmount,
                       int debtId, int debtTransId, int subcategoryId) {
        this.note = note;
        this.memo = memo;
        this.amount = amount;
        this.dateTime = dateTime;
        this.type = type;
        this.accountId = accountId;
        this.categoryId = categoryId;
        this.feeId = feeId;
        this.walletId = walletId;
        this.transferWalletId = transferWalletId;
        this.transAmount = transAmount;
        this.debtId = debtId;
        this.debtTransId = debtTransId;
        this.subcategoryId = subcategoryId;
    }

    public int getAccountId() {
        return accountId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public int getDebtId() {
        return debtId;
    }

    public int getDebtTransId() {
        return debtTransId;
    }

    public int getFeeId() {
        return feeId;
    }

    public void setFeeId(int feeId) {
        this.feeId = feeId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getSubcategoryId() {
        return subcategoryId;
    }

    public void setSubcategoryId(int subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public long getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(long transAmount) {
        this.transAmount = transAmount;
    }

    public int getTransferWalletId() {
        return transferWalletId;
    }

    public void setTransferWalletId(int transferWalletId) {
        this.transferWalletId = transferWalletId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWalletId() {
        return walletId;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }
}
