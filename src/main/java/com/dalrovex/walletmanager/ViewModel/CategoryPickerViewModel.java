/*
 * Holds the state of a category picker screen: two category lists loaded through the category DAO
 * for the account stored in preferences, each paired with a shared search query, plus the selected
 * category id, subcategory id and a search-mode flag. Private MutableLiveData fields are written
 * only through the setters and exposed read-only through the public LiveData fields, so one
 * setQuery call re-emits both paired lists.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalrovex.walletmanager.Common.CombinedLiveData;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class CategoryPickerViewModel extends AndroidViewModel {
    private final LiveData<List<Category>> _incomeList;
    private final LiveData<List<Category>> _expenseList;
    private final MutableLiveData<String> _query;
    public LiveData<Integer> id, subcategoryId;
    public LiveData<Boolean> inSearchMode;
    private final MutableLiveData<Integer> _id, _subcategoryId;
    private final MutableLiveData<Boolean> _inSearchMode;
    public LiveData<Pair<String, List<Category>>> incomeList, expenseList;
    public boolean hasScrolledToPosition = false;

    public CategoryPickerViewModel(@NonNull Application application) {
        super(application);
        // The account id is read once here, so both lists stay bound to the account active when
        // the view model was created, even if the preference changes later.
        _incomeList = AppDatabaseObject.getInstance(getApplication()).categoryDaoObject().getCategory(1, 0, PreferencesUtil.getAccountId(getApplication()));
        _expenseList = AppDatabaseObject.getInstance(getApplication()).categoryDaoObject().getCategory(2, 0, PreferencesUtil.getAccountId(getApplication()));
        _query = new MutableLiveData<>("");
        _id = new MutableLiveData<>(0);
        _subcategoryId = new MutableLiveData<>(0);
        _inSearchMode = new MutableLiveData<>(false);
        id = _id;
        subcategoryId = _subcategoryId;
        inSearchMode = _inSearchMode;

        // Pairs the current search query with the category list
        incomeList = Transformations.map(new CombinedLiveData(_query, _incomeList), (Function1<Pair, Pair<String, List<Category>>>) pair -> pair);
        expenseList = Transformations.map(new CombinedLiveData(_query, _expenseList), (Function1<Pair, Pair<String, List<Category>>>) pair -> pair);
    }

    /**
     * The getters fall back to 0, or to false for search mode, when the LiveData holds null.
     */
    public int getId() {
        return _id.getValue() != null ? _id.getValue() : 0;
    }

    public int getSubcategoryId() {
        return _subcategoryId.getValue() != null ? _subcategoryId.getValue() : 0;
    }

    public boolean isInSearchMode() {
        return Boolean.TRUE.equals(_inSearchMode.getValue());
    }

    public void setId(int id) {
        _id.setValue(id);
    }

    public void setQuery(String query) {
        _query.setValue(query);
    }

    public void setSubcategoryId(int subcategoryId) {
        _subcategoryId.setValue(subcategoryId);
    }

    /**
     * Flips the value read through isInSearchMode, so a null flag becomes true; like the setters
     * it uses setValue and must run on the main thread.
     */
    public void toggleSearchMode() {
        _inSearchMode.setValue(!isInSearchMode());
    }
}
