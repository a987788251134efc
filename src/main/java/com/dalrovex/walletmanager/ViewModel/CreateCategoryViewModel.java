/*
 * Creates or edits one category row from a name, a color and an icon held in LiveData.
 * saveCategory ignores an empty name, then goes to createCategory when id is 0 or to editCategory
 * otherwise. Each of those builds its own single-thread executor, submits one task and shuts it
 * down, and the task calls the SaveCallback on that background thread after writing.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.CategoryEntity;
import com.dalrovex.walletmanager.Inteface.SaveCallback;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CreateCategoryViewModel extends AndroidViewModel {
    private final MutableLiveData<Integer> _icon;
    public LiveData<Integer> icon;
    /**
     * type starts at 2 and is passed to the DAO unchanged, both for the ordering lookup and for
     * the new row.
     */
    private int id = 0, type = 2;
    private String name = "";

    public CreateCategoryViewModel(@NonNull Application application) {
        super(application);
        _icon = new MutableLiveData<>(0);
        icon = _icon;
    }

    private void createCategory(String name, String color, SaveCallback callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            int type = this.type;
            int accountId = PreferencesUtil.getAccountId(getApplication());
            // The value returned for this account and type is used directly as the new category's
            // ordering.
            int ordering = db.categoryDaoObject().getCategoryLastOrdering(accountId, type);
            db.categoryDaoObject().insertCategory(new CategoryEntity(name, color, getIcon(), type, 0, ordering, accountId, 0));
            callback.onSaveCompleted();
        });
        // Shutting down right after submitting lets the single task finish and frees the thread
        // once it ends.
        executor.shutdown();
    }

    private void editCategory(String name, String color, SaveCallback callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            CategoryEntity category = db.categoryDaoObject().getCategoryEntityById(getId());
            category.setColor(color);
            category.setIcon(getIcon());
            // The name is written only when it differs from the one given to setName and is
            // non-empty, and a rename also sets the default flag to 0; after setName("Food"),
            // saving "Food" keeps the flag while "Groceries" renames and clears it.
            if (!this.name.equals(name) && !name.isEmpty()) {
                category.setName(name);
                category.setDefaultCategory(0);
            }

            db.categoryDaoObject().updateCategory(category);
            callback.onSaveCompleted();
        });
        executor.shutdown();
    }

    public int getIcon() {
        return _icon.getValue() == null ? 0 : _icon.getValue();
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void saveCategory(String name, String color, SaveCallback callback) {
        if (name.isEmpty()) return;

        if (id == 0) {
            createCategory(name, color, callback);
        } else {
            editCategory(name, color, callback);
        }
    }

    public void setIcon(int icon) {
        _icon.setValue(icon);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
