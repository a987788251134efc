/*
 * A RecyclerView adapter for choosing a wallet from one mixed list in which Integer entries render
 * as section headers and Wallet entries as selectable rows. Header value 0 shows the "included in
 * total" text and any other value shows "excluded". The caller fills the list, sets the selected
 * wallet id and registers a listener that receives the clicked position. The adapter itself sends
 * no change notifications after setList or setWalletId.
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
import com.dalrovex.walletmanager.databinding.ListWalletPickerBinding;
import com.dalrovex.walletmanager.databinding.ListWalletPickerHeaderBinding;

import java.util.ArrayList;
import java.util.List;

public class WalletPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every element must be an Integer header marker or a Wallet, in display order; anything else
     * reaches the Wallet cast in onBindViewHolder.
     */
    List<Object> list = new ArrayList<>();
    Context context;
    /**
     * Id of the selected wallet; it stays 0 until setWalletId is called, so a wallet whose id is 0
     * starts out checked.
     */
    int walletId;
    WalletPickerListener listener;

    public WalletPickerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows are type 0 and wallet rows type 1; onCreateViewHolder and onBindViewHolder
        // branch on these same values.
        return list.get(position) instanceof Integer ? 0 : 1;
    }

    public List<Object> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For example, a header entry of 1 binds excluded_in_total and an entry of 0 binds
        // included_in_total.
        if (getItemViewType(position) == 0) {
            ((TitleHolder) holder).bind(context.getResources().getString((Integer) list.get(position) == 0 ? R.string.included_in_total : R.string.excluded_in_total));
        } else {
            ((WalletHolder) holder).bind((Wallet) list.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new TitleHolder(ListWalletPickerHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        } else {
            return new WalletHolder(ListWalletPickerBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    public void setList(List<Object> list) {
        // Keeps the caller's list reference as given, so its contents and this adapter's rows are
        // the same list.
        this.list = list;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }

    public void setListener(WalletPickerListener listener) {
        this.listener = listener;
    }

    public class WalletHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ListWalletPickerBinding binding;

        WalletHolder(ListWalletPickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Wallet wallet) {
            // The symbol is taken at the index of the wallet's currency code, so both DataUtil
            // lists must stay in the same order and the code must be present.
            String currency = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(wallet.getCurrency()));
            String name = wallet.getName();
            String color = wallet.getColor();
            String amount = Helper.getBeautifyAmount(context, currency, wallet.getAmount());
            // Color.parseColor throws IllegalArgumentException if the stored colour string cannot
            // be parsed.
            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(color));;
            binding.nameLabel.setText(name);
            binding.amountLabel.setText(amount);
            binding.excludedImageView.setVisibility(View.GONE);
            binding.imageView.setImageResource(DataUtil.getWalletIcon(wallet.getIcon()));
            // Both branches set a value so that a recycled row never keeps the checked state of
            // the wallet it showed before.
            binding.doneWrapper.setBackgroundResource(walletId == wallet.getId() ? R.drawable.background_circle_checked : R.drawable.background_circle_uncheck);
            binding.doneImage.setVisibility(walletId == wallet.getId() ? View.VISIBLE : View.GONE);
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position counts header rows too, so the listener must index the same mixed
                // list to find the Wallet.
                listener.onItemSelected(getLayoutPosition());
            }
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {

        ListWalletPickerHeaderBinding binding;

        TitleHolder(ListWalletPickerHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String str) {
            binding.titleLabel.setText(str);
        }
    }

    public interface WalletPickerListener {
        void onItemSelected(int position);
    }
}
