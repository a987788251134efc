package com.dalrovex.walletmanager.Model;

/**
 * Spending of one calendar day (day and month, local time) within a budget period.
 */
public class BudgetStats {
    private int day, month;
    private long amount;

    public BudgetStats(int day, int month, long amount) {
        this.day = day;
        this.month = month;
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
}
