package com.dalrovex.walletmanager.Model;

/**
 * Income and expense totals of a period. Expenses are negative, so the net income is their sum.
 */
public class CalendarSummary {
    private long income, expense;

    public CalendarSummary(long income, long expense) {
        this.income = income;
        this.expense = expense;
    }

    public void addExpense(long expense) {
        this.expense += expense;
    }

    public void addIncome(long income) {
        this.income += income;
    }

    public long getExpense() {
        return expense;
    }

    public long getIncome() {
        return income;
    }

    public long getNetIncome() {
        return income + expense;
    }
}
