/*
 * Holds the RecurringTemp being edited in a recurring-options dialog. Every setter changes one
 * field of the current object and sets that same object again, so observers of recurring are
 * notified. Setters do nothing until setRecurring has supplied a non-null value.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalrovex.walletmanager.Model.RecurringTemp;

import java.util.Date;

public class BottomRecurringDialogViewModel extends AndroidViewModel {
    private final MutableLiveData<RecurringTemp> _recurring = new MutableLiveData<>(null);
    public LiveData<RecurringTemp> recurring = _recurring;

    public BottomRecurringDialogViewModel(@NonNull Application application) {
        super(application);
    }

    public RecurringTemp getRecurring() {
        return _recurring.getValue();
    }

    public void setMonthType(int monthType) {
        RecurringTemp r = getRecurring();
        if(r!=null){
            r.setMonthType(monthType);
            // Setting the same instance again is what notifies observers, because LiveData
            // dispatches on every setValue.
            setRecurring(r);
        }
    }

    public void setRecurring(RecurringTemp updatedRecurring) {
        this._recurring.setValue(updatedRecurring);
    }

    public void setType(int type) {
        RecurringTemp r = getRecurring();
        if(r!=null){
            r.setType(type);
            setRecurring(r);
        }
    }

    public void setUntilDate(Date date) {
        RecurringTemp r = getRecurring();
        if(r!=null){
            r.setUntilDate(date);
            setRecurring(r);
        }
    }

    public void setUntilType(int type) {
        RecurringTemp r = getRecurring();
        if(r!=null){
            r.setUntilType(type);
            setRecurring(r);
        }
    }

    /**
     * Flips one '0'/'1' flag in the days-of-week string. For example, "0100000" becomes "0000000"
     * at position 1, and becomes "1100000" at position 0. The position must be inside the string.
     */
    public void updateDaysOfWeek(int position) {
        RecurringTemp r = getRecurring();
        if(r!=null){
            String days = r.getDaysOfWeek();
            String newString = days.charAt(position) == '0' ? "1" : "0";
            // The new string keeps the characters before position, inserts the flipped flag, and
            // keeps everything after position.
            String updatedString = (position == 0 ? "" : days.substring(0, position)) + newString + days.substring(position+1);
            r.setDaysOfWeek(updatedString);
            setRecurring(r);
        }
    }

}
