/*
 * Lists wallets for multi-selection. Row 0 is a synthetic "all wallets" entry, row 1 is a section
 * header and the wallets follow from row 2. A row shows as checked when its id is in walletIds,
 * and a tap reports that id to the listener, with 0 for the all entry. The adapter never changes
 * walletIds itself, so the caller must update it through setWalletIds or the list it passed, and
 * then refresh the adapter.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListPickerHeaderBinding;
import com.dalrovex.walletmanager.databinding.ListWalletPickerBinding;

import java.util.ArrayList;
import java.util.List;

public class WalletMultiplePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;

    List<Wallet> list = new ArrayList<>();
    /**
     * Ids shown as checked. Including 0 checks the "all wallets" row.
     */
    List<Integer> walletIds = new ArrayList<>();

    WalletMultiplePickerListener listener;

    public WalletMultiplePickerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Adds two rows for the "all wallets" entry and the header. For example, 3 wallets give 5
        // rows.
        return list.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 1 is the header. The all entry at 0 and the wallet rows share view type 0.
        return position == 1 ? 1 : 0;
    }

    public List<Wallet> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            WalletHolder walletHolder = (WalletHolder) holder;
            // The all entry is rebuilt on each bind with an empty currency, which hides its
            // amount. Every other wallet row skips the two rows above it, so position 2 maps to
            // list index 0.
            if (position == 0)
                walletHolder.bind(new Wallet(context.getResources().getString(R.string.all_wallets), "#66757f", 0, "", 0, 0, 0, 0, 0, 0, 0, 0, 0));
            else
                walletHolder.bind(list.get(position - 2));

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new WalletHolder(ListWalletPickerBinding.inflate(LayoutInflater.from(context), parent, false));
        } else {
            return new HeaderHolder(ListPickerHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    /**
     * These setters do not notify the adapter, so the caller must refresh it.
     */
    public void setList(List<Wallet> list) {
        this.list = list;
    }

    public void setListener(WalletMultiplePickerListener listener) {
        this.listener = listener;
    }

    public void setWalletIds(List<Integer> walletIds) {
        this.walletIds = walletIds;
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(@NonNull ListPickerHeaderBinding binding) {
            super(binding.getRoot());

            // The header text never changes, so it is set once when the holder is created instead
            // of on each bind.
            binding.titleLabel.setText(R.string.wallet);
        }
    }

    public class WalletHolder extends RecyclerView.ViewHolder {
        ListWalletPickerBinding binding;

        WalletHolder(@NonNull ListWalletPickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Wallet wallet) {
            int id = wallet.getId();

            // An empty currency skips the symbol lookup and yields an empty symbol.
            String symbol = wallet.getCurrency().isEmpty() ? "" : DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(wallet.getCurrency()));

            binding.amountLabel.setVisibility(symbol.equals("") ? View.GONE : View.VISIBLE);
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, symbol, wallet.getAmount()));

            binding.nameLabel.setText(wallet.getName());

            // Id 0 is the synthetic "all wallets" entry
            binding.imageView.setImageResource(wallet.getId() == 0 ? R.drawable.all : DataUtil.getWalletIcon(wallet.getIcon()));

            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(wallet.getColor()));

            // The checkbox background and the tick follow the same membership test on walletIds.
            binding.doneWrapper.setBackgroundResource(walletIds.contains(id) ? R.drawable.background_circle_checked : R.drawable.background_circle_uncheck);
            binding.doneImage.setVisibility(walletIds.contains(id) ? View.VISIBLE : View.GONE);

            binding.excludedImageView.setVisibility(wallet.getExclude() != 0 ? View.VISIBLE : View.GONE);

            // Captures the id at bind time, so the listener receives that id even if the list
            // changes before the tap.
            binding.getRoot().setOnClickListener(v -> {
                        if (listener != null) listener.onItemSelected(id);
                    }
            );
        }
    }

    public interface WalletMultiplePickerListener {
        void onItemSelected(int id);
    }
}
