/*
 * Room entity for the debtTrans table. amount, date, note, debt id and type are columns, while the
 * four @Ignore fields live only in memory and are never read from or written to the table. Room
 * builds rows through the five-argument constructor and sets the id by setId. After a load the
 * ignored fields are therefore null, or 0.0 for rate.
 */
package com.dalrovex.walletmanager.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;
import java.util.List;

/**
 * A record of a debt: type 0 repays or receives, 1 increases it, 2 adds to it without a wallet
 * record. paths, currencyCode, rate and wallet are filled in by the screens.
 */
@Entity(tableName = "debtTrans")
public class DebtTransEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The amount is stored as given, not checked for sign or zero.
     */
    @ColumnInfo(name = "amount")
    private long amount;
    @ColumnInfo(name = "date_time")
    private Date dateTime;
    @ColumnInfo(name = "note")
    private String note;
    /**
     * debtId has no setter, so moving a record to another debt takes a new object.
     */
    @ColumnInfo(name = "debt_id")
    private int debtId;
    @ColumnInfo(name = "type")
    private int type;
    /**
     * This is not stored. A loaded object holds null here until setPaths is called, so callers
     * must check for null before iterating.
     */
    @Ignore
    private List<String> paths;
    @Ignore
    private String currencyCode;
    /**
     * This is not stored and starts at 0.0, so converting before setRate is called gives zero; for
     * example, 5000 times 0.0 is 0.
     */
    @Ignore
    private double rate;
    @Ignore
    private String wallet;

    public DebtTransEntity(long amount, Date dateTime, String note, int debtId, int type) {
        this.amount = amount;
        this.dateTime = dateTime;
        this.note = note;
        this.debtId = debtId;
        this.type = type;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
