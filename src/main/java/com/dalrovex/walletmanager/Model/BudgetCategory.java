/*
 * Holds a category id, a subcategory id and a scope as ints, and implements Parcelable so
 * instances can travel through an Android Parcel. writeToParcel and the Parcel constructor must
 * agree on field order (categoryId, subcategoryId, scope). CREATOR is the static factory Android
 * uses to rebuild single instances and arrays.
 */
package com.dalrovex.walletmanager.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class BudgetCategory implements Parcelable {

    int categoryId, subcategoryId, scope = 1;

    public BudgetCategory(int categoryId, int subcategoryId, int scope){
        this.categoryId = categoryId;
        this.subcategoryId = subcategoryId;
        this.scope = scope;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * would silently swap values.
     */
    protected BudgetCategory(Parcel in) {
        categoryId = in.readInt();
        subcategoryId = in.readInt();
        scope = in.readInt();
    }

    public static final Creator<BudgetCategory> CREATOR = new Creator<BudgetCategory>() {
        @Override
        public BudgetCategory createFromParcel(Parcel in) {
            return new BudgetCategory(in);
        }

        @Override
        public BudgetCategory[] newArray(int size) {
            return new BudgetCategory[size];
        }
    };

    /**
     * Returns 0 because only plain ints are written and there are no file descriptors in the
     * parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getScope() {
        return scope;
    }

    public int getSubcategoryId() {
        return subcategoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setSubcategoryId(int subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    /**
     * This write order defines the parcel layout that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(categoryId);
        parcel.writeInt(subcategoryId);
        parcel.writeInt(scope);
    }
}
