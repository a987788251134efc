/*
 * Shows one wallet's summary followed by its per-category transaction rows in a RecyclerView. Rows
 * run in this order: an ad banner at position 0 for non-premium users, then a regular or credit
 * header chosen by the wallet type, then a title row if there are transactions, then one row per
 * WalletTrans. getItemCount, getItemViewType, onBindViewHolder and TransactionViewHolder.onClick
 * all rely on the same layout, so the first transaction sits at position 2 for premium users and
 * at position 3 otherwise. The caller supplies the wallet detail, the list, the premium flag and a
 * listener; nothing is drawn until the wallet detail is set. Taps in every row except the ad row
 * are forwarded to the WalletTransactionListener.
 */
package com.dalrovex.walletmanager.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalrovex.walletmanager.Model.WalletDetail;
import com.dalrovex.walletmanager.Model.WalletTrans;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.AdsUtil;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.DateHelper;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListAdViewBinding;
import com.dalrovex.walletmanager.databinding.ListWalletCreditHeaderBinding;
import com.dalrovex.walletmanager.databinding.ListWalletHeaderBinding;
import com.dalrovex.walletmanager.databinding.ListWalletItemBinding;
import com.dalrovex.walletmanager.databinding.ListWalletTitleBinding;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * When true there is no ad row, so every later row moves up one position.
     */
    private boolean isPremium;

    /**
     * While this is null, getItemCount returns 0 and the list stays empty whatever the transaction
     * list holds.
     */
    private WalletDetail walletDetail;
    private List<WalletTrans> list = new ArrayList<>();

    private WalletTransactionListener listener;

    /**
     * Set by the banner's onAdLoaded callback. Until then the ad row exists but its container is
     * GONE.
     */
    private boolean isAdsLoaded;
    /**
     * A single AdView is shared by the adapter. The first AdsHolder creates it and later holders
     * move it into their own container.
     */
    private AdView bannerView;


    public WalletDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (walletDetail == null)
            return 0;

        // The header row is always present, and the title row is added only when there are
        // transactions. For example, a non-premium user with 4 transactions gets 2 + 1 + 4 = 7
        // rows: ad, header, title and four items.
        int count = !list.isEmpty() ? 2 : 1;
        if (!isPremium)
            count++;

        count += list.size();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Non-premium users get an ad row at position 0, shifting the header down by one
        int walletHeader = isPremium ? 0 : 1;
        if (position == walletHeader) {
            // A wallet of type 1 gets the credit header, view type 2. Every other type gets the
            // regular header, view type 1.
            if (walletDetail != null && walletDetail.getType() == 1)
                return 2;
            else
                return 1;
        } else if (position == walletHeader + 1) {
            // This is the title row. It is only reached when the list is non-empty, because
            // getItemCount leaves it out otherwise.
            return 3;
        } else if (walletHeader == 1 && position == 0) {
            // This branch is reachable only for non-premium users, whose header sits at 1.
            return 0;
        } else {
            return 4;
        }
    }

    /**
     * Returns the adapter's own list reference, so changes made through it change what is
     * displayed.
     */
    public List<WalletTrans> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            AdsHolder viewHolder = (AdsHolder) holder;
            viewHolder.showBanner(isAdsLoaded);
        } else if (viewType == 1) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.bind(walletDetail);
        } else if (viewType == 2) {
            CreditHeaderViewHolder viewHolder = (CreditHeaderViewHolder) holder;
            viewHolder.bind(walletDetail);
        }else if (viewType == 3) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.bind();
        } else if (viewType == 4) {
            TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
            // Subtracts the rows above the first transaction. For a non-premium user, position 3
            // maps to list index 0.
            viewHolder.bind(list.get(position - (isPremium ? 2 : 3)));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new AdsHolder(ListAdViewBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == 1) {
            return new HeaderViewHolder(ListWalletHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == 2) {
            return new CreditHeaderViewHolder(ListWalletCreditHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == 3) {
            return new TitleViewHolder(ListWalletTitleBinding.inflate(LayoutInflater.from(context), parent, false));
        } else {
            return new TransactionViewHolder(ListWalletItemBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    /**
     * None of these setters notifies the adapter, so the caller must trigger a refresh after
     * changing them.
     */
    public void setList(List<WalletTrans> list) {
        this.list = list;
    }

    public void setListener(WalletTransactionListener listener) {
        this.listener = listener;
    }

    /**
     * Changing this shifts every row's position and the list-index offset, so it needs a full
     * refresh.
     */
    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setWalletDetail(WalletDetail walletDetail) {
        this.walletDetail = walletDetail;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListWalletHeaderBinding binding;

        HeaderViewHolder(@NonNull ListWalletHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(WalletDetail walletDetail) {
            // Looks up the currency code's index in the code list and reads the symbol at that
            // same index; this relies on the two lists being parallel.
            String symbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(walletDetail.getCurrency()));

            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // for anything it cannot parse.
            ViewUtil.setBackgroundTint(binding.imageWrapper, Color.parseColor(walletDetail.getColor()));
            ViewUtil.setBackgroundTint(binding.adjustButton, Color.parseColor(walletDetail.getColor()));
            binding.imageView.setImageResource(DataUtil.getWalletIcon(walletDetail.getIcon()));

            binding.nameLabel.setText(walletDetail.getName());
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, symbol, walletDetail.getAmount()));

            // A count above 1 uses the plural string, and 0 or 1 uses the singular. The same rule
            // applies to income and transfer below.
            binding.expenseLabel.setText(walletDetail.getExpense() > 1 ? context.getResources().getString(R.string.total_transactions, walletDetail.getExpense()) :
                    context.getResources().getString(R.string.total_transaction, walletDetail.getExpense()));
            binding.incomeLabel.setText(walletDetail.getIncome() > 1 ? context.getResources().getString(R.string.total_transactions, walletDetail.getIncome()) :
                    context.getResources().getString(R.string.total_transaction, walletDetail.getIncome()));
            binding.transferLabel.setText(walletDetail.getTransfer() > 1 ? context.getResources().getString(R.string.total_transactions, walletDetail.getTransfer()) :
                    context.getResources().getString(R.string.total_transaction, walletDetail.getTransfer()));
            binding.initialLabel.setText(Helper.getBeautifyAmount(context, symbol, walletDetail.getInitialAmount()));

            binding.excludedHintLabel.setVisibility(walletDetail.getExclude() != 0 ? View.VISIBLE : View.GONE);

            // A preference value of 0 picks the income colour, and any other value picks
            // income_green.
            binding.incomeLabel.setTextColor(ContextCompat.getColor(context, PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green));

            binding.nameWrapper.setOnClickListener(this);
            binding.adjustButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The name wrapper and the adjust button share this handler, so the view id tells
                // them apart.
                if (v.getId() == R.id.adjustButton) {
                    listener.onAdjustClick();
                } else {
                    listener.onNameClick();
                }
            }
        }
    }

    /**
     * Header for credit wallets (type 1), which shows the limit, the available credit and the
     * statement and due dates instead of the income and transfer counts.
     */
    private class CreditHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListWalletCreditHeaderBinding binding;

        CreditHeaderViewHolder(@NonNull ListWalletCreditHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(WalletDetail walletDetail) {
            String symbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(walletDetail.getCurrency()));

            ViewUtil.setBackgroundTint(binding.imageWrapper, Color.parseColor(walletDetail.getColor()));
            ViewUtil.setBackgroundTint(binding.payButton, Color.parseColor(walletDetail.getColor()));
            binding.imageView.setImageResource(DataUtil.getWalletIcon(walletDetail.getIcon()));

            binding.nameLabel.setText(walletDetail.getName());
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, symbol, walletDetail.getAmount()));

            binding.expenseLabel.setText(walletDetail.getExpense() > 1 ? context.getResources().getString(R.string.total_transactions, walletDetail.getExpense()) :
                    context.getResources().getString(R.string.total_transaction, walletDetail.getExpense()));

            // Available credit is the limit plus the balance. For example, a limit of 1000 and a
            // balance of -250 show 750.
            binding.availableLabel.setText(Helper.getBeautifyAmount(context, symbol, walletDetail.getCreditLimit() + walletDetail.getAmount()));
            binding.creditLabel.setText(Helper.getBeautifyAmount(context, symbol, walletDetail.getCreditLimit()));

            binding.statementLabel.setText(DateHelper.getStatementDate(walletDetail.getStatementDate()));
            // The due date label is derived from both the statement value and the due value.
            binding.dueLabel.setText(DateHelper.getDueDate(walletDetail.getStatementDate(), walletDetail.getDueDate()));

            binding.excludedHintLabel.setVisibility(walletDetail.getExclude() != 0 ? View.VISIBLE : View.GONE);

            binding.nameWrapper.setOnClickListener(this);
            binding.payButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                if (v.getId() == R.id.payButton) {
                    listener.onPayClick();
                } else {
                    listener.onNameClick();
                }
            }
        }
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListWalletTitleBinding binding;

        public TitleViewHolder(@NonNull ListWalletTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Only the "all" label is clickable in this row; it triggers onAllClick.
         */
        public void bind() {
            binding.allLabel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onAllClick();
            }
        }
    }

    private class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListWalletItemBinding binding;

        TransactionViewHolder(@NonNull ListWalletItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(WalletTrans walletTrans) {
            // Every transaction row is formatted in the wallet's currency.
            String symbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(walletDetail.getCurrency()));
            String color = walletTrans.getColor();
            String name = walletTrans.getName(context);
            String amount = Helper.getBeautifyAmount(context, symbol, walletTrans.getAmount());
            int type = walletTrans.getType();
            String trans = walletTrans.getTrans() > 1 ? context.getResources().getString(R.string.total_transactions, walletTrans.getTrans()) :
                    context.getResources().getString(R.string.total_transaction, walletTrans.getTrans());

            // Transfers (type 2) get a fixed grey swatch, and other rows use their own colour.
            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(type == 2 ? "#66757f" : color));

            // For a transfer, the sign of the amount picks the in or out icon. Any other row looks
            // up its category icon by its icon value.
            int icon = type == 2 ? (walletTrans.getAmount() > 0 ? R.drawable.transfer_in : R.drawable.transfer_out) : DataUtil.getCategoryIcons().get(walletTrans.getIcon());
            binding.imageView.setImageResource(icon);

            binding.nameLabel.setText(type == 2 ? context.getResources().getString(walletTrans.getAmount() > 0 ? R.string.transfer_in : R.string.transfer_out) : name);
            binding.transLabel.setText(trans);
            binding.amountLabel.setText(amount);
            // The amount colour follows these rules. A transfer of 0 or more and any row whose
            // type is neither 1 nor 2 get the income colour chosen by preference. A negative
            // transfer and any type 1 row get the expense colour.
            binding.amountLabel.setTextColor(context.getResources().getColor(type == 2 ? (walletTrans.getAmount() >= 0 ? (PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green) : R.color.expense) : type == 1 ? R.color.expense : (PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green)));

            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Applies the same offset as onBindViewHolder, so the listener receives an index
                // into the list and not an adapter position.
                listener.onItemClick(getLayoutPosition() - (isPremium ? 2 : 3));
            }
        }
    }

    public class AdsHolder extends RecyclerView.ViewHolder {
        ListAdViewBinding binding;

        AdsHolder(@NonNull ListAdViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Only the first holder creates the banner and requests an ad. Later holders reuse the
            // same view.
            if (bannerView == null) {
                bannerView = new AdView(context);
                bannerView.setAdUnitId(context.getResources().getString(R.string.ad_unit_wallet));
                // This cast requires the adapter's context to be an Activity; any other Context
                // throws ClassCastException here.
                bannerView.setAdSize(AdsUtil.getAdSize((Activity) context));

                AdRequest adRequest = new AdRequest.Builder().build();
                bannerView.loadAd(adRequest);

                bannerView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Marks the ad as loaded and refreshes every row, so the ad row rebinds
                        // and becomes visible.
                        isAdsLoaded = true;
                        notifyDataSetChanged();
                    }
                });
            }

            if (binding.adView.getChildCount() > 0) binding.adView.removeAllViews();
            // A View can have only one parent, so the banner is detached from any previous holder
            // before it is added here; otherwise addView throws IllegalStateException.
            if (bannerView.getParent() instanceof ViewGroup) ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            binding.adView.addView(bannerView);
        }

        private void showBanner(boolean loaded) {
            if (loaded)
                binding.adView.setVisibility(View.VISIBLE);
            else
                binding.adView.setVisibility(View.GONE);
        }

    }

    /**
     * Callbacks for taps in the adapter. onItemClick receives an index into the transaction list.
     */
    public interface WalletTransactionListener {
        void onNameClick();

        void onAllClick();

        void onPayClick();

        void onAdjustClick();

        void onItemClick(int position);
    }
}
