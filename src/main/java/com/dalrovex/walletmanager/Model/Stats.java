package com.dalrovex.walletmanager.Model;

/**
 * One category's share of a period: number of records, total and percent of all categories.
 */
public class Stats {
    private int id, icon, trans, categoryDefault;
    private String name, color;
    private long amount;
    private double percent;

    public Stats(String name, String color, int icon, long amount, double percent, int id, int trans, int categoryDefault) {
        this.name = name;
        this.color = color;
        this.icon = icon;
        this.amount = amount;
        this.percent = percent;
        this.id = id;
        this.trans = trans;
        this.categoryDefault = categoryDefault;
    }

    public long getAmount() {
        return amount;
    }

    public int getCategoryDefault() {
        return categoryDefault;
    }

    public String getColor() {
        return color;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public float getPercent() {
        return (float) percent;
    }

    public int getTrans() {
        return trans;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setTrans(int trans) {
        this.trans = trans;
    }
}
