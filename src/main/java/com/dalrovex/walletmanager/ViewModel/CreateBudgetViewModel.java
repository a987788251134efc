/*
 * Collects a budget's amount and chosen categories from the UI and saves them as a new or edited
 * budget row. saveBudget validates the input, picks a category mode and routes to createBudget
 * when id is 0 or to editBudget otherwise. Both run on one single-thread executor, so saves run in
 * submission order, and both call the SaveCallback from that background thread. The category list
 * held in LiveData becomes budget category rows linked to the budget only when no entry selects
 * all categories.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.BudgetCategoryEntity;
import com.dalrovex.walletmanager.Database.Entity.BudgetEntity;
import com.dalrovex.walletmanager.Inteface.SaveCallback;
import com.dalrovex.walletmanager.Model.BudgetCategory;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CreateBudgetViewModel extends AndroidViewModel {
    private final MutableLiveData<Long> _amount;
    private final MutableLiveData<String> _categoryName;
    private final MutableLiveData<List<BudgetCategory>> _budgetCategory;
    public LiveData<Long> amount;
    public LiveData<String> categoryName;
    public LiveData<List<BudgetCategory>> budgetCategory;
    /**
     * 0 marks a new budget; setId with an existing budget id switches saving to edit mode.
     */
    private int id = 0;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public CreateBudgetViewModel(@NonNull Application application) {
        super(application);
        _amount = new MutableLiveData<>(0L);
        _categoryName = new MutableLiveData<>("");
        _budgetCategory = new MutableLiveData<>(new ArrayList<>());
        amount = _amount;
        categoryName = _categoryName;
        budgetCategory = _budgetCategory;
    }

    private void createBudget(String name, int categoryId, String color, int repeat, Date date, SaveCallback callback) {
        executor.execute(() -> {
            int accountId = PreferencesUtil.getAccountId(getApplication());
            // The insert returns the new row id as a long; it is narrowed to int so the budget
            // category rows can reference the new budget.
            int _id = (int) AppDatabaseObject.getInstance(getApplication())
                    .budgetDaoObject()
                    .insertBudget(new BudgetEntity(name, color, getAmount(), 0L, 0, repeat, 0, accountId, categoryId, date, new Date()));

            // Only the per-category mode writes link rows; the amount and category list are read
            // when this task runs, not when saveBudget was called.
            if (categoryId == -1) {
                for (BudgetCategory budgetCategory : getBudgetCategory()) {
                    AppDatabaseObject.getInstance(getApplication()).budgetDaoObject().insertBudgetCategory(new BudgetCategoryEntity(_id, budgetCategory.getCategoryId(), budgetCategory.getSubcategoryId(), budgetCategory.getScope()));
                }
            }

            callback.onSaveCompleted();
        });
    }

    private void editBudget(String name, int categoryId, String color, int repeat, Date date, SaveCallback callback) {
        executor.execute(() -> {
            // Loads the stored budget and overwrites its editable fields, keeping whatever the
            // setters below leave untouched.
            BudgetEntity budgetEntity = AppDatabaseObject.getInstance(getApplication()).budgetDaoObject().getBudgetEntityById(id);
            budgetEntity.setName(name);
            budgetEntity.setColor(color);
            budgetEntity.setAmount(getAmount());
            budgetEntity.setPeriod(repeat);
            budgetEntity.setCategoryId(categoryId);
            budgetEntity.setStartDate(date);
            budgetEntity.setRepeat(0);

            AppDatabaseObject.getInstance(getApplication()).budgetDaoObject().updateBudget(budgetEntity);
            // Old link rows are always removed first, so switching an edited budget to all
            // categories leaves none, and re-saving a chosen list replaces it instead of
            // duplicating it.
            AppDatabaseObject.getInstance(getApplication()).budgetDaoObject().deleteBudgetCategory(id);
            if (categoryId == -1) {
                for (BudgetCategory budgetCategory : getBudgetCategory()) {
                    AppDatabaseObject.getInstance(getApplication()).budgetDaoObject().insertBudgetCategory(new BudgetCategoryEntity(budgetEntity.getId(), budgetCategory.getCategoryId(), budgetCategory.getSubcategoryId(), budgetCategory.getScope()));
                }
            }

            callback.onSaveCompleted();
        });
    }

    public long getAmount() {
        return _amount.getValue() == null ? 0 : _amount.getValue();
    }

    public List<BudgetCategory> getBudgetCategory() {
        // A null value yields a fresh empty list that is not stored back, so changes made to it
        // are lost.
        return budgetCategory.getValue() == null ? new ArrayList<>() : budgetCategory.getValue();
    }

    public int getId() {
        return id;
    }

    /**
     * True as soon as any entry has category id 0, and false for an empty list; entries with ids 3
     * and 0 give true, so the budget is saved with categoryId 0.
     */
    public boolean isAllCategorySelected() {
        for (BudgetCategory budgetCategory : getBudgetCategory()) {
            if (budgetCategory.getCategoryId() == 0) return true;
        }

        return false;
    }

    public void saveBudget(String name, String color, int repeat, Date date, SaveCallback callback) {
        // Invalid input returns without calling the callback, so a caller gets no completion
        // signal for an empty name, an amount of 0 or less, or no chosen categories.
        if (name.isEmpty() || getAmount() <= 0 || getBudgetCategory().isEmpty()) return;
        // 0 covers every category; -1 means the chosen categories are stored as budget category rows
        int categoryId = isAllCategorySelected() ? 0 : -1;

        if (id == 0) {
            createBudget(name, categoryId, color, repeat, date, callback);
        } else {
            editBudget(name, categoryId, color, repeat, date, callback);
        }

    }

    public void setAmount(long amount) {
        _amount.setValue(amount);
    }

    public void setBudgetCategory(List<BudgetCategory> budgetCategory) {
        _budgetCategory.setValue(budgetCategory);
    }

    public void setCategoryName(String categoryName) {
        _categoryName.setValue(categoryName);
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Tasks already queued still run after shutdown, but the executor accepts no new ones.
        executor.shutdown();
    }
}
