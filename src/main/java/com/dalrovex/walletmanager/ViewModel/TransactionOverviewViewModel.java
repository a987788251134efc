package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalrovex.walletmanager.Model.DateMode;
import com.dalrovex.walletmanager.Util.DateUtil;

import java.util.Date;

/**
 * Holds the period a statistic screen shows: a date, a date mode (0 day to 6 custom) and the
 * custom range. The date and mode setters change the held DateMode and set it again, so
 * observers reload; the range setters only store, as every screen sets the range and then mode 6,
 * which gives one reload over the whole range instead of one per setter racing each other.
 */
public class TransactionOverviewViewModel extends AndroidViewModel {
    private final MutableLiveData<DateMode> _dateMode = new MutableLiveData<>(new DateMode());
    public LiveData<DateMode> dateMode = _dateMode;

    public TransactionOverviewViewModel(@NonNull Application application) {
        super(application);
    }

    public DateMode getDateMode() {
        return _dateMode.getValue();
    }

    public Date getDate() {
        return getDateMode().getDate();
    }

    public Date getEndDate() {
        return getDateMode().getEndDate();
    }

    public int getMode() {
        return getDateMode().getMode();
    }

    public Date getStartDate() {
        return getDateMode().getStartDate();
    }

    /**
     * Moves the date by amount periods of the current mode, e.g. -1 in mode 2 is the month before.
     */
    public void incrementDate(int amount) {
        setDate(DateUtil.incrementDate(getDate(), getMode(), amount));
    }

    public void setDate(Date date) {
        DateMode dateMode = getDateMode();
        dateMode.setDate(date);
        _dateMode.setValue(dateMode);
    }

    public void setEndDate(Date endDate) {
        DateMode dateMode = getDateMode();
        dateMode.setEndDate(endDate);
    }

    public void setMode(int mode) {
        DateMode dateMode = getDateMode();
        dateMode.setMode(mode);
        _dateMode.setValue(dateMode);
    }

    public void setStartDate(Date startDate) {
        DateMode dateMode = getDateMode();
        dateMode.setStartDate(startDate);
    }
}
