/*
 * Holds the home screen's shared state: the selected date selection, a live account balance, and
 * flags for whether VIP messages were shown. The DateMode is one object edited in place and
 * re-published, and balance follows _balanceDate through switchMap. It also schedules background
 * work for recurring entries, notifications and Drive backup, and registers the app shortcut.
 * Because a view model outlives configuration changes, this state persists across them.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.dalrovex.walletmanager.Activity.BaseActivity;
import com.dalrovex.walletmanager.BackUp.BackUpPreference;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.DateMode;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.NotificationUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Worker.AutoBackupWorker;
import com.dalrovex.walletmanager.Worker.NotificationWorker;
import com.dalrovex.walletmanager.Worker.RecurringWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeViewModel extends AndroidViewModel {
    /**
     * Plain fields, not LiveData; they only remember within this view model's lifetime whether a
     * message was already shown.
     */
    private boolean vipToastPresented, pendingVipToastPresented;
    public MutableLiveData<Date> _balanceDate;
    public LiveData<Long> balance;
    private final MutableLiveData<DateMode> _dateMode;
    public LiveData<DateMode> dateMode;
    public HomeViewModel(@NonNull Application application) {
        super(application);

        vipToastPresented = false;
        pendingVipToastPresented = false;

        _balanceDate = new MutableLiveData<>(null);
        // Each new date replaces the source with the DAO's balance query up to that time, using
        // the account id read at that moment; a null date gives a fixed 0.
        balance = Transformations.switchMap(_balanceDate, date -> {
            if (date != null) {
                return AppDatabaseObject.getInstance(getApplication()).accountDaoObject().getBalance(PreferencesUtil.getAccountId(getApplication()), date.getTime());
            }

            MutableLiveData<Long> data = new MutableLiveData<>();
            data.setValue(0L);
            return data;
        });
        // Starts with a default DateMode, so the setters below, which do nothing on a null value,
        // have an object to edit.
        _dateMode = new MutableLiveData<>(new DateMode());
        dateMode = _dateMode;
    }

    public void driveBackupIfEnable() {
        // Backup is queued only when the account key check passes, auto backup is set to 1 and a
        // Google account is signed in.
        if (PreferencesUtil.checkAccountKey(getApplication())) {
            if (BackUpPreference.getAutoBackup(getApplication()) == 1 && GoogleSignIn.getLastSignedInAccount(getApplication()) != null) {
                WorkManager mWorkManager = WorkManager.getInstance(getApplication());
                // Cancelling by tag first leaves at most one queued backup from this method.
                mWorkManager.cancelAllWorkByTag("BackupWorker");
                OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest
                        .Builder(AutoBackupWorker.class)
                        .addTag("BackupWorker")
                        .build();
                mWorkManager.enqueue(myWorkRequest);
            }
        }
    }

    public Date getDate() {
        // Without a value, the getters fall back to the current time and mode 2.
        if (dateMode.getValue() != null) {
            return dateMode.getValue().getDate();
        }
        return new Date();
    }

    public Date getEndDate() {
        if (dateMode.getValue() != null)
            return dateMode.getValue().getEndDate();
        return new Date();
    }

    public int getMode() {
        if (dateMode.getValue() != null)
            return dateMode.getValue().getMode();
        return 2;
    }

    public Date getStartDate() {
        if (dateMode.getValue() != null)
            return dateMode.getValue().getStartDate();
        return new Date();
    }

    public void incrementDate(boolean calendar, int step) {
        // A calendar step always moves by mode 2; otherwise it moves by the current mode. Only the
        // single date is replaced, not the start and end dates.
        Date date = DateUtil.incrementDate(getDate(), calendar ? 2 : getMode(), step);
        setDate(date);
    }

    public boolean isPendingVipToastPresented() {
        return pendingVipToastPresented;
    }

    public boolean isVipToastPresented() {
        return vipToastPresented;
    }


    public void setBalanceDate(boolean futureExcluded) {
        // Setting this date re-runs the balance switchMap.
        _balanceDate.setValue(DateUtil.getBalanceDate(getApplication(), futureExcluded));
    }

    public void setDate(Date date) {
        // The same DateMode instance is changed and set again. setValue on the same object still
        // notifies observers, and they all hold that one shared object.
        DateMode d = _dateMode.getValue();
        if (d != null) {
            d.setDate(date);
            _dateMode.setValue(d);
        }
    }

    public void setEndDate(Date d) {
        DateMode date = _dateMode.getValue();
        if (date != null) {
            date.setEndDate(d);
            _dateMode.setValue(date);
        }
    }

    public void setMode(int mode) {
        DateMode date = _dateMode.getValue();
        if (date != null) {
            date.setMode(mode);
            _dateMode.setValue(date);
        }
    }

    public void setPendingVipToastPresented(boolean pendingVipToastPresented) {
        this.pendingVipToastPresented = pendingVipToastPresented;
    }

    public void setStartDate(Date d) {
        DateMode date = _dateMode.getValue();
        if (date != null) {
            date.setStartDate(d);
            _dateMode.setValue(date);
        }
    }

    @SuppressLint("NewApi")
    public void setUpShortcut() {
        // Dynamic shortcuts exist from API 25. This check guards their use, which is why the
        // NewApi lint warning is suppressed.
        if (Build.VERSION.SDK_INT >= 25) {
            try {
                ShortcutManager shortcutManager = getApplication().getSystemService(ShortcutManager.class);

                ShortcutInfo imageShortcut = new ShortcutInfo.Builder(getApplication(), "compose")
                        .setShortLabel(getApplication().getResources().getString(R.string.create_transaction))
                        .setIcon(Icon.createWithResource(getApplication(), R.drawable.shortcut_create))
                        .setIntents(new Intent[]{
                                new Intent(getApplication(), BaseActivity.class).setAction("shortcut")
                        })
                        .build();

                List<ShortcutInfo> infos = new ArrayList<>();
                infos.add(imageShortcut);
                // setDynamicShortcuts replaces every dynamic shortcut of the app with this single
                // one. Exceptions from the service are caught and ignored.
                shortcutManager.setDynamicShortcuts(Collections.unmodifiableList(infos));
            } catch (Exception ignored) {
            }
        }
    }

    public void setUpWorker() {
        WorkManager workManager = WorkManager.getInstance(getApplication());
        // Each worker's earlier unfinished requests are cancelled before a new one is queued, so
        // repeated calls don't stack them. The recurring worker runs as soon as WorkManager
        // allows; the notification worker waits the delay that NotificationUtil computes.
        workManager.cancelAllWorkByTag("DailyWorker");
        OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest
                .Builder(RecurringWorker.class)
                .addTag("DailyWorker")
                .build();
        workManager.enqueue(myWorkRequest);

        workManager.cancelAllWorkByTag("NotificationWorker");
        myWorkRequest = new OneTimeWorkRequest
                .Builder(NotificationWorker.class)
                .addTag("NotificationWorker")
                .setInitialDelay(NotificationUtil.getMilliseconds(getApplication()), TimeUnit.MILLISECONDS)
                .build();
        workManager.enqueue(myWorkRequest);
    }

    public void setVipToastPresented(boolean vipToastPresented) {
        this.vipToastPresented = vipToastPresented;
    }

}
