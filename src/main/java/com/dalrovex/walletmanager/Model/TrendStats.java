/*
 * Read-only holder that pairs one day, given as separate day, month and year ints, with its signed
 * balance change; nothing here checks the date or builds a Calendar from it.
 */
package com.dalrovex.walletmanager.Model;

/**
 * The balance change of one local calendar day; month is 1-based.
 */
public class TrendStats {
    private int day, month, year;
    private long amount;

    public TrendStats(int day, int month, int year, long amount) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.amount = amount;
    }

    public long getAmount() {
        return amount;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
