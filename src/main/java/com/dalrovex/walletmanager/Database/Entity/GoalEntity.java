/*
 * Room entity for the goal table: name, color, saved and target amounts, status, expected and
 * achieved dates, the goal's currency code and owning account. Room builds rows through the
 * nine-argument constructor and sets the id by setId. Every field except accountId has a setter,
 * so a goal can be edited in place and saved back. The two Date columns need a Room type
 * converter.
 */
package com.dalrovex.walletmanager.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A saving goal in its own currency: target amount, saved so far, status 1 once achieved.
 */
@Entity(tableName = "goal")
public class GoalEntity {
    /**
     * Room assigns this on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "color")
    private String color;
    /**
     * saved and amount are long values in the goal's own currency. Nothing here caps saved at
     * amount or keeps it non-negative.
     */
    @ColumnInfo(name = "saved")
    private long saved;
    @ColumnInfo(name = "amount")
    private long amount;
    /**
     * status and achieveDate have separate setters, so a caller marking a goal achieved has to set
     * both to keep them in step.
     */
    @ColumnInfo(name = "status")
    private int status;
    @ColumnInfo(name = "account_id")
    private int accountId;
    @ColumnInfo(name = "expect_date")
    private Date expectDate;
    @ColumnInfo(name = "achieve_date")
    private Date achieveDate;
    /**
     * The code is kept per goal, so a goal's amounts need not be in the account's main currency.
     */
    @ColumnInfo(name = "currency")
    private String currency;

    public GoalEntity(String name, String color, long saved, long amount, int status, int accountId,
                      Date expectDate, Date achieveDate, String currency) {
        this.name = name;
        this.color = color;
        this.saved = saved;
        this.amount = amount;
        this.status = status;
        this.accountId = accountId;
        this.expectDate = expectDate;
        this.achieveDate = achieveDate;
        this.currency = currency;
    }

    public int getAccountId() {
        return accountId;
    }

    public Date getAchieveDate() {
        return achieveDate;
    }

    public void setAchieveDate(Date achieveDate) {
        this.achieveDate = achieveDate;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Date getExpectDate() {
        return expectDate;
    }

    public void setExpectDate(Date expectDate) {
        this.expectDate = expectDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSaved() {
        return saved;
    }

    public void setSaved(long saved) {
        this.saved = saved;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
