/*
 * Checks what a fresh database holds after DbTest's setup: the current account with its currency
 * and rate, one wallet, income and expense categories with subcategories, and five distinct
 * categories used by the debt screens and transfer fees. It then deletes the fee category to
 * compare the two fee lookups. Finally it reopens the database to check that the first-run rows
 * are not written again.
 */
package com.dalrovex.walletmanager.Database;

import com.dalrovex.walletmanager.Database.Dao.CategoryDaoObject;
import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rows a new install starts with, written once. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseObjectTest extends DbTest {

    /**
     * Keeps list order, so indexOf on the result gives the position of the same category in the
     * list passed in.
     */
    private List<String> names(List<Category> categories) {
        List<String> names = new ArrayList<>();
        for (Category category : categories) names.add(category.getName(app));
        return names;
    }

    @Test
    public void newInstallHasCurrentAccountWalletAndCategories() throws Exception {
        // The account is the current one, in the device's currency (en-US here) at rate 1.
        assertEquals("Personal", io(() -> db.accountDaoObject().getEntityById(accountId)).getName());
        // The expected "$" and "USD" hold only for that locale.
        assertEquals("$", PreferencesUtil.getAccountSymbol(app));
        assertEquals("USD", io(() -> db.accountDaoObject().getEntityById(accountId)).getCurrency());
        assertEquals(1.0f, io(() -> db.currencyDaoObject().getCurrencyRate(accountId, "USD")), 0f);
        List<Wallet> wallets = io(() -> db.walletDaoObject().getWalletList(accountId, 0));
        assertEquals(1, wallets.size());
        assertEquals("Cash", wallets.get(0).getName());

        // The assertions show type 1 lists income (Salary) and type 2 lists expenses (Food).
        List<Category> income = io(() -> db.categoryDaoObject().fetchCategory(1, 0, accountId));
        List<Category> expense = io(() -> db.categoryDaoObject().fetchCategory(2, 0, accountId));
        assertTrue(names(income).contains("Salary"));
        assertTrue(names(expense).contains("Food"));
        // Subcategory ids and names line up, and the debt categories stay out of the lists.
        Category food = expense.get(names(expense).indexOf("Food"));
        assertEquals(3, food.getSubcategoryCount());
        // Names are joined with • in the same order as the comma-separated ids, so three names
        // match three ids.
        assertEquals("Breakfast•Lunch•Dinner", food.getSubcategory());
        assertEquals(3, food.getSubcategoryIds().split(",").length);
        for (Category category : expense) assertTrue(category.getCategoryDefault() < 25);

        // The debt screens and the transfer fee find their categories.
        Set<Integer> special = new HashSet<>();
        special.add(io(() -> db.debtDaoObject().getDebtId(accountId)));
        special.add(io(() -> db.debtDaoObject().getLoanId(accountId)));
        special.add(io(() -> db.debtDaoObject().getRepayId(accountId)));
        special.add(io(() -> db.debtDaoObject().getReceiveId(accountId)));
        special.add(io(() -> db.categoryDaoObject().getDefaultFeeCategoryId(accountId)));
        // A set size of five means no two lookups returned the same id, and 0 is what a lookup
        // gives when it finds no category, as the deletion check below shows.
        assertEquals(5, special.size());
        assertTrue(!special.contains(0));

        // A deleted category leaves the lists; the fee falls back to it while no other exists.
        int fee = io(() -> db.categoryDaoObject().getDefaultFeeCategoryId(accountId));
        io(() -> { db.categoryDaoObject().deleteCategoryById(fee); return null; });
        // getDefaultFeeCategoryId skips the deleted row and gives 0, while getFeeCategoryId still
        // returns it.
        assertEquals(0, (int) io(() -> db.categoryDaoObject().getDefaultFeeCategoryId(accountId)));
        assertEquals(fee, (int) io(() -> db.categoryDaoObject().getFeeCategoryId(accountId)));
        assertEquals(expense.size() - 1, io(() -> db.categoryDaoObject().fetchCategory(2, 0, accountId)).size());

        // Opening the database again writes nothing more.
        db.restoreDatabase();
        // After restoreDatabase the field is refreshed from getInstance, as DbTest's setup also
        // does, before querying again.
        db = AppDatabaseObject.getInstance(app);
        assertEquals(1, io(() -> db.accountDaoObject().getAllAccountEntity()).size());
        // The deleted fee row is still found by id with its FEE_CATEGORY default, so reopening
        // neither reseeded nor changed it.
        assertEquals(CategoryDaoObject.FEE_CATEGORY, io(() -> db.categoryDaoObject().getCategoryEntityById(fee)).getDefaultCategory());
    }
}
