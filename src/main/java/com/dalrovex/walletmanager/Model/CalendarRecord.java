package com.dalrovex.walletmanager.Model;

/**
 * Income and expense totals of one day of the calendar grid; date is the day of the year.
 */
public class CalendarRecord {
    private int date;
    private long income, expense;

    public CalendarRecord(int date, long income, long expense) {
        this.date = date;
        this.income = income;
        this.expense = expense;
    }

    public void addExpense(long expense) {
        this.expense += expense;
    }

    public void addIncome(long income) {
        this.income += income;
    }

    public int getDate() {
        return date;
    }

    public long getExpense() {
        return expense;
    }

    public long getIncome() {
        return income;
    }
}
