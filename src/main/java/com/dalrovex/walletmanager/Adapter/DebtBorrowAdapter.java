/*
 * Shows a list that mixes summary headers and individual debts in a RecyclerView, using two view
 * types. Items are DebtSummary headers or Debt rows, held in one List<Object>. getItemViewType
 * picks a view type for each position, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the item to the type that holder expects. The caller fills the list
 * through setList and must then notify the adapter. Taps on debt rows go to the registered
 * DebtBorrowListener with the row's adapter position.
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

public class DebtBorrowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;

    public interface DebtBorrowListener {
        void onItemSelected(int position);
    }

    DebtBorrowListener listener;

    /**
     * Headers and debts are kept in display order in one list. getList hands out this same
     * reference, so a listener can look up the tapped item at the position it receives.
     */
    List<Object> list = new ArrayList<>();
    public DebtBorrowAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a DebtSummary is treated as a Debt. A list holding some other type
        // would fail at the cast in onBindViewHolder.
        if(list.get(position) instanceof DebtSummary) return 0;
        return 1;
    }

    public List<Object> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These casts are safe only because onCreateViewHolder builds a HeaderHolder for type 0
        // and a ViewHolder for every other type, using the same rule as getItemViewType.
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
     * Only the reference is swapped here. The RecyclerView does not refresh until the caller calls
     * a notify method, as the fragment does with notifyDataSetChanged.
     */
    public void setList(List<Object> list){
        this.list = list;
    }

    public void setListener(DebtBorrowListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListDebtBinding binding;
        ViewHolder(ListDebtBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Debt item){
            // The currency code and symbol lists are matched by index. The debt's code must be in
            // the code list, because get is called with whatever indexOf returns.
            int index = DataUtil.getCurrencyCode().indexOf(item.getCurrencyCode());
            String currencySymbol = DataUtil.getCurrencySymbolList().get(index);
            String name = item.getLender() != null && item.getLender().length() > 0 ? item.getLender() : context.getResources().getString(R.string.someone);
            // The badge shows the first character of the lender, or "?" when the lender is null or
            // empty. This matches the fallback name from the someone string.
            String circle = item.getLender() != null && item.getLender().length() > 0 ? item.getLender().substring(0, 1) : "?";
            String detailName = item.getName() != null && item.getName().length() > 0 ? item.getName() : context.getResources().getString(R.string.no_description);
            // A missing description shows the no_description text in the secondary text color, so
            // it looks different from a real name.
            int detailColorRes = item.getName() != null && item.getName().length() > 0 ? R.attr.colorTextPrimary : R.attr.colorTextSecondary;
            int detailColor = Helper.getAttributeColor(context, detailColorRes);
            String color = item.getColor();

            binding.circleLabel.setText(circle);
            binding.nameLabel.setText(name);
            binding.detailLabel.setText(detailName);
            binding.detailLabel.setTextColor(detailColor);
            binding.amountLabel.setTextColor(context.getResources().getColor(R.color.expense));
            // The stored color string must be in a format Color.parseColor accepts, such as
            // #RRGGBB, or parsing throws IllegalArgumentException.
            ViewUtil.setBackgroundTint(binding.circleWrapper, Color.parseColor(color));
            // Status 0 shows the amount still owed. For example, an amount of 1000 with a pay of
            // 300 shows 700. Any other status shows the full amount struck through. The strike
            // flag is cleared or set on every bind because holders are recycled, and a reused view
            // would otherwise keep the previous row's strike.
            if(item.getStatus() == 0){
                String amount = Helper.getBeautifyAmount(currencySymbol, item.getAmount() - item.getPay());
                binding.amountLabel.setText(amount);
                binding.amountLabel.setPaintFlags(binding.amountLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                String amount = Helper.getBeautifyAmount(currencySymbol, item.getAmount());
                binding.amountLabel.setText(amount);
                binding.amountLabel.setPaintFlags(binding.amountLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // The listener is set again on each bind. onClick reads the position when the tap
            // happens, not when the row was bound.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(listener != null){
               // getLayoutPosition is the position the user sees. The fragment uses it to index
               // the adapter's list.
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
            // Summary totals are already converted into the account currency, so the account
            // symbol is used here, not a debt's own currency. Status 0 picks not_receive_amount
            // and any other status picks receive_amount.
            String headerLabel = (item.getStatus() == 0 ? context.getResources().getString(R.string.not_receive_amount,amount): context.getResources().getString(R.string.receive_amount,amount));
            Spannable spannable = new SpannableString(headerLabel);
            // Only the last amount.length() characters are colored. The string resource must end
            // with the formatted amount for the expense color to fall on it.
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.expense)), spannable.length() - amount.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.headerLabel.setText(spannable);
        }
    }
}
