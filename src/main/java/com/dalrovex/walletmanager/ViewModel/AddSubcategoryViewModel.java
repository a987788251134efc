package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.SubcategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The subcategories of one category: listed, reordered and deleted.
 */
public class AddSubcategoryViewModel extends AndroidViewModel {

    private LiveData<List<SubcategoryEntity>> subcategoryList;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public AddSubcategoryViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Budgets that counted the subcategory drop it before the subcategory itself is deleted.
     * Runs in the background with no completion signal.
     */
    public void deleteSubcategory(int id) {
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            db.budgetDaoObject().deleteCategoryBudgetSubcategoryById(id);
            db.categoryDaoObject().deleteSubcategoryById(id);
        });
    }

    /**
     * The category's subcategories; the category of the first call stays.
     */
    public LiveData<List<SubcategoryEntity>> getSubcategoryList(int categoryId) {
        if (subcategoryList == null) {
            subcategoryList = AppDatabaseObject.getInstance(getApplication()).categoryDaoObject().getSubcategories(categoryId);
        }
        return subcategoryList;
    }

    /**
     * Each subcategory's list index becomes its ordering.
     */
    public void updateSubcategoryOrdering(List<SubcategoryEntity> subcategories) {
        List<SubcategoryEntity> list = new ArrayList<>(subcategories);
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            for (int i = 0; i < list.size(); i++) {
                db.categoryDaoObject().updateSubcategoryOrdering(i, list.get(i).getId());
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        executor.shutdown();
    }
}
