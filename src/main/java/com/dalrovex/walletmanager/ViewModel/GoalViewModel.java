/*
 * Exposes the ongoing and achieved goal lists for the account stored in preferences, both taken
 * directly from the goal DAO.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Goal;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.List;

public class GoalViewModel extends AndroidViewModel {

    /**
     * Field initializers run after the super call, so getApplication works here. The account id is
     * read once, when the view model is built.
     */
    public LiveData<List<Goal>> ongoingGoals = AppDatabaseObject.getInstance(getApplication()).goalDaoObject().getGoal(PreferencesUtil.getAccountId(getApplication()));
    public LiveData<List<Goal>> achievedGoals = AppDatabaseObject.getInstance(getApplication()).goalDaoObject().getAchievedGoal(PreferencesUtil.getAccountId(getApplication()));

    public GoalViewModel(@NonNull Application application) {
        super(application);
    }

}
