/*
 * Room entity for the recurring table. It holds the fields of one repeating record (note, memo,
 * type, amount, category and subcategory, wallet, transfer wallet and its amount) beside its
 * schedule: recurring and repeat type, a repeat date string, increment, start, until and last
 * update times, and isFuture. Room builds rows through the eighteen-argument constructor, matching
 * parameter names to fields, and sets the id by setId. accountId, transferWalletId and transAmount
 * have no setters, and all other fields do. The three Date columns need a Room type converter.
 */
package com.dalrovex.walletmanager.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A repeating record and its schedule; records up to lastUpdateTime have been written.
 */
@Entity(tableName = "recurring")
public class RecurringEntity {
    /**
     * Room assigns this on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "note")
    private String note;
    @ColumnInfo(name = "memo")
    private String memo;
    @ColumnInfo(name = "type")
    private int type;
    /**
     * recurringType and repeatType are separate int columns, each stored as given.
     */
    @ColumnInfo(name = "recurring_type")
    private int recurringType;
    @ColumnInfo(name = "repeat_type")
    private int repeatType;
    /**
     * This is kept as a plain String; the class does not parse or check it.
     */
    @ColumnInfo(name = "repeat_date")
    private String repeatDate;
    /**
     * This is an int stored as given; zero or negative values are not rejected here.
     */
    @ColumnInfo(name = "increment")
    private int increment;
    @ColumnInfo(name = "amount")
    private long amount;
    @ColumnInfo(name = "date_time")
    private Date dateTime;
    /**
     * As an object column this may be null, and it is not checked against dateTime.
     */
    @ColumnInfo(name = "until_time")
    private Date untilTime;
    /**
     * It has a setter, so it can be moved forward in place and the row updated. It is not checked
     * against dateTime or untilTime.
     */
    @ColumnInfo(name = "last_update_time")
    private Date lastUpdateTime;
    @ColumnInfo(name = "account_id")
    private int accountId;
    @ColumnInfo(name = "category_id")
    private int categoryId;
    @ColumnInfo(name = "wallet_id")
    private int walletId;
    /**
     * transferWalletId and transAmount have no setters, unlike walletId, so they are fixed once
     * the object is built.
     */
    @ColumnInfo(name = "transfer_wallet_id")
    private int transferWalletId;
    /**
     * This long is kept apart from amount, and nothing here relates the two.
     */
    @ColumnInfo(name = "trans_amount")
    private long transAmount;
    /**
     * This is an int column, not a boolean, and any int is accepted.
     */
    @ColumnInfo(name = "is_future")
    private int isFuture;
    /**
     * subcategoryId is not checked against categoryId.
     */
    @ColumnInfo(name = "subcategory_id")
    private int subcategoryId;

    /**
     * Arguments must be passed in this exact order. Many neighbours share a type (three Dates,
     * runs of ints, two longs), so swapping, for example, untilTime and lastUpdateTime still
     * compiles but stores wrong values.
     */
    public RecurringEntity(String note, String memo, int type, int recurringType, int repeatType,
                           String repeatDate, int increment, long amount, Date dateTime, Date untilTime,
                           Date lastUpdateTime, int accountId, int categoryId, int walletId,
                           int transferWalletId, long transAmount, int isFuture, int subcategoryId) {
        this.note = note;
        this.memo = memo;
        this.type = type;
        this.recurringType = recurringType;
        this.repeatType = repeatType;
        this.repeatDate = repeatDate;
        this.increment = increment;
        this.amount = amount;
        this.dateTime = dateTime;
        this.untilTime = untilTime;
        this.lastUpdateTime = lastUpdateTime;
        this.accountId = accountId;
        this.categoryId = categoryId;
        this.walletId = walletId;
        this.transferWalletId = transferWalletId;
        this.transAmount = transAmount;
        this.isFuture = isFuture;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIncrement() {
        return increment;
    }

    public void setIncrement(int increment) {
        this.increment = increment;
    }

    public int getIsFuture() {
        return isFuture;
    }

    public void setIsFuture(int isFuture) {
        this.isFuture = isFuture;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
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

    public int getRecurringType() {
        return recurringType;
    }

    public void setRecurringType(int recurringType) {
        this.recurringType = recurringType;
    }

    public String getRepeatDate() {
        return repeatDate;
    }

    public void setRepeatDate(String repeatDate) {
        this.repeatDate = repeatDate;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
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

    public int getTransferWalletId() {
        return transferWalletId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Date getUntilTime() {
        return untilTime;
    }

    public void setUntilTime(Date untilTime) {
        this.untilTime = untilTime;
    }

    public int getWalletId() {
        return walletId;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }
}
