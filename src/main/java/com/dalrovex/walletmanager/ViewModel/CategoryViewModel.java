package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CategoryViewModel extends AndroidViewModel {
    /**
     * Field initializers run after super(application), so getApplication() already works here.
     */
    public LiveData<List<Category>> incomeList = AppDatabaseObject.getInstance(getApplication()).categoryDaoObject().getCategory(1, 0, PreferencesUtil.getAccountId(getApplication()));
    public LiveData<List<Category>> expenseList = AppDatabaseObject.getInstance(getApplication()).categoryDaoObject().getCategory(2, 0, PreferencesUtil.getAccountId(getApplication()));
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public CategoryViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        executor.shutdown();
    }

    /**
     * Templates and recurring entries that use the category are deleted before the category
     * itself. The work runs on a background thread, so this returns before anything is deleted.
     */
    public void deleteCategory(int id) {
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            db.templateDaoObject().deleteTemplateByCategoryId(id);
            db.recurringDaoObject().deleteRecurringByCategoryId(id);
            db.categoryDaoObject().deleteCategoryById(id);
        });
    }

    /**
     * Each category's list index becomes its ordering, so the third item gets 2. Calls run one
     * after another on a shared executor, so their writes do not interleave.
     */
    public void updateCategoryOrdering(List<Category> categoryList) {
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            for (int i = 0; i < categoryList.size(); i++) {
                int id = categoryList.get(i).getId();
                db.categoryDaoObject().updateCategoryOrdering(i, id);
            }
        });
    }
}
