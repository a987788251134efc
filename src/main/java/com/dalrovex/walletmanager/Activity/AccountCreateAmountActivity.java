/*
 * Collects the new account's starting cash balance on an on-screen keypad, then writes the whole
 * account in one database transaction and restarts the app at its launcher. The digit, point and
 * clear buttons edit the text in `typed`, and `show` redraws it behind the currency symbol from
 * the intent extras. `getAmount` turns that text into hundredths. `createAccount` reads the name,
 * currency code and symbol extras and writes on a worker thread. It then stores the new account as
 * current in preferences and clears the task on the UI thread.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.AccountEntity;
import com.dalrovex.walletmanager.Database.Entity.CurrencyEntity;
import com.dalrovex.walletmanager.Database.Entity.WalletEntity;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.databinding.ActivityAcountCreateAmountBinding;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The last step of a new account: the money its cash wallet starts with, typed on the keypad (skip
 * starts it at 0). The account is written with its main currency at rate 1, the built-in
 * categories and that wallet; it becomes the current account and the app starts again at its
 * launcher, BaseActivity.
 */
public class AccountCreateAmountActivity extends AppCompatActivity {
    /**
     * The colour of the new account's cash wallet, from the wallet colours.
     */
    private static final String WALLET_COLOR = "#43A047";

    ActivityAcountCreateAmountBinding binding;
    /**
     * The typed amount, such as "12.5".
     */
    String typed = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAcountCreateAmountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Restores the amount typed before a rotation or process restart, as saved in
        // onSaveInstanceState.
        if (savedInstanceState != null) typed = savedInstanceState.getString("typed", "");

        // A field that cannot take focus never opens the system keyboard, so the keypad buttons
        // are the only way to edit the amount.
        binding.amountEditText.setFocusable(false);
        Button[] digits = {binding.zero, binding.one, binding.two, binding.three, binding.four, binding.five,
                binding.six, binding.seven, binding.eight, binding.nine};
        // The button at index i types the digit i, so the array must stay in 0 to 9 order.
        for (int i = 0; i < digits.length; i++) {
            String digit = String.valueOf(i);
            digits[i].setOnClickListener(v -> type(digit));
        }
        binding.decimal.setOnClickListener(v -> {
            // Only one point is allowed, and a point typed on empty input becomes "0." so the text
            // still parses.
            if (!typed.contains(".")) typed = (typed.isEmpty() ? "0" : typed) + ".";
            show();
        });
        binding.clear.setOnClickListener(v -> {
            // Removes the last character, which may be the point itself; empty input stays empty.
            if (!typed.isEmpty()) typed = typed.substring(0, typed.length() - 1);
            show();
        });
        // Done takes the typed amount in hundredths, while skip below starts the wallet at 0.
        binding.done.setOnClickListener(v -> createAccount(getAmount()));
        binding.skip.setOnClickListener(v -> createAccount(0));
        show();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    /**
     * Adds a digit: at most two after the point and twelve in all, and no leading zero.
     */
    private void type(String digit) {
        int point = typed.indexOf('.');
        // Rejects a third decimal and anything past twelve characters, the point included. With
        // "12.3" the point is at 2 and 4 - 2 = 2 is not over 2, so a digit is taken; with "12.34",
        // 5 - 2 = 3 is, so it is refused.
        if ((point >= 0 && typed.length() - point > 2) || typed.length() >= 12) return;
        // A lone "0" is replaced, so "0" then "5" gives "5", while "0." then "5" gives "0.5".
        typed = typed.equals("0") ? digit : typed + digit;
        show();
    }

    private void show() {
        // Empty input is shown as "0" after the symbol.
        binding.amountEditText.setText(getIntent().getStringExtra("currencySymbol") + (typed.isEmpty() ? "0" : typed));
    }

    /**
     * The typed amount in hundredths.
     */
    private long getAmount() {
        // Moving the point two places gives hundredths, so "12.5" becomes 1250 and "12." becomes
        // 1200; `type` allows at most two decimals, so nothing is cut off.
        return typed.isEmpty() || typed.equals("0.") ? 0 : new BigDecimal(typed).movePointRight(2).longValue();
    }

    private void createAccount(long amount) {
        // Both buttons are disabled before the write starts, so a second tap cannot create a
        // second account.
        binding.done.setEnabled(false);
        binding.skip.setEnabled(false);
        String name = getIntent().getStringExtra("name");
        String code = getIntent().getStringExtra("currency");
        String symbol = getIntent().getStringExtra("currencySymbol");

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplicationContext());
            // Account, currency, wallet and categories are written together in one transaction, so
            // a failure leaves none of them behind.
            int id = db.runInTransaction(() -> {
                // The new account is ordered after the existing ones, and its row id, cast to int,
                // becomes the owner id of every row below.
                int accountId = (int) db.accountDaoObject().insertAccount(new AccountEntity(name, code, symbol, db.accountDaoObject().getAccountLastOrdering()));
                // The account's own currency is stored at rate 1.0 for that account.
                db.currencyDaoObject().insertCurrency(new CurrencyEntity(code, 1.0, accountId));
                db.walletDaoObject().insertWallet(new WalletEntity(getString(R.string.default_wallet_name), 0, WALLET_COLOR, amount, amount,
                        0, accountId, 0, 0, code, 0, 0, 0, 0));
                // The built-in categories go through the open helper's writable database, inside
                // the same transaction.
                AppDatabaseObject.insertDefaultCategories(db.getOpenHelper().getWritableDatabase(), getApplicationContext(), accountId);
                return accountId;
            });
            // Preferences change only after the transaction returns, so the current account is
            // always one that was written.
            PreferencesUtil.setAccount(getApplicationContext(), id, symbol, name);

            runOnUiThread(() -> {
                // The launcher's intent: the app starts again at BaseActivity.
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                // CLEAR_TASK drops the creation screens, so back cannot return to them once the
                // account exists.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finishAffinity();
            });
        });
        // shutdown still lets the queued write run, then ends the thread.
        executor.shutdown();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("typed", typed);
    }
}
