/*
 * Drives the screen for creating or editing a wallet, which can be a general wallet or a credit
 * card. The color, type, due-date and statement-date spinners are filled from adapters built in
 * onCreate. The currency spinner is rebuilt each time the ViewModel publishes its currency list
 * and ends with an entry for adding a new currency. Amount and icon come back from picker
 * activities. The currency and type spinners report to onItemSelected, which keeps the ViewModel's
 * code, symbol and type in step with them. Saving collects the spinner and switch values and
 * passes them with the name to the ViewModel, which calls back to close the screen.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.walletmanager.Adapter.SpinnerColorAdapter;
import com.dalrovex.walletmanager.Adapter.SpinnerCurrencyAdapter;
import com.dalrovex.walletmanager.Adapter.SpinnerTextAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.AccountEntity;
import com.dalrovex.walletmanager.Database.Entity.WalletEntity;
import com.dalrovex.walletmanager.Model.Currencies;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.ViewModel.CreateWalletViewModel;
import com.dalrovex.walletmanager.databinding.ActivityCreateWalletBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CreateWalletActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener {
    CreateWalletViewModel viewModel;
    ActivityCreateWalletBinding binding;

    SpinnerColorAdapter colorAdapter;
    SpinnerCurrencyAdapter currencyAdapter;
    SpinnerTextAdapter typeAdapter, dueDateAdapter, statementDateAdapter;

    /**
     * Stores the calculator result as the wallet amount, which is the credit limit or the initial
     * amount depending on the type.
     */
    private ActivityResultLauncher<Intent> calculatorResult=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result ->{
        if (result.getData() != null){
            long amount = result.getData().getLongExtra("amount", 0);

            viewModel.setAmount(amount);
        }
    });

    /**
     * Stores the icon chosen in the icon picker. The observer in setUpLayout redraws it.
     */
    private final ActivityResultLauncher<Intent> iconResult=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result ->{
       if (result.getData() != null){
           int icon = result.getData().getIntExtra("icon", 0);

           viewModel.setIcon(icon);
       }
    });

    /**
     * Receives the code of a currency just added. The symbol is read from the symbol list at the
     * code's index in the code list.
     */
    private final ActivityResultLauncher<Intent> currencyResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null) {
            String code = result.getData().getStringExtra("code");

            viewModel.setCode(code);
            viewModel.setSymbol(DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(code)));

            // getPosition returns -1 when the adapter does not yet contain the new code, so the
            // selection is moved only when it does.
            if (currencyAdapter.getPosition(viewModel.getCode()) != -1)
                binding.currencySpinner.setSelection(currencyAdapter.getPosition(viewModel.getCode()));
        }
    });



    /**
     * Only on a fresh start, but for hiding the type row. On recreation the ViewModel and the views
     * keep their state, though not their visibility.
     */
    private void populateData(boolean isSavedInstanceState) {
        // The type of an existing wallet cannot be changed
        if (viewModel.getId() != 0) {
            binding.typeWrapper.setVisibility(View.GONE);
            binding.typeLabel.setVisibility(View.GONE);
        }
        if (!isSavedInstanceState) {

            // Runs on a worker thread. Each UI update is posted back with runOnUiThread, so the
            // account's currency is applied before the wallet's values, which later replace the
            // code and symbol.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                AppDatabaseObject database = AppDatabaseObject.getInstance(getApplicationContext());

                AccountEntity account = database.accountDaoObject().getEntityById(PreferencesUtil.getAccountId(this));

                runOnUiThread(() -> {
                    viewModel.setMainCode(account.getCurrency());
                    viewModel.setSymbol(DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(account.getCurrency())));
                });

                if (viewModel.getId() != 0) {

                    WalletEntity wallet = database.walletDaoObject().fetchWalletEntityById(viewModel.getId());

                    runOnUiThread(() -> {
                        // Detach the listener so restoring the type does not reset the exclude switch
                        binding.typeSpinner.setOnItemSelectedListener(null);
                        // A credit card (type 1) maps to spinner position 1, and every other type
                        // maps to position 0.
                        binding.typeSpinner.setSelection(wallet.getType() == 1 ? 1 : 0);
                        binding.nameEditText.setText(wallet.getName());
                        binding.switchView.setChecked(wallet.getExclude() == 1);
                        binding.colorSpinner.setSelection(DataUtil.getColorList().indexOf(wallet.getColor()));
                        // Day-of-month spinners are zero-based, so a due date of 15 selects
                        // position 14. saveLabel adds the 1 back.
                        binding.dueDateSpinner.setSelection(wallet.getDueDate() - 1);
                        binding.statementDateSpinner.setSelection(wallet.getStatementDate() - 1);
                        // The currency adapter exists only after the currency list observer has
                        // fired once, so the currency selection is skipped until then.
                        if (currencyAdapter != null)
                            binding.currencySpinner.setSelection(currencyAdapter.getPosition(wallet.getCurrency()));

                        // Credit cards edit their credit limit, and other wallets edit their
                        // initial amount, in the same field.
                        viewModel.setAmount(wallet.getType() == 1 ? wallet.getCreditLimit() : wallet.getInitialAmount());
                        viewModel.setIcon(wallet.getIcon());
                        viewModel.setType(wallet.getType());
                        viewModel.setCode(wallet.getCurrency());
                        viewModel.setSymbol(DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(wallet.getCurrency())));

                        updateSaveButton();
                    });
                }
            });
            executor.shutdown();

        }
    }

    /**
     * The adapters assigned here are created in onCreate, so this must run after them. The
     * back-press callback is also registered here.
     */
    private void setUpLayout(){
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle(getResources().getString(R.string.create_wallet));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.saveLabel.setOnClickListener(this);

        binding.amountEditText.setFocusable(false);
        binding.amountEditText.setOnClickListener(this);
        binding.amountEditText.setLongClickable(false);

        binding.excludeWrapper.setOnClickListener(this);
        binding.iconView.setOnClickListener(this);

        binding.nameEditText.addTextChangedListener(this);
        binding.currencySpinner.setOnItemSelectedListener(this);
        binding.typeSpinner.setOnItemSelectedListener(this);

        binding.colorSpinner.setAdapter(colorAdapter);
        binding.dueDateSpinner.setAdapter(dueDateAdapter);
        binding.statementDateSpinner.setAdapter(statementDateAdapter);
        binding.typeSpinner.setAdapter(typeAdapter);

        if (Build.VERSION.SDK_INT >= 35){
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (view, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());

                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);

                return WindowInsetsCompat.CONSUMED;
            });
        }

        setUpBackPressed();

        // An empty rate string hides the exchange-rate label, and any other text is shown.
        viewModel.exchangeRate.observe(this, rate -> {
            binding.rateLabel.setVisibility(rate.isEmpty() ? View.GONE : View.VISIBLE);
            binding.rateLabel.setText(rate);
        });

        viewModel.formattedAmount.observe(this, amount -> binding.amountEditText.setText(amount));

        viewModel.icon.observe(this, icon -> {
            binding.iconView.setImageResource(DataUtil.getWalletIcon(icon));
        });

        // Type 1 shows the due and statement date row and relabels the amount as the credit limit.
        viewModel.type.observe(this, type -> {
            binding.creditDateWrapper.setVisibility(type == 1 ? View.VISIBLE:View.GONE);
            binding.amountLabel.setText(type == 1 ? R.string.credit_limit:R.string.initial_amount);
        });

        // Each published list builds a fresh adapter of sub-currency labels plus a trailing "add
        // currency" entry. onItemSelected relies on that entry being last.
        viewModel.currencyList.observe(this, currencies -> {
            List<String> currencyList = new ArrayList<>();
            for (Currencies cur : currencies)
                currencyList.add(cur.getSubCurrency());
            currencyList.add(getResources().getString(R.string.add_currency));

            currencyAdapter = new SpinnerCurrencyAdapter(this, R.layout.list_drop_down_text, R.id.label, currencyList);

            binding.currencySpinner.setAdapter(currencyAdapter);

            // Reselects the current code after the rebuild, so a currency chosen earlier stays
            // selected when the list changes.
            if (!viewModel.getCode().isEmpty())
                binding.currencySpinner.setSelection(currencyAdapter.getPosition(viewModel.getCode()));
        });


    }

    private void setUpBackPressed() {
        getOnBackPressedDispatcher().addCallback(CreateWalletActivity.this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();

                overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
            }
        });
    }

    /**
     * Only the trimmed name decides the label's opacity. A name of only spaces counts as empty.
     */
    private void updateSaveButton(){
        String name = binding.nameEditText.getText().toString().trim();

        binding.saveLabel.setAlpha(name.length() > 0 ? 1F : .35F);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id is set before setUpLayout and populateData, which both read it to tell a new
        // wallet (0) from an existing one.
        viewModel = new ViewModelProvider(this).get(CreateWalletViewModel.class);
        viewModel.setId(getIntent().getIntExtra("id", 0));
        binding=ActivityCreateWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Due and statement dates share the same day-of-month data but use separate adapters, so
        // each spinner keeps its own selection.
        colorAdapter = new SpinnerColorAdapter(this, R.layout.list_drop_down_color, R.id.label, DataUtil.getColorList());
        typeAdapter = new SpinnerTextAdapter(this, R.layout.list_drop_down_text, R.id.label, Arrays.asList(getResources().getString(R.string.general), getResources().getString(R.string.credit_card)));
        dueDateAdapter = new SpinnerTextAdapter(this, R.layout.list_drop_down_text, R.id.label, DataUtil.getDayOfMonthData(this));
        statementDateAdapter = new SpinnerTextAdapter(this, R.layout.list_drop_down_text, R.id.label, DataUtil.getDayOfMonthData(this));

        setUpLayout();
        populateData(savedInstanceState != null);

        // Sets the initial opacity, since no text change has fired yet for an empty name.
        updateSaveButton();
    }

    @Override
    public boolean onSupportNavigateUp(){
        finish();

        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.amountEditText ->{
                Intent intent = new Intent(getApplicationContext(), CalculatorActivity.class);
                intent.putExtra("amount", viewModel.getAmount());
                calculatorResult.launch(intent);

                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
            }



            // Tapping anywhere on the exclude row toggles the switch.
            case R.id.excludeWrapper -> binding.switchView.toggle();
            case R.id.iconView -> {
                Intent intent = new Intent(getApplicationContext(), WalletIconPickerActivity.class);

                // The color at the spinner's position is sent along with the current icon so the
                // picker can show its icons in that color.
                int selectedPosition = binding.colorSpinner.getSelectedItemPosition();
                String color = DataUtil.getColorList().get(selectedPosition);

                intent.putExtra("color", color);
                intent.putExtra("icon", viewModel.getIcon());

                iconResult.launch(intent);
                overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            }

            case R.id.saveLabel -> {
                String name = binding.nameEditText.getText().toString().trim();
                String color = DataUtil.getColorList().get(binding.colorSpinner.getSelectedItemPosition());
                // Spinner positions are zero-based, so position 0 is saved as day 1.
                int dueDate = binding.dueDateSpinner.getSelectedItemPosition() + 1;
                int statementDate = binding.statementDateSpinner.getSelectedItemPosition() + 1;
                int exclude = binding.switchView.isChecked() ? 1 : 0;

                // Finishing is posted to the main thread, since saveWallet may call back from
                // another thread.
                viewModel.saveWallet(name, color, exclude, dueDate, statementDate, () -> runOnUiThread(() -> {
                    finish();

                    overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
                }));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSaveButton();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the type and currency spinners have this listener, so every other call comes from
        // the currency spinner.
        if (parent.getId() == R.id.typeSpinner) {
            // Picking credit card turns the exclude switch on, and picking general turns it off. A
            // restored selection of the same type leaves the switch as it was.
            if (position != viewModel.getType()) binding.switchView.setChecked(position == 1);
            viewModel.setType(position);
        } else {
            // For the trailing "add currency" entry the current code is kept. With three
            // currencies the count is 4, so position 3 opens the add screen and the spinner is
            // reset to the previous currency.
            String code = viewModel.getCode();
            // The last entry opens the screen for adding a new currency
            if (position == currencyAdapter.getCount() - 1) {
                Intent intent = new Intent(this, CreateCurrencyActivity.class);
                currencyResult.launch(intent);

                overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            } else
                code = currencyAdapter.getItem(position);

            viewModel.setCode(code);
            viewModel.setSymbol(DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(code)));

            // Moves the spinner back to the stored code, which undoes the selection of the "add
            // currency" entry.
            binding.currencySpinner.setSelection(currencyAdapter.getPosition(viewModel.getCode()));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The background flag is cleared before the check, so the passcode screen opens once per
     * return from the background and only when a passcode is enabled.
     */
    @Override
    protected void onStart(){
        super.onStart();

        AppEngine myApp = (AppEngine) getApplication();

        if (myApp.wasInBackground()){
            myApp.setWasInBackground(false);

            if (PreferencesUtil.checkPasscode(getApplicationContext())){
                Intent intent=new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

}
