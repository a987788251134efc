package com.dalrovex.walletmanager.Model;

/**
 * One currency row of an account: its code (subCurrency) and its rate against the account's main
 * currency.
 */
public class Currencies {
    private int id;
    private String mainCurrency, subCurrency;
    private double rate;

    public Currencies(int id, String mainCurrency, String subCurrency, double rate) {
        this.id = id;
        this.mainCurrency = mainCurrency;
        this.subCurrency = subCurrency;
        this.rate = rate;
    }

    public int getId() {
        return id;
    }

    public String getMainCurrency() {
        return mainCurrency;
    }

    public double getRate() {
        return rate;
    }

    public String getSubCurrency() {
        return subCurrency;
    }
}
