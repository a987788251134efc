package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dalrovex.walletmanager.Adapter.DebtPageAdapter;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.databinding.ActivityDebtBinding;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The debts in two tabs, payable (type 0) and receivable (type 1), with a button that creates a
 * debt of the shown tab's type.
 */
public class DebtActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityDebtBinding binding;

    private void setUpBackPressed() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    private void setUpLayout() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.debt));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The page position is the debt type the page lists.
        binding.viewPager.setAdapter(new DebtPageAdapter(this));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) ->
                tab.setText(getString(position == 0 ? R.string.payable : R.string.receivable).toUpperCase())).attach();

        binding.fab.setOnClickListener(this);

        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab) {
            Intent intent = new Intent(this, CreateDebtActivity.class);
            intent.putExtra("debtType", binding.viewPager.getCurrentItem());
            startActivity(intent);
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDebtBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpLayout();
        setUpBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        PasscodeActivity.askAfterBackground(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }
}
