/*
 * Read-only holder for a saving goal row: every value is set once through the constructor and only
 * returned by getters, with no setters and no derived values.
 */
package com.dalrovex.walletmanager.Model;

import java.util.Date;

/**
 * A saving goal as the goal lists show it: target amount, saved amount and the goal's currency.
 */
public class Goal {
    private int id, status;
    private String name, color, currency;
    /**
     * amount is the target and saved is what has been put aside so far, both in the goal's
     * currency; no progress ratio is computed here.
     */
    private long amount, saved;
    /**
     * The Date objects are kept as passed in, and the getters return those same references.
     */
    private Date expectDate, achieveDate;

    public Goal(int id, String name, String color, String currency, long amount, long saved, int status, Date expectDate, Date achieveDate) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.currency = currency;
        this.amount = amount;
        this.saved = saved;
        this.status = status;
        this.expectDate = expectDate;
        this.achieveDate = achieveDate;
    }

    public Date getAchieveDate() {
        return achieveDate;
    }

    public long getAmount() {
        return amount;
    }

    public String getColor() {
        return color;
    }

    public String getCurrency() {
        return currency;
    }

    public Date getExpectDate() {
        return expectDate;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getSaved() {
        return saved;
    }

    public int getStatus() {
        return status;
    }
}
