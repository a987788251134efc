/*
 * Debt row as the debt queries read it. The constructor takes the stored columns, while the
 * @Ignore fields lie outside Room's mapping and stay null or 0.0 until a screen sets them. amount
 * and pay have setters, so they can be replaced by totals worked out from the records.
 */
package com.dalrovex.walletmanager.Model;

import androidx.room.Ignore;

import java.util.Date;

/**
 * A debt row. currencyCode, rate and wallet are not stored: the screens fill them in from the
 * debt's wallet, and amount and pay are recomputed from the debt's records.
 */
public class Debt {
    /**
     * type and status are plain ints, and nothing in this class checks their range.
     */
    private int id, type, status;
    private String name, lender, color;
    private long amount, pay;
    private Date lendDate, dueDate;
    /**
     * Not columns, so a query need not return them; currencyCode and wallet stay null until they
     * are set.
     */
    @Ignore
    private String currencyCode, wallet;
    /**
     * rate stays 0.0 until setRate runs, and it belongs with currencyCode.
     */
    @Ignore
    private double rate;

    public Debt(int id, String name, String lender, String color, long amount, long pay, Date lendDate, Date dueDate, int type, int status) {
        this.id = id;
        this.name = name;
        this.lender = lender;
        this.color = color;
        this.amount = amount;
        this.pay = pay;
        this.lendDate = lendDate;
        this.dueDate = dueDate;
        this.type = type;
        this.status = status;
    }

    public long getAmount() {
        return amount;
    }

    public String getColor() {
        return color;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public int getId() {
        return id;
    }

    public Date getLendDate() {
        return lendDate;
    }

    public String getLender() {
        return lender;
    }

    public String getName() {
        return name;
    }

    public long getPay() {
        return pay;
    }

    public double getRate() {
        return rate;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getWallet() {
        return wallet;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setPay(long pay) {
        this.pay = pay;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
