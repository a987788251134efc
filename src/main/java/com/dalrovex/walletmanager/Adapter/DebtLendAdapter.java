/*
 * Shows the same mixed list of DebtSummary headers and Debt rows as DebtBorrowAdapter, and follows
 * the same flow. getItemViewType picks the view type, onCreateViewHolder inflates the binding, and
 * onBindViewHolder casts and binds the item. The differences are that amounts use the income color
 * and headers use the not_pay_amount and pay_amount strings. The caller supplies the list through
 * setList and notifies the adapter. Taps on debt rows are passed to the DebtLendListener with the
 * row position.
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

public class DebtLendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;

    public interface DebtLendListener {
        void onItemSelected(int position);
    }

    DebtLendListener listener;

    /**
     * Headers and debts are held together in display order. getList returns this live reference,
     * so a listener can index the tapped item directly.
     */
    List<Object> list = new ArrayList<>();
    public DebtLendAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only DebtSummary objects count as headers. Everything else is bound as a Debt and must
        // be one.
        if(list.get(position) instanceof DebtSummary) return 0;
        return 1;
    }

    public List<Object> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts depend on onCreateViewHolder using the same type rule as getItemViewType: type
        // 0 gets a HeaderHolder and every other type gets a ViewHolder.
        if(getItemViewType(position) == 0){
            ((HeaderHolder) holder).bind((DebtSummary) list.get(position));
        }else{
            ((ViewHolder) holder).bind((Debt)list.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 0){
            return new HeaderHolder(ListDebtHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        }
        return new ViewHolder(ListDebtBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Replaces the reference without notifying. Callers must trigger a refresh afterwards.
     */
    public void setList(List<Object> list){
        this.list = list;
    }

    public void setListener(DebtLendListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListDebtBinding binding;
        ViewHolder(ListDebtBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Debt item){
            // The symbol comes from the same index in the parallel symbol list. The debt's
            // currency code must be in the code list for get to succeed.
            int index = DataUtil.getCurrencyCode().indexOf(item.getCurrencyCode());
            String currencySymbol = DataUtil.getCurrencySymbolList().get(index);
            String name = item.getLender() != null && item.getLender().length() > 0 ? item.getLender() : context.getResources().getString(R.string.someone);
            // The first letter of the lender fills the badge, with "?" when the lender is absent
            // or empty.
            String circle = item.getLender() != null && item.getLender().length() > 0 ? item.getLender().substring(0, 1) : "?";
            String detailName = item.getName() != null && item.getName().length() > 0 ? item.getName() : context.getResources().getString(R.string.no_description);
            // The primary text color is used for a real description and the secondary color for
            // the no_description fallback.
            int detailColorRes = item.getName() != null && item.getName().length() > 0 ? R.attr.colorTextPrimary : R.attr.colorTextSecondary;
            int detailColor = Helper.getAttributeColor(context, detailColorRes);
            String color = item.getColor();

            binding.circleLabel.setText(circle);
            binding.nameLabel.setText(name);
            binding.detailLabel.setText(detailName);
            binding.detailLabel.setTextColor(detailColor);
            binding.amountLabel.setTextColor(context.getResources().getColor(R.color.income));
            // Color.parseColor throws IllegalArgumentException if the stored color string is not
            // in a recognized form such as #RRGGBB.
            ViewUtil.setBackgroundTint(binding.circleWrapper, Color.parseColor(color));
            // An open debt (status 0) shows the remaining amount minus payments. For example, 500
            // lent with 120 repaid shows 380. Other statuses show the full amount with a strike.
            // Both branches set the flag explicitly so that recycled views never keep a stale
            // strike.
            if(item.getStatus() == 0) {
                String amount = Helper.getBeautifyAmount(currencySymbol, item.getAmount() - item.getPay());
                binding.amountLabel.setText(amount);
                binding.amountLabel.setPaintFlags(binding.amountLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                String amount = Helper.getBeautifyAmount(currencySymbol, item.getAmount());
                binding.amountLabel.setText(amount);
                binding.amountLabel.setPaintFlags(binding.amountLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Each bind sets the click listener again. The position is looked up only when a click
            // happens.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(listener != null){
                // Passes the position currently shown on screen, which the listener uses to read
                // from getList.
                listener.onItemSelected(getLayoutPosition());
            }
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        ListDebtHeaderBinding binding;
        HeaderHolder(ListDebtHeaderBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

         public void bind(DebtSummary item){
             String accountSymbol = PreferencesUtil.getAccountSymbol(context);
             String amount = Helper.getBeautifyAmount(accountSymbol, item.getAmount());
             // The header amount is in the account's currency because summaries hold totals
             // already converted by rate. Status 0 uses not_pay_amount and any other status uses
             // pay_amount.
             String headerLabel = (item.getStatus() == 0 ? context.getResources().getString(R.string.not_pay_amount,amount): context.getResources().getString(R.string.pay_amount,amount));
             Spannable spannable = new SpannableString(headerLabel);
             // Colors only the trailing amount.length() characters. This lands on the amount only
             // if the resource format ends with it.
             spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.income)), spannable.length() - amount.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
             binding.headerLabel.setText(spannable);
        }
    }
}
