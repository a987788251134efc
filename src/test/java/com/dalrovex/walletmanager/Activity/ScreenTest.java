package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that drive screens as a user: the new install's Cash wallet and expense
 * categories, records, taps, picker answers, dialogs, lists and the texts a screen shows.
 */
public abstract class ScreenTest extends DbTest {
    protected int cash;

    @Before
    public void findCash() throws Exception {
        cash = io(() -> db.walletDaoObject().getWalletList(accountId, 0)).get(0).getId();
    }

    protected int category(String name) throws Exception {
        for (Category category : io(() -> db.categoryDaoObject().fetchCategory(2, 0, accountId))) {
            if (category.getName(app).equals(name)) return category.getId();
        }
        throw new AssertionError(name);
    }

    protected void expense(long amount, int category, Date date) throws Exception {
        io(() -> db.transDaoObject().insertTrans(new TransEntity("", "", -amount, date, 1, accountId, category, 0, cash, -1, 0, 0, 0, 0)));
    }

    protected long cashBalance() throws Exception {
        return io(() -> db.walletDaoObject().fetchWalletById(accountId, cash, Long.MAX_VALUE)).getAmount();
    }

    /**
     * The texts the screen shows, in view order.
     */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, null);
        return texts;
    }

    private static View collect(View view, List<String> texts, String wanted) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (texts != null && !text.isEmpty()) texts.add(text);
            if (text.equals(wanted)) return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = collect(group.getChildAt(i), texts, wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper, frames included, until the screen shows what is awaited. */
    protected static void waitFor(BooleanSupplier shown) throws InterruptedException {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return shown.getAsBoolean();
        });
    }

    /**
     * Taps the row or button that shows the text.
     */
    protected static void tap(Activity activity, String text) {
        View view = collect(activity.getWindow().getDecorView(), null, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Taps a field that opens a picker, and answers it with the picker's result.
     */
    protected static void pick(Activity activity, int field, Intent result) {
        activity.findViewById(field).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    /**
     * The calculator's answer.
     */
    protected static Intent amount(long amount) {
        return new Intent().putExtra("amount", amount);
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
