/*
 * Screen for creating or editing a debt, with a payable/receivable spinner in the toolbar, name
 * and person fields, a colour spinner, and read-only fields that open date and time pickers, a
 * calculator screen and a wallet picker. The view model holds the amount, date, type, wallet and
 * currency symbols. Observers registered in setUpLayout copy those values into the fields, while
 * the pickers and result launchers write back into the view model. A nonzero "id" extra makes
 * populateData load the debt and its wallet on a background thread and fill the form on the UI
 * thread. Saving passes the typed text and chosen colour to the view model, whose callback closes
 * the screen.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.walletmanager.Adapter.SpinnerColorAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.DebtEntity;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.CreateDebtViewModel;
import com.dalrovex.walletmanager.databinding.ActivityCreateDebtBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The activity is its own listener for clicks, text edits, spinner selection and the switch, so
 * onClick dispatches on the view id and the other callbacks just update state.
 */
public class CreateDebtActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    ActivityCreateDebtBinding binding;
    Spinner titleSpinner;
    CreateDebtViewModel viewModel;
    SpinnerColorAdapter adapter;

    /**
     * One timestamp is shared by the date, time and save taps, so a date tap followed by a save
     * tap within the window drops the save.
     */
    private long lastDialogClickTime = 0;
    /**
     * Debounce window in milliseconds.
     */
    private static final long CLICK_DEBOUNCE_DELAY = 500;

    // Ignores repeated taps that arrive within the debounce window
    private boolean canShowBottomDialog() {
        // With the last accepted tap at 1000, a tap at 1300 is rejected and leaves the timestamp
        // unchanged, so a tap at 1600 passes and stores 1600.
        long now = System.currentTimeMillis();
        if (now - lastDialogClickTime < CLICK_DEBOUNCE_DELAY) {
            return false;
        }
        lastDialogClickTime = now;
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model outlives configuration changes, which is why populateData can skip
        // reloading when state is being restored.
        viewModel = new ViewModelProvider(this).get(CreateDebtViewModel.class);

        // An id of 0 means a new debt; the type extra defaults to 0, the first spinner entry
        // (payable).
        viewModel.setId(getIntent().getIntExtra("id", 0));
        viewModel.setType(getIntent().getIntExtra("debtType", 0));

        binding = ActivityCreateDebtBinding.inflate(getLayoutInflater());
        // The adapter is built before setUpLayout and populateData because both use it: one
        // attaches it to the colour spinner, the other looks up the saved colour's position.
        adapter = new SpinnerColorAdapter(this, R.layout.list_drop_down_color, R.id.label, DataUtil.getColorList());
        setContentView(binding.getRoot());
        setUpLayout();
        // Data is loaded only on a fresh start; on restore the view model already holds the
        // values.
        populateData(savedInstanceState != null);
        setUpBackPressed();
    }

    private void populateData(boolean isRestoreActivity) {
        if(isRestoreActivity)
            return;

        // All three symbols start as the account default; the wallet symbol and active symbol are
        // replaced only if the debt's wallet is found.
        viewModel.setDefaultSymbol(PreferencesUtil.getAccountSymbol(this));
        viewModel.setWalletSymbol(viewModel.getDefaultSymbol());
        viewModel.setSymbol(viewModel.getDefaultSymbol());

        if(viewModel.getId() != 0) {
            // A new single-thread executor per load; shutdown right after execute lets the queued
            // task finish and then releases the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                AppDatabaseObject databaseObject = AppDatabaseObject.getInstance(getApplicationContext());

                int walletId = databaseObject.debtDaoObject().getWalletIdByDebtId(viewModel.getId());

                // The wallet's balance is computed up to a date that depends on the future-balance
                // preference, so the amount in the wallet label follows that cutoff.
                Wallet wallet = databaseObject.walletDaoObject().fetchWalletById(
                    PreferencesUtil.getAccountId(getApplicationContext()),
                    walletId,
                    DateUtil.getBalanceDate(getApplicationContext(), PreferencesUtil.isFutureBalanceExcluded(getApplication())).getTime()
                );

                DebtEntity debt = databaseObject.debtDaoObject().getDebtEntityById(viewModel.getId());

                // Views and view-model setters are touched on the main thread once all three
                // queries are done.
                runOnUiThread(()->{
                    // Any nonzero stored type selects index 1, the receivable entry.
                    titleSpinner.setSelection(debt.getType() == 0 ? 0 : 1);
                    binding.nameEditText.setText(debt.getName());
                    binding.personEditText.setText(debt.getLender());
                    binding.colorSpinner.setSelection(adapter.getPosition(debt.getColor()));

                    viewModel.setAmount(debt.getAmount());
                    viewModel.setDate(debt.getLendDate());
                    viewModel.setType(debt.getType());
                    viewModel.setWalletId(walletId);

                    if(wallet != null){
                        // The currency code and symbol lists are parallel: the symbol is taken at
                        // the index where the wallet's currency code sits in the code list.
                        String symbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(wallet.getCurrency()));
                        // Label reads as the wallet name, a bullet, then the formatted balance.
                        String labelWallet = wallet.getName() + " • " + Helper.getBeautifyAmount(this, symbol, wallet.getAmount());
                        viewModel.setWalletSymbol(symbol);
                        viewModel.setSymbol(symbol);
                        viewModel.setWallet(labelWallet);
                    }

                    updateSaveButton();
                    // A missing wallet checks the switch, which hides the wallet field through
                    // onCheckedChanged and keeps the default symbol.
                    binding.switchView.setChecked(wallet == null);
                });
            });
            executor.shutdown();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        AppEngine appObject = (AppEngine) getApplication();
        // The background flag is cleared first, so the passcode screen is started at most once per
        // return from the background, and only when a passcode is enabled.
        if(appObject.wasInBackground()) {
            appObject.setWasInBackground(false);
            if (PreferencesUtil.checkPasscode(getApplicationContext())) {
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    private void setUpBackPressed() {
        // The back gesture closes the screen with the same exit animation as the toolbar up arrow.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
            }
        });
    }

    public void setUpLayout(){

        setSupportActionBar(binding.toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            String []type = new String[]{
                getResources().getString(R.string.payable),
                getResources().getString(R.string.receivable)
            };

            ArrayAdapter<String> titles = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, type);
            // Built with the action bar's themed context so the spinner matches the toolbar, then
            // inserted as the toolbar's first child.
            titleSpinner = new Spinner(getSupportActionBar().getThemedContext());
            titleSpinner.setAdapter(titles);
            binding.toolbar.addView(titleSpinner, 0);

            // The initial selection comes from the view model, so the type from the intent extra
            // or a restored state is shown.
            titleSpinner.setSelection(viewModel.getType());
            titleSpinner.setOnItemSelectedListener(this);

        }

        binding.colorSpinner.setAdapter(adapter);

        binding.nameEditText.addTextChangedListener(this);
        binding.personEditText.addTextChangedListener(this);

        binding.dateEditText.setOnClickListener(this);
        // The date, time, amount and wallet fields are neither focusable nor long-clickable, so a
        // tap opens a picker or screen instead of the keyboard or text menu.
        binding.dateEditText.setLongClickable(false);
        binding.dateEditText.setFocusable(false);

        binding.timeEditText.setOnClickListener(this);
        binding.timeEditText.setLongClickable(false);
        binding.timeEditText.setFocusable(false);

        binding.amountEditText.setOnClickListener(this);
        binding.amountEditText.setLongClickable(false);
        binding.amountEditText.setFocusable(false);

        binding.walletEditText.setOnClickListener(this);
        binding.walletEditText.setLongClickable(false);
        binding.walletEditText.setFocusable(false);

        binding.saveLabel.setOnClickListener(this);

        binding.switchView.setOnCheckedChangeListener(this);
        binding.contactImageView.setOnClickListener(this);

        // On API 35 and newer the content is padded by the system bar, cutout and keyboard insets
        // so it is not drawn under them; returning CONSUMED stops children from applying the same
        // insets again.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, insets) -> {
                final int typeMask = WindowInsetsCompat.Type.systemBars()
                        | WindowInsetsCompat.Type.displayCutout()
                        | WindowInsetsCompat.Type.ime();

                final Insets safeInsets = insets.getInsets(typeMask);
                v.setPadding(safeInsets.left, safeInsets.top, safeInsets.right, safeInsets.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }

        // The person hint follows the type: 0 shows the payable hint, anything else the receivable
        // hint.
        viewModel.type.observe(this, integer -> binding.personEditText.setHint((integer == 0) ? R.string.payable_hint : R.string.receivable_hint));
        viewModel.wallet.observe(this, wallet -> binding.walletEditText.setText(wallet));
        viewModel.formattedAmount.observe(this, amount -> binding.amountEditText.setText(amount));

        // A single date value feeds both the date and time fields.
        viewModel.date.observe(this, date -> {
            binding.dateEditText.setText(DateUtil.getFormattedDate(date));
            binding.timeEditText.setText(DateUtil.getFormattedTime(this, date));
        });

        // Initial wallet-field visibility from the switch; onCheckedChanged keeps it in sync
        // afterwards.
        binding.walletEditText.setVisibility(binding.switchView.isChecked() ? View.GONE : View.VISIBLE);
        updateSaveButton();
    }

    private void updateSaveButton(){
        // Only the appearance changes: full opacity when the trimmed person is non-empty and the
        // amount is above 0. A person of "  " with amount 500 gives 0.35.
        binding.saveLabel.setAlpha(binding.personEditText.getText().toString().trim().length() > 0 && viewModel.getAmount() > 0 ? 1f : 0.35f);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Spinner position 0 is payable and 1 is receivable, stored directly as the type.
        viewModel.setType(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Edits in either the name or the person field refresh the save button, though only the
        // person text affects it.
        updateSaveButton();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked means no wallet: the field is hidden and the symbol falls back to the account
        // default; unchecking restores the wallet's symbol.
        binding.walletEditText.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        viewModel.setSymbol(isChecked ? viewModel.getDefaultSymbol() : viewModel.getWalletSymbol());
    }

    @Override
    public void onClick(View view) {
        // Date, time and save taps go through the debounce; contact, amount and wallet taps do
        // not.
        switch (view.getId()) {
            case R.id.contactImageView:
                // The pick-contact contract takes no input, hence null.
                pickContactLauncher.launch(null);
                break;
            case R.id.amountEditText:
                Intent calculatorIntent = new Intent(getApplicationContext(), CalculatorActivity.class);
                // The current amount is passed so the calculator starts from it.
                calculatorIntent.putExtra("amount", viewModel.getAmount());
                calculatorResult.launch(calculatorIntent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
            case R.id.dateEditText:
                if(!canShowBottomDialog()) return;
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                    this,
                    (v, year, month, dayOfMonth) -> viewModel.setDateFromPicker(year, month, dayOfMonth),
                    DateUtil.getYear(viewModel.getDate()),
                    DateUtil.getMonth(viewModel.getDate()),
                    DateUtil.getDayOfMonth(viewModel.getDate())
                );
                datePickerDialog.show();
                break;
            case R.id.timeEditText:
                if(!canShowBottomDialog()) return;
                // Hour and minute are taken from the current date value, and the 12/24-hour mode
                // follows the system setting.
                TimePickerDialog timePickerDialog = new TimePickerDialog(
                    this,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                            viewModel.setTimeFromPicker(hour, minute);
                        }
                    },
                    DateUtil.getHour(viewModel.getDate()),
                    DateUtil.getMinute(viewModel.getDate()),
                    DateFormat.is24HourFormat(getApplicationContext())
                );
                timePickerDialog.show();
                break;
            case R.id.walletEditText:
                Intent intent = new Intent(this, WalletPickerActivity.class);
                // The current wallet id is passed to the picker screen.
                intent.putExtra("id", viewModel.getWalletId());
                walletPickerResult.launch(intent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
            case R.id.saveLabel:
                if(!canShowBottomDialog()) return;
                String name = binding.nameEditText.getText().toString().trim();
                String person = binding.personEditText.getText().toString().trim();
                // The colour comes from the same list the adapter was built from, by the spinner's
                // selected position.
                String color = DataUtil.getColorList().get(binding.colorSpinner.getSelectedItemPosition());

                // The switch state tells the view model whether to save without a wallet; the
                // completion callback is wrapped in runOnUiThread so finishing happens on the main
                // thread.
                viewModel.saveDebt(name, person, color, binding.switchView.isChecked(), () -> runOnUiThread(() -> {
                    finish();
                    overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
                }));
                break;
        }
    }

    /**
     * Launchers are registered as field initialisers, which runs during construction, before the
     * activity starts, as the activity result API requires.
     */
    private ActivityResultLauncher<Void> pickContactLauncher = registerForActivityResult(
        new ActivityResultContracts.PickContact(),
        uri -> {
            if (uri != null) {
                String name = null;
                // Only the display name column is queried; try-with-resources closes the cursor,
                // and the person field is left as it was when no row comes back.
                try (Cursor cursor = getContentResolver().query(uri, new String[]{ContactsContract.Contacts.DISPLAY_NAME}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                        binding.personEditText.setText(name);
                    }
                }
            }
        }
    );

    private ActivityResultLauncher<Intent> calculatorResult = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            // When the calculator returns no data the amount is kept.
            if(result.getData() != null){
                long amount = result.getData().getLongExtra("amount", 0l);
                // Negative results are clamped, so -250 becomes 0 and the save button stays
                // dimmed.
                viewModel.setAmount(amount < 0 ? 0 : amount);
                updateSaveButton();
            }
        }
    );

    private ActivityResultLauncher<Intent> walletPickerResult = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            if(result.getData() != null){
                // The picker returns the wallet id, a display label and a currency symbol; the
                // active symbol switches to the new wallet's.
                int id = result.getData().getIntExtra("id", 0);
                viewModel.setWalletId(id);
                viewModel.setWallet(result.getData().getStringExtra("name"));
                viewModel.setWalletSymbol(result.getData().getStringExtra("symbol"));
                viewModel.setSymbol(viewModel.getWalletSymbol());
            }
        }
    );
}
