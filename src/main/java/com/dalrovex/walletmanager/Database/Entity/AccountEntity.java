/*
 * Room entity for the account table. Room builds each row through the four-argument constructor,
 * whose parameter names match the fields, and then sets the generated id through setId.
 */
package com.dalrovex.walletmanager.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An account: its name and main currency with that currency's symbol.
 */
@Entity(tableName = "account")
public class AccountEntity {
    /**
     * Room treats an id of 0 as unset and assigns a new one on insert, so a newly built account
     * reports id 0 until it is saved.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "name")
    private String name;
    /**
     * The code and the symbol are separate columns with separate setters, so a caller changing the
     * currency must also set the symbol to keep them matching.
     */
    @ColumnInfo(name = "currency")
    private String currency;
    @ColumnInfo(name = "currency_symbol")
    private String currencySymbol;
    /**
     * This sets the account's position in lists; order itself is a reserved SQL word.
     */
    @ColumnInfo(name = "ordering")
    private int ordering;

    public AccountEntity(String name, String currency, String currencySymbol, int ordering) {
        this.name = name;
        this.currency = currency;
        this.currencySymbol = currencySymbol;
        this.ordering = ordering;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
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

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }
}
