/*
 * Creates or renames a subcategory under a chosen parent category. setCategoryId and setId must be
 * called first: an id of 0 means create, and any other id names the subcategory to edit. Each
 * write runs on a new single-thread executor and calls the callback from that worker thread.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.SubcategoryEntity;
import com.dalrovex.walletmanager.Inteface.SaveCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CreateSubcategoryViewModel extends AndroidViewModel {

    /**
     * Both ids default to 0, which saveSubcategory treats as a new subcategory.
     */
    private int id = 0, categoryId = 0;

    public CreateSubcategoryViewModel(@NonNull Application application) {
        super(application);
    }

    private void createSubcategory(String name, SaveCallback saveCallback) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            AppDatabaseObject databaseObject = AppDatabaseObject.getInstance(getApplication());
            // The new row takes the ordering value that getSubcategoryLastOrdering returns for its
            // parent.
            int ordering = databaseObject.categoryDaoObject().getSubcategoryLastOrdering(categoryId);
            databaseObject.categoryDaoObject().insertSubcategory(new SubcategoryEntity(categoryId, name, ordering));
            saveCallback.onSaveCompleted();
        });
        executorService.shutdown();
    }

    private void editSubcategory(String name, SaveCallback saveCallback) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            AppDatabaseObject databaseObject = AppDatabaseObject.getInstance(getApplication());
            // Only the name changes; the parent id and other stored fields are kept.
            SubcategoryEntity category = databaseObject.categoryDaoObject().getSubcategoryEntityById(id);
            // saveSubcategory already rejects empty names, so when reached through it this check
            // always passes.
            if (name.length() != 0)
                category.setName(name);
            databaseObject.categoryDaoObject().updateSubcategory(category);
            saveCallback.onSaveCompleted();
        });
        executorService.shutdown();
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getId() {
        return id;
    }

    public void saveSubcategory(String name, SaveCallback saveCallback) {
        // An empty name is ignored and the callback is never called.
        if (!name.isEmpty()) {
            if (id == 0) {
                createSubcategory(name, saveCallback);
            } else {
                editSubcategory(name, saveCallback);
            }
        }
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
