/*
 * Turns stored recurring entries into transactions. For each entry, every occurrence date from its
 * stored date up to an end date derived from today is inserted as a transaction, and the entry is
 * then advanced or deleted. One DataChangesEvent is posted afterwards on the default EventBus.
 */
package com.dalrovex.walletmanager.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Model.DataChangesEvent;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.RecurringUtil;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecurringWorker extends Worker {


    public RecurringWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    private void checkRecurring() {
        AppDatabaseObject databaseObject = AppDatabaseObject.getInstance(getApplicationContext());
        List<Recurring> recurringList = databaseObject.recurringDaoObject().fetchRecurring();
        Date today = new Date();
        // The cut-off is computed once, so every entry is expanded against the same end date.
        Date endDate = DateUtil.getEndDate(getApplicationContext(), today, 0);
        for (Recurring recurring : recurringList) {
            List<Date> dates = RecurringUtil.getRecurringOccurrence(getApplicationContext(), recurring, recurring.getDateTime(), endDate);
            for (Date date : dates) {
                // The values come from the recurring entry; the remaining constructor arguments
                // are fixed literals.
                databaseObject.transDaoObject().insertTrans(new TransEntity(recurring.getNote(getApplicationContext()), recurring.getMemo(), recurring.getAmount(), date, recurring.getType(), recurring.getAccountId(), recurring.getCategoryId(), 0, recurring.getWalletId(), -1, 0L, 0, 0, recurring.getSubcategoryId()));
            }

            // check next occurrence date
            if(!dates.isEmpty()) {
                // Reached only when dates were produced, so entries with none stay unchanged. The
                // next occurrence after the last returned date decides the outcome: null deletes
                // the entry, otherwise its update time becomes that last date.
                Date nextOccurrenceDate = RecurringUtil.getNextOccurrenceDate(getApplicationContext(), recurring, DateUtil.getDateFromLong(dates.get(dates.size() - 1).getTime()));
                if (nextOccurrenceDate != null)  // having next trans
                    databaseObject.recurringDaoObject().updateRecurringUpdateTime(dates.get(dates.size() - 1).getTime(), recurring.getId());
                else // no next trans, delete the recurring
                    databaseObject.recurringDaoObject().deleteRecurring(recurring.getId());
            }
        }
        EventBus.getDefault().post(new DataChangesEvent());
    }

    /**
     * Runs on WorkManager's background thread and reports success unconditionally once
     * checkRecurring returns.
     */
    @NonNull
    @Override
    public Result doWork() {
        checkRecurring();
        return Result.success();
    }
}
