/*
 * Checks amount formatting in two places: the live formatted text of the wallet-creation view
 * model, and the static Helper formatters. Both are checked first in the default currency format,
 * where the symbol leads, and then after the currency format setting is switched to 1, where the
 * symbol follows the number.
 */
package com.dalrovex.walletmanager.Utility;

import android.content.Context;

import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.ViewModel.CreateWalletViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Amounts are long hundredths in every currency; the currency format setting places the symbol. */
@RunWith(RobolectricTestRunner.class)
public class HelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void amountsInBothCurrencyFormats() {
        CreateWalletViewModel wallet = new CreateWalletViewModel(RuntimeEnvironment.getApplication());
        // A derived LiveData is only updated while something observes it, so this empty observer
        // keeps formattedAmount current for each getValue below.
        wallet.formattedAmount.observeForever(text -> { });
        wallet.setSymbol("$");
        // For example, 123456 hundredths is shown as 1,234.56, and -5 gives "-$ 0.05", with the
        // minus placed ahead of the symbol.
        wallet.setAmount(123456);
        assertEquals("$ 1,234.56", wallet.formattedAmount.getValue());
        assertEquals("-$ 0.05", Helper.getBeautifyAmount(context, "$", -5));

        PreferencesUtil.setCurrencyFormatSettings(context, 1);
        // Changing the symbol reformats the amount already set, now in the symbol-last format.
        wallet.setSymbol("€");
        assertEquals("1,234.56 €", wallet.formattedAmount.getValue());
        assertEquals("-1,000,000.00 ¥", Helper.getBeautifyAmount(context, "¥", -100000000));

        // Export files use the same scale.
        assertEquals("-1234.50", Helper.getExportAmount(-123450));
        // 10000 hundredths is 100 USD, and at 0.9 that is 90.00 EUR, followed by the rate it used.
        assertEquals("90.00 EUR (1 USD = 0.9 EUR)", Helper.getBeautifyRate("USD", "EUR", 0.9f, 10000));
    }
}
