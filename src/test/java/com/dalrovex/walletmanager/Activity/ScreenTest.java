package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Model.Category;

import org.junit.Before;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the budget and debt screen tests: the new install's Cash wallet and expense categories,
 * records, and what a user does on a screen (read its texts, tap a text, answer a picker).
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
}
