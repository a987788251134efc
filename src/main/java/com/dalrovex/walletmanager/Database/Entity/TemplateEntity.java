/*
 * Room table row for a saved template. It holds its own name and ordering, plus the note, memo,
 * amount, category, subcategory, wallet and account that a record carries, under the same column
 * names the trans table uses. Only the constructor sets the account and the ordering, since
 * neither has a setter. The other values can be changed in place before the row is updated.
 */
package com.dalrovex.walletmanager.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved record template.
 */
@Entity(tableName = "template")
public class TemplateEntity {
    /**
     * Left at 0 by the constructor; with autoGenerate, Room treats 0 as unset and assigns the next
     * rowid on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "note")
    private String note;
    @ColumnInfo(name = "memo")
    private String memo;
    @ColumnInfo(name = "amount")
    private long amount;
    /**
     * These ids are plain int columns, and the entity declares no foreign keys. Keeping them
     * pointed at existing category, wallet, account or subcategory rows is up to the code that
     * writes them.
     */
    @ColumnInfo(name = "category_id")
    private int categoryId;
    @ColumnInfo(name = "wallet_id")
    private int walletId;
    @ColumnInfo(name = "account_id")
    private int accountId;
    @ColumnInfo(name = "ordering")
    private int ordering;
    @ColumnInfo(name = "subcategory_id")
    private int subcategoryId;

    public TemplateEntity(String name, String note, String memo, long amount, int categoryId, int walletId,
                          int accountId, int ordering, int subcategoryId) {
        this.name = name;
        this.note = note;
        this.memo = memo;
        this.amount = amount;
        this.categoryId = categoryId;
        this.walletId = walletId;
        this.accountId = accountId;
        this.ordering = ordering;
        this.subcategoryId = subcategoryId;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getOrdering() {
        return ordering;
    }

    public int getSubcategoryId() {
        return subcategoryId;
    }

    public void setSubcategoryId(int subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public int getWalletId() {
        return walletId;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }
}
