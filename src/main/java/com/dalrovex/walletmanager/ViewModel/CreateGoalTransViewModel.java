/*
 * Backs the screen that edits or deletes a single contribution to a goal, keeping the goal's saved
 * total consistent with it. The screen supplies the symbol, amount and date through setters and
 * observes formattedAmount and date, which re-emit whenever those inputs change. id and goalId
 * must be set before saveTransaction, because it reloads both the transaction and its goal from
 * the database by those ids. Both database methods run on a new single-thread executor and call
 * their callback from that worker thread once the rows are written.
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
import com.dalrovex.walletmanager.Database.Entity.GoalEntity;
import com.dalrovex.walletmanager.Database.Entity.GoalTransEntity;
import com.dalrovex.walletmanager.Inteface.DeleteCallBack;
import com.dalrovex.walletmanager.Inteface.SaveCallback;
import com.dalrovex.walletmanager.Utility.Helper;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

public class CreateGoalTransViewModel extends AndroidViewModel {

    /**
     * Ids of the transaction being edited and of its goal; both stay 0 until their setters are
     * called.
     */
    private int id = 0;
    private int goalId = 0;

    private final MutableLiveData<String> _symbol = new MutableLiveData<>("");
    private final MutableLiveData<Long> _amount = new MutableLiveData<>(0L);
    private final MutableLiveData<Date> _date = new MutableLiveData<>(new Date());

    public LiveData<Date> date = _date;
    /**
     * Recomputed whenever either the symbol or the amount changes; while either value is null it
     * shows the literal "0" instead of a formatted amount.
     */
    public LiveData<String> formattedAmount = Transformations.map(new CombinedLiveData(_symbol, _amount), (Function1<Pair, String>) input -> {
        if (input.first != null && input.second != null) {
            String symbol = (String) input.first;
            Long amount = (Long) input.second;
            return Helper.getBeautifyAmount(getApplication(), symbol, amount);
        }
        return "0";
    });

    public CreateGoalTransViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reverses the transaction's effect on the goal's saved total before removing the row, so the
     * goal and its transactions stay in step.
     */
    public void deleteTransaction(int goalId, int goalTransId, DeleteCallBack deleteCallBack) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            AppDatabaseObject databaseObject = AppDatabaseObject.getInstance(getApplication());
            GoalEntity goal = databaseObject.goalDaoObject().getGoalEntityById(goalId);
            GoalTransEntity transaction = databaseObject.goalDaoObject().getGoalTransEntityById(goalTransId);
            long totalSaved = goal.getSaved();
            long amount = transaction.getAmount();
            // A type of -14 is added back to the saved total and any other type is subtracted:
            // with 500 saved and a 200 transaction, type -14 gives 700 and any other type gives
            // 300.
            long newSaved = transaction.getType() == -14 ? totalSaved + amount : totalSaved - amount;
            goal.setSaved(newSaved);
            // A goal with status 1 drops back to 0 once its target exceeds what is now saved; a
            // status of 0 is never raised here.
            if (goal.getStatus() == 1 && goal.getAmount() > goal.getSaved())
                goal.setStatus(0);

            databaseObject.goalDaoObject().updateGoal(goal);
            databaseObject.goalDaoObject().deleteGoalTrans(goalTransId);
            // Runs on the executor thread, so the callback must hand work to the main thread
            // itself before touching views.
            deleteCallBack.onDeleteCompleted();
        });
        // shutdown lets the queued task finish but accepts no new tasks, so the thread ends after
        // this single job.
        executorService.shutdown();
    }

    public long getAmount() {
        // Falls back to 0 only if null was set, since the field starts at 0.
        return _amount.getValue() == null ? 0L : _amount.getValue();
    }

    public Date getDate() {
        return _date.getValue() == null ? new Date() : _date.getValue();
    }

    public int getGoalId() {
        return goalId;
    }

    public int getId() {
        return id;
    }

    public void saveTransaction(String note, int type, SaveCallback saveCallback) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            AppDatabaseObject databaseObject = AppDatabaseObject.getInstance(getApplication());
            GoalTransEntity transaction = databaseObject.goalDaoObject().getGoalTransEntityById(getId());
            GoalEntity goal = databaseObject.goalDaoObject().getGoalEntityById(getGoalId());

            // Undo the stored transaction's effect on the saved total before applying the edited one
            long totalSaved = goal.getSaved();
            long amount = transaction.getAmount();
            // With 500 saved and a stored 100 of a type other than -14, this holds 400.
            long oldAmount = transaction.getType() == -14 ? totalSaved + amount : totalSaved - amount;
            // An empty note is stored as null rather than as an empty string.
            transaction.setNote(note.isEmpty() ? null : note);
            transaction.setDateTime(getDate());
            transaction.setType(type);
            transaction.setAmount(getAmount());
            databaseObject.goalDaoObject().updateGoalTrans(transaction);

            // Applies the edited values with the opposite sign rule from the reversal: continuing
            // from 400, a new 150 of type -14 gives 250, and any other type gives 550.
            long newAmount = type == -14 ? oldAmount - getAmount() : oldAmount + getAmount();
            goal.setSaved(newAmount);
            if (goal.getStatus() == 1 && goal.getAmount() > goal.getSaved())
                goal.setStatus(0);
            databaseObject.goalDaoObject().updateGoal(goal);

            saveCallback.onSaveCompleted();
        });
        executorService.shutdown();
    }

    public void setAmount(long amount) {
        this._amount.setValue(amount);
    }

    public void setDate(Date date) {
        this._date.setValue(date);
    }

    /**
     * The month must be zero-based, as Calendar.MONTH reads it; hour and minute come from the
     * current clock time, not from the stored date.
     */
    public void setDateFromPicker(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        setDate(calendar.getTime());
    }

    public void setGoalId(int goalId) {
        this.goalId = goalId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSymbol(String symbol) {
        this._symbol.setValue(symbol);
    }

    /**
     * Starts from the stored date so only the hour and minute change; seconds and milliseconds
     * stay as they were in that date.
     */
    public void setTimeFromPicker(int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(getDate());
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        setDate(calendar.getTime());
    }

}
