package com.dalrovex.walletmanager.Model;

/**
 * One wallet's income, expense and their total of the by-wallet export, in the wallet's currency.
 */
public class ExportWallet {
    private String name, currency;
    private long income, expense, total;

    public ExportWallet(String name, String currency, long income, long expense, long total) {
        this.name = name;
        this.currency = currency;
        this.income = income;
        this.expense = expense;
        this.total = total;
    }

    public String getCurrency() {
        return currency;
    }

    public long getExpense() {
        return expense;
    }

    public long getIncome() {
        return income;
    }

    public String getName() {
        return name;
    }

    public long getTotal() {
        return total;
    }
}
