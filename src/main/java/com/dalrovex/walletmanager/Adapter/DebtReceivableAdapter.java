/*
 * Feeds a RecyclerView from one mixed list: DebtSummary entries become header rows and every other
 * entry is bound as a Debt row. getItemViewType picks the row kind from each element's class, and
 * onCreateViewHolder and onBindViewHolder rely on that choice to pick the matching binding and
 * cast. Tapping a debt row reports its adapter position through DebtReceivableListener.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public class DebtReceivableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must hold only DebtSummary and Debt objects, because any other type reaches the Debt cast in
     * onBindViewHolder. getList returns this same reference, and setList swaps it without calling
     * any notify method, so the rows change only when the caller refreshes the adapter.
     */
    List<Object> list = new ArrayList<>();

    Context context;
    DebtReceivableListener listener;

    public DebtReceivableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a summary header and every other element is type 1.
        if (list.get(position) instanceof DebtSummary) return 0;
        else return 1;
    }

    public List<Object> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == 0) ((HeaderHolder) holder).bind((DebtSummary) list.get(position));
        else ((ViewHolder) holder).bind((Debt) list.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) return new HeaderHolder(ListDebtHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        else return new ViewHolder(ListDebtBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public void setListener(DebtReceivableListener listener) {
        this.listener = listener;
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        ListDebtHeaderBinding binding;

        HeaderHolder(ListDebtHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DebtSummary debtSummary) {
            String amount = Helper.getBeautifyAmount(context, PreferencesUtil.getAccountSymbol(context), debtSummary.getAmount());
            String s;
            // Status 0 selects the not-received wording and any other value the received wording;
            // both strings embed the formatted amount.
            if (debtSummary.getStatus() == 0) s = context.getResources().getString(R.string.not_receive_amount, amount);
            else s = context.getResources().getString(R.string.receive_amount, amount);
            Spannable text = new SpannableString(s);
            // Only the last amount.length() characters are colored, so the amount is tinted only
            // when the string resource ends with it. A color setting of 0 picks R.color.income and
            // any other value picks R.color.income_green.
            text.setSpan(new ForegroundColorSpan(context.getResources().getColor(PreferencesUtil.getIncomeExpenseColorSettings(context) == 0? R.color.income : R.color.income_green)),
                    text.length() - amount.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.headerLabel.setText(text);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListDebtBinding binding;

        ViewHolder(ListDebtBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Debt debt) {
            // get currency symbol
            String currencyCode = debt.getCurrencyCode();
            List<String> currencyCodeList = DataUtil.getCurrencyCode();
            // Currency codes and symbols are parallel lists: the symbol is taken at the index the
            // debt's code has in the code list.
            String currencySymbol = DataUtil.getCurrencySymbolList().get(currencyCodeList.indexOf(currencyCode));

            String lenderName = debt.getLender() != null && debt.getLender().length() > 0? debt.getLender(): context.getResources().getString(R.string.someone);
            // The circle shows the lender's first character, or "?" when the lender is null or
            // empty, matching the fallback name above.
            String circleLabel = debt.getLender() != null && debt.getLender().length() > 0? debt.getLender().substring(0, 1): "?";
            int detailWordingColor = Helper.getAttributeColor(context,debt.getName() != null && debt.getName().length() > 0 ? R.attr.colorTextPrimary: R.attr.colorTextSecondary);
            String debtColor = debt.getColor();

            binding.circleLabel.setText(circleLabel);
            binding.nameLabel.setText(lenderName);
            // A debt without a name hides the detail line instead of leaving an empty row.
            binding.detailLabel.setVisibility(debt.getName() != null && debt.getName().length() > 0? View.VISIBLE: View.GONE);
            binding.detailLabel.setText(debt.getName() != null && debt.getName().length() > 0? debt.getName(): "");
            binding.detailLabel.setTextColor(detailWordingColor);
            binding.amountLabel.setTextColor(context.getResources().getColor(PreferencesUtil.getIncomeExpenseColorSettings(context) == 0? R.color.income : R.color.income_green));
            ViewUtil.setBackgroundTint(binding.circleWrapper, Color.parseColor(debtColor), 0.25f);
            binding.circleLabel.setTextColor(Color.parseColor(debtColor));

            // While the debt is not fully paid, the remaining balance is shown: amount 100 and pay
            // 40 shows 60. Once pay reaches or exceeds the amount, the full amount is shown struck
            // through. Both branches set the strike flag explicitly because recycled holders keep
            // the previous row's paint flags.
            if (debt.getAmount() > debt.getPay()) {
                String amount = Helper.getBeautifyAmount(context, currencySymbol, debt.getAmount() - debt.getPay());
                binding.amountLabel.setText(amount);
                binding.amountLabel.setPaintFlags(binding.amountLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            else {
                String amount = Helper.getBeautifyAmount(context, currencySymbol, debt.getAmount());
                binding.amountLabel.setText(amount);
                binding.amountLabel.setPaintFlags(binding.amountLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position counts summary rows too, so it indexes the whole adapter list
            // rather than only the debts.
            if (listener != null) listener.onItemSelected(getLayoutPosition());
        }
    }

    public interface DebtReceivableListener {
        void onItemSelected(int position);
    }
}
