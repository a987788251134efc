package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalrovex.walletmanager.Adapter.WalletIconPickerAdapter;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.databinding.ActivityWalletPickerBinding;

/**
 * The wallet icons in a grid, the current one ("icon" extra) filled with the wallet's "color". A
 * tap returns the icon under "icon".
 */
public class WalletIconPickerActivity extends AppCompatActivity implements WalletIconPickerAdapter.WalletIconPickerListener {
    ActivityWalletPickerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWalletPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.icon);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        WalletIconPickerAdapter adapter = new WalletIconPickerAdapter(this);
        String color = getIntent().getStringExtra("color");
        if (color != null) adapter.setColor(color);
        adapter.setIcon(getIntent().getIntExtra("icon", 0));
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(adapter);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onSupportNavigateUp();
            }
        });
    }

    @Override
    public void onItemSelected(int icon) {
        setResult(RESULT_OK, new Intent().putExtra("icon", icon));
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        return true;
    }
}
