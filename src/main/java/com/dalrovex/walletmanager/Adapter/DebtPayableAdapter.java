/*
 * Shows a caller-supplied list in a RecyclerView, where DebtSummary entries become header rows and
 * every other entry is bound as a Debt row. Header rows show a total with its amount in the
 * expense colour. Debt rows show the lender, an optional name, and the outstanding amount, or the
 * struck-through total once nothing remains. Row clicks report the adapter position, which equals
 * the list index because the adapter adds no rows of its own.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Model.Debt;
import com.dalrovex.walletmanager.Model.DebtSummary;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListDebtBinding;
import com.dalrovex.walletmanager.databinding.ListDebtHeaderBinding;

import java.util.ArrayList;
import java.util.List;

public class DebtPayableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Mixes DebtSummary headers and Debt rows. Any entry that is not a DebtSummary is cast to Debt
     * when bound, so only these two types may appear.
     */
    List<Object> list = new ArrayList<>();
    DebtPayableListener listener;

    public DebtPayableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeaderHolder(ListDebtHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        return new ViewHolder(ListDebtBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The position is used as the list index directly; type 0 is a summary header and type 1 a
        // debt row.
        if (list.get(position) instanceof DebtSummary) {
            return 0;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            HeaderHolder header = (HeaderHolder) holder;
            header.bind((DebtSummary) list.get(position));
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind((Debt) list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the backing list by reference and does not notify the adapter.
     */
    public void setList(List<Object> list) {
        this.list = list;
    }

    public List<Object> getList() {
        return list;
    }

    public void setListener(DebtPayableListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ListDebtBinding binding;

        ViewHolder(ListDebtBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Debt debt) {
            // The symbol is read at the index of the debt's code in the code list, so the code
            // must be present there, or get(-1) throws.
            int index = DataUtil.getCurrencyCode().indexOf(debt.getCurrencyCode());
            String code = DataUtil.getCurrencySymbolList().get(index);
            // A null or empty lender shows the someone label with '?' in the circle.
            String name = debt.getLender() != null && debt.getLender().length() > 0 ? debt.getLender() : context.getResources().getString(R.string.someone);
            String nameFirst = debt.getLender() != null && debt.getLender().length() > 0 ? debt.getLender().substring(0, 1) : "?";
            int detailColor = Helper.getAttributeColor(context, debt.getName() != null && debt.getName().length() > 0 ? R.attr.colorTextPrimary : R.attr.colorTextSecondary);
            String color = debt.getColor();

            binding.circleLabel.setText(nameFirst);
            binding.nameLabel.setText(name);
            // The name line is hidden when the debt has no name.
            binding.detailLabel.setVisibility(debt.getName() != null && debt.getName().length() > 0 ? View.VISIBLE : View.GONE);
            binding.detailLabel.setText(debt.getName() != null && debt.getName().length() > 0 ? debt.getName() : "");
            binding.detailLabel.setTextColor(detailColor);
            // The amount is always drawn in the expense colour in this list.
            binding.amountLabel.setTextColor(context.getResources().getColor(R.color.expense));

            ViewUtil.setBackgroundTint(binding.circleWrapper, Color.parseColor(color), 0.25f);
            binding.circleLabel.setTextColor(Color.parseColor(color));

            // Fully paid debts show the total amount struck through
            if (debt.getAmount() > debt.getPay()) {
                // Some balance remains: amount 1000 with 400 paid shows 600. The strike flag is
                // cleared because a recycled holder may still carry it.
                String amount = Helper.getBeautifyAmount(context, code, debt.getAmount() - debt.getPay());
                binding.amountLabel.setText(amount);
                binding.amountLabel.setPaintFlags(binding.amountLabel.getPaintFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Paid in full or overpaid (pay >= amount): the total, such as 1000, is shown
                // struck through.
                String amount = Helper.getBeautifyAmount(context, code, debt.getAmount());
                binding.amountLabel.setText(amount);
                binding.amountLabel.setPaintFlags(binding.amountLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The layout position indexes the list directly, header rows included.
                listener.onItemSelected(getLayoutPosition());
            }
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        ListDebtHeaderBinding binding;

        HeaderHolder(ListDebtHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DebtSummary summary) {

            // Formats the summary total with the account symbol; status 0 picks the not-paid
            // wording and any other status the paid wording.
            String amount = Helper.getBeautifyAmount(context, PreferencesUtil.getAccountSymbol(context), summary.getAmount());
            String string = summary.getStatus() == 0 ? context.getResources().getString(R.string.not_pay_amount, amount) :
                    context.getResources().getString(R.string.pay_amount, amount);
            SpannableString headerString = new SpannableString(string);
            // Colours the last amount.length() characters, assuming the formatted string ends with
            // the amount. For example, a 20-character string with a 6-character amount is coloured
            // from 14 to 20.
            headerString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.expense)),
                    headerString.length() - amount.length(), headerString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.headerLabel.setText(headerString);
        }
    }

    public interface DebtPayableListener {
        void onItemSelected (int index);
    }
}
