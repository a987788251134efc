/*
 * Mutable holder for one subcategory's amount, record count and percent. The constructor sets all
 * five values, and the three setters let a caller adjust amount, count and percent afterwards,
 * while name and id stay fixed.
 */
package com.dalrovex.walletmanager.Model;

/**
 * One subcategory's share of a category over a period.
 */
public class SubcategoryStats {
    private int id, trans;
    private String name;
    private long amount;
    private double percent;

    public SubcategoryStats(String name, long amount, double percent, int trans, int id) {
        this.name = name;
        this.amount = amount;
        this.percent = percent;
        this.trans = trans;
        this.id = id;
    }

    public long getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPercent() {
        return percent;
    }

    public int getTrans() {
        return trans;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    /**
     * percent is not recomputed when amount changes, so callers must set both.
     */
    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setTrans(int trans) {
        this.trans = trans;
    }
}
