/*
 * Room entity for the debt table: name, the other person, color, pay and amount figures, lend and
 * due dates, owning account, status and type. Room builds rows through the ten-argument
 * constructor and sets the generated id by setId. pay, status and accountId have no setters, so
 * they can only be given at construction. The Date columns need a Room type converter.
 */
package com.dalrovex.walletmanager.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A debt (type 0, money borrowed) or loan (type 1, money lent), with the person and the amount.
 */
@Entity(tableName = "debt")
public class DebtEntity {
    /**
     * Room treats 0 as unset and assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "name")
    private String name;
    /**
     * This is free text, not checked for null or empty.
     */
    @ColumnInfo(name = "lender")
    private String lender;
    @ColumnInfo(name = "color")
    private String color;
    /**
     * pay and amount are separate long columns. Nothing here ties pay to amount or keeps it at or
     * below amount.
     */
    @ColumnInfo(name = "pay")
    private long pay;
    @ColumnInfo(name = "amount")
    private long amount;
    /**
     * lendDate and dueDate are independent. Nothing here keeps dueDate after lendDate, and as
     * object columns either may be null.
     */
    @ColumnInfo(name = "lend_date")
    private Date lendDate;
    @ColumnInfo(name = "due_date")
    private Date dueDate;
    @ColumnInfo(name = "account_id")
    private int accountId;
    @ColumnInfo(name = "status")
    private int status;
    /**
     * setType lets a row switch between the two types while its amounts stay as they are.
     */
    @ColumnInfo(name = "type")
    private int type;

    public DebtEntity(String name, String lender, String color, long pay, long amount, Date lendDate,
                      Date dueDate, int accountId, int status, int type) {
        this.name = name;
        this.lender = lender;
        this.color = color;
        this.pay = pay;
        this.amount = amount;
        this.lendDate = lendDate;
        this.dueDate = dueDate;
        this.accountId = accountId;
        this.status = status;
        this.type = type;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getLendDate() {
        return lendDate;
    }

    public void setLendDate(Date lendDate) {
        this.lendDate = lendDate;
    }

    public String getLender() {
        return lender;
    }

    public void setLender(String lender) {
        this.lender = lender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPay() {
        return pay;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
