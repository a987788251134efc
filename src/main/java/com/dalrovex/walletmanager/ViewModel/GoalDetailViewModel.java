/*
 * Holds one goal, chosen by setting its id, and changes that goal's saved total and its
 * transaction rows in the database. goal and goalTrans re-query through switchMap each time the id
 * changes, so setId must be called before they hold the intended goal. All writes run in
 * submission order on one background thread and read the id when they run, through getId. The
 * symbol and the achieved flag are plain holders for the screen.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.GoalEntity;
import com.dalrovex.walletmanager.Database.Entity.GoalTransEntity;
import com.dalrovex.walletmanager.Inteface.DeleteCallBack;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GoalDetailViewModel extends AndroidViewModel {

    /**
     * In-memory flag only: the screen sets and reads it, and nothing in this class writes it to
     * the database.
     */
    private boolean isAchieved = false;

    /**
     * A single thread, so queued writes run one after another in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Starts at 0, so goal and goalTrans query id 0 until setId is called.
     */
    private final MutableLiveData<Integer> _id = new MutableLiveData<>(0);
    private final MutableLiveData<String> _symbol = new MutableLiveData<>("");

    public LiveData<GoalEntity> goal = Transformations.switchMap(_id,
            id -> AppDatabaseObject.getInstance(getApplication()).goalDaoObject().getGoalById(id));

    public LiveData<List<GoalTransEntity>> goalTrans = Transformations.switchMap(_id,
            id -> AppDatabaseObject.getInstance(getApplication()).goalDaoObject().getGoalTransEntities(id));

    public GoalDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Tasks already queued still run after shutdown, but later submissions are rejected.
        executor.shutdown();
    }

    /**
     * Reads the saved total, records the transaction, then writes the new total. Type 14 adds the
     * amount and every other type subtracts it, e.g. saved 500 with amount 200 gives 700 for type
     * 14 and 300 otherwise.
     */
    public void addSavedAmount(long amount, int type) {
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());

            // getId is read when the task runs, so a setId between the call and the run changes
            // which goal is used.
            long beforeAmount = db.goalDaoObject().getGoalEntityById(getId()).getSaved();
            db.goalDaoObject().insertGoalTrans(new GoalTransEntity(amount, new Date(), getId(), type, null));
            db.goalDaoObject().updateGoalSavedAmount(getId(), beforeAmount + (type == 14 ? amount : -amount));
        });
    }

    public void deleteGoal(int id, DeleteCallBack callBack) {
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            db.goalDaoObject().deleteGoal(id);
            db.goalDaoObject().deleteAllGoalTrans(id);
            // The callback runs on the executor thread, not the main thread.
            callBack.onDeleteCompleted();
        });
    }

    public void deleteGoalTrans(int goalId, int goalTransId) {
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            GoalEntity goal = db.goalDaoObject().getGoalEntityById(goalId);
            GoalTransEntity goalTrans = db.goalDaoObject().getGoalTransEntityById(goalTransId);

            long saved = goal.getSaved();
            long transAmount = goalTrans.getAmount();

            // Reverses the transaction: type -14 adds its amount back and every other type
            // subtracts it, e.g. saved 700 and amount 200 give 900 for -14 and 500 otherwise.
            goal.setSaved(goalTrans.getType() == -14 ? saved + transAmount : saved - transAmount);
            // A goal with status 1 drops back to 0 once saved falls below the target, e.g. target
            // 1000 and new saved 800.
            if (goal.getStatus() == 1 && goal.getAmount() > goal.getSaved()) {
                goal.setStatus(0);
            }

            // The goal row is written before the transaction row is deleted.
            db.goalDaoObject().updateGoal(goal);
            db.goalDaoObject().deleteGoalTrans(goalTransId);
        });
    }

    public int getId() {
        // Falls back to 0 when no id is held.
        return _id.getValue() == null ? 0 : _id.getValue();
    }

    public String getSymbol() {
        return _symbol.getValue() == null ? "" : _symbol.getValue();
    }

    public boolean isAchieved() {
        return isAchieved;
    }

    public void setAchieved(boolean achieved) {
        isAchieved = achieved;
    }

    /**
     * Marks the current goal with status 1 and the current date as its achieve date; isAchieved is
     * left unchanged.
     */
    public void setGoalAchieved() {
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());

            GoalEntity goal = db.goalDaoObject().getGoalEntityById(getId());
            goal.setStatus(1);
            goal.setAchieveDate(new Date());
            db.goalDaoObject().updateGoal(goal);
        });
    }

    public void setId(int id) {
        _id.setValue(id);
    }

    public void setSymbol(String symbol) {
        _symbol.setValue(symbol);
    }

}
