/*
 * Gives observers two LiveData streams for one goal id, the goal row itself and its list of goal
 * transaction rows, both obtained from the goal DAO when the view model is constructed.
 */
package com.dalrovex.walletmanager.Database.ViewModel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.GoalEntity;
import com.dalrovex.walletmanager.Database.Entity.GoalTransEntity;

import java.util.List;

public class GoalTransViewModel extends AndroidViewModel {

    private LiveData<List<GoalTransEntity>> goalTrans;
    private LiveData<GoalEntity> goal;

    GoalTransViewModel(Application application, int goalId) {
        super(application);
        AppDatabaseObject database = AppDatabaseObject.getInstance(this.getApplication());
        goal = database.goalDaoObject().getLiveGoalById(goalId);
        // Both queries use the same goalId, so the goal and its transactions describe the same
        // goal, though each stream delivers its updates separately.
        goalTrans = database.goalDaoObject().getGoalTrans(goalId);
    }

    public LiveData<GoalEntity> getGoal() {
        return goal;
    }

    public LiveData<List<GoalTransEntity>> getGoalTrans() {
        return goalTrans;
    }

}
