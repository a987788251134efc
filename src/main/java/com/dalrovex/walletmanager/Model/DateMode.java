/*
 * Mutable holder for an int mode, a reference date and an optional start/end range. Each value can
 * be set independently, and nothing checks that start precedes end.
 */
package com.dalrovex.walletmanager.Model;

import java.util.Date;

public class DateMode {
    /**
     * Defaults are mode 2 and a date equal to the moment of construction. Start and end stay null
     * until they are set.
     */
    private int mode = 2;
    private Date date = new Date(), startDate = null, endDate = null;

    public Date getDate() {
        return date;
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getMode() {
        return mode;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
