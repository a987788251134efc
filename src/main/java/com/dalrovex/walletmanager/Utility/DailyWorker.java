/*
 * Retires out-of-date budgets once a day in the background. doWork first processes the budgets the
 * DAO reports as out of date for the current time with flag 0. It then schedules another one-time
 * run of this same worker for just after the next midnight, so each run sets up the next. Each
 * out-of-date repeating budget gets a new row covering its next period, and every out-of-date
 * budget is then flagged with status 1.
 */
package com.dalrovex.walletmanager.Utility;

import android.content.Context;
import androidx.annotation.NonNull;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.BudgetEntity;
import com.dalrovex.walletmanager.Model.Budget;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DailyWorker extends Worker {


    public DailyWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {

        checkBudget();
        OneTimeWorkRequest dailyWork =
                new OneTimeWorkRequest.Builder(DailyWorker.class)
                        .addTag("DailyWorker")
                        .setInitialDelay(getMilliseconds(), TimeUnit.MILLISECONDS)
                        .build();

        WorkManager.getInstance().enqueue(dailyWork);
        return Result.success();
    }

    private void checkBudget() {
        Date date = Calendar.getInstance().getTime();
        AppDatabaseObject db = AppDatabaseObject.getInstance(getApplicationContext());
        // The current time in milliseconds is the cutoff for the out-of-date query.
        List<Budget> outDateList = db.budgetDaoObject().getOutDateBudget(date.getTime(), 0);
        for(Budget budget : outDateList){
            // repeating budgets get a new period starting now
            if(budget.getRepeat() == 1){
                Date dateTime = DateHelper.getPeriodDateTime(date, budget.getPeriod());
                // The new row keeps the name, amount, period, repeat flag, account and category,
                // starts now and ends at the date DateHelper computes for the period; the two
                // remaining arguments are zero.
                BudgetEntity budgetEntity = new BudgetEntity(budget.getName(), budget.getAmount(), 0L, 0,
                        budget.getPeriod(), budget.getRepeat(), budget.getAccountId(), budget.getCategoryId(), date, dateTime);
                db.budgetDaoObject().insertBudget(budgetEntity);
            }
            // Status 1 is set for repeating and one-off budgets alike, so each budget is handled
            // once and is not matched again by the flag-0 query on later runs.
            db.budgetDaoObject().updateStatus(budget.getId(), 1);
        }
    }

    // delay until 00:00:05 of the next day
    private static long getMilliseconds() {
        Calendar alarmDate = Calendar.getInstance();
        long alarmTime = alarmDate.getTime().getTime();
        alarmDate.set(Calendar.HOUR_OF_DAY, 0);
        alarmDate.set(Calendar.SECOND, 5);
        alarmDate.set(Calendar.MINUTE, 0);
        alarmDate.add(Calendar.DATE, 1);
        // With the clock at 22:30:00 the target is 00:00:05 the next day, so the delay is 1 h 30
        // min 5 s, or 5,405,000 ms; the milliseconds field is left untouched, so it cancels out in
        // the subtraction.
        long after = alarmDate.getTime().getTime() - alarmTime;
        return after;
    }
}
