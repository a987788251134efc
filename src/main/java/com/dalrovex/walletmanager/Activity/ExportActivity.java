/*
 * Collects export settings (file format, record type, optional time range, start and end dates and
 * a set of wallets) and passes them to ExportViewModel, which builds the file and reports back
 * through ExportCallBack. On success the file is offered to other apps through a share chooser.
 * The view model holds the dates, wallet ids and wallet name. The activity observes those values
 * to fill its read-only text fields and writes them back from the date pickers and the wallet
 * picker result. onCreate creates the view model before setUpLayout, because setUpLayout registers
 * observers on it.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.walletmanager.Adapter.SpinnerTextAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Inteface.ExportCallBack;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.ViewModel.ExportViewModel;
import com.dalrovex.walletmanager.databinding.ActivityExportBinding;

import java.io.File;
import java.util.ArrayList;

public class ExportActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    ActivityExportBinding binding;
    ExportViewModel viewModel;
    SpinnerTextAdapter formatAdapter, typeAdapter, timeRangeAdapter;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires. The result code is not checked: any result that carries
     * data replaces the wallet ids and name. A result without data leaves the earlier selection
     * unchanged.
     */
    private ActivityResultLauncher<Intent> walletPickerResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null) {
            viewModel.setWalletIds(result.getData().getIntegerArrayListExtra("ids"));
            viewModel.setWallet(result.getData().getStringExtra("name"));
        }
    });


    /**
     * Passes spinner positions, not labels, to the view model. The order in the call is type,
     * format, time range.
     */
    private void exportRecord() {
        int format = binding.formatSpinner.getSelectedItemPosition();
        int typePosition = binding.typeSpinner.getSelectedItemPosition();
        int timeRangePosition = binding.timeRangeSpinner.getSelectedItemPosition();

        viewModel.export(this, typePosition, format, timeRangePosition, new ExportCallBack() {
            @Override
            public void onExportError(boolean isUnknownError) {
                // The callback may arrive off the main thread, so the toast is posted with
                // runOnUiThread. isUnknownError picks between the generic message and the
                // export-specific one.
                runOnUiThread(() -> Toast.makeText(ExportActivity.this, isUnknownError ? R.string.unknown_error : R.string.export_error, Toast.LENGTH_LONG).show());
            }

            @Override
            public void onExportSuccess(File file) {
                Log.d("ExportActivity", String.valueOf(file));
                runOnUiThread(() -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // Format position 1 maps to the xls MIME type; any other position, such as
                        // 0, maps to csv.
                        if (format == 1)
                            intent.setType("application/xls");
                        else
                            intent.setType("application/csv");
                        // The authority string must match the FileProvider declared for the app.
                        // getUriForFile throws IllegalArgumentException for a file outside the
                        // provider's configured paths.
                        Uri uri = FileProvider.getUriForFile(ExportActivity.this, "com.dalrovex.walletmanager.provider", file);
                        // Without the read grant, the receiving app could not open the content
                        // URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        // ActivityNotFoundException from this call is turned into the
                        // unknown-error toast below.
                        startActivity(Intent.createChooser(intent, ""));
                    } catch (ActivityNotFoundException e) {
                        runOnUiThread(() -> {
                            Toast.makeText(ExportActivity.this, R.string.unknown_error, Toast.LENGTH_LONG).show();
                        });
                    }
                });

            }
        });
    }

    /**
     * The enabled callback replaces default back handling so that leaving uses the same exit
     * animation as the up button.
     */
    private void setUpBackPressed() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.endEditText:
                // Opens at the current end date. If DateUtil.isCustomEndDateValid rejects the new
                // pair, the start date is set to the picked day, so both bounds become equal.
                new DatePickerDialog(this, (datePicker, year, month, day) -> {
                    viewModel.setEndDate(DateUtil.getDateFromPicker(year, month, day));
                    if (!DateUtil.isCustomEndDateValid(viewModel.getStartDate(), viewModel.getEndDate()))
                        viewModel.setStartDate(DateUtil.getDateFromPicker(year, month, day));
                }, DateUtil.getYear(viewModel.getEndDate()), DateUtil.getMonth(viewModel.getEndDate()), DateUtil.getDayOfMonth(viewModel.getEndDate()))
                        .show();
                break;
            case R.id.exportButton:
                exportRecord();
                break;
            case R.id.startEditText:
                // Mirror of the end-date case: if the new start date makes the pair invalid, the
                // end date is moved to the same picked day.
                new DatePickerDialog(this, (datePicker, year, month, day) -> {
                    viewModel.setStartDate(DateUtil.getDateFromPicker(year, month, day));
                    if (!DateUtil.isCustomEndDateValid(viewModel.getStartDate(), viewModel.getEndDate()))
                        viewModel.setEndDate(DateUtil.getDateFromPicker(year, month, day));
                }, DateUtil.getYear(viewModel.getStartDate()), DateUtil.getMonth(viewModel.getStartDate()), DateUtil.getDayOfMonth(viewModel.getStartDate()))
                        .show();
                break;
            case R.id.walletEditText:
                Intent intent = new Intent(this, WalletMultiplePickerActivity.class);
                // The cast requires getWalletIds to return an ArrayList; any other List throws
                // ClassCastException. The ids go out under "ids", the same key the result is read
                // from.
                intent.putIntegerArrayListExtra("ids", (ArrayList<Integer>) viewModel.getWalletIds());
                walletPickerResult.launch(intent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider returns the same instance across configuration changes, so the chosen
        // dates and wallets survive rotation.
        viewModel = new ViewModelProvider(this).get(ExportViewModel.class);
        binding = ActivityExportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpLayout();
        setUpBackPressed();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only type position 1 shows the time-range label and spinner. Selecting any other
        // position, such as 0, hides both.
        binding.timeRangeWrapper.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
        binding.timeRangeLabel.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The background flag is cleared before the passcode check, so later onStart calls in the
        // same session do not reopen the passcode screen. PasscodeActivity is launched only when
        // PreferencesUtil.checkPasscode returns true.
        AppEngine currentApp = (AppEngine) getApplication();
        if (currentApp.wasInBackground()) {
            currentApp.setWasInBackground(false);
            if (PreferencesUtil.checkPasscode(getApplicationContext())) {
                Intent pass = new Intent(getApplicationContext(), PasscodeActivity.class);
                pass.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                pass.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(pass);
            }
        }
    }

    /**
     * The up button behaves like back: it finishes with the same exit animation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }

    public void setUpLayout() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.exports));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // All three spinners share one drop-down row layout, with text placed in R.id.label.
        formatAdapter = new SpinnerTextAdapter(this, R.layout.list_drop_down_color, R.id.label, DataUtil.getFormatList());
        typeAdapter = new SpinnerTextAdapter(this, R.layout.list_drop_down_color, R.id.label, DataUtil.getExportTypeList(this));
        timeRangeAdapter = new SpinnerTextAdapter(this, R.layout.list_drop_down_color, R.id.label, DataUtil.getExportTimeRangeList(this));


        // Observers are bound to this activity's lifecycle, so the fields refresh whenever the
        // view model publishes a new date or wallet name.
        viewModel.startDate.observe(this, date -> binding.startEditText.setText(DateUtil.getFormattedDate(date)));
        viewModel.endDate.observe(this, date -> binding.endEditText.setText(DateUtil.getFormattedDate(date)));
        viewModel.wallet.observe(this, s -> binding.walletEditText.setText(s));

        binding.typeSpinner.setAdapter(typeAdapter);
        binding.typeSpinner.setOnItemSelectedListener(this);
        binding.formatSpinner.setAdapter(formatAdapter);
        binding.timeRangeSpinner.setAdapter(timeRangeAdapter);
        // The time-range spinner starts at position 1 but stays hidden until the type spinner
        // selects position 1.
        binding.timeRangeSpinner.setSelection(1);
        binding.timeRangeWrapper.setVisibility(View.GONE);
        binding.timeRangeLabel.setVisibility(View.GONE);

        binding.exportButton.setOnClickListener(this);

        // The three text fields act as buttons: with no focus and no long click, no keyboard or
        // text menu appears, and taps go to onClick.
        binding.walletEditText.setFocusable(false);
        binding.walletEditText.setOnClickListener(this);
        binding.walletEditText.setLongClickable(false);

        binding.startEditText.setFocusable(false);
        binding.startEditText.setOnClickListener(this);
        binding.startEditText.setLongClickable(false);

        binding.endEditText.setFocusable(false);
        binding.endEditText.setOnClickListener(this);
        binding.endEditText.setLongClickable(false);

        // On API 35 and later, the content view is padded by the system-bar and cutout insets.
        // Returning CONSUMED stops those insets from reaching child views.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.contentView, (v, insets) -> {
                Insets mainInsets = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                                | WindowInsetsCompat.Type.displayCutout()
                );
                v.setPadding(mainInsets.left, mainInsets.top,
                        mainInsets.right, mainInsets.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }
}
