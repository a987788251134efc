/*
 * Supplies a filterable list of currency display strings for a picker. The list starts as
 * DataUtil's full list. search narrows it by case-insensitive substring, clearSearch restores the
 * working list, and setFilterList removes entries for given codes. The search-mode flag is kept
 * separately and only changes through toggleSearchMode.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalrovex.walletmanager.Util.DataUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CurrencyPickerViewModel extends AndroidViewModel {
    /**
     * This is the working list. setFilterList removes entries from it, so later searches and
     * clearSearch use the reduced list.
     */
    private final List<String> list = DataUtil.getCurrencyList();
    private final MutableLiveData<List<String>> _currencyList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> _inSearchMode = new MutableLiveData<>(false);

    public LiveData<List<String>> currencyList = _currencyList;
    public LiveData<Boolean> inSearchMode = _inSearchMode;

    public CurrencyPickerViewModel(@NonNull Application application) {
        super(application);
        _currencyList.setValue(list);
    }

    public void clearSearch() {
        _currencyList.setValue(list);
    }

    public boolean isInSearchMode() {
        return Boolean.TRUE.equals(_inSearchMode.getValue());
    }

    public void search(String query) {
        // An empty query returns early and leaves whatever list is currently shown; use
        // clearSearch to restore the full list.
        if (query.isEmpty()) {
            return;
        }
        List<String> resultList = new ArrayList<>();
        // Pattern.quote makes the query literal, so "." or "(" match themselves. Together with
        // find, this is a case-insensitive substring test: "eur" matches any entry containing
        // "EUR".
        Pattern pattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);

        for (String item : list) {
            Matcher matcher = pattern.matcher(item);
            if (matcher.find()) {
                resultList.add(item);
            }
        }

        _currencyList.setValue(resultList);
    }

    public void setFilterList(List<String> list) {
        for (String code : list) {
            // A code is mapped to its display entry by index, because the code and display lists
            // line up position by position. Unknown codes (index -1) are skipped.
            int index = DataUtil.getCurrencyCode().indexOf(code);
            if (index >= 0) {
                this.list.remove(DataUtil.getCurrencyList().get(index));
            }
        }
        _currencyList.setValue(this.list);
    }

    public void toggleSearchMode() {
        // Only flips the flag; the shown list is left as it is.
        _inSearchMode.setValue(!isInSearchMode());
    }
}
