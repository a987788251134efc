/*
 * Read-only holder of one account's id, name, currency code and symbol, and its balance as a long.
 * Every field is set once in the constructor and only getters follow, so a changed balance needs a
 * new object.
 */
package com.dalrovex.walletmanager.Model;

/**
 * An account row with its balance, as listed on the manage-accounts screen.
 */
public class Account {
    private int id;
    private String name, currency, currencySymbol;
    private long balance;

    public Account(int id, String name, String currency, String currencySymbol, long balance) {
        this.id = id;
        this.name = name;
        this.currency = currency;
        this.currencySymbol = currencySymbol;
        this.balance = balance;
    }

    public long getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
