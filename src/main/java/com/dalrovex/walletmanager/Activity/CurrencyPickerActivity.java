package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.ViewModel.CurrencyPickerViewModel;
import com.dalrovex.walletmanager.databinding.ActivityCurrencyPickerBinding;
import com.dalrovex.walletmanager.databinding.ListCurrencyPickerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The currencies to pick from, searched as the user types, the current one ("currency" extra, a
 * code) checked. Codes in the "filter" extra are left out. A tap returns the currency's "index" in
 * DataUtil's currency lists.
 */
public class CurrencyPickerActivity extends AppCompatActivity implements TextWatcher {
    ActivityCurrencyPickerBinding binding;
    CurrencyPickerViewModel viewModel;
    CurrencyAdapter adapter = new CurrencyAdapter();
    String selected = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(CurrencyPickerViewModel.class);
        List<String> filter = getIntent().getStringArrayListExtra("filter");
        if (savedInstanceState == null && filter != null) viewModel.setFilterList(filter);

        int index = DataUtil.getCurrencyCode().indexOf(getIntent().getStringExtra("currency"));
        if (index >= 0) selected = DataUtil.getCurrencyList().get(index);

        binding = ActivityCurrencyPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.currency);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.searchEditText.addTextChangedListener(this);

        viewModel.currencyList.observe(this, list -> {
            adapter.list = list;
            adapter.notifyDataSetChanged();
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onSupportNavigateUp();
            }
        });
    }

    private void pick(String currency) {
        setResult(RESULT_OK, new Intent().putExtra("index", DataUtil.getCurrencyList().indexOf(currency)));
        onSupportNavigateUp();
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
        String query = s.toString().trim();
        if (query.isEmpty()) viewModel.clearSearch();
        else viewModel.search(query);
    }

    private class CurrencyAdapter extends RecyclerView.Adapter<CurrencyHolder> {
        List<String> list = new ArrayList<>();

        @Override
        public int getItemCount() {
            return list.size();
        }

        @NonNull
        @Override
        public CurrencyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CurrencyHolder(ListCurrencyPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CurrencyHolder holder, int position) {
            String currency = list.get(position);
            boolean checked = currency.equals(selected);
            holder.binding.currencyLabel.setText(currency);
            holder.binding.doneWrapper.setBackgroundResource(checked ? R.drawable.background_circle_checked : R.drawable.background_circle_uncheck);
            holder.binding.doneImage.setVisibility(checked ? View.VISIBLE : View.GONE);
            holder.binding.getRoot().setOnClickListener(v -> pick(currency));
        }
    }

    private static class CurrencyHolder extends RecyclerView.ViewHolder {
        final ListCurrencyPickerBinding binding;

        CurrencyHolder(ListCurrencyPickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
