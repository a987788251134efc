/*
 * Builds the long-press menu for a record in a list and carries out its actions: edit opens the
 * record's editor or its debt's screen, duplicate opens the editor with the record's id under
 * "duplicateId", and delete asks for confirmation and then removes the record on a background
 * thread. After deleting, a DataChangesEvent is posted so screens reload. Records linked to a debt
 * get only the edit item.
 */
package com.dalrovex.walletmanager.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.dalrovex.walletmanager.Activity.CreateTransactionActivity;
import com.dalrovex.walletmanager.Activity.DebtDetailActivity;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Model.DataChangesEvent;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The long-press menu of a record in the lists: edit, duplicate or delete it.
 */
public class TransactionHelper {

    /**
     * Records of a debt open their debt instead, which keeps the debt's balance; they cannot be
     * duplicated or deleted here.
     */
    public static void showPopupMenu(Activity activity, Trans trans, View view) {
        // A debt id of 0 means the record belongs to no debt; any other value sends edit to the
        // debt screen and hides the other two items.
        boolean debt = trans.getDebtId() != 0;
        PopupMenu popupMenu = new PopupMenu(activity, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_transaction, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.menu_action_duplicate).setVisible(!debt);
        popupMenu.getMenu().findItem(R.id.menu_action_delete).setVisible(!debt);
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_action_edit) {
                // The extra's key depends on the target: "debtId" with the debt's id for the debt
                // screen, "id" with the record's id for the editor.
                activity.startActivity(debt ? new Intent(activity, DebtDetailActivity.class).putExtra("debtId", trans.getDebtId())
                        : new Intent(activity, CreateTransactionActivity.class).putExtra("id", trans.getId()));
                activity.overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            } else if (item.getItemId() == R.id.menu_action_duplicate) {
                activity.startActivity(new Intent(activity, CreateTransactionActivity.class).putExtra("duplicateId", trans.getId()));
                activity.overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            } else if (item.getItemId() == R.id.menu_action_delete) {
                // An empty title makes showDialog show none; the deletion gets the application
                // context, which outlives this activity.
                Helper.showDialog(activity, "", activity.getString(R.string.transaction_delete_message), activity.getString(R.string.delete_positive),
                        activity.getString(R.string.cancel), (dialog, which) -> deleteTransaction(activity.getApplicationContext(), trans));
            }
            // True marks every click as handled, including an item that matches none of the
            // branches.
            return true;
        });
        popupMenu.show();
    }

    /**
     * Deletes the record with its fee record and photos, or unlinks it from the transfer it is
     * the fee of, then tells the screens that the data changed.
     */
    private static void deleteTransaction(Context context, Trans trans) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(context);
            // A record with a fee id is a transfer, so its fee record is deleted with it;
            // otherwise the record may be a fee, and the transfer pointing at it gets its fee id
            // set to 0 so it does not point at a removed record.
            if (trans.getFeeId() != 0) {
                db.transDaoObject().deleteTrans(trans.getFeeId());
            } else {
                // A result of 0 is taken as no record naming this one as its fee.
                int transferId = db.transDaoObject().getTransIdByFeeId(trans.getId());
                if (transferId != 0) {
                    TransEntity transfer = db.transDaoObject().getTransEntityById(transferId);
                    transfer.setFeeId(0);
                    db.transDaoObject().updateTrans(transfer);
                }
            }
            // Media holds comma-separated file paths; each file is removed from storage, and a
            // failed delete is ignored.
            if (trans.getMedia() != null) {
                for (String path : trans.getMedia().split(",")) new File(path).delete();
            }
            db.transDaoObject().deleteTransMedia(trans.getId());
            db.transDaoObject().deleteTrans(trans.getId());
            // Posted only after every write, so subscribers reload without the record.
            EventBus.getDefault().post(new DataChangesEvent());
        });
        // A new executor is made per delete; shutdown lets the queued task finish and then ends
        // the thread.
        executor.shutdown();
    }
}
