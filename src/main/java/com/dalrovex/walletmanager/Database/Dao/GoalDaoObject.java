/*
 * Reads and writes saving goals and their entries (goalTrans) for one account. Reads come as
 * LiveData for screens or as plain entities. The saved column on goal is written here only through
 * updateGoalSavedAmount or a whole-row updateGoal, never derived from goalTrans, so it holds
 * whatever total was last stored.
 */
package com.dalrovex.walletmanager.Database.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dalrovex.walletmanager.Database.Entity.GoalEntity;
import com.dalrovex.walletmanager.Database.Entity.GoalTransEntity;
import com.dalrovex.walletmanager.Model.Goal;

import java.util.List;

/**
 * Saving goals (status 0 ongoing, 1 achieved) and the amounts saved toward them. Goals keep their
 * own currency and move no wallet money.
 */
@Dao
public interface GoalDaoObject {

    /**
     * Shared projection that renames the snake_case columns for Model.Goal. Callers append the
     * status filter and the ORDER BY after the account filter.
     */
    String GOAL_SELECT = "SELECT id, name, color, currency, amount, saved, status, expect_date AS expectDate,"
            + " achieve_date AS achieveDate FROM goal WHERE account_id = :accountId";

    /**
     * Removes every entry of the goal. deleteGoal touches only the goal table.
     */
    @Query("DELETE FROM goalTrans WHERE goal_id = :goalId")
    void deleteAllGoalTrans(int goalId);

    @Query("DELETE FROM goal WHERE id = :id")
    void deleteGoal(int id);

    @Query("DELETE FROM goalTrans WHERE id = :id")
    void deleteGoalTrans(int id);

    /**
     * Most recently achieved first, with the higher id breaking ties on achieve_date.
     */
    @Query(GOAL_SELECT + " AND status = 1 ORDER BY achieve_date DESC, id DESC")
    LiveData<List<Goal>> getAchievedGoal(int accountId);

    /**
     * The ongoing goals, the nearest expected date first.
     */
    @Query(GOAL_SELECT + " AND status = 0 ORDER BY expect_date, id")
    LiveData<List<Goal>> getGoal(int accountId);

    /**
     * Runs the same query as getLiveGoalById.
     */
    @Query("SELECT * FROM goal WHERE id = :id")
    LiveData<GoalEntity> getGoalById(int id);

    @Query("SELECT * FROM goal WHERE id = :id")
    GoalEntity getGoalEntityById(int id);

    /**
     * Newest entry first, with the higher id breaking ties. getGoalTransEntities runs the same
     * query.
     */
    @Query("SELECT * FROM goalTrans WHERE goal_id = :goalId ORDER BY date_time DESC, id DESC")
    LiveData<List<GoalTransEntity>> getGoalTrans(int goalId);

    @Query("SELECT * FROM goalTrans WHERE goal_id = :goalId ORDER BY date_time DESC, id DESC")
    LiveData<List<GoalTransEntity>> getGoalTransEntities(int goalId);

    @Query("SELECT * FROM goalTrans WHERE id = :id")
    GoalTransEntity getGoalTransEntityById(int id);

    @Query("SELECT * FROM goal WHERE id = :id")
    LiveData<GoalEntity> getLiveGoalById(int id);

    @Insert
    long insertGoal(GoalEntity goal);

    @Insert
    long insertGoalTrans(GoalTransEntity goalTrans);

    @Update
    void updateGoal(GoalEntity goal);

    /**
     * Overwrites the stored total instead of adding to it, so pass the full new amount. For
     * example, 500 already saved plus an entry of 200 is written as 700.
     */
    @Query("UPDATE goal SET saved = :saved WHERE id = :id")
    void updateGoalSavedAmount(int id, long saved);

    @Update
    void updateGoalTrans(GoalTransEntity goalTrans);
}
