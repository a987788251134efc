/*
 * Backs a picker that selects several categories and subcategories for a budget. populateData
 * loads the active categories in the background, appends any selected categories missing from that
 * list flagged as inactive, and then expands the given selection. appendOrRemoveBudgetCategory
 * toggles entries in the selection, where category id 0 stands for the All category.
 * getSelectedBudgetCategory collapses the selection back, so that a fully chosen category becomes
 * one entry. Subcategory lookups read the loaded list, so they return nothing until populateData
 * has posted it.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.BudgetCategory;
import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CategoryMultiplePickerViewModel extends AndroidViewModel {
    /**
     * In its expanded form the selection holds parent entries plus one scope-1 entry per chosen
     * subcategory.
     */
    private final MutableLiveData<List<BudgetCategory>> _selectedBudgetCategory = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<Category>> _list = new MutableLiveData<>();
    public LiveData<List<BudgetCategory>> selectedBudgetCategory = _selectedBudgetCategory;
    public LiveData<List<Category>> list = _list;

    public CategoryMultiplePickerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Toggles a parent or a subcategory in the selection and publishes the result. Category id 0
     * replaces the whole selection, and any other addition first removes the All entry.
     */
    public void appendOrRemoveBudgetCategory(BudgetCategory budgetCategory, boolean isParent) {
        List<BudgetCategory> selected = new ArrayList<>();
        if (_selectedBudgetCategory.getValue() != null) {
            // The current list itself is edited and then set again, so observers see the same
            // instance with new contents.
            selected = _selectedBudgetCategory.getValue();
        }
        if (isParent) {
            // is parent
            boolean found = false;
            for (BudgetCategory chosen : selected) {
                if (chosen.getCategoryId() == budgetCategory.getCategoryId()) {
                    found = true;
                    break;
                }
            }
            // A parent that is already present is removed together with every subcategory entry
            // that shares its category id.
            if (found) {
                // remove parent and all subItem
                selected.removeIf((item -> item.getCategoryId() == budgetCategory.getCategoryId()));
            } else {
                // Choosing All clears every other entry, leaving a selection of exactly one item.
                if (budgetCategory.getCategoryId() == 0) {
                    // All category is selected
                    selected.clear();
                    selected.add(budgetCategory);
                    _selectedBudgetCategory.setValue(selected);
                    return;
                }
                // add this category and all subItem if exists, after removing the All category entry
                Iterator<BudgetCategory> iterator = selected.iterator();
                // Only the first All entry is removed, which is enough because choosing All leaves
                // it as the sole entry.
                while (iterator.hasNext()) {
                    if (iterator.next().getCategoryId() == 0) {
                        iterator.remove();
                        break;
                    }
                }
                selected.add(budgetCategory);
                List<BudgetCategory> listToAdd = getSubcategoriesByCategoryId(budgetCategory.getCategoryId());
                selected.addAll(listToAdd);
            }
        } else {
            // is Subcategory
            boolean subcategoryFound = false;
            // Subcategories match on both the category id and the subcategory id.
            for (BudgetCategory chosen : selected) {
                if (chosen.getCategoryId() == budgetCategory.getCategoryId() && chosen.getSubcategoryId() == budgetCategory.getSubcategoryId()) {
                    subcategoryFound = true;
                    break;
                }
            }
            // Deselecting a subcategory removes only that pair; the parent entry stays.
            if (subcategoryFound) {
                // duplicate found, remove it
                selected.removeIf(item -> item.getCategoryId() == budgetCategory.getCategoryId() && item.getSubcategoryId() == budgetCategory.getSubcategoryId());
            } else {
                // add item, remove the All category entry first
                Iterator<BudgetCategory> iterator = selected.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getCategoryId() == 0) {
                        iterator.remove();
                        break;
                    }
                }
                // Adding a subcategory does not add its parent entry.
                selected.add(budgetCategory);
            }
        }
        _selectedBudgetCategory.setValue(selected);
    }

    /**
     * Returns an empty list until populateData has posted the categories.
     */
    public List<Category> getCategoryList() {
        if (list.getValue() == null) {
            return new ArrayList<>();
        } else {
            return list.getValue();
        }
    }

    /**
     * Builds a comma-separated label. Id 0 gives the All-category string, subcategory 0 gives the
     * category name, and otherwise the subcategory name at the same index is used. For example,
     * ids "4,9" with names "A•B" and subcategory 9 give "Name – B". Entries whose category is not
     * loaded add nothing.
     */
    public String getName(Context context, List<BudgetCategory> budgetCategoryList) {
        List<String> nameList = new ArrayList<>();
        List<Category> categoryList = getCategoryList();
        for (BudgetCategory budgetCategory : budgetCategoryList) {
            if (budgetCategory.getCategoryId() == 0) {
                // All category
                nameList.add(context.getResources().getString(R.string.all_category));
            } else {
                for (Category category : categoryList) {
                    if (category.getId() == budgetCategory.getCategoryId()) {
                        if (budgetCategory.getSubcategoryId() == 0) {
                            nameList.add(category.getName(context));
                        } else {
                            String[] ids = category.getSubcategoryIds().split(",");
                            String[] names = category.getSubcategory().split("•");
                            for (int i = 0; i < ids.length; i++) {
                                if (Integer.parseInt(ids[i]) == budgetCategory.getSubcategoryId()) {
                                    nameList.add(category.getName(context) + " – " + names[i]);
                                }
                            }
                        }
                        // Stops at the first category with a matching id.
                        break;
                    }
                }
            }
        }
        return String.join(", ", nameList);
    }

    /**
     * Collapses the expanded selection for saving. The distinct category ids are taken in
     * first-seen order, and if All is among them, the result is only (0,0,0).
     */
    public List<BudgetCategory> getSelectedBudgetCategory() {
        List<Category> listCategory = getCategoryList();
        List<BudgetCategory> selected = new ArrayList<>();
        List<Integer> categoryIds = new ArrayList<>();
        List<BudgetCategory> transactionCategory = new ArrayList<>();

        if (_selectedBudgetCategory.getValue() != null) {
            selected = _selectedBudgetCategory.getValue();
        }
        for (BudgetCategory budgetCategory : selected) {
            if (!categoryIds.contains(budgetCategory.getCategoryId())) {
                categoryIds.add(budgetCategory.getCategoryId());
            }
        }

        if (categoryIds.contains(0)) {
            // All category
            transactionCategory.add(new BudgetCategory(0, 0, 0));
            return transactionCategory;
        } else {
            for (int categoryId : categoryIds) {
                // Get full number of subcategory in each category
                int numOfSubcategories = 0;
                for (Category category : listCategory) {
                    if (category.getId() == categoryId) {
                        numOfSubcategories = category.getSubcategoryCount();
                    }
                }

                int numOfSelected = 0;
                for (BudgetCategory budgetCategory : selected) {
                    if (budgetCategory.getCategoryId() == categoryId) {
                        numOfSelected++;
                    }
                }
                // One is subtracted for the parent entry. For example, a category with 3
                // subcategories and parent + 3 entries gives 3 == 3, which collapses to (id,0,0).
                // With parent + 2 entries, 2 ≠ 3, so every chosen entry of that category is kept,
                // parent included.
                numOfSelected--;
                if (numOfSelected == numOfSubcategories) {
                    transactionCategory.add(new BudgetCategory(categoryId, 0, 0));
                } else {
                    for (BudgetCategory chosen : selected) {
                        if (chosen.getCategoryId() == categoryId) {
                            transactionCategory.add(chosen);
                        }
                    }
                }
            }
        }

        return transactionCategory;
    }

    /**
     * Makes one scope-1 entry per id in the comma-separated subcategory ids. The result is empty
     * if the category is not loaded or has no subcategories.
     */
    public List<BudgetCategory> getSubcategoriesByCategoryId(int categoryId) {
        for (Category category : getCategoryList()) {
            if (category.getId() == categoryId) {
                List<BudgetCategory> list = new ArrayList<>();
                if (category.getSubcategoryCount() > 0) {
                    String[] ids = category.getSubcategoryIds().split(",");
                    for (String s : ids) {
                        list.add(new BudgetCategory(category.getId(), Integer.parseInt(s), 1));
                    }
                }
                return list;
            }
        }
        return new ArrayList<>();
    }

    /**
     * The given selection is read on a worker thread and then expanded on the main thread.
     */
    public void populateData(List<BudgetCategory> selectedBudgetCategory) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            List<Integer> categoryIds = new ArrayList<>();
            for (BudgetCategory budgetCategory : selectedBudgetCategory) {
                if (!categoryIds.contains(budgetCategory.getCategoryId())) {
                    categoryIds.add(budgetCategory.getCategoryId());
                }
            }

            // Get all active categories
            List<Category> activeCategoryList = AppDatabaseObject.getInstance(getApplication()).categoryDaoObject().fetchCategory(2, 0, PreferencesUtil.getAccountId(getApplication()));

            // Get the category marked by selectedBudgetCategory (inactive category or deleted category)
            List<Category> newCategories = new ArrayList<>();
            // Selected categories that are not in the active list are flagged inactive and kept,
            // so the existing budget choices can still be shown.
            List<Category> selectedCategory = AppDatabaseObject.getInstance(getApplication()).categoryDaoObject().fetchCategoryByIds(PreferencesUtil.getAccountId(getApplication()), categoryIds);
            for (Category selected : selectedCategory) {
                boolean isNewCategory = true;
                for (Category category : activeCategoryList) {
                    if (category.getId() == selected.getId()) {
                        isNewCategory = false;
                        break;
                    }
                }
                if (isNewCategory) {
                    selected.setInactive(true);
                    newCategories.add(selected);
                }
            }

            // Append the inactive or deleted categories after the active ones
            List<Category> finalList = new ArrayList<>(activeCategoryList);
            finalList.addAll(newCategories);

            // Update list
            new Handler(Looper.getMainLooper()).post(() -> {
                // The list is set first because setSelectedBudgetCategory expands subcategories
                // from it.
                _list.setValue(finalList);
                setSelectedBudgetCategory(selectedBudgetCategory);
            });
        });
        executor.shutdown();
    }

    /**
     * Replaces the selection. A scope-0 entry becomes a scope-1 copy followed by all of its
     * subcategories, e.g. (5,0,0) with ids "11,12" gives (5,0,1), (5,11,1), (5,12,1). Any other
     * entry becomes a single scope-1 copy.
     */
    public void setSelectedBudgetCategory(List<BudgetCategory> budgetCategoryList) {
        List<BudgetCategory> selected = new ArrayList<>();
        for (BudgetCategory budgetCategory : budgetCategoryList) {
            if (budgetCategory.getScope() == 0) {
                BudgetCategory main = new BudgetCategory(budgetCategory.getCategoryId(), budgetCategory.getSubcategoryId(), 1);
                selected.add(main);
                List<BudgetCategory> subcategories = getSubcategoriesByCategoryId(budgetCategory.getCategoryId());
                selected.addAll(subcategories);
            } else {
                BudgetCategory budget = new BudgetCategory(budgetCategory.getCategoryId(), budgetCategory.getSubcategoryId(), 1);
                selected.add(budget);
            }
        }
        _selectedBudgetCategory.setValue(selected);
    }
}
