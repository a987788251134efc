/*
 * Adds a euro rate on the currency screen opened from settings, then edits that rate. Both forms
 * are reached with PasscodeTest.follow, and each form's save is awaited before the list is
 * checked. The screen's rows are read through CategoryTest's helpers by their sub label. At the
 * end both the screen and the database must agree on the new rate.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Adding a currency with its rate on the currency screen that settings open, and editing the rate. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyTest extends DbTest {

    /**
     * The currency rows show their rate line under the sub label, so that label is what is
     * compared.
     */
    private static List<String> texts(Activity screen) {
        return CategoryTest.texts(screen, R.id.subLabel);
    }

    @Test
    public void addCurrencyThenEditRate() throws Exception {
        CurrencyActivity screen = SettingsTest.openFromSettings(R.string.setting_currency_title, CurrencyActivity.class).get();
        // Before anything is added, the list holds one row: the main currency label.
        idleUntil(() -> texts(screen).equals(List.of(screen.getString(R.string.main_currency))));

        shadowOf(screen).clickMenuItem(R.id.menu_action_create);
        CreateCurrencyActivity add = PasscodeTest.follow(screen, CreateCurrencyActivity.class).get();
        add.findViewById(R.id.currencyEditText).performClick();
        Intent picker = shadowOf(add).getNextStartedActivity();
        // Answers the currency picker as if EUR had been chosen, passing its position in
        // DataUtil's currency code list as "index".
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("index", DataUtil.getCurrencyCode().indexOf("EUR")));
        ((EditText) add.findViewById(R.id.amountEditText)).setText("0.9");
        add.findViewById(R.id.saveLabel).performClick();
        idleUntil(add::isFinishing);
        // A rate of 0.9 against the main currency is shown as "1 EUR = 0.9 USD".
        idleUntil(() -> texts(screen).contains("1 EUR = 0.9 USD"));

        // Clicking the EUR row opens the currency form for editing.
        CategoryTest.row(screen, R.id.subLabel, "1 EUR = 0.9 USD", 0).performClick();
        CreateCurrencyActivity edit = PasscodeTest.follow(screen, CreateCurrencyActivity.class).get();
        EditText rate = edit.findViewById(R.id.amountEditText);
        // The edit form fills its rate field after loading, so the test waits for 0.9 before
        // overwriting it.
        idleUntil(() -> rate.getText().toString().equals("0.9"));
        rate.setText("0.95");
        edit.findViewById(R.id.saveLabel).performClick();
        idleUntil(edit::isFinishing);
        idleUntil(() -> texts(screen).contains("1 EUR = 0.95 USD"));
        // Two rows, the main currency and EUR, show the edit changed the existing row instead of
        // adding one.
        assertEquals(2, texts(screen).size());
        // The stored rate must equal 0.95 to within 1e-6.
        assertEquals(0.95, io(() -> db.currencyDaoObject().getCurrencyRate(accountId, "EUR")), 1e-6);
    }
}
