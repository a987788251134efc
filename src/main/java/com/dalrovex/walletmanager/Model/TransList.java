/*
 * Holds an isDailyHeader flag alongside a Trans and a DailyTrans reference, so one list element
 * type can stand for either kind of row.
 */
package com.dalrovex.walletmanager.Model;

public class TransList {

    private boolean isDailyHeader;
    private Trans trans;
    private DailyTrans dailyTrans;

    /**
     * No check links the flag to which reference is non-null, and either reference may be null.
     */
    public TransList(boolean isDailyHeader, Trans trans, DailyTrans dailyTrans){
        this.isDailyHeader = isDailyHeader;
        this.trans = trans;
        this.dailyTrans = dailyTrans;
    }

    public DailyTrans getDailyTrans() {
        return dailyTrans;
    }

    public Trans getTrans() {
        return trans;
    }

    public boolean isDailyHeader() {
        return isDailyHeader;
    }

    public void setDailyHeader(boolean dailyHeader) {
        isDailyHeader = dailyHeader;
    }

    public void setDailyTrans(DailyTrans dailyTrans) {
        this.dailyTrans = dailyTrans;
    }

    public void setTrans(Trans trans) {
        this.trans = trans;
    }
}
