package com.dalrovex.walletmanager.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A currency used by an account's wallets, with its rate against the account's main currency (the
 * main currency's own row has rate 1).
 */
@Entity(tableName = "currency")
public class CurrencyEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "code")
    private String code;
    @ColumnInfo(name = "rate")
    private double rate;
    @ColumnInfo(name = "account_id")
    private int accountId;

    public CurrencyEntity(String code, double rate, int accountId) {
        this.code = code;
        this.rate = rate;
        this.accountId = accountId;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
