package com.dalrovex.walletmanager.Model;

/**
 * A currency code with its rate against the account's main currency.
 */
public class Currency {
    private String currency;
    private double rate;

    public Currency(String currency, double rate) {
        this.currency = currency;
        this.rate = rate;
    }

    public String getCurrency() {
        return currency;
    }

    public double getRate() {
        return rate;
    }
}
