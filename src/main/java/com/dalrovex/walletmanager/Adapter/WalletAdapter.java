/*
 * Backs a RecyclerView wallet picker that shows a title row, the active wallets, an "archived"
 * title and the archived wallets (only when there are any), and a final "create wallet" row.
 * getItemCount and getItemViewType map each position to one of four integer view types, which
 * onCreateViewHolder and onBindViewHolder use to pick a holder and a data index. The wallet whose
 * id matches the value given to setId is drawn as checked. Taps are passed to the WalletListener
 * as a wallet id or as an add request.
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
import com.dalrovex.walletmanager.databinding.ListAccountCreateBinding;
import com.dalrovex.walletmanager.databinding.ListAccountHeaderBinding;
import com.dalrovex.walletmanager.databinding.ListWalletPickerBinding;
import com.dalrovex.walletmanager.databinding.ListWalletPickerHeaderBinding;

import java.util.ArrayList;
import java.util.List;

public class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Active wallets fill positions 1 through list.size(), directly after the title row.
     */
    private List<Wallet> list = new ArrayList<>();
    private List<Wallet> archivedList = new ArrayList<>();
    private Context context;
    private WalletListener listener;
    /**
     * Compared with each wallet's getId() when binding, to pick the checked or unchecked look; it
     * stays 0 until setId is called.
     */
    private int walletId;

    public WalletAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Two fixed rows (title and create) plus one extra row for the archived title when
        // archived wallets exist; for example, 3 active and 2 archived give 3 + 2 + 3 = 8.
        return list.size() + 2 + (archivedList.isEmpty() ? 0 : archivedList.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Types: 0 title, 1 create, 2 wallet, 3 archived title. The last-position test runs before
        // the list.size() + 1 test, so with no archived wallets the row after the wallets is the
        // create row rather than an archived title.
        if (position == 0)
            return 0;
        else if (position == getItemCount() - 1){
            return 1;
        } else if (position == list.size() + 1) {
            return 3;
        }else
            return 2;
    }

    public List<Wallet> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Wallet rows past list.size() are archived; subtracting list.size() + 2 skips the title
        // and archived-title rows, so with 2 active wallets position 4 maps to archivedList index
        // 0.
        int type = getItemViewType(position);
        if (type == 0){
            ((HeaderViewHolder) holder).bind();
        } else if(type == 1){
            ((CreateViewHolder) holder).bind();
        } else if (type == 2){
            ((WalletHolder) holder).bind(position > list.size() ? archivedList.get(position - list.size() - 2) : list.get(position - 1));
        } else {
            ((ArchivedHeaderViewHolder) holder).bind();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType values here must match the numbers returned by getItemViewType.
        if (viewType == 0)
            return new HeaderViewHolder(ListAccountHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        else if (viewType == 1){
            return new CreateViewHolder(ListAccountCreateBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == 2) {
            return new WalletHolder(ListWalletPickerBinding.inflate(LayoutInflater.from(context), parent, false));
        } else {
            return new ArchivedHeaderViewHolder(ListWalletPickerHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    /**
     * The setters only replace references and never notify the RecyclerView, so the caller must
     * trigger a refresh after changing the data.
     */
    public void setArchivedList(List<Wallet> archivedList) {
        this.archivedList = archivedList;
    }

    public void setId(int walletId) {
        this.walletId = walletId;
    }

    public void setList(List<Wallet> list) {
        this.list = list;
    }

    public void setListener(WalletListener listener) {
        this.listener = listener;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder{
        ListAccountHeaderBinding binding;

        HeaderViewHolder(ListAccountHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind() {
            binding.titleLabel.setText(R.string.select_wallet);
        }
    }

    private class ArchivedHeaderViewHolder extends RecyclerView.ViewHolder{
        ListWalletPickerHeaderBinding binding;

        ArchivedHeaderViewHolder(ListWalletPickerHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind() {
            binding.titleLabel.setText(R.string.archived);
        }
    }

    private class CreateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ListAccountCreateBinding binding;

        CreateViewHolder(ListAccountCreateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind() {
            binding.createLabel.setText(R.string.create_wallet);
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // No null check is made here, so setListener must be called before the create row can
            // be tapped.
            listener.onAddWalletClick();
        }
    }

    public class WalletHolder extends RecyclerView.ViewHolder {
        ListWalletPickerBinding binding;

        WalletHolder(ListWalletPickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Wallet wallet) {

            // Uses the currency-code list and the symbol list as parallel lists, so the wallet's
            // currency must be one of the listed codes.
            String currencySymbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(wallet.getCurrency()));
            String name = wallet.getName();
            String color = wallet.getColor();
            String amount = Helper.getBeautifyAmount(context, currencySymbol, wallet.getAmount());

            // Color.parseColor throws IllegalArgumentException when the stored color string cannot
            // be parsed.
            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(color));
            binding.nameLabel.setText(name);
            binding.amountLabel.setText(amount);
            binding.imageView.setImageResource(DataUtil.getWalletIcon(wallet.getIcon()));
            // Any nonzero exclude value shows the excluded marker.
            binding.excludedImageView.setVisibility(wallet.getExclude() == 0 ? View.GONE : View.VISIBLE);

            // Both the background and the check image depend on the same id match, so only the
            // selected wallet shows the check.
            binding.doneWrapper.setBackgroundResource(walletId == wallet.getId() ? R.drawable.background_circle_checked : R.drawable.background_circle_uncheck);
            binding.doneImage.setVisibility(walletId == wallet.getId() ? View.VISIBLE : View.GONE);

            // Taps report the wallet id and are ignored while no listener is set.
            binding.getRoot().setOnClickListener((v) -> {
                if (listener != null){
                    listener.onWalletClick(wallet.getId());
                }
            });
        }
    }

    public interface WalletListener{
        void onWalletClick(int walletId);
        void onAddWalletClick();
    }
}
