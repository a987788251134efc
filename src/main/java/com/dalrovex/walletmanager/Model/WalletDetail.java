/*
 * Read-only holder of a wallet's summary for its detail screen: all fifteen values are set in the
 * constructor and only returned by getters, with no setters and no derived values. amount, income,
 * expense and transfer are kept as separate longs, so any check that they agree is up to the code
 * that builds this object.
 */
package com.dalrovex.walletmanager.Model;

/**
 * A wallet's header on its detail screen: balance, initial amount, and income, expense and
 * transfer totals in the wallet's currency, with the credit settings of a credit wallet.
 */
public class WalletDetail {
    private int id, icon, type, exclude, dueDate, statementDate;
    private String name, color, currency;
    /**
     * creditLimit, dueDate and statementDate are stored for every wallet type, and the getters
     * return them without checking type.
     */
    private long amount, initialAmount, income, expense, transfer, creditLimit;

    /**
     * The parameter order is id, name, color, icon, currency, type and exclude, then the six
     * amounts and the two dates. Many of these share a type, so each argument must be in its exact
     * position.
     */
    public WalletDetail(int id, String name, String color, int icon, String currency, int type, int exclude, long amount,
                        long initialAmount, long income, long expense, long transfer, long creditLimit, int dueDate, int statementDate) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.icon = icon;
        this.currency = currency;
        this.type = type;
        this.exclude = exclude;
        this.amount = amount;
        this.initialAmount = initialAmount;
        this.income = income;
        this.expense = expense;
        this.transfer = transfer;
        this.creditLimit = creditLimit;
        this.dueDate = dueDate;
        this.statementDate = statementDate;
    }

    public long getAmount() {
        return amount;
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

    public long getExpense() {
        return expense;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public long getIncome() {
        return income;
    }

    public long getInitialAmount() {
        return initialAmount;
    }

    public String getName() {
        return name;
    }

    public int getStatementDate() {
        return statementDate;
    }

    public long getTransfer() {
        return transfer;
    }

    public int getType() {
        return type;
    }
}
