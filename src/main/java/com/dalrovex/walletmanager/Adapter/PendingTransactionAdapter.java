/*
 * Shows pending records grouped by day, where each TransList is either a daily header (type 0) or
 * a record row (type 1). Rows follow the home adapter's record layout but have no carry-over case
 * or long press. Headers always show the weekday, and the time column shows the pending string
 * instead of a clock time. Every tap on a row or thumbnail goes to the single OnRecordClick
 * callback.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Model.TransList;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListTransactionBinding;
import com.dalrovex.walletmanager.databinding.ListTransactionHeaderBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PendingTransactionAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {

    Context context;
    /**
     * Holds headers and records in display order; getList returns this same list.
     */
    List<TransList> list = new ArrayList<>();

    PendingTransactionListener listener;

    public PendingTransactionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        TransList transList = list.get(position);
        // Any TransList that is not a daily header is bound as a record row.
        return transList.isDailyHeader() ? 0 : 1;
    }

    public List<TransList> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            ((HeaderViewHolder) holder).bind(list.get(position).getDailyTrans());
        } else if (viewType == 1) {
            ((TransactionViewHolder) holder).bind(list.get(position).getTrans());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The else branch builds record rows for type 1 and would take any other code too.
        if (viewType == 0) {
            ListTransactionHeaderBinding binding = ListTransactionHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
            return new HeaderViewHolder(binding);
        } else {
            ListTransactionBinding binding = ListTransactionBinding.inflate(LayoutInflater.from(context), parent, false);
            return new TransactionViewHolder(binding);
        }
    }

    /**
     * Only replaces the reference; no notify call is made here.
     */
    public void setList(List<TransList> list) {
        this.list = list;
    }

    public void setListener(PendingTransactionListener listener) {
        this.listener = listener;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        ListTransactionHeaderBinding binding;
        HeaderViewHolder(ListTransactionHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Unlike the home header, the weekday is always shown, with no future check.
         */
        public void bind(DailyTrans dailyTrans) {
            String accountSymbol = PreferencesUtil.getAccountSymbol(context);
            Date headerDate = dailyTrans.getDateTime();
            binding.dayLabel.setText(new SimpleDateFormat("dd", Locale.getDefault()).format(headerDate));
            binding.monthLabel.setText(DateUtil.formatDate(headerDate, "MMM yyyy"));
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, accountSymbol, dailyTrans.getAmount()));
            binding.weekLabel.setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(headerDate));
        }
    }

    private class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ListTransactionBinding binding;
        TransactionViewHolder(ListTransactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Trans trans) {

            // initialize views
            binding.image1.setVisibility(View.GONE);
            // Resetting the thumbnails and repeat icon clears state left by a recycled holder
            // before this record's own values are applied.
            binding.image2.setVisibility(View.GONE);
            binding.image3.setVisibility(View.GONE);
            binding.repeatImage.setVisibility(View.GONE);


            String currency = trans.getCurrency();
            // The currency symbol is read at the code's index in the code list. An unknown code
            // gives -1, which makes List.get throw IndexOutOfBoundsException.
            int currencyIndex = DataUtil.getCurrencyCode().indexOf(currency);
            String accountSymbol = DataUtil.getCurrencySymbolList().get(currencyIndex);
            String images = trans.getMedia();
            String name = trans.getNote(context);
            // A null colour falls back to grey; an unparsable string makes Color.parseColor throw.
            String imageBackground = trans.getColor() == null ? "#808080" : trans.getColor();
            String accountName = trans.getWallet();
            String targetBankName = trans.getTransferWallet();
            int type = trans.getType();
            int icon = trans.getIcon();
            long amount = trans.getAmount();
            // Pending rows show a fixed pending label in place of the record's time.
            String time = context.getString(R.string.on_pending);
            String amountText = Helper.getBeautifyAmount(context, accountSymbol, amount);

            boolean isExpense = amount < 0;
            // Type 2 is rendered as a transfer from the source wallet to the target wallet, with
            // the transfer icon instead of the category icon.
            String detailText = (type == 2) ? accountName + context.getResources().getString(R.string.transfer_to) + targetBankName : accountName;
            int iconRes = (type == 2) ? R.drawable.transfer : DataUtil.getCategoryIcons().get(icon);

            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(imageBackground));
            binding.imageView.setImageResource(iconRes);
            binding.nameLabel.setText(name);
            binding.detailLabel.setText(detailText);
            binding.timeLabel.setText(time);
            binding.amountLabel.setText(amountText);
            // Transfers use the primary text colour. Otherwise a negative amount gets the expense
            // colour and zero or positive gets income or income_green, depending on whether the
            // colour setting is 0.
            binding.amountLabel.setTextColor(trans.getType() == 2 ? Helper.getAttributeColor(context, R.attr.colorTextPrimary) : context.getResources().getColor(isExpense ? R.color.expense : PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green));
            binding.repeatImage.setVisibility(trans.isRecurring() ? View.VISIBLE : View.GONE);

            // add record images if necessary
            if (images != null && images.trim().length() > 0) {
                // Comma-separated file paths; up to three are loaded and any beyond the third are
                // ignored, while blank strings skip this block.
                String[] imagesArr = images.split(",");
                binding.image1.setVisibility(View.VISIBLE);
                Glide.with(context).load(new File(imagesArr[0])).into(binding.image1);

                if (imagesArr.length >= 2) {
                    binding.image2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(imagesArr[1])).into(binding.image2);
                }
                if (imagesArr.length >= 3) {
                    binding.image3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(imagesArr[2])).into(binding.image3);
                }
            }

            // Tags 0 to 2 identify the tapped thumbnail for the listener.
            binding.image1.setTag(0);
            binding.image2.setTag(1);
            binding.image3.setTag(2);


            binding.image1.setOnClickListener(this);
            binding.image2.setOnClickListener(this);
            binding.image3.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                    // Thumbnails and the row both land here, so the listener must read the view or
                    // its tag to tell them apart.
                    listener.OnRecordClick(view, getLayoutPosition());
            }

        }
    }

    public interface PendingTransactionListener {
        void OnRecordClick(View view, int position);
    }
}
