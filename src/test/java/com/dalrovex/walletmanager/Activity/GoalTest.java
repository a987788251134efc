/*
 * Drives the saving-goal screens end to end on Robolectric and checks the results against the goal
 * and goalTrans tables. Each test builds the goal list and creates the Bike goal through its form,
 * then works on the detail screen. On that screen, every deposit or withdrawal goes through the
 * calculator's returned amount and waits until the stored saved amount matches. The list checks
 * select a tab, lay out the whole window at a fixed size and read the goal names from the rows of
 * the tab's fragment. Amounts are in hundredths, so 100000 is shown as 1000.00.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Database.Entity.GoalEntity;
import com.dalrovex.walletmanager.Fragment.GoalOngoingFragment;
import com.dalrovex.walletmanager.Fragment.GoalReachedFragment;
import com.dalrovex.walletmanager.Model.Goal;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.ViewModel.GoalViewModel;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Saving goals: created from the goal list, saved toward from their detail screen until they are
 * reached, edited and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class GoalTest extends ScreenTest {
    /**
     * Expected date that createBike picks on the form, which the tests later compare with the
     * stored goal's expect date.
     */
    private final Date goalDate = day(DateUtil.getStartDate(app, new Date(), 0), 60);

    /** Opens the goal form from the goal list's button. */
    private static CreateGoalActivity openForm(GoalActivity goals) {
        // The click yields the intent the goal list started, and it must name the goal form before
        // that form is built from it.
        Intent next = click(goals, R.id.fab);
        assertEquals(CreateGoalActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CreateGoalActivity.class, next).setup().get();
    }

    /** A goal of 1000.00 named Bike, to be reached in 60 days, saved from the goal list. */
    private int createBike(GoalActivity goals) throws Exception {
        // Fills the name, takes 100000 from the amount picker's answer and picks goalDate, then
        // saves; waiting for the form to finish is what lets the new row be read.
        CreateGoalActivity form = openForm(goals);
        ((EditText) form.findViewById(R.id.nameEditText)).setText("Bike");
        answer(form, R.id.amountEditText, new Intent().putExtra("amount", 100000L));
        click(form, R.id.expectEditText);
        pickDate(goalDate);
        click(form, R.id.saveLabel);
        idleUntil(form::isFinishing);
        // The newest goal has the highest id, so this returns the goal just saved, provided no
        // goal is inserted alongside it.
        return (int) scalar("SELECT id FROM goal ORDER BY id DESC LIMIT 1");
    }

    /** The goal names that a tab of the goal list shows: 0 ongoing, 1 achieved. */
    private static List<String> shown(GoalActivity goals, int tab) {
        ((TabLayout) goals.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Measuring and laying out the decor view at 1080 by 1920 gives the pager and its lists a
        // real size, so the selected tab's fragment creates its rows before they are read.
        View root = goals.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
        List<String> names = new ArrayList<>();
        for (Fragment fragment : goals.getSupportFragmentManager().getFragments()) {
            // Only fragments of the chosen tab's class are read; fragments of the other tab may
            // still be attached and would otherwise add their names.
            if (!(tab == 0 ? fragment instanceof GoalOngoingFragment : fragment instanceof GoalReachedFragment)) continue;
            // A tab with no goals yields an empty list, which the tests compare with
            // Collections.emptyList().
            RecyclerView rows = laidOut(fragment.requireView());
            for (int i = 0; i < rows.getChildCount(); i++) {
                names.add(((TextView) rows.getChildAt(i).findViewById(R.id.nameLabel)).getText().toString());
            }
        }
        return names;
    }

    private long entries(int goalId) throws Exception {
        // Counts every deposit and withdrawal row stored for the goal; it drops to 0 once the goal
        // or its entries are deleted.
        return scalar("SELECT COUNT(*) FROM goalTrans WHERE goal_id = ?", goalId);
    }

    private GoalDetailActivity openDetail(int id) {
        // The detail screen is told which goal to show only through the goalId extra.
        return Robolectric.buildActivity(GoalDetailActivity.class, new Intent(app, GoalDetailActivity.class).putExtra("goalId", id)).setup().get();
    }

    /** The goal's header row of the detail list, once it shows the goal. */
    private static View header(GoalDetailActivity detail) {
        // The goal's header row is recognised as the one holding the deposit wrapper, which the
        // entry rows lack.
        RecyclerView rows = laidOut(detail);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.depositWrapper) != null) return rows.getChildAt(i);
        }
        // Null means the list has not shown the goal yet; callers wait on header(detail) != null
        // before using it.
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps deposit or withdraw and enters the amount in the calculator. */
    private void save(GoalDetailActivity detail, int wrapper, long amount, long savedAfter, int id) throws Exception {
        // wrapper is R.id.depositWrapper or R.id.withdrawWrapper; both open the calculator, and
        // which one was tapped decides whether the amount is added or taken off.
        header(detail).findViewById(wrapper).performClick();
        idle();
        Intent calculator = shadowOf(detail).getNextStartedActivity();
        assertEquals(CalculatorActivity.class.getName(), calculator.getComponent().getClassName());
        // The result carries the request's own extras plus the amount, so whatever the detail
        // screen put in its request comes back with the answer.
        shadowOf(detail).receiveResult(calculator, android.app.Activity.RESULT_OK, new Intent().putExtras(calculator).putExtra("amount", amount));
        // Waits for the database rather than the screen: with 40000 saved, a withdrawal of 10000
        // is expected to leave getSaved() at 30000.
        idleUntil(() -> {
            try {
                return io(() -> db.goalDaoObject().getGoalEntityById(id)).getSaved() == savedAfter;
            } catch (Exception e) {
                // The lambda cannot throw a checked exception, so a failed read is rethrown
                // unchecked and ends the wait with that error.
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void createAGoalOf1000WithADate() throws Exception {
        GoalActivity goals = Robolectric.buildActivity(GoalActivity.class).setup().get();
        // The ongoing tab must start empty, so the single name checked later can only be the goal
        // this test creates.
        assertEquals(Collections.emptyList(), shown(goals, 0));
        int id = createBike(goals);

        GoalEntity goal = io(() -> db.goalDaoObject().getGoalEntityById(id));
        assertEquals("Bike", goal.getName());
        assertEquals(100000, goal.getAmount());
        // A new goal starts with nothing saved and status 0, which the ongoing tab lists.
        assertEquals(0, goal.getSaved());
        assertEquals(0, goal.getStatus());
        assertEquals(goalDate, goal.getExpectDate());
        // A new goal takes the account's currency.
        assertEquals(io(() -> db.accountDaoObject().getEntityById(accountId)).getCurrency(), goal.getCurrency());
        // The list fills after the database write, so the test waits for the tab instead of
        // reading it once.
        idleUntil(() -> shown(goals, 0).equals(Collections.singletonList("Bike")));
        assertEquals(Collections.emptyList(), shown(goals, 1));
    }

    @Test
    public void depositAndWithdrawUntilTheGoalIsReached() throws Exception {
        GoalActivity goals = Robolectric.buildActivity(GoalActivity.class).setup().get();
        int id = createBike(goals);
        GoalDetailActivity detail = openDetail(id);
        idleUntil(() -> header(detail) != null);

        // 40000 deposited then 10000 withdrawn leaves 30000 of 100000, which is the 30%, 300.00
        // saved and 700.00 remaining checked next.
        save(detail, R.id.depositWrapper, 40000, 40000, id);
        save(detail, R.id.withdrawWrapper, 10000, 30000, id);
        // The header redraws after the database changes, so only the percentage is awaited and the
        // other labels are read once it has caught up.
        idleUntil(() -> text(header(detail), R.id.percentLabel).equals("30%"));
        assertTrue(text(header(detail), R.id.saveLabel).endsWith("300.00"));
        assertTrue(text(header(detail), R.id.remainLabel).endsWith("700.00"));

        // Saving the rest turns deposit into the achieve action; confirming it moves the goal to
        // the achieved tab.
        save(detail, R.id.depositWrapper, 70000, 100000, id);
        // At 100000 of 100000 the deposit label becomes the upper-cased achieve text, and the same
        // wrapper now asks to mark the goal reached.
        idleUntil(() -> text(header(detail), R.id.depositLabel).equals(detail.getString(R.string.achieve).toUpperCase()));
        header(detail).findViewById(R.id.depositWrapper).performClick();
        idle();
        // Confirming is what sets status 1 and today's achieve date and moves the goal from the
        // ongoing tab to the achieved tab.
        confirm();
        idleUntil(() -> shown(goals, 1).equals(Collections.singletonList("Bike")));
        assertEquals(Collections.emptyList(), shown(goals, 0));
        GoalEntity goal = io(() -> db.goalDaoObject().getGoalEntityById(id));
        assertEquals(1, goal.getStatus());
        assertTrue(DateUtil.isSameDate(new Date(), goal.getAchieveDate()));
        // Three entries for two deposits and one withdrawal, so marking the goal reached adds no
        // entry of its own.
        assertEquals(3, entries(id));
    }

    @Test
    public void editAndDeleteAGoal() throws Exception {
        int id = createBike(Robolectric.buildActivity(GoalActivity.class).setup().get());
        GoalDetailActivity detail = openDetail(id);
        idleUntil(() -> header(detail) != null);
        // A deposit of 40000 is saved first, so the edit below can show that changing the target
        // keeps the saved amount.
        save(detail, R.id.depositWrapper, 40000, 40000, id);

        shadowOf(detail).clickMenuItem(R.id.menu_action_edit);
        CreateGoalActivity form = Robolectric.buildActivity(CreateGoalActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        EditText name = form.findViewById(R.id.nameEditText);
        // The form loads the goal after it is built, so the new name is typed only once the stored
        // name has appeared; typing sooner could be overwritten.
        idleUntil(() -> name.getText().toString().equals("Bike"));
        name.setText("Road bike");
        answer(form, R.id.amountEditText, new Intent().putExtra("amount", 120000L));
        click(form, R.id.saveLabel);
        idleUntil(form::isFinishing);
        idleUntil(() -> text(header(detail), R.id.nameLabel).equals("Road bike"));
        // 120000 hundredths is shown as 1,200.00, with a grouping comma, at the end of the goal
        // label.
        assertTrue(text(header(detail), R.id.goalLabel).endsWith("1,200.00"));
        assertEquals(40000, io(() -> db.goalDaoObject().getGoalEntityById(id)).getSaved());

        shadowOf(detail).clickMenuItem(R.id.menu_action_delete);
        confirm();
        idleUntil(detail::isFinishing);
        // Deleting the goal also removes its entries, as the count of 0 for its id shows.
        assertNull(io(() -> db.goalDaoObject().getGoalEntityById(id)));
        assertEquals(0, entries(id));
    }

    @Test
    public void editAndDeleteADeposit() throws Exception {
        int id = createBike(Robolectric.buildActivity(GoalActivity.class).setup().get());
        GoalDetailActivity detail = openDetail(id);
        idleUntil(() -> header(detail) != null);
        save(detail, R.id.depositWrapper, 40000, 40000, id);
        // Exactly one entry exists at this point, so this query reads the id of the deposit just
        // made.
        int deposit = (int) scalar("SELECT id FROM goalTrans WHERE goal_id = ?", id);

        // A deposit row opens its form; the deposit becomes 250.00.
        View[] row = new View[1];
        // Entry rows carry image1 and the header does not; the loop keeps the last such row, which
        // is the only one here.
        idleUntil(() -> {
            RecyclerView rows = laidOut(detail);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (rows.getChildAt(i).findViewById(R.id.image1) != null) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performClick();
        idle();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // The entry form is chosen by the goalTransId extra, which must be the deposit's id.
        assertEquals(deposit, next.getIntExtra("goalTransId", 0));
        CreateGoalTransActivity form = Robolectric.buildActivity(CreateGoalTransActivity.class, next).setup().get();
        TextView amount = form.findViewById(R.id.amountEditText);
        // Waits until the form has loaded the stored 400.00 before answering, so the new amount is
        // not replaced by the load.
        idleUntil(() -> amount.getText().toString().endsWith("400.00"));
        answer(form, R.id.amountEditText, new Intent().putExtra("amount", 25000L));
        click(form, R.id.saveLabel);
        idleUntil(form::isFinishing);
        // Editing the entry from 40000 to 25000 replaces its effect instead of adding to it, so
        // saved becomes 25000, not 65000.
        assertEquals(25000, io(() -> db.goalDaoObject().getGoalEntityById(id)).getSaved());

        // Deleting the entry takes its effect off the saved amount.
        CreateGoalTransActivity again = Robolectric.buildActivity(CreateGoalTransActivity.class, next).setup().get();
        tap(again, again.getString(R.string.delete_positive));
        idle();
        confirm();
        idleUntil(again::isFinishing);
        // With the only entry deleted, saved falls from 25000 back to 0 and no entries remain.
        assertEquals(0, io(() -> db.goalDaoObject().getGoalEntityById(id)).getSaved());
        assertEquals(0, entries(id));
    }

    /**
     * With the achieved list's fragment gone and the goal list still open, a goal reached later
     * reaches the list's data without the gone fragment drawing it.
     */
    @Test
    public void aGoalReachedAfterTheAchievedListIsGoneDoesNotCrash() throws Exception {
        GoalActivity goals = Robolectric.buildActivity(GoalActivity.class).setup().get();
        // Selecting the achieved tab first makes its fragment exist, so the loop below has a
        // fragment to remove.
        assertEquals(Collections.emptyList(), shown(goals, 1));
        for (Fragment fragment : goals.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GoalReachedFragment) goals.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
        List<List<Goal>> seen = new ArrayList<>();
        // The observer records each list the view model publishes, which is how the test sees the
        // data arrive without any fragment drawing it.
        new ViewModelProvider(goals).get(GoalViewModel.class).achievedGoals.observe(goals, seen::add);
        String currency = io(() -> db.accountDaoObject().getEntityById(accountId)).getCurrency();
        // Inserted straight into the database as already reached: status 1 and saved equal to the
        // 100000 target.
        io(() -> db.goalDaoObject().insertGoal(new GoalEntity("Bike", "#3949AB", 100000, 100000, 1, accountId, goalDate, new Date(), currency)));
        // The test passes once the newest published achieved list holds this one goal; a crash in
        // the removed fragment's observer would fail it instead.
        idleUntil(() -> !seen.isEmpty() && seen.get(seen.size() - 1).size() == 1);
    }

    @Test
    public void aGoalWithoutANameIsRefused() throws Exception {
        CreateGoalActivity form = openForm(Robolectric.buildActivity(GoalActivity.class).setup().get());
        answer(form, R.id.amountEditText, new Intent().putExtra("amount", 100000L));
        // With an amount but no name, the save label stays dimmed at 0.35 alpha.
        assertEquals(0.35f, form.findViewById(R.id.saveLabel).getAlpha(), 0.001);
        click(form, R.id.saveLabel);
        assertFalse(form.isFinishing());
        // Tapping the dimmed label neither closes the form nor writes a goal row.
        assertEquals(0, scalar("SELECT COUNT(*) FROM goal"));
    }
}
