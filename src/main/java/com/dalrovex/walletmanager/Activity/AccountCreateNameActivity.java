/*
 * Takes the new account's name, trimmed, and opens the currency step with it as the "name" extra;
 * Next does nothing while the name is empty.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.databinding.ActivityAcountCreateNameBinding;

/**
 * The first step of a new account: its name, handed on to the currency step as "name". Next does
 * nothing while the name is empty.
 */
public class AccountCreateNameActivity extends AppCompatActivity {
    ActivityAcountCreateNameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAcountCreateNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.nextButton.setOnClickListener(v -> {
            // Trimming makes a name of only spaces count as empty.
            String name = binding.nameEditText.getText().toString().trim();
            if (name.isEmpty()) return;
            // This screen stays on the back stack, so back from the currency step returns here
            // with the name still typed.
            startActivity(new Intent(this, AccountCreateCurrencyActivity.class).putExtra("name", name));
            overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
            }
        });
    }
}
