/*
 * Accumulates a long amount under an int status. addAmount adds in place, so repeated calls sum
 * their contributions.
 */
package com.dalrovex.walletmanager.Model;

public class DebtSummary {
    int status;
    long amount;

    public DebtSummary(int status, long amount){
        this.status = status;
        this.amount = amount;
    }

    /**
     * Plain long addition with no overflow check; negative values reduce the total.
     */
    public void addAmount(long amount) {
        this.amount += amount;
    }

    public long getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
