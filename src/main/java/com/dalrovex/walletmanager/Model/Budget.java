package com.dalrovex.walletmanager.Model;

import androidx.room.Ignore;

import java.util.Date;

/**
 * A budget as the budget queries read it; spent is filled in afterwards for the current period.
 */
public class Budget {
    private int id, categoryId, period;
    private String name, color;
    private long amount;
    private Date date;
    @Ignore
    private long spent;

    public Budget(int id, String name, String color, int categoryId, long amount, Date date, int period) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.categoryId = categoryId;
        this.amount = amount;
        this.date = date;
        this.period = period;
    }

    public long getAmount() {
        return amount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getColor() {
        return color;
    }

    /**
     * The budget's start date, from which its periods are counted.
     */
    public Date getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPeriod() {
        return period;
    }

    public long getSpent() {
        return spent;
    }

    public void setSpent(long spent) {
        this.spent = spent;
    }
}
