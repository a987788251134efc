/*
 * Shows the home screen's mixed list in a RecyclerView, where each element's class picks its row
 * kind. A CalendarSummary becomes an income/expense overview card (type 2) and an Integer becomes
 * a pending-records banner (type 3). A TransList becomes either a daily header (type 0) or a
 * record row (type 1). onCreateViewHolder inflates the binding for a type and onBindViewHolder
 * casts the same element again for that holder's bind, so the numeric codes in getItemViewType,
 * onCreateViewHolder and onBindViewHolder must stay in step. Every click is forwarded to one
 * optional TransactionListener.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrovex.walletmanager.Model.CalendarSummary;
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
import com.dalrovex.walletmanager.databinding.ListTransactionOverviewBinding;
import com.dalrovex.walletmanager.databinding.ListUpcomingTransactionBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeTransactionAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {

    Context context;
    /**
     * Elements must be CalendarSummary, Integer or TransList; any other class reaches the
     * TransList cast in getItemViewType and throws ClassCastException.
     */
    List<Object> list = new ArrayList<>();

    /**
     * May stay null; every click handler checks it before calling.
     */
    TransactionListener listener;

    public HomeTransactionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (list.get(position) instanceof CalendarSummary)
            return 2;

        else if (list.get(position) instanceof Integer)
            return 3;

        else {
            // Anything that is neither CalendarSummary nor Integer is assumed to be a TransList
            // here.
            TransList transList = (TransList) list.get(position);
            return transList.isDailyHeader() ? 0 : 1;
        }
    }

    /**
     * Returns the live backing list rather than a copy, so edits through it change what the
     * adapter shows.
     */
    public List<Object> getList() {
        return list;
    }

    /**
     * Scans in order, skipping daily headers and entries whose Trans is null, and returns the
     * position of the first record whose id equals recordId; returns -1 when no record matches or
     * the list is empty.
     */
    public int getRecordIndex(int recordId){
        for (Object obj : list) {
            if (obj instanceof TransList) {
                TransList transList = (TransList) obj;
                if (!transList.isDailyHeader() && transList.getTrans() != null) {
                    Trans trans = transList.getTrans();
                    if (trans.getId() == recordId) {
                        return list.indexOf(obj);
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Re-deriving the type from the element guarantees the cast below matches the holder class
        // onCreateViewHolder built for this type.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            ((HeaderViewHolder) holder).bind(((TransList) list.get(position)).getDailyTrans());
        } else if (viewType == 1) {
            ((TransactionViewHolder) holder).bind(((TransList)list.get(position)).getTrans());
        } else if (viewType == 2) {
            ((OverviewViewHolder) holder).bind((CalendarSummary) list.get(position));
        } else if (viewType == 3) {
            ((UpcomingViewHolder) holder).bind((Integer) list.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The final else handles type 3 and would also receive any unexpected code.
        if (viewType == 0) {
            ListTransactionHeaderBinding binding = ListTransactionHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
            return new HeaderViewHolder(binding);
        } else if (viewType == 1) {
            ListTransactionBinding binding = ListTransactionBinding.inflate(LayoutInflater.from(context), parent, false);
            return new TransactionViewHolder(binding);
        } else if (viewType == 2){
            ListTransactionOverviewBinding binding = ListTransactionOverviewBinding.inflate(LayoutInflater.from(context), parent, false);
            return new OverviewViewHolder(binding);
        } else {
            ListUpcomingTransactionBinding binding = ListUpcomingTransactionBinding.inflate(LayoutInflater.from(context), parent, false);
            return new UpcomingViewHolder(binding);
        }
    }

    /**
     * Only swaps the reference; no notify call is made here.
     */
    public void setList(List<Object> list) {
        this.list = list;
    }

    public void setListener(TransactionListener listener) {
        this.listener = listener;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        ListTransactionHeaderBinding binding;
        HeaderViewHolder(ListTransactionHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DailyTrans dailyTrans) {
            // The date is split into a two-digit day, a "MMM yyyy" line and a weekday. When the
            // future-balance setting is on and the date is after the present, the weekday slot
            // shows the "future" string instead.
            String accountSymbol = PreferencesUtil.getAccountSymbol(context);
            Date headerDate = dailyTrans.getDateTime();
            binding.dayLabel.setText(new SimpleDateFormat("dd", Locale.getDefault()).format(headerDate));
            binding.monthLabel.setText(DateUtil.formatDate(headerDate, "MMM yyyy"));
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, accountSymbol, dailyTrans.getAmount()));

            if (PreferencesUtil.isFutureBalanceExcluded(context) && !DateUtil.isDatePresentOrPast(context, headerDate)) {
                binding.weekLabel.setText(R.string.future);
            } else {
                binding.weekLabel.setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(headerDate));
            }
        }
    }

    private class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ListTransactionBinding binding;
        TransactionViewHolder(ListTransactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Trans trans) {

            // initialize record images view
            binding.image1.setVisibility(View.GONE);
            // Resetting every thumbnail and the repeat icon first matters because recycled holders
            // keep the previous row's visibility; only the branches below turn them back on.
            binding.image2.setVisibility(View.GONE);
            binding.image3.setVisibility(View.GONE);

            // initialize repeatable view
            binding.repeatImage.setVisibility(View.GONE);

            //check record is "carry over" or user created record
            if (trans.getWalletId() == 0) {     // is "carry over"

                // A wallet id of 0 marks the carry-over row. It uses the global account symbol and
                // the fixed grey tint, and its time is the start of the current day from
                // DateUtil.getStartDate rather than any record timestamp.
                String accountSymbol = PreferencesUtil.getAccountSymbol(context);
                Date today = DateUtil.getStartDate(context, new Date(), 0);
                String name = context.getResources().getString(R.string.carry_over);
                String detailText = context.getString(R.string.all_wallets);
                String time;
                // Uses 12-hour "hh:mm aa" unless the device is set to 24-hour time.
                if (!DateFormat.is24HourFormat(context)) {
                    time = DateUtil.formatDate(today, "hh:mm aa");
                }
                else {
                    time = DateUtil.formatDate(today, "HH:mm");
                }
                String amountText = Helper.getBeautifyAmount(context, accountSymbol, trans.getAmount());

                boolean isExpense = trans.getAmount() < 0;
                int imageBackground = Color.parseColor("#66757f");
                int amountTextColor;
                // A zero carry-over uses the primary text colour. Otherwise a negative amount uses
                // the expense colour, and a positive one uses income when the colour setting is 0
                // or income_green for any other value.
                if (trans.getAmount() == 0) {
                    amountTextColor = Helper.getAttributeColor(context, R.attr.colorTextPrimary);
                } else {
                    Resources resources = context.getResources();
                    amountTextColor = isExpense ? resources.getColor(R.color.expense) : resources.getColor(PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green);
                }


                ViewUtil.setBackgroundTint(binding.colorView, imageBackground);
                binding.imageView.setImageResource(R.drawable.transfer);
                binding.nameLabel.setText(name);
                binding.detailLabel.setText(detailText);
                binding.timeLabel.setText(time);
                binding.amountLabel.setText(amountText);
                binding.amountLabel.setTextColor(amountTextColor);
                // The hint icon appears only on carry-over rows; onClick routes clicks on it to
                // onCarryOverHintClick by view id.
                binding.iconView.setVisibility(View.VISIBLE);
                binding.iconView.setOnClickListener(this);


            } else {        // is user created


                // Hidden so a recycled holder that last showed a carry-over row does not keep the
                // hint icon.
                binding.iconView.setVisibility(View.GONE);

                String currency = trans.getCurrency();
                // The symbol is found by the code's position in DataUtil.getCurrencyCode(), with
                // the symbol list read at the same index. A code not in that list gives -1, and
                // List.get(-1) throws IndexOutOfBoundsException.
                int currencyIndex = DataUtil.getCurrencyCode().indexOf(currency);
                String accountSymbol = DataUtil.getCurrencySymbolList().get(currencyIndex);
                String images = trans.getMedia();
                String name = trans.getNote(context);
                // A null colour falls back to grey. Color.parseColor throws
                // IllegalArgumentException on any string it cannot parse.
                String imageBackground = trans.getColor() == null ? "#808080" : trans.getColor();
                String accountName = trans.getWallet();
                String targetBankName = trans.getTransferWallet();
                int type = trans.getType();
                int icon = trans.getIcon();
                long amount = trans.getAmount();
                String time;
                if (!DateFormat.is24HourFormat(context)) {
                    time = DateUtil.formatDate(trans.getDateTime(), "hh:mm aa");
                } else {
                    time = DateUtil.formatDate(trans.getDateTime(), "HH:mm");
                }
                String amountText = Helper.getBeautifyAmount(context, accountSymbol, amount);

                boolean isExpense = amount < 0;
                // Type 2 is treated as a transfer: the detail reads source wallet, the transfer_to
                // string, then target wallet, with the transfer icon. Other types show only the
                // wallet and the category icon indexed by getIcon().
                String detailText = (type == 2) ? accountName + context.getResources().getString(R.string.transfer_to) + targetBankName : accountName;
                int iconRes = (type == 2) ? R.drawable.transfer : DataUtil.getCategoryIcons().get(icon);

                ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(imageBackground));
                binding.imageView.setImageResource(iconRes);
                binding.nameLabel.setText(name);
                binding.detailLabel.setText(detailText);
                binding.timeLabel.setText(time);
                binding.amountLabel.setText(amountText);
                // Transfers use the primary text colour whatever their sign. For other types only
                // a negative amount is an expense, so an amount of 0 on type 1 gets the income
                // colour.
                binding.amountLabel.setTextColor(trans.getType() == 2 ? Helper.getAttributeColor(context, R.attr.colorTextPrimary) : context.getResources().getColor(isExpense ? R.color.expense : PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green));
                binding.repeatImage.setVisibility(trans.isRecurring() ? View.VISIBLE : View.GONE);


                // update record images if necessary
                if (trans.getDebtTransId() != 0){
                    // When the record is linked to a debt transaction, the debt's media replaces
                    // the record's own. This check tests only length, so a blank string still
                    // reaches the split.
                    images = trans.getDebtMedia();
                    if (images != null && images.length() > 0) {
                        // Media is a comma-separated list of file paths and at most the first
                        // three are shown; "a.jpg,b.jpg" makes image1 and image2 visible while
                        // image3 stays hidden.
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
                }
                else if (images != null && images.trim().length() > 0) {
                    // Here a whitespace-only media string counts as no images, because of the
                    // trim.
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

            }

            // The tags 0 to 2 let the listener tell which thumbnail was tapped, since
            // OnRecordClick receives only the view and the row position.
            binding.image1.setTag(0);
            binding.image2.setTag(1);
            binding.image3.setTag(2);

            binding.image1.setOnClickListener(this);
            binding.image2.setOnClickListener(this);
            binding.image3.setOnClickListener(this);
            // The whole row and the thumbnails share this holder as click listener; the row also
            // takes long presses.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Only the carry-over hint icon is told apart by id; thumbnails and the row itself
                // go to OnRecordClick with the layout position.
                if (view.getId() == R.id.iconView) {
                    listener.onCarryOverHintClick(view);
                } else
                    listener.OnRecordClick(view, getLayoutPosition());
            }

        }

        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                listener.OnRecordLongClick(view, getLayoutPosition());
            }
            // Returning true consumes the long press, so no normal click follows when the finger
            // lifts.
            return true;
        }
    }

    private class OverviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ListTransactionOverviewBinding binding;

        public OverviewViewHolder(@NonNull ListTransactionOverviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CalendarSummary summary){
            // Expense, income and net are formatted with the global account symbol. Only the
            // income label's colour follows the income colour setting.
            String accountSymbol = PreferencesUtil.getAccountSymbol(context);
            binding.incomeLabel.setTextColor(ContextCompat.getColor(context, PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green));
            binding.expenseLabel.setText(Helper.getBeautifyAmount(context, accountSymbol, summary.getExpense()));
            binding.incomeLabel.setText(Helper.getBeautifyAmount(context, accountSymbol, summary.getIncome()));
            binding.netLabel.setText(Helper.getBeautifyAmount(context, accountSymbol, summary.getNetIncome()));
            binding.infoImageView.setVisibility(View.VISIBLE);
            binding.infoImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the info icon triggers the callback.
            if (view.getId() == R.id.infoImageView) {
                if (listener != null) {
                    listener.onAdvancedSummaryClick();
                }
            }
        }
    }

    private class UpcomingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ListUpcomingTransactionBinding binding;

        public UpcomingViewHolder(@NonNull ListUpcomingTransactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int count) {
            // The singular string is used only for exactly 1; every other count, including 0, uses
            // the plural string with that count, so 3 gives nums_pending_transaction with 3.
            if (count == 1) {
                binding.titleLabel.setText(context.getResources().getString(R.string.num_pending_transaction, 1));
            } else {
                binding.titleLabel.setText(context.getResources().getString(R.string.nums_pending_transaction, count));
            }

            // The whole banner is the tap target for onPendingRecordClick.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onPendingRecordClick();
            }
        }
    }

    /**
     * The position arguments are layout positions from getLayoutPosition, which can differ from
     * adapter positions while updates are pending.
     */
    public interface TransactionListener {
        void OnRecordClick(View view, int position);

        void OnRecordLongClick(View view, int position);

        void onCarryOverHintClick(View view);

        void onAdvancedSummaryClick();

        void onPendingRecordClick();
    }
}
