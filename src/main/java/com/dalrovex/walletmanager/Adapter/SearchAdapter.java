/*
 * Shows search results from one list that mixes Date headers with SearchTrans records.
 * getItemViewType maps records to 1 and everything else to 0, onCreateViewHolder builds a header
 * or record layout from that number, and onBindViewHolder casts the item back to match. Any item
 * that is not a SearchTrans is therefore cast to Date, so the list may hold only these two types.
 * setList keeps the given list without notifying. Taps on a record row and on its photo thumbnails
 * all reach the one SearchListener with the tapped view, so the listener tells a photo from the
 * row by the view and its tag.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrovex.walletmanager.Model.BudgetCategoryName;
import com.dalrovex.walletmanager.Model.SearchTrans;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListSearchHeaderBinding;
import com.dalrovex.walletmanager.databinding.ListTransactionBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The search results: a header row for each day (a Date in the list) and a row for each record
 * (a SearchTrans). A tap on a record or on one of its photos goes to the listener with the
 * record's position in the list.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Starts empty, so there are no rows until setList is called.
     */
    List<Object> list = new ArrayList<>();
    SearchListener listener;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    public List<Object> getList() {
        return list;
    }

    /**
     * Keeps the list itself; the caller refreshes the adapter.
     */
    public void setList(List<Object> list) {
        this.list = list;
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list must not be null.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a record row and type 0 a day header. onCreateViewHolder relies on these same
        // two numbers.
        return list.get(position) instanceof SearchTrans ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeaderViewHolder(ListSearchHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        }
        return new TransactionViewHolder(ListTransactionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class follows the view type chosen for this same position, so each cast
        // matches the item stored there.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).binding.titleLabel.setText(DateUtil.getFormattedDate((Date) list.get(position)));
        } else {
            ((TransactionViewHolder) holder).bind((SearchTrans) list.get(position));
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ListSearchHeaderBinding binding;

        HeaderViewHolder(ListSearchHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListTransactionBinding binding;

        TransactionViewHolder(ListTransactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SearchTrans trans) {
            int type = trans.getType();
            // The symbol is the entry at the index where the record's currency code sits in the
            // parallel code list.
            String symbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(trans.getCurrency()));
            String note = trans.getNote();
            // A record without a description reads as what it is: a transfer, or its category.
            if (note == null || note.isEmpty()) {
                // Type 2 means a transfer. Other records fall back to the category name built from
                // getCategoryDefault and getCategory.
                note = type == 2 ? context.getString(R.string.transfer)
                        : new BudgetCategoryName(trans.getCategoryDefault(), trans.getCategory(), null).getName(context);
            }
            // For a transfer, the detail joins the source wallet, the transfer_to text and the
            // target wallet with no spaces added.
            String wallet = type == 2 ? trans.getWallet() + context.getString(R.string.transfer_to) + trans.getTransferWallet()
                    : trans.getWallet();

            // A record with no colour is tinted grey, #808080.
            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(trans.getColor() == null ? "#808080" : trans.getColor()));
            // Transfers always show the transfer drawable. Other records look up their icon in the
            // category icon map by the record's icon key.
            binding.imageView.setImageResource(type == 2 ? R.drawable.transfer : DataUtil.getCategoryIcons().get(trans.getIcon()));
            binding.nameLabel.setText(note);
            binding.detailLabel.setText(wallet);
            // With 24-hour time the label reads like 14:05; otherwise it reads like 02:05 PM.
            binding.timeLabel.setText(DateUtil.formatDate(trans.getDateTime(), DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm aa"));
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, symbol, trans.getAmount()));
            // Transfers in the primary text colour, expenses in red, income in the chosen colour.
            binding.amountLabel.setTextColor(type == 2 ? Helper.getAttributeColor(context, R.attr.colorTextPrimary)
                    : context.getResources().getColor(trans.getAmount() < 0 ? R.color.expense
                    : PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green));
            // The repeat marker is hidden on every search result row.
            binding.repeatImage.setVisibility(View.GONE);

            // Up to three photos: a debt entry's own, else the record's.
            String media = trans.getDebtTransId() != 0 ? trans.getDebtMedia() : trans.getMedia();
            // The media value is a comma-separated list of file paths, and a null or blank value
            // yields no photos. For example, "a.jpg,b.jpg" gives two parts: two thumbnails are
            // shown and the third is hidden. Parts beyond the third are not shown.
            String[] parts = media == null || media.trim().isEmpty() ? new String[0] : media.split(",");
            ImageView[] images = {binding.image1, binding.image2, binding.image3};
            for (int i = 0; i < images.length; i++) {
                // Visibility is set on every bind because rows are recycled; without this, an
                // earlier record's photos would stay visible.
                images[i].setVisibility(i < parts.length ? View.VISIBLE : View.GONE);
                if (i < parts.length) Glide.with(context).load(new File(parts[i])).into(images[i]);
                // The tag tells the photo viewer which photo was tapped.
                images[i].setTag(i);
                images[i].setOnClickListener(this);
            }
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // v is either the row itself or one of the photos carrying its Integer tag. The
            // position is read at tap time, so it matches the current layout.
            if (listener != null) listener.onItemSelected(v, getLayoutPosition());
        }
    }

    public interface SearchListener {
        void onItemSelected(View view, int position);
    }
}
