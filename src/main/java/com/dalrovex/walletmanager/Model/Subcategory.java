package com.dalrovex.walletmanager.Model;

/**
 * A subcategory with its parent's id, name and colour, as the category picker's search lists it.
 */
public class Subcategory {
    private int id, categoryId;
    private String name, categoryName, color;

    public Subcategory(int id, int categoryId, String name, String categoryName, String color) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.categoryName = categoryName;
        this.color = color;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
