package com.dalrovex.walletmanager.BackUp;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;

import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import static org.junit.Assert.assertEquals;

/**
 * Base of the backup tests: records to add, the confirmation to accept, and the database as it is
 * after a restore.
 */
public abstract class BackUpTest extends DbTest {

    /**
     * Adds an expense of 12.50 in the Cash wallet and returns its id.
     */
    protected int addRecord() throws Exception {
        int wallet = io(() -> db.walletDaoObject().getWalletList(accountId, 0)).get(0).getId();
        int food = io(() -> db.categoryDaoObject().fetchCategory(2, 0, accountId)).get(0).getId();
        return io(() -> (int) db.transDaoObject().insertTrans(new TransEntity("", "lunch", -1250, new Date(),
                1, accountId, food, 0, wallet, -1, 0, 0, 0, 0)));
    }

    /**
     * True while the record is in the database that the app has open now.
     */
    protected boolean hasRecord(int id) throws Exception {
        db = AppDatabaseObject.getInstance(app);
        return io(() -> db.transDaoObject().getTransEntityById(id)) != null;
    }

    /**
     * Answers yes to the confirmation that is showing, whose message is given.
     */
    protected void confirm(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
