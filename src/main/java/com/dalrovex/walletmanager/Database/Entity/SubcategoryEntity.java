/*
 * Room table row for one subcategory: a name tied to its parent category through category_id, plus
 * an ordering value. The constructor leaves id at 0, so Room assigns the key on insert, and setId
 * lets Room put the key back when it reads a row.
 */
package com.dalrovex.walletmanager.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A subcategory of a category.
 */
@Entity(tableName = "subcategory")
public class SubcategoryEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "category_id")
    private int categoryId;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "ordering")
    private int ordering;

    public SubcategoryEntity(int categoryId, String name, int ordering) {
        this.categoryId = categoryId;
        this.name = name;
        this.ordering = ordering;
    }

    public int getCategoryId() {
        return categoryId;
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
}
