/*
 * Room entity for the budgetCategory table; each row links a budget to one category, with a
 * subcategory id and a scope. Only the id can change after construction.
 */
package com.dalrovex.walletmanager.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One category or subcategory that a budget covers; scope 0 marks a whole category.
 */
@Entity(tableName = "budgetCategory")
public class BudgetCategoryEntity {
    /**
     * Room assigns this on insert and sets it by setId; the other fields have no setters and are
     * filled by the constructor.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * No foreign key is declared, so the table itself keeps these rows when their budget row is
     * deleted.
     */
    @ColumnInfo(name = "budget_id")
    private int budgetId;
    @ColumnInfo(name = "category_id")
    private int categoryId;
    @ColumnInfo(name = "subcategory_id")
    private int subcategoryId;
    @ColumnInfo(name = "scope")
    private int scope;

    public BudgetCategoryEntity(int budgetId, int categoryId, int subcategoryId, int scope) {
        this.budgetId = budgetId;
        this.categoryId = categoryId;
        this.subcategoryId = subcategoryId;
        this.scope = scope;
    }

    public int getBudgetId() {
        return budgetId;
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

    public int getScope() {
        return scope;
    }

    public int getSubcategoryId() {
        return subcategoryId;
    }
}
