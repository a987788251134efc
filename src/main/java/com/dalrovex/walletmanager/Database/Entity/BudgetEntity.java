/*
 * Room entity for the budget table: name, color, amount and amount spent, status, period and
 * repeat settings, the owning account and covered category, and start and end dates. Room builds
 * rows through the eleven-argument constructor and sets the generated id by setId. spent, status,
 * accountId and endDate have no setters, so they can only be given at construction. Both Date
 * columns need a Room type converter to be stored.
 */
package com.dalrovex.walletmanager.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A budget: an amount per period from startDate, over all expense categories (categoryId 0) or
 * over the categories in its budgetCategory rows (categoryId -1).
 */
@Entity(tableName = "budget")
public class BudgetEntity {
    /**
     * Room treats 0 as unset and assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "color")
    private String color;
    /**
     * amount and spent are whole numbers held as long, and the class keeps no rule that spent
     * stays at or below amount.
     */
    @ColumnInfo(name = "amount")
    private long amount;
    @ColumnInfo(name = "spent")
    private long spent;
    @ColumnInfo(name = "status")
    private int status;
    @ColumnInfo(name = "period")
    private int period;
    @ColumnInfo(name = "repeat")
    private int repeat;
    @ColumnInfo(name = "account_id")
    private int accountId;
    /**
     * setCategoryId can switch a budget between all categories and listed ones, for example from 0
     * to -1. It does not touch the budgetCategory rows, which live in a separate table.
     */
    @ColumnInfo(name = "category_id")
    private int categoryId;
    /**
     * The two dates are not checked against each other. Only startDate has a setter, so endDate is
     * fixed once the object is built.
     */
    @ColumnInfo(name = "start_date")
    private Date startDate;
    @ColumnInfo(name = "end_date")
    private Date endDate;

    public BudgetEntity(String name, String color, long amount, long spent, int status, int period,
                        int repeat, int accountId, int categoryId, Date startDate, Date endDate) {
        this.name = name;
        this.color = color;
        this.amount = amount;
        this.spent = spent;
        this.status = status;
        this.period = period;
        this.repeat = repeat;
        this.accountId = accountId;
        this.categoryId = categoryId;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public int getAccountId() {
        return accountId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public long getSpent() {
        return spent;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public int getStatus() {
        return status;
    }
}
