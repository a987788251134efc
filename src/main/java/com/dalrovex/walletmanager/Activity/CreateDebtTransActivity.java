/*
 * Lets the user create or edit one transaction that belongs to a debt. The intent's id, debtId and
 * debtType go into CreateDebtTransViewModel before any layout work. setUpLayout builds the type
 * spinner, wires listeners and observes the view model's LiveData, so view-model setters drive the
 * fields. populateData loads the currency and, for an existing id, the stored entry, wallet and
 * media on a worker thread, then posts the results to the UI thread. Amount, wallet and images
 * come back from launched activities into the view model; save and delete call the view model and
 * finish in its callback.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.DebtTransEntity;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Model.Currency;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.BillingUtil;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.FileUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.CreateDebtTransViewModel;
import com.dalrovex.walletmanager.databinding.ActivityCreateDebtTransBinding;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CreateDebtTransActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, BillingUtil.BillingListener {
    /**
     * Minimum gap between two accepted dialog-opening taps.
     */
    private static final long CLICK_DEBOUNCE_DELAY = 500L; // milliseconds
    /**
     * Time of the last accepted tap. Starting at 0 lets the first tap pass, since the current
     * epoch time is far more than 500 ms.
     */
    private long lastDialogClickTime = 0L;
    BillingUtil billingUtil;

    CreateDebtTransViewModel viewModel;
    ActivityCreateDebtTransBinding binding;

    /**
     * Accepts a tap and records its time only if at least 500 ms have passed since the last
     * accepted tap; a rejected tap does not move the timer. Example: accepted at 1000, a tap at
     * 1300 is rejected, and a tap at 1500 passes because 500 is not less than 500.
     */
    private boolean canShowBottomDialog() {
        long now = System.currentTimeMillis();
        if (now - lastDialogClickTime < CLICK_DEBOUNCE_DELAY) {
            return false;
        }
        lastDialogClickTime = now;
        return true;
    }

    /**
     * Asks for confirmation in a dialog with an empty title. On the positive button the dialog
     * closes and the view model deletes the entry. The completion callback is wrapped in
     * runOnUiThread because finish and the transition must run on the main thread.
     */
    private void deleteTransaction() {
        Helper.showDialog(this, "", getResources().getString(R.string.transaction_delete_message), getResources().getString(R.string.delete_positive), getResources().getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            viewModel.deleteTransaction(() -> runOnUiThread(()->{
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
            }));

        });
    }

    /**
     * When a saved state exists, nothing is reloaded and the form is only revealed, relying on
     * what the ViewModelProvider-held view model still contains. Otherwise all database reads
     * happen on a worker thread and each UI change is posted back.
     */
    private void populateData(boolean isSavedInstance) {
        if (!isSavedInstance) {
            // A single-thread executor runs this one task; the shutdown below lets the task finish
            // but accepts no further work.
            ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            executor.execute(() -> {
                AppDatabaseObject database = AppDatabaseObject.getInstance(getApplicationContext());
                // Resolve the debt currency symbol, falling back to the account symbol
                Currency currency = database.debtDaoObject().getDebtCurrency(PreferencesUtil.getAccountId(getApplicationContext()), viewModel.getDebtId());
                // The currency code's position in the code list picks the entry at the same index
                // in the symbol list, so the two lists must stay in the same order. If no debt
                // currency is found, the account symbol is used.
                String symbol = currency != null ? DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(currency.getCurrency())): PreferencesUtil.getAccountSymbol(this);
                // Debt, wallet and display symbols all start as the same value; a found wallet
                // overrides the wallet and display symbols below.
                runOnUiThread(()-> {
                    viewModel.setDebtSymbol(symbol);
                    viewModel.setWalletSymbol(symbol);
                    viewModel.setSymbol(symbol);
                });
                // Id 0 means a new entry, so there is nothing stored to load.
                if (viewModel.getId() != 0) {
                    DebtTransEntity entity = database.debtDaoObject().getDebtTransEntityById(viewModel.getId());

                    List<String> bitmapPaths = database.debtDaoObject().getDebtMediaByTransId(viewModel.getId());
                    TransEntity trans = database.debtDaoObject().getTransactionFromDebtTransId(viewModel.getDebtId(), viewModel.getId());
                    // With no linked wallet transaction, walletId stays 0.
                    int walletId = trans != null ? trans.getWalletId() : 0;
                    // The wallet is loaded with its balance as of the date DateUtil gives, which
                    // depends on the future-balance preference.
                    Wallet wallet = database.walletDaoObject().fetchWalletById(PreferencesUtil.getAccountId(getApplicationContext()), walletId, DateUtil.getBalanceDate(getApplicationContext(), PreferencesUtil.isFutureBalanceExcluded(getApplication())).getTime());
                    runOnUiThread(() -> {
                        // The stored type is used directly as the spinner position (0 to 2). A
                        // selection change calls onItemSelected, which recomputes the symbol and
                        // the wallet-field visibility.
                        binding.typeSpinner.setSelection(entity.getType());

                        viewModel.setDate(entity.getDateTime());
                        viewModel.setAmount(entity.getAmount());
                        viewModel.setWalletId(walletId);
                        binding.noteEditText.setText(entity.getNote());
                        // The wallet label shows the name, a bullet and the formatted balance in
                        // that wallet's own currency symbol.
                        if (wallet != null) {
                            int position = DataUtil.getCurrencyCode().indexOf(wallet.getCurrency());
                            String wSymbol = DataUtil.getCurrencySymbolList().get(position);
                            String walletString = wallet.getName() + " • " + Helper.getBeautifyAmount(this, wSymbol, wallet.getAmount());
                            viewModel.setSymbol(wSymbol);
                            viewModel.setWalletSymbol(wSymbol);
                            viewModel.setWallet(walletString);
                        } else {
                            // With no wallet found, checking the switch calls onCheckedChanged,
                            // which hides the wallet field and switches to the debt symbol.
                            binding.switchView.setChecked(true);
                        }

                        // The paths are kept both as the tracked originals and as the displayed
                        // images, so later edits can be compared with what was stored.
                        if (bitmapPaths != null && !bitmapPaths.isEmpty()) {
                            // Add paths to track BitmapPaths when user change options
                            viewModel.setBitmapPaths(bitmapPaths);
                            viewModel.addBitmap(bitmapPaths);
                        }
                        // The form becomes visible only here, after the loaded values are applied.
                        binding.scrollView.setVisibility(View.VISIBLE);
                        // Refreshes the save button's dim state for the loaded amount.
                        updateSaveButton();
                    });
                } else {
                    runOnUiThread(() -> binding.scrollView.setVisibility(View.VISIBLE));
                }
            });
            executor.shutdown();
        } else {
            runOnUiThread(() -> binding.scrollView.setVisibility(View.VISIBLE));
        }
    }

    /**
     * Back press leaves with the same exit animation as up navigation and the save or delete
     * callbacks.
     */
    private void setUpBackPressed() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
            }
        });
    }

    private void setUpLayout() {
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.debt_transaction);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Spinner positions: 0 is repay or collect, 1 is payable or receivable increase, 2 is
        // interest. Debt type 0 gets the payable labels and any other value the receivable ones.
        // Position 2 hides the wallet controls wherever visibility is computed.
        String[] types = new String[3];
        if (viewModel.getDebtType() == 0) {
            types[0] = getResources().getString(R.string.repay);
            types[1] = getResources().getString(R.string.payable_increase);
        } else {
            types[0] = getResources().getString(R.string.collect);
            types[1] = getResources().getString(R.string.receivable_increase);
        }
        types[2] = getResources().getString(R.string.interest);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, types);
        binding.typeSpinner.setAdapter(adapter);

        binding.typeSpinner.setOnItemSelectedListener(this);

        binding.saveLabel.setOnClickListener(this);
        binding.deleteWrapper.setOnClickListener(this);
        binding.dateEditText.setOnClickListener(this);
        // These fields cannot take focus or long presses, so a tap opens a picker or another
        // screen instead of the keyboard.
        binding.dateEditText.setLongClickable(false);
        binding.dateEditText.setFocusable(false);
        binding.amountEditText.setOnClickListener(this);
        binding.amountEditText.setLongClickable(false);
        binding.amountEditText.setFocusable(false);
        binding.walletEditText.setOnClickListener(this);
        binding.walletEditText.setLongClickable(false);
        binding.walletEditText.setFocusable(false);
        binding.timeEditText.setOnClickListener(this);
        binding.timeEditText.setLongClickable(false);
        binding.timeEditText.setFocusable(false);
        binding.noteImageView.setOnClickListener(this);
        binding.switchView.setOnCheckedChangeListener(this);

        binding.cancelImage1.setOnClickListener(this);
        binding.cancelImage2.setOnClickListener(this);
        binding.cancelImage3.setOnClickListener(this);
        binding.imageView1.setOnClickListener(this);
        binding.imageView2.setOnClickListener(this);
        binding.imageView3.setOnClickListener(this);
        // Each image preview is tagged with its slot index, 0 to 2.
        binding.imageView1.setTag(0);
        binding.imageView2.setTag(1);
        binding.imageView3.setTag(2);

        // Delete is hidden for a new entry (id 0), and also when the intent carries
        // isFromTransaction set to true.
        if (viewModel.getId() == 0) {
            binding.deleteWrapper.setVisibility(View.GONE);
        } else if (getIntent().hasExtra("isFromTransaction") && getIntent().getBooleanExtra("isFromTransaction", false)){
            binding.deleteWrapper.setVisibility(View.GONE);
        }

        // On API 35 and above, the insets of the system bars, display cutout and keyboard become
        // padding on contentView, and the insets are consumed so child views get none.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }

        // These observers make view-model setters, including those posted from populateData and
        // the result callbacks, update the fields.
        viewModel.wallet.observe(this, s -> binding.walletEditText.setText(s));
        viewModel.date.observe(this, date -> {
            binding.dateEditText.setText(DateUtil.getFormattedDate(date));
            binding.timeEditText.setText(DateUtil.getFormattedTime(this, date));
        });
        // There are three image slots. Example: with 2 bitmaps, wrappers 1 and 2 show, wrapper 3
        // hides, imageView3 is cleared, and the add button stays visible. The add button hides
        // only at exactly 3.
        viewModel.bitmaps.observe(this, bitmaps -> {
            binding.linearLayout.setVisibility(bitmaps.isEmpty() ? View.GONE : View.VISIBLE);
            binding.imageWrapper1.setVisibility(bitmaps.size() >= 1 ? View.VISIBLE : View.GONE);
            binding.imageWrapper2.setVisibility(bitmaps.size() >= 2 ? View.VISIBLE : View.GONE);
            binding.imageWrapper3.setVisibility(bitmaps.size() >= 3 ? View.VISIBLE : View.GONE);
            binding.noteImageView.setVisibility(bitmaps.size() == 3 ? View.GONE : View.VISIBLE);

            binding.imageView1.setImageBitmap(bitmaps.size() >= 1 ? bitmaps.get(0) : null);
            binding.imageView2.setImageBitmap(bitmaps.size() >= 2 ? bitmaps.get(1) : null);
            binding.imageView3.setImageBitmap(bitmaps.size() >= 3 ? bitmaps.get(2) : null);
        });
        viewModel.formattedAmount.observe(this, amount -> binding.amountEditText.setText(amount));

        // At this point the spinner has just received its adapter, so the wallet controls start
        // out matching its current position.
        binding.walletLabel.setVisibility(binding.typeSpinner.getSelectedItemPosition() == 2 ? View.GONE : View.VISIBLE);
        binding.walletEditText.setVisibility(binding.typeSpinner.getSelectedItemPosition() == 2 ? View.GONE : View.VISIBLE);
        binding.walletHintLabel.setVisibility(binding.typeSpinner.getSelectedItemPosition() == 2 ? View.GONE : View.VISIBLE);
        binding.switchView.setVisibility(binding.typeSpinner.getSelectedItemPosition() == 2 ? View.GONE : View.VISIBLE);
        // If the switch is already checked, the debt symbol is used and the wallet field is
        // hidden.
        if (binding.switchView.isChecked()) {
            viewModel.setSymbol(viewModel.getDebtSymbol());
            binding.walletEditText.setVisibility(View.GONE);
        }
        updateSaveButton();
    }

    /**
     * Offers camera or gallery. When the billing status is not 2 and at least one image is already
     * attached, PremiumActivity opens instead, so with no images the first pick is always allowed.
     * The scroll to the bottom is posted so it runs after layout.
     */
    private void showMediaPickerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(new String[]{getResources().getString(R.string.camera), getResources().getString(R.string.gallery)}, (dialog, which) -> {
            if (billingUtil.getBillingStatus() != 2 && !viewModel.getTempBitmapPaths().isEmpty()) {
                startActivity(new Intent(getApplicationContext(), PremiumActivity.class));
                overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
                return;
            } else if (which==0) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photo = FileUtil.createImageFile(getApplicationContext());
                // The capture path is stored in the view model before launch, so the camera result
                // handler can find the file.
                viewModel.setCameraSessionPath(photo.getAbsolutePath());
                // The FileProvider authority must match the provider declared for the app, or
                // getUriForFile throws.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), "com.dalrovex.walletmanager.provider", photo));
                cameraIntent.putExtra("return-data", true);
                // Lets the camera app use the content URI.
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraResult.launch(cameraIntent);
            } else if (which==1) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                galleryResult.launch(intent);
            }
            binding.scrollView.post(() -> binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN));
        });
        builder.show();
    }

    /**
     * The save label is dimmed to 0.35 alpha when the amount is 0 or less. This changes only its
     * look, because the save case in onClick does not check the amount.
     */
    private void updateSaveButton() {
        binding.saveLabel.setAlpha(viewModel.getAmount() > 0 ? 1.0f : 0.35f);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The wallet field hides when the switch is on or the type is interest. The displayed
        // symbol follows the switch: debt symbol when checked, wallet symbol when not.
        binding.walletEditText.setVisibility(isChecked || binding.typeSpinner.getSelectedItemPosition() == 2 ? View.GONE : View.VISIBLE);
        viewModel.setSymbol(isChecked ? viewModel.getDebtSymbol() : viewModel.getWalletSymbol());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelImage1:
                viewModel.removeBitmap(0);
                break;
            case R.id.cancelImage2:
                viewModel.removeBitmap(1);
                break;
            case R.id.cancelImage3:
                viewModel.removeBitmap(2);
                break;
            case R.id.noteImageView:
                showMediaPickerDialog();
                break;
            case R.id.dateEditText:
                if (canShowBottomDialog()) {
                    // The picker opens on the current date from the view model; the chosen day
                    // goes back through setDateFromPicker, and the date observer redraws both
                    // fields.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(this, (datePicker, year, month, day) -> viewModel.setDateFromPicker(year, month, day),
                            DateUtil.getYear(viewModel.getDate()),
                            DateUtil.getMonth(viewModel.getDate()),
                            DateUtil.getDayOfMonth(viewModel.getDate()));
                    datePickerDialog.show();
                }
                break;
            case R.id.timeEditText:
                if (canShowBottomDialog()) {
                    // The time picker uses a 24-hour clock whenever the device setting does.
                    TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                            viewModel.setTimeFromPicker(hour, minute);
                        }
                    }, DateUtil.getHour(viewModel.getDate()), DateUtil.getMinute(viewModel.getDate()), android.text.format.DateFormat.is24HourFormat(getApplicationContext()));
                    timePickerDialog.show();
                }
                break;
            case R.id.amountEditText:
                // The current amount goes to the calculator under "amount"; calculatorResult reads
                // the same key back.
                Intent intent = new Intent(getApplicationContext(), CalculatorActivity.class);
                intent.putExtra("amount", viewModel.getAmount());
                calculatorResult.launch(intent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
            case R.id.walletEditText:
                intent = new Intent(this, WalletPickerActivity.class);
                // Passes the currently selected wallet id under "id".
                intent.putExtra("id", viewModel.getWalletId());
                walletPickerResult.launch(intent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
            case R.id.saveLabel:
                // The spinner position (0 to 2), the note text and the switch state go to the view
                // model, which finishes the screen through the callback on the UI thread.
                int type = binding.typeSpinner.getSelectedItemPosition();
                String note = binding.noteEditText.getText().toString();
                viewModel.saveTransaction(type, note, binding.switchView.isChecked(), () -> runOnUiThread(() -> {
                    finish();
                    overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
                }));
                break;
            case R.id.deleteWrapper:
                if (canShowBottomDialog()) {
                    deleteTransaction();
                }
                break;
            // Every registered view except imageView1 to imageView3 has its own case, so only
            // those image previews reach this branch, and the ImageView cast holds.
            default:
                List<String> bitmapFiles = viewModel.getTempBitmapPaths();
                ViewUtil.showPhotoViewer(this, (ImageView) v, bitmapFiles, false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id, debtId and debtType must be set before setUpLayout and populateData, which read
        // them.
        viewModel = new ViewModelProvider(this).get(CreateDebtTransViewModel.class);
        viewModel.setId(getIntent().getIntExtra("id", 0));
        viewModel.setDebtId(getIntent().getIntExtra("debtId", 0));
        viewModel.setDebtType(getIntent().getIntExtra("debtType", 0));

        binding = ActivityCreateDebtTransBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpLayout();

        // Runs after setUpLayout so the observers and spinner exist when the loaded values arrive.
        populateData(savedInstanceState != null);

        setUpBackPressed();

        // Created in onCreate so billingUtil is ready before onResume uses it and before the media
        // picker reads its status.
        billingUtil = new BillingUtil(this);
        billingUtil.setListener(this);
        billingUtil.setUpBillingClient();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
        // Interest (position 2) or a checked switch uses the debt symbol; otherwise the wallet
        // symbol is used.
        viewModel.setSymbol(position==2 || binding.switchView.isChecked() ? viewModel.getDebtSymbol() : viewModel.getWalletSymbol());
        binding.walletLabel.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
        binding.walletEditText.setVisibility(position != 2 && !binding.switchView.isChecked() ? View.VISIBLE : View.GONE);
        binding.walletHintLabel.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
        binding.switchView.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * Any result that carries data is decoded, and the bitmap itself is added. The camera path
     * adds a file path instead. The result code is not checked here.
     */
    private ActivityResultLauncher<Intent> galleryResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() != null) {
                    Uri uri = result.getData().getData();
                    Bitmap bitmap = FileUtil.getBitmapFromUri(getApplicationContext(), uri);
                    if (bitmap != null) {
                    viewModel.addBitmap(bitmap);
                    }
                }
            });
    /**
     * Needs RESULT_OK and a stored session path. The rotated bitmap is decoded only to confirm the
     * file is readable; the path is added and the bitmap is passed to the view model to save.
     */
    private final ActivityResultLauncher<Intent> cameraResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode()== Activity.RESULT_OK  && viewModel.getCameraSessionPath() != null) {
                    File pictureFile = new File(viewModel.getCameraSessionPath());
                    Bitmap bitmap = FileUtil.getRotatedBitmapFromFile(pictureFile);
                    if (bitmap != null) {
                        viewModel.addBitmap(viewModel.getCameraSessionPath());
                        viewModel.saveBitmapToGallery(bitmap, pictureFile);
                    }
                }
            });

    /**
     * Negative amounts are clamped to 0. Example: -500 becomes 0, and the save label dims.
     */
    private ActivityResultLauncher<Intent> calculatorResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() != null) {
                    long value = result.getData().getLongExtra("amount", 0);
                    value = value >= 0 ? value : 0;
                    viewModel.setAmount(value);
                    updateSaveButton();
                }
            });
    /**
     * The picked wallet's id, display name and symbol are copied into the view model, and the
     * displayed symbol switches to the wallet's.
     */
    private ActivityResultLauncher<Intent> walletPickerResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() != null) {
                    int id = result.getData().getIntExtra("id", 0);
                    String symbol = result.getData().getStringExtra("symbol");
                    viewModel.setWalletId(id);
                    viewModel.setWallet(result.getData().getStringExtra("name"));
                    viewModel.setWalletSymbol(symbol);
                    viewModel.setSymbol(symbol);
                }
            });

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * After returning from the background, the flag is cleared first so the passcode screen opens
     * at most once per return, and only when a passcode is set.
     */
    @Override
    protected void onStart() {
        super.onStart();
        AppEngine appEngine = (AppEngine) getApplication();

        if (appEngine.wasInBackground()){
            appEngine.setWasInBackground(false);
            if (PreferencesUtil.checkPasscode(getApplicationContext())){
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Up navigation finishes with the same exit animation as back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        return true;
    }

    /**
     * The BillingListener callbacks do nothing; the screen reads the billing status directly when
     * the media picker is used.
     */
    @Override
    public void onSkuReady() {

    }

    @Override
    public void onReceiveBroadCast() {

    }

    @Override
    public void onPurchaseUpdated(int type) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onPurchasedSucceed() {

    }

    @Override
    public void onPurchasedPending() {

    }

    /**
     * Registers for billing broadcasts and re-queries purchases on every resume, so the status is
     * refreshed before the media picker is used.
     */
    @Override
    protected void onResume() {
        super.onResume();
        billingUtil.registerBroadCast(this);
        billingUtil.queryPurchases();
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause, matching the registration in onResume.
        billingUtil.unregisterBroadCast(this);
        super.onPause();
    }
}
