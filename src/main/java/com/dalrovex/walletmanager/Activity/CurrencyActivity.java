/*
 * Lists the account's currencies in a RecyclerView fed by the view model's currencyList LiveData.
 * Each update replaces the whole list and redraws every row. Rows are filled by bind, which names
 * the currency, shows its rate and wires delete and edit. The create menu item and the taps on
 * non-main rows open CreateCurrencyActivity. An empty list shows the empty placeholder instead.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Model.Currencies;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.CurrencyViewModel;
import com.dalrovex.walletmanager.databinding.ActivityCurrencyBinding;
import com.dalrovex.walletmanager.databinding.ListCurrencyBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The currencies of the current account with their rates against its main currency: add one,
 * tap one to edit its rate, or delete one (its wallets move to the main currency).
 */
public class CurrencyActivity extends AppCompatActivity {

    ActivityCurrencyBinding binding;
    CurrencyViewModel viewModel;
    /**
     * The list is replaced wholesale by each LiveData value, and the adapter always reads the
     * current one.
     */
    private List<Currencies> list = new ArrayList<>();

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ListCurrencyBinding row = ListCurrencyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // ViewHolder is abstract, hence the empty anonymous subclass. The row binding is kept
            // as the root's tag so onBindViewHolder can reach its views without a holder class.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row.getRoot()) {
            };
            row.getRoot().setTag(row);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bind((ListCurrencyBinding) holder.itemView.getTag(), list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    };

    private void bind(ListCurrencyBinding row, Currencies currency) {
        String code = currency.getSubCurrency();
        // The code's index picks the display name from the parallel currency list. A code not in
        // the list (index -1) is shown as the code itself.
        int index = DataUtil.getCurrencyCode().indexOf(code);
        row.mainLabel.setText(index >= 0 ? DataUtil.getCurrencyList().get(index) : code);
        boolean main = code.equals(currency.getMainCurrency());
        // The rate is shown with up to eight decimals and no trailing zeros: a rate of 1.08 reads
        // "1 EUR = 1.08 USD", and 0.0123456789 is rounded to 0.01234568.
        row.subLabel.setText(main ? getString(R.string.main_currency)
                : "1 " + code + " = " + new DecimalFormat("0.########").format(currency.getRate()) + " " + currency.getMainCurrency());
        // The main currency is the account's own: it has no rate to edit and cannot be deleted.
        row.deleteImage.setVisibility(main ? View.GONE : View.VISIBLE);
        // The view model deletes only after the user confirms, and it is given the row's id, the
        // main currency and this currency's code.
        row.deleteImage.setOnClickListener(v -> Helper.showDialog(this, "", getString(R.string.currency_delete_message),
                getString(R.string.delete_positive), getString(R.string.cancel),
                (dialog, which) -> viewModel.deleteCurrency(currency.getId(), currency.getMainCurrency(), code)));
        // The main row gets a null listener so tapping it does nothing. Other rows open the editor
        // with their id.
        row.getRoot().setOnClickListener(main ? null : v -> {
            startActivity(new Intent(this, CreateCurrencyActivity.class).putExtra("id", currency.getId()));
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCurrencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CurrencyViewModel.class);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.setting_currency_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.recyclerView.setAdapter(adapter);
        viewModel.currencyList.observe(this, currencies -> {
            list = currencies;
            // The whole list was replaced, so every row is rebound.
            adapter.notifyDataSetChanged();
            binding.emptyWrapper.setVisibility(currencies.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_create) {
            // No id extra is passed, so the editor opens blank for a new currency.
            startActivity(new Intent(this, CreateCurrencyActivity.class));
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PasscodeActivity.askAfterBackground(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // Leaving slides right to left, unlike the create screens' bottom-to-top exit.
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }
}
