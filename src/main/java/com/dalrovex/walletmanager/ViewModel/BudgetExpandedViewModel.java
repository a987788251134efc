/*
 * Keeps the date and the mode of an expanded budget view in one BudgetDateMode, starting at the
 * current time with mode 0. The getters fall back to now and 0 if the value is null, and the
 * setters change the held object and set it again so observers are notified.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalrovex.walletmanager.Model.BudgetDateMode;
import com.dalrovex.walletmanager.Util.DateUtil;

import java.util.Date;

public class BudgetExpandedViewModel extends AndroidViewModel {
    private final MutableLiveData<BudgetDateMode> _dateMode;
    public LiveData<BudgetDateMode> dateMode;

    public BudgetExpandedViewModel(@NonNull Application application) {
        super(application);
        _dateMode = new MutableLiveData<>(new BudgetDateMode(new Date(), 0));
        dateMode = _dateMode;
    }

    public Date getDate() {
        if (_dateMode.getValue() != null)
            return _dateMode.getValue().getDate();
        else
            return new Date();
    }

    public int getMode() {
        if (_dateMode.getValue() != null)
            return _dateMode.getValue().getMode();
        else
            return 0;
    }

    /**
     * Converts the budget mode into the mode passed to DateUtil.incrementDate: 1 → 2, 2 → 3, 3 →
     * 4, and any other value → 1. For example, budget mode 2 steps the date with mode 3.
     */
    public void incrementDate(int amount) {
        if (_dateMode.getValue() == null) return;
        BudgetDateMode dateMode = _dateMode.getValue();
        int mode;
        switch (dateMode.getMode()) {
            case 1 -> mode = 2;
            case 2 -> mode = 3;
            case 3 -> mode = 4;
            default -> mode = 1;
        }

        Date date = DateUtil.incrementDate(dateMode.getDate(), mode, amount);
        setDate(date);
    }

    /**
     * Ignored when the value is null. Otherwise the same object is updated and set again, which
     * notifies observers.
     */
    public void setDate(Date date) {
        BudgetDateMode dateMode = _dateMode.getValue();
        if (dateMode != null) {
            dateMode.setDate(date);
            _dateMode.setValue(dateMode);
        }
    }

    public void setMode(int mode) {
        BudgetDateMode dateMode = _dateMode.getValue();
        if (dateMode != null) {
            dateMode.setMode(mode);
            _dateMode.setValue(dateMode);
        }
    }


}
