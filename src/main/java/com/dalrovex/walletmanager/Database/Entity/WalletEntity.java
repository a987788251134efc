/*
 * Room table row for one wallet of an account. It holds the wallet's display name, icon, color,
 * currency and position, its running amount and its starting initialAmount, and the credit
 * settings used when type is not 0. Three int columns act as flags: archive, exclude and deleted.
 * The constructor sets everything except id and deleted, so a new wallet starts with deleted at 0.
 * amount, archive, accountId, ordering and type have no setters, so on this object they keep their
 * constructed values.
 */
package com.dalrovex.walletmanager.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A wallet: type 0 holds money from initialAmount, other types are credit with a creditLimit.
 * archive hides it from the wallet list and the total balance, exclude keeps it out of the total
 * balance, deleted removes it from every list.
 */
@Entity(tableName = "wallet")
public class WalletEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "icon")
    private int icon;
    @ColumnInfo(name = "color")
    private String color;
    /**
     * amount has a getter but no setter, while initialAmount can be edited. A new starting value
     * therefore leaves this field unchanged on the object.
     */
    @ColumnInfo(name = "amount")
    private long amount;
    @ColumnInfo(name = "initial_amount")
    private long initialAmount;
    @ColumnInfo(name = "archive")
    private int archive;
    @ColumnInfo(name = "account_id")
    private int accountId;
    @ColumnInfo(name = "ordering")
    private int ordering;
    @ColumnInfo(name = "exclude")
    private int exclude;
    /**
     * The wallet's currency code. Record amounts on this wallet are counted in it, and a transfer
     * between wallets with different codes needs both amount and transAmount.
     */
    @ColumnInfo(name = "currency")
    private String currency;
    @ColumnInfo(name = "type")
    private int type;
    /**
     * dueDate and statementDate are plain ints; together with creditLimit they apply to credit
     * wallets, meaning those whose type is not 0.
     */
    @ColumnInfo(name = "due_date")
    private int dueDate;
    @ColumnInfo(name = "statement_date")
    private int statementDate;
    @ColumnInfo(name = "credit_limit")
    private long creditLimit;
    /**
     * Not a constructor parameter, so it is 0 on new objects; it changes only through setDeleted
     * or when Room reads a stored row.
     */
    @ColumnInfo(name = "deleted")
    private int deleted;

    public WalletEntity(String name, int icon, String color, long amount, long initialAmount, int archive,
                        int accountId, int ordering, int exclude, String currency, int type, int dueDate,
                        int statementDate, long creditLimit) {
        this.name = name;
        this.icon = icon;
        this.color = color;
        this.amount = amount;
        this.initialAmount = initialAmount;
        this.archive = archive;
        this.accountId = accountId;
        this.ordering = ordering;
        this.exclude = exclude;
        this.currency = currency;
        this.type = type;
        this.dueDate = dueDate;
        this.statementDate = statementDate;
        this.creditLimit = creditLimit;
    }

    public int getAccountId() {
        return accountId;
    }

    public long getAmount() {
        return amount;
    }

    public int getArchive() {
        return archive;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public long getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(long creditLimit) {
        this.creditLimit = creditLimit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getDueDate() {
        return dueDate;
    }

    public void setDueDate(int dueDate) {
        this.dueDate = dueDate;
    }

    public int getExclude() {
        return exclude;
    }

    public void setExclude(int exclude) {
        this.exclude = exclude;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getInitialAmount() {
        return initialAmount;
    }

    public void setInitialAmount(long initialAmount) {
        this.initialAmount = initialAmount;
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

    public int getStatementDate() {
        return statementDate;
    }

    public void setStatementDate(int statementDate) {
        this.statementDate = statementDate;
    }

    public int getType() {
        return type;
    }
}
