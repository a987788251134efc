package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.AccountEntity;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.ViewModel.EditAccountViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Renames the account whose "id" the intent carries and changes its main currency. An empty name
 * is not saved.
 */
public class EditAccountActivity extends AppCompatActivity implements View.OnClickListener {
    EditAccountViewModel viewModel;
    EditText nameEditText, currencyEditText;

    private final ActivityResultLauncher<Intent> currencyResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            viewModel.setCode(DataUtil.getCurrencyCode().get(result.getData().getIntExtra("index", 0)));
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_account);

        viewModel = new ViewModelProvider(this).get(EditAccountViewModel.class);
        nameEditText = findViewById(R.id.nameEditText);
        currencyEditText = findViewById(R.id.currencyEditText);
        TextView saveLabel = findViewById(R.id.saveLabel);

        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.account);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        currencyEditText.setFocusable(false);
        currencyEditText.setLongClickable(false);
        currencyEditText.setOnClickListener(this);
        saveLabel.setOnClickListener(this);
        viewModel.formattedCurrency.observe(this, currencyEditText::setText);

        if (savedInstanceState == null) {
            viewModel.setId(getIntent().getIntExtra("id", 0));
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                AccountEntity account = AppDatabaseObject.getInstance(getApplicationContext()).accountDaoObject().getEntityById(viewModel.getId());
                if (account != null) runOnUiThread(() -> {
                    nameEditText.setText(account.getName());
                    viewModel.setCode(account.getCurrency());
                });
            });
            executor.shutdown();
        }

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onSupportNavigateUp();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.currencyEditText) {
            currencyResult.launch(new Intent(this, CurrencyPickerActivity.class).putExtra("currency", viewModel.getCode()));
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
        } else {
            String name = nameEditText.getText().toString().trim();
            if (name.isEmpty() || viewModel.getCode().isEmpty()) return;
            viewModel.saveAccount(name, () -> runOnUiThread(this::onSupportNavigateUp));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        PasscodeActivity.askAfterBackground(this);
    }
}
