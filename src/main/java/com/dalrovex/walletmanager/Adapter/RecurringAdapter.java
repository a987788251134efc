/*
 * Shows one row per Recurring in a RecyclerView and reports taps by row position to a
 * RecurringListener. The caller fills the rows with setList and then refreshes the adapter itself.
 * getList returns the same list object, so changes made through it show only after a refresh. Each
 * bind finds the currency symbol, asks RecurringUtil for the date after the last update, and picks
 * the amount colour from the record's type and the income colour preference.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.RecurringUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListWalletRecurringBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The recurring records: category icon, name, amount and the date of the next record.
 */
public class RecurringAdapter extends RecyclerView.Adapter<RecurringAdapter.ViewHolder> {

    private final Context context;
    /**
     * Starts empty, so the adapter shows no rows before setList is called.
     */
    private List<Recurring> list = new ArrayList<>();
    private RecurringListener listener;

    public RecurringAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list, which setList accepts, counts as zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public List<Recurring> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListWalletRecurringBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Replaces the rows without notifying; the caller refreshes.
     */
    public void setList(List<Recurring> list) {
        this.list = list;
    }

    public void setListener(RecurringListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListWalletRecurringBinding binding;

        ViewHolder(ListWalletRecurringBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Recurring recurring) {
            // The symbol list and the code list are read in parallel: the symbol is taken at the
            // index where the record's currency code sits in the code list.
            String symbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(recurring.getCurrency()));
            // The next record is the first occurrence after the ones already written.
            Date next = RecurringUtil.getNextOccurrenceDate(context, recurring, recurring.getLastUpdateTime());
            // When no next date is given, "-" is shown; otherwise the date reads as weekday,
            // two-digit day, short month and year.
            String nextDate = next == null ? "-" : DateUtil.formatDate(next, "EEEE, dd MMM yyyy");

            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(recurring.getColor()));
            binding.imageView.setImageResource(DataUtil.getCategoryIcons().get(recurring.getIcon()));
            binding.nameLabel.setText(recurring.getNote(context));
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, symbol, recurring.getAmount()));
            // Type 1 gets the expense colour. Any other type gets an income colour: preference 0
            // picks R.color.income and any other value picks R.color.income_green.
            binding.amountLabel.setTextColor(context.getResources().getColor(recurring.getType() == 1 ? R.color.expense
                    : PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green));
            binding.detailLabel.setText(context.getString(R.string.recurring_occurrence, nextDate));
            // The holder is its own click listener, so each row reports through this holder's
            // onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's position in the current layout, which the listener
            // can use as an index into getList(). With no listener set, the tap is ignored.
            if (listener != null) listener.onItemSelected(getLayoutPosition());
        }
    }

    public interface RecurringListener {
        void onItemSelected(int position);
    }
}
