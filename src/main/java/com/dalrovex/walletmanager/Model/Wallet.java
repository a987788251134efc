/*
 * Holds one wallet row for the wallet lists. Identity, look, balance and credit settings come from
 * the constructor, but rate is not a constructor argument and must be supplied later through
 * setRate. Callers that convert balances to the main currency therefore rely on setRate having run
 * first, since getRate returns 0 before that.
 */
package com.dalrovex.walletmanager.Model;

/**
 * A wallet with its balance (amount, in the wallet's currency) at the queried date, and its
 * currency's rate against the account's main currency.
 */
public class Wallet {
    /**
     * exclude and archive are int flags as stored; dueDate and statementDate are plain ints that
     * only matter for credit wallets.
     */
    private int id, icon, exclude, type, archive, dueDate, statementDate;
    private String name, color, currency;
    private long amount, initialAmount, creditLimit;
    /**
     * rate is a float, unlike the long amounts, so converting a balance mixes integer and
     * floating-point arithmetic in the caller.
     */
    private float rate;

    public Wallet(String name, String color, int icon, String currency, int id, long amount, int exclude, int type,
                  int archive, long initialAmount, long creditLimit, int dueDate, int statementDate) {
        this.name = name;
        this.color = color;
        this.icon = icon;
        this.currency = currency;
        this.id = id;
        this.amount = amount;
        this.exclude = exclude;
        this.type = type;
        this.archive = archive;
        this.initialAmount = initialAmount;
        this.creditLimit = creditLimit;
        this.dueDate = dueDate;
        this.statementDate = statementDate;
    }

    public long getAmount() {
        return amount;
    }

    public int getArchive() {
        return archive;
    }

    public String getColor() {
        return color;
    }

    public long getCreditLimit() {
        return creditLimit;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDueDate() {
        return dueDate;
    }

    public int getExclude() {
        return exclude;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public long getInitialAmount() {
        return initialAmount;
    }

    public String getName() {
        return name;
    }

    public float getRate() {
        return rate;
    }

    public int getStatementDate() {
        return statementDate;
    }

    public int getType() {
        return type;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
