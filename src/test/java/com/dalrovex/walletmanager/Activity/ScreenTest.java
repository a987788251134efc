package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;

import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that drive screens as a user: taps, picker answers, dialogs and lists.
 */
abstract class ScreenTest extends DbTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first column of the first row of a query, or 0 when there is no row. */
    long scalar(String sql, Object... args) throws Exception {
        return io(() -> {
            try (android.database.Cursor cursor = db.query(sql, args)) {
                return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
            }
        });
    }

    static Date day(Date date, int days) {
        return DateUtil.incrementDate(date, 0, days);
    }

    /** Taps a view and returns the screen that the tap started, if any. */
    static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Opens a picker from a view and answers it as the picker would. */
    static void answer(Activity screen, int id, Intent result) {
        shadowOf(screen).receiveResult(click(screen, id), Activity.RESULT_OK, result);
        idle();
    }

    /** Picks a day in the date dialog that is showing. */
    static void pickDate(Date date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(DateUtil.getYear(date), DateUtil.getMonth(date), DateUtil.getDayOfMonth(date));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Answers yes to the question dialog that is showing. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Lays a list out on a phone-sized screen, so its rows exist as views. */
    static RecyclerView laidOut(View root) {
        RecyclerView rows = root.findViewById(R.id.recyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    static RecyclerView laidOut(Activity screen) {
        return laidOut(screen.getWindow().getDecorView());
    }
}
