/*
 * Room entity for the category table, tied to an account by accountId, with display fields (color,
 * icon, ordering) and the type, built-in number and deleted marker held as ints. Room builds rows
 * through the eight-argument constructor and sets the generated id by setId. type, ordering,
 * accountId and deleted have no setters, so they are fixed once the object is built.
 */
package com.dalrovex.walletmanager.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A category of an account: type 1 income, 2 expense. A built-in category keeps an empty name and
 * its defaultCategory number; deleted hides it from the lists while its records keep it.
 */
@Entity(tableName = "category")
public class CategoryEntity {
    /**
     * Room assigns this on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "color")
    private String color;
    /**
     * The icon number is stored as given; its range is not checked.
     */
    @ColumnInfo(name = "icon")
    private int icon;
    @ColumnInfo(name = "type")
    private int type;
    /**
     * For a built-in row the empty name cannot tell categories apart, so this number is the field
     * that identifies which built-in category it is.
     */
    @ColumnInfo(name = "default_category")
    private int defaultCategory;
    /**
     * This holds the position in lists; order itself is a reserved SQL word.
     */
    @ColumnInfo(name = "ordering")
    private int ordering;
    @ColumnInfo(name = "account_id")
    private int accountId;
    /**
     * This is an int column, not a boolean, and it is given only through the constructor.
     */
    @ColumnInfo(name = "deleted")
    private int deleted;

    public CategoryEntity(String name, String color, int icon, int type, int defaultCategory, int ordering,
                          int accountId, int deleted) {
        this.name = name;
        this.color = color;
        this.icon = icon;
        this.type = type;
        this.defaultCategory = defaultCategory;
        this.ordering = ordering;
        this.accountId = accountId;
        this.deleted = deleted;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getDefaultCategory() {
        return defaultCategory;
    }

    public void setDefaultCategory(int defaultCategory) {
        this.defaultCategory = defaultCategory;
    }

    public int getDeleted() {
        return deleted;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrdering() {
        return ordering;
    }

    public int getType() {
        return type;
    }
}
