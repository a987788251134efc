/*
 * Mutable pair of a Date and an int mode, stored as given with no validation. The Date reference
 * is shared with callers, not copied.
 */
package com.dalrovex.walletmanager.Model;

import java.util.Date;

public class BudgetDateMode {

    private Date date;
    int mode;

    public BudgetDateMode(Date date, int mode){
        this.date = date;
        this.mode = mode;
    }

    public Date getDate() {
        return date;
    }

    public int getMode() {
        return mode;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
