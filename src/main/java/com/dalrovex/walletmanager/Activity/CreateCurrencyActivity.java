/*
 * Fills the screen from two sources. A LiveData of the account's currencies becomes the codes the
 * currency picker should hide. A one-off background read fetches the account's main currency and,
 * when editing, the stored currency row. Both feed CreateCurrencyViewModel, which holds the chosen
 * code, the main code, the original code and the filter list. updateRate recomputes the preview
 * and the save label's dimming whenever the code or the typed rate changes, and save returns the
 * code once the view model calls back.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.CurrencyEntity;
import com.dalrovex.walletmanager.Model.Currencies;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.ViewModel.CreateCurrencyViewModel;
import com.dalrovex.walletmanager.databinding.ActivityCreateCurrencyBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Adds a currency to the current account with its rate against the account's main currency, or
 * edits the currency row whose "id" the intent carries. The saved code is returned under "code".
 * Without a currency or with a rate of 0 nothing is saved.
 */
public class CreateCurrencyActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {
    ActivityCreateCurrencyBinding binding;
    CreateCurrencyViewModel viewModel;

    /**
     * The picker answers with an index into DataUtil's currency code list; a cancelled pick leaves
     * the code unchanged.
     */
    private final ActivityResultLauncher<Intent> currencyResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            viewModel.setSubCode(DataUtil.getCurrencyCode().get(result.getData().getIntExtra("index", 0)));
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(CreateCurrencyViewModel.class);
        binding = ActivityCreateCurrencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.add_currency);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The currency field opens the picker on tap instead of taking typed text.
        binding.currencyEditText.setFocusable(false);
        binding.currencyEditText.setLongClickable(false);
        binding.currencyEditText.setOnClickListener(this);
        binding.amountEditText.addTextChangedListener(this);
        binding.saveLabel.setOnClickListener(this);

        // The code's index in DataUtil.getCurrencyCode is used to read its display name from
        // DataUtil.getCurrencyList at the same index. An unknown code shows an empty field.
        viewModel.subCode.observe(this, code -> {
            int index = DataUtil.getCurrencyCode().indexOf(code);
            binding.currencyEditText.setText(index >= 0 ? DataUtil.getCurrencyList().get(index) : "");
            updateRate();
        });

        int accountId = PreferencesUtil.getAccountId(this);
        AppDatabaseObject db = AppDatabaseObject.getInstance(this);
        // The picker leaves out the account's currencies, except the one being edited.
        db.currencyDaoObject().getCurrencies(accountId).observe(this, currencies -> {
            ArrayList<String> codes = new ArrayList<>();
            for (Currencies currency : currencies) {
                // Before the edited row is read, the original code is still unset, so this pass
                // may hide that code too; the background read below takes it out again.
                if (!currency.getSubCurrency().equals(viewModel.getOriginalSubCode())) codes.add(currency.getSubCurrency());
            }
            viewModel.setFilterCodes(codes);
        });

        if (savedInstanceState == null) {
            viewModel.setId(getIntent().getIntExtra("id", 0));
            // A single-thread executor runs the database reads off the main thread; shutting it
            // down right after lets the queued task finish and then ends the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                String mainCode = db.accountDaoObject().getEntityById(accountId).getCurrency();
                CurrencyEntity currency = viewModel.getId() != 0 ? db.currencyDaoObject().getCurrencyEntityById(viewModel.getId()) : null;
                runOnUiThread(() -> {
                    viewModel.setMainCode(mainCode);
                    if (currency != null) {
                        viewModel.setOriginalSubCode(currency.getCode());
                        // Removes the edited code from a filter list built before the original
                        // code was known, so the user can keep the same currency.
                        if (viewModel.getFilterCodes() != null) {
                            ArrayList<String> codes = new ArrayList<>(viewModel.getFilterCodes());
                            codes.remove(currency.getCode());
                            viewModel.setFilterCodes(codes);
                        }
                        viewModel.setSubCode(currency.getCode());
                        // Shows up to eight decimals with no trailing zeros, so 1.5 becomes "1.5"
                        // and 2.0 becomes "2". Setting the text triggers afterTextChanged and so
                        // updateRate.
                        binding.amountEditText.setText(new DecimalFormat("0.########").format(currency.getRate()));
                    }
                    updateRate();
                });
            });
            executor.shutdown();
        }

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back and Up share onSupportNavigateUp, so both use the same exit animation.
                onSupportNavigateUp();
            }
        });
    }

    /**
     * The typed rate, 0 when it is not a number.
     */
    private double getRate() {
        try {
            // A comma decimal separator is accepted, so "1,25" gives 1.25. An empty field or other
            // text throws here and yields 0.
            return Double.parseDouble(binding.amountEditText.getText().toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Shows what one unit of the currency is worth in the main currency, such as "1.00 EUR = 1.1
     * USD", and dims the save label until a currency and a rate above 0 are given.
     */
    private void updateRate() {
        String code = viewModel.getSubCode();
        boolean ready = code != null && !code.isEmpty() && getRate() > 0;
        // The label stays empty until the main currency has been read, even when a code and a rate
        // are ready.
        binding.rateLabel.setText(ready && viewModel.getMainCode() != null
                ? "1.00 " + code + " = " + new DecimalFormat("0.########").format(getRate()) + " " + viewModel.getMainCode() : "");
        binding.saveLabel.setAlpha(ready ? 1F : .35F);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.currencyEditText) {
            Intent intent = new Intent(this, CurrencyPickerActivity.class);
            intent.putExtra("currency", viewModel.getSubCode());
            intent.putStringArrayListExtra("filter", new ArrayList<>(viewModel.getFilterCodes()));
            currencyResult.launch(intent);
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
        } else if (viewModel.getSubCode() != null && !viewModel.getSubCode().isEmpty()) {
            viewModel.saveCategory(getRate(), () -> runOnUiThread(() -> {
                setResult(RESULT_OK, new Intent().putExtra("code", viewModel.getSubCode()));
                onSupportNavigateUp();
            }));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit of the rate field refreshes the preview and the save label.
        updateRate();
    }

    @Override
    protected void onStart() {
        super.onStart();

        PasscodeActivity.askAfterBackground(this);
    }
}
