/*
 * Drives the category settings through Robolectric. Each test opens the category screen from
 * settings, acts on list rows and forms, then waits with idleUntil until the list or the database
 * shows the change. The static helpers force the screen's RecyclerView to lay out all its rows, so
 * rows can be read and found by their label text; CurrencyTest reuses texts and row for its own
 * list. Each form is reached with PasscodeTest.follow from the screen that started it. New orders
 * are checked only after the screen is paused, since leaving the screen is what saves the order.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Adding, editing, reordering and deleting categories and subcategories, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends DbTest {

    /**
     * Reads the name label, which both the category list and the subcategory list use for their
     * rows.
     */
    static List<String> names(Activity screen) {
        return texts(screen, R.id.nameLabel);
    }

    /** The texts of one label of a list's rows, laid out as the screen shows them. */
    static List<String> texts(Activity screen, int labelId) {
        // Every screen these helpers serve keeps its list under the same recyclerView id.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // A RecyclerView only creates view holders for rows that fit its laid-out size. An exact
        // 1080 by 20000 pixel layout gives room for every row, so findViewHolderForAdapterPosition
        // below finds a holder at each adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are read by adapter position, so the list matches the adapter's order rather
            // than the order of the child views.
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(labelId)).getText().toString());
        }
        return names;
    }

    static View row(Activity screen, String name, int viewId) {
        return row(screen, R.id.nameLabel, name, viewId);
    }

    /** A view of the row whose label shows the text; 0 for the row itself. */
    static View row(Activity screen, int labelId, String text, int viewId) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // indexOf gives -1 for a text no row shows; no holder exists at -1, so taking its itemView
        // then fails with an exception instead of returning a wrong row.
        View item = list.findViewHolderForAdapterPosition(texts(screen, labelId).indexOf(text)).itemView;
        return viewId == 0 ? item : item.findViewById(viewId);
    }

    /** Types a name on a form, saves, and waits until the form has closed. */
    void saveForm(Activity form, String name) throws InterruptedException {
        ((EditText) form.findViewById(R.id.nameEditText)).setText(name);
        // Clicking save starts the write. Waiting until the form is finishing lets the caller then
        // wait on the list that started the form.
        form.findViewById(R.id.saveLabel).performClick();
        idleUntil(form::isFinishing);
    }

    /** Whether the database's first expense category (by its order) matches. */
    boolean firstExpense(java.util.function.Predicate<Category> test) {
        try {
            // io can throw checked exceptions. Rethrowing them unchecked lets this method run
            // inside the conditions passed to idleUntil.
            return test.test(io(() -> db.categoryDaoObject().fetchCategory(2, 0, accountId)).get(0));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void addEditReorderDeleteCategory() throws Exception {
        ActivityController<CategoryActivity> controller = SettingsTest.openFromSettings(R.string.category, CategoryActivity.class);
        CategoryActivity screen = controller.get();
        idleUntil(() -> names(screen).contains("Food"));
        // The number of expense categories before the test adds one; a new category is appended at
        // this index.
        int expenses = names(screen).size();

        screen.findViewById(R.id.addButton).performClick();
        CreateCategoryActivity create = PasscodeTest.follow(screen, CreateCategoryActivity.class).get();
        saveForm(create, "Pets");
        idleUntil(() -> names(screen).contains("Pets"));
        // The new category lands last: with, say, 10 existing categories, Pets sits at index 10.
        assertEquals(expenses, names(screen).indexOf("Pets"));

        row(screen, "Pets", R.id.editImage).performClick();
        CreateCategoryActivity edit = PasscodeTest.follow(screen, CreateCategoryActivity.class).get();
        assertEquals("Pets", ((EditText) edit.findViewById(R.id.nameEditText)).getText().toString());
        saveForm(edit, "Pet care");
        // The rename must replace the old name in place, not add a second row.
        idleUntil(() -> names(screen).contains("Pet care") && !names(screen).contains("Pets"));

        // Dragging the new category to the top; leaving the screen saves the order.
        screen.adapter.onViewMoved(expenses, 0);
        // Pausing stands in for leaving the screen, which is when the dragged order is written;
        // the database, not the list, is checked.
        controller.pause();
        idleUntil(() -> firstExpense(c -> c.getName(app).equals("Pet care")));
        // Brings the screen back to the front so its rows can be clicked again.
        controller.resume();

        row(screen, "Pet care", R.id.deleteImage).performClick();
        confirm();
        idleUntil(() -> !names(screen).contains("Pet care"));
        // After the delete the count is back to what it was before Pets was added.
        assertEquals(expenses, names(screen).size());
        // The income tab lists the income categories.
        ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting the second tab swaps the same RecyclerView over to income categories, so names
        // reads them without any other lookup.
        assertTrue(names(screen).contains("Salary"));
        assertFalse(names(screen).contains("Food"));
    }

    @Test
    public void addRenameReorderDeleteSubcategory() throws Exception {
        CategoryActivity screen = SettingsTest.openFromSettings(R.string.category, CategoryActivity.class).get();
        idleUntil(() -> names(screen).contains("Food"));
        // Clicking a category's row itself (view id 0) opens its subcategory list, whereas the
        // edit image opens the category form.
        row(screen, "Food", 0).performClick();
        ActivityController<AddSubcategoryActivity> controller = PasscodeTest.follow(screen, AddSubcategoryActivity.class);
        AddSubcategoryActivity subcategories = controller.get();
        // Waits for exactly three rows so the order check below sees a fully loaded list.
        idleUntil(() -> names(subcategories).size() == 3);
        assertEquals("[Breakfast, Lunch, Dinner]", names(subcategories).toString());

        subcategories.findViewById(R.id.addButton).performClick();
        saveForm(PasscodeTest.follow(subcategories, CreateSubcategoryActivity.class).get(), "Snacks");
        idleUntil(() -> names(subcategories).contains("Snacks"));

        // Clicking a subcategory's row opens the same form that adding uses, here for renaming.
        row(subcategories, "Snacks", 0).performClick();
        saveForm(PasscodeTest.follow(subcategories, CreateSubcategoryActivity.class).get(), "Coffee");
        idleUntil(() -> names(subcategories).contains("Coffee"));

        // Dragging the new subcategory to the top; leaving the screen saves the order, which the
        // screen shows when it is opened again.
        subcategories.adapter.onViewMoved(3, 0);
        // Pausing saves the order, and stopping takes the list off screen while a second copy of
        // it is opened from the category screen.
        controller.pause().stop();
        row(screen, "Food", 0).performClick();
        AddSubcategoryActivity again = PasscodeTest.follow(screen, AddSubcategoryActivity.class).get();
        // The reopened list loads the saved order: Coffee, moved from index 3 to 0, now comes
        // ahead of the three original rows.
        idleUntil(() -> names(again).equals(List.of("Coffee", "Breakfast", "Lunch", "Dinner")));
        // Restarts the first list so the delete below can run on it.
        controller.start().resume();

        row(subcategories, "Lunch", R.id.deleteImage).performClick();
        confirm();
        // The database must show Food, the first expense category, with 4 - 1 = 3 subcategories
        // and no Lunch before the list itself is checked.
        idleUntil(() -> firstExpense(c -> c.getSubcategoryCount() == 3 && !c.getSubcategory().contains("Lunch")));
        idleUntil(() -> names(subcategories).equals(List.of("Coffee", "Breakfast", "Dinner")));
    }
}
