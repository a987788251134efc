/*
 * Drives the screen for creating or editing a transaction template. The ViewModel holds the picked
 * amount, category, wallet and symbol, and LiveData observers copy them into the read-only fields.
 * Tapping a field launches a picker activity whose result feeds back into the ViewModel. When an
 * id is passed in, the stored template and its wallet are loaded on a worker thread and applied on
 * the main thread. The save label's alpha tracks whether the form has enough data, and tapping it
 * hands the trimmed text fields to the ViewModel and closes the screen once saving reports back.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Template;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.CreateTemplateViewModel;
import com.dalrovex.walletmanager.databinding.ActivityCreateTemplateBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CreateTemplateActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher  {
    ActivityCreateTemplateBinding binding;
    CreateTemplateViewModel viewModel;

    /**
     * Receives the calculator's result and stores it as the template amount. A missing result
     * leaves the amount unchanged.
     */
    private ActivityResultLauncher<Intent> calculatorResult=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result ->{
       if (result.getData() != null){
           long amount = result.getData().getLongExtra("amount", 0);

           // Negative results are clamped to zero, so a returned -500 is stored as 0.
           if (amount < 0) amount = 0L;

           viewModel.setAmount(amount);
           updateSaveButton();
       }
    });

    /**
     * Absent extras fall back to category 0, subcategory 0 and type 1. The save state is refreshed
     * even when the picker returns no data.
     */
    private ActivityResultLauncher<Intent> categoryResult=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result ->{
        if (result.getData() != null){
            Intent data = result.getData();
            int id = data.getIntExtra("id", 0);
            int subcategoryId = data.getIntExtra("subcategoryId", 0);
            int type = data.getIntExtra("type", 1);
            String category = data.getStringExtra("name");

            viewModel.setType(type);
            viewModel.setCategory(category);
            viewModel.setCategoryId(id);
            viewModel.setSubcategoryId(subcategoryId);
        }
        updateSaveButton();
    });

    /**
     * The wallet picker returns its id, display name and currency symbol, and these replace the
     * current wallet selection together.
     */
    private ActivityResultLauncher<Intent> walletResult=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result ->{
        if (result.getData() != null){
            int walletId=result.getData().getIntExtra("id",0);
            viewModel.setWalletId(walletId);
            viewModel.setWallet(result.getData().getStringExtra("name"));


            viewModel.setSymbol(result.getData().getStringExtra("symbol"));

            updateSaveButton();

        }
    });

    /**
     * Must run after the binding and ViewModel exist, because it registers the LiveData observers
     * that fill the read-only fields.
     */
    public void setUpLayout(){
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.create_template);
        }

        binding.amountEditText.setOnClickListener(this);
        binding.amountEditText.setLongClickable(false);
        // Amount, category and wallet are not focusable, so a tap opens a picker instead of the
        // keyboard. Long-click is disabled so text cannot be pasted in.
        binding.amountEditText.setFocusable(false);

        binding.categoryEditText.setOnClickListener(this);
        binding.categoryEditText.setLongClickable(false);
        binding.categoryEditText.setFocusable(false);

        binding.walletEditText.setOnClickListener(this);
        binding.walletEditText.setLongClickable(false);
        binding.walletEditText.setFocusable(false);

        binding.nameEditText.addTextChangedListener(this);
        binding.descriptionEditText.addTextChangedListener(this);
        binding.noteEditText.addTextChangedListener(this);

        binding.saveLabel.setOnClickListener(this);

        // The observers refill the fields from the ViewModel, so picked values survive recreation
        // without being written to the instance state.
        viewModel.wallet.observe(this,wallet -> binding.walletEditText.setText(wallet));

        viewModel.formattedAmount.observe(this,amount -> binding.amountEditText.setText(amount));

        viewModel.category.observe(this,category -> binding.categoryEditText.setText(category));

        // From API 35 apps are drawn edge to edge, so the content is padded by the system bars,
        // cutout and keyboard insets. Consuming them stops child views from padding a second time.
        if (Build.VERSION.SDK_INT >= 35){
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (view, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());

                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);

                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    private void setUpBackPressed() {
        getOnBackPressedDispatcher().addCallback(CreateTemplateActivity.this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();

                overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
            }
        });
    }

    /**
     * Skipped when the activity is recreated, because the ViewModel and the restored text fields
     * already hold the state.
     */
    private void populateData(boolean isSavedInstanceState){
        if (!isSavedInstanceState) {
            viewModel.setSymbol(PreferencesUtil.getAccountSymbol(this));
            if (viewModel.getId() != 0){

                // The single-thread executor runs the database reads off the main thread.
                // shutdown() lets the queued task finish and then releases the thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {
                    Template entity = AppDatabaseObject.getInstance(CreateTemplateActivity.this).templateDaoObject().getTemplateById(viewModel.getId());
                    // The wallet is fetched for the current account, with a balance date that
                    // depends on whether future balances are excluded, so its amount matches what
                    // the wallet list shows.
                    Wallet wallet = AppDatabaseObject.getInstance(CreateTemplateActivity.this).walletDaoObject()
                            .fetchWalletById(PreferencesUtil.getAccountId(getApplicationContext()), entity.getWalletId(), DateUtil.getBalanceDate(getApplicationContext(), PreferencesUtil.isFutureBalanceExcluded(getApplication())).getTime());

                    runOnUiThread(() -> {
                        viewModel.setType(entity.getType());
                        viewModel.setCategory(entity.getCategory(getApplicationContext()));
                        viewModel.setCategoryId(entity.getCategoryId());
                        viewModel.setSubcategoryId(entity.getSubcategoryId());
                        viewModel.setAmount(entity.getAmount());
                        if (wallet != null){
                            // The currency code's index in the code list is used to read the
                            // symbol at the same index of the symbol list, so the two lists must
                            // stay aligned.
                            String symbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(wallet.getCurrency()));

                            // Builds a label like "Cash • $120.00", pairing the name with the
                            // formatted balance.
                            String walletValue = wallet.getName() + " • " + Helper.getBeautifyAmount(this,symbol, wallet.getAmount());

                            viewModel.setWalletId(wallet.getId());
                            viewModel.setSymbol(symbol);
                            viewModel.setWallet(walletValue);
                        }

                        // Setting these texts fires afterTextChanged. The explicit call below also
                        // covers the amount and category, which are not text-watched.
                        binding.nameEditText.setText(entity.getName());
                        binding.descriptionEditText.setText(entity.getNote());
                        binding.noteEditText.setText(entity.getMemo() == null ? "" : entity.getMemo());

                        updateSaveButton();
                    });
                });
                executor.shutdown();

            }
        }
    }

    /**
     * Only changes the label's opacity. Clicks on the save label still reach saveTemplate.
     */
    private void updateSaveButton(){
        String name = binding.nameEditText.getText().toString();
        String description = binding.descriptionEditText.getText().toString();
        String note = binding.noteEditText.getText().toString();

        // A template needs a name plus at least one other field filled in
        boolean isDataChanged = !name.isEmpty() && (!description.isEmpty() || !note.isEmpty() || viewModel.getAmount() != 0 || viewModel.getCategoryId() != 0 || viewModel.getWalletId() != -1);

        // Example: name "Rent", empty description and note, amount 0, category 0 and wallet -1
        // gives false, so the label is dimmed to 0.35. Adding an amount of 1000 makes it fully
        // opaque.
        binding.saveLabel.setAlpha(isDataChanged ? 1F:.35F);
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

    /**
     * Each picker gets the current value so it can preselect it. The transition animation is
     * overridden right after launch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.amountEditText -> {
                Intent intent = new Intent(CreateTemplateActivity.this, CalculatorActivity.class);
                intent.putExtra("amount", viewModel.getAmount());
                calculatorResult.launch(intent);

                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
            }

            case R.id.categoryEditText -> {
                Intent intent = new Intent(CreateTemplateActivity.this,CategoryPickerActivity.class);
                intent.putExtra("id", viewModel.getCategoryId());
                intent.putExtra("subcategoryId", viewModel.getSubcategoryId());
                // The picker's type extra is mapped from the template type: 0 becomes 1 and any
                // other value becomes 2.
                intent.putExtra("type", viewModel.getType() == 0 ? 1 : 2);
                categoryResult.launch(intent);

                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
            }

            case R.id.saveLabel ->{
                String name = binding.nameEditText.getText().toString().trim();
                String description = binding.descriptionEditText.getText().toString().trim();
                String note = binding.noteEditText.getText().toString().trim();


                // The completion callback is wrapped in runOnUiThread, so finish() runs on the
                // main thread whichever thread saveTemplate calls it from.
                viewModel.saveTemplate(name, description, note, () -> runOnUiThread(() ->{
                    finish();
                    overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
                }));
            }

            case R.id.walletEditText -> {
                Intent intent=new Intent(CreateTemplateActivity.this,WalletPickerActivity.class);
                intent.putExtra("id",viewModel.getWalletId());
                walletResult.launch(intent);

                overridePendingTransition(R.anim.left_to_right,R.anim.scale_out);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding=ActivityCreateTemplateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel= new ViewModelProvider(this).get(CreateTemplateViewModel.class);

        // The id must be set before populateData, which reads it to decide whether to load an
        // existing template. 0 means a new template.
        viewModel.setId(getIntent().getIntExtra("id", 0));


        setUpLayout();
        populateData(savedInstanceState != null);
        setUpBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp(){
        finish();

        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        return true;
    }

    /**
     * When the app returns from the background, the flag is cleared first so the passcode screen
     * opens only once per return, and only if a passcode is enabled.
     */
    @Override
    protected void onStart(){
        super.onStart();

        AppEngine myApp = (AppEngine) getApplication();

        if (myApp.wasInBackground()){
            myApp.setWasInBackground(false);

            if (PreferencesUtil.checkPasscode(getApplicationContext())) {
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }
}
