/*
 * Lists the transactions of a calendar selection as one row per TransList entry, with no headers
 * or summary, so adapter positions equal list indices. Each row is either a carry-over row,
 * flagged by wallet id 0, or a normal transaction, and bind fills the same transaction layout
 * differently for each. The list field is public and can also be swapped through setList. Taps go
 * to an optional CalendarTransactionListener, and the hint icon on the carry-over row is routed to
 * its own callback.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Model.TransList;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListTransactionBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendarTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and read directly by callers; every entry must hold a transaction, since
     * onBindViewHolder calls getTrans on each one.
     */
    public List<TransList> list;
    CalendarTransactionListener listener;
    Context context;

    public CalendarTransactionAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TransactionViewHolder)holder).bind(list.get(position).getTrans());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored.
        return new TransactionViewHolder(ListTransactionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Replaces the list by reference without notifying; callers must notify the adapter for the
     * change to show.
     */
    public void setList(List<TransList> list) {
        this.list = list;
    }

    public void setListener(CalendarTransactionListener listener) {
        this.listener = listener;
    }

    public interface CalendarTransactionListener {
        /**
         * The position is a list index directly, as this adapter adds no extra rows.
         */
        void OnRecordClicked(View view, int position);
        void onCarryOverHintClick(View view);
    }

    private class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ListTransactionBinding binding;

        TransactionViewHolder(ListTransactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Holders are recycled, so thumbnails and the repeat icon are reset to hidden before
         * either branch; the carry-over branch never re-shows them.
         */
        public void bind(Trans trans) {
            binding.image1.setVisibility(View.GONE);
            binding.image2.setVisibility(View.GONE);
            binding.image3.setVisibility(View.GONE);
            binding.repeatImage.setVisibility(View.GONE);
            int walletId = trans.getWalletId();
            // A wallet id of 0 marks the carry-over row across all wallets
            if (walletId == 0) {
                // The carry-over row has no timestamp of its own, so its time comes from
                // DateUtil.getStartDate for the current date with offset 0.
                String time = DateUtil.formatDate(DateUtil.getStartDate(context, new Date(), 0), DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm aa");
                // Carry-over spans wallets, so the account symbol is used instead of a transaction
                // currency.
                String finalAmount = Helper.getBeautifyAmount(context, PreferencesUtil.getAccountSymbol(context), trans.getAmount());
                boolean isNegativeAmount = 0 > trans.getAmount();

                ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor("#66757f"));
                binding.imageView.setImageResource(R.drawable.transfer);
                binding.nameLabel.setText(R.string.carry_over);
                binding.detailLabel.setText(R.string.all_wallets);
                binding.timeLabel.setText(time);
                binding.amountLabel.setText(finalAmount);
                // A zero carry-over is neutral-colored, a negative one expense-colored, and a
                // positive one uses income or income_green depending on whether the color
                // preference is 0.
                binding.amountLabel.setTextColor(trans.getAmount() == 0 ? Helper.getAttributeColor(context, R.attr.colorTextPrimary)
                        : context.getResources().getColor(isNegativeAmount ? R.color.expense : ((PreferencesUtil.getIncomeExpenseColorSettings(context)) == 0) ? R.color.income : R.color.income_green));
                // The hint icon is shown only here and hidden in the other branch, so
                // onCarryOverHintClick can only fire from carry-over rows.
                binding.iconView.setVisibility(View.VISIBLE);

            }else {
                // Symbol lookup relies on the currency code and symbol lists sharing indices.
                String symbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(trans.getCurrency()));
                String media = trans.getMedia();
                String title = trans.getNote(context);
                String color = (trans.getColor() == null) ? "#808080" : trans.getColor();
                String wallet = trans.getWallet();
                int type = trans.getType();
                String finalAmount = Helper.getBeautifyAmount(context, symbol, trans.getAmount());
                boolean isNegativeAmount = 0 > trans.getAmount();
                String time = DateUtil.formatDate(trans.getDateTime(), DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm aa");
                // Type 2 is a transfer between wallets
                String desc = (type == 2)
                        ? wallet+context.getResources().getString(R.string.transfer_to)+trans.getTransferWallet() : wallet;

                ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(color));
                binding.imageView.setImageResource(type == 2 ? R.drawable.transfer
                        : DataUtil.getCategoryIcons().get(trans.getIcon()));
                binding.nameLabel.setText(title);
                binding.detailLabel.setText(desc);
                binding.timeLabel.setText(time);
                binding.amountLabel.setText(finalAmount);
                // Transfers stay neutral; otherwise negative is expense-colored and the rest
                // follow the income color preference, as in the carry-over branch.
                binding.amountLabel.setTextColor((trans.getType() == 2)
                        ? Helper.getAttributeColor(context, R.attr.colorTextPrimary)
                        : context.getResources().getColor(isNegativeAmount ? R.color.expense
                        : ((PreferencesUtil.getIncomeExpenseColorSettings(context)) == 0) ? R.color.income : R.color.income_green));

                binding.repeatImage.setVisibility(trans.isRecurring() ? View.VISIBLE : View.GONE);

                binding.iconView.setVisibility(View.GONE);

                // A nonzero debt link shows the debt's attachments in place of the transaction's
                // own media.
                if (trans.getDebtTransId() != 0) {

                    String debtMedia = trans.getDebtMedia();
                    if (debtMedia != null && debtMedia.length() > 0) {
                        // Comma-separated paths; any thumbnail beyond the third is not shown.
                        String[] array = debtMedia.split(",");
                        binding.image1.setVisibility(View.VISIBLE);
                        Glide.with(context).load(new File(array[0])).into(binding.image1);
                        if (array.length >= 2) {
                            binding.image2.setVisibility(View.VISIBLE);
                            Glide.with(context).load(new File(array[1])).into(binding.image2);
                        }
                        if (array.length >= 3) {
                            binding.image3.setVisibility(View.VISIBLE);
                            Glide.with(context).load(new File(array[2])).into(binding.image3);
                        }
                    }
                } else {
                    // Trimming first makes media made only of whitespace count as no attachments.
                    if (media != null && media.trim().length() > 0) {
                        String[] array = media.split(",");
                        binding.image1.setVisibility(View.VISIBLE);
                        Glide.with(context).load(new File(array[0])).into(binding.image1);
                        if (array.length >= 2) {
                            binding.image2.setVisibility(View.VISIBLE);
                            Glide.with(context).load(new File(array[1])).into(binding.image2);
                        }
                        if (array.length >= 3) {
                            binding.image3.setVisibility(View.VISIBLE);
                            Glide.with(context).load(new File(array[2])).into(binding.image3);
                        }
                    }
                }
            }

            // Tags 0 to 2 identify which thumbnail was tapped, since all three report to the same
            // listener.
            binding.image1.setTag(0);
            binding.image2.setTag(1);
            binding.image3.setTag(2);

            binding.image1.setOnClickListener(this);
            binding.image2.setOnClickListener(this);
            binding.image3.setOnClickListener(this);

            binding.getRoot().setOnClickListener(this);
            // The icon shares this holder as listener; onClick tells it apart by view id.
            binding.iconView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(listener != null) {
                // Checked first so the hint icon never reports a record click; the root and
                // thumbnails pass the layout position unchanged.
                if (v.getId() == R.id.iconView) {
                    listener.onCarryOverHintClick(v);
                } else {
                    listener.OnRecordClicked(v, getLayoutPosition());
                }
            }
        }
    }
}
