package com.dalrovex.walletmanager.BackUp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Activity.SettingActivity;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the backup tests: records to add, the confirmation to accept, and the database as it is
 * after a restore.
 */
public abstract class BackUpTest extends DbTest {
    /**
     * The settings screen that the backup screen was opened from.
     */
    protected SettingActivity settings;

    /**
     * Opens the settings, taps the row at the position and opens the screen that it starts.
     */
    protected <T extends Activity> ActivityController<T> openFromSettings(Class<T> screen, int position) {
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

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
