package com.dalrovex.walletmanager.Model;

import androidx.room.Ignore;

/**
 * Income, expense and their total over one time range of the by-report export, in the main
 * currency; dateTime is the range's label.
 */
public class ExportReport {
    private long income, expense, total;
    @Ignore
    private String dateTime;

    public ExportReport(long income, long expense, long total) {
        this.income = income;
        this.expense = expense;
        this.total = total;
    }

    public String getDateTime() {
        return dateTime;
    }

    public long getExpense() {
        return expense;
    }

    public long getIncome() {
        return income;
    }

    public long getTotal() {
        return total;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
