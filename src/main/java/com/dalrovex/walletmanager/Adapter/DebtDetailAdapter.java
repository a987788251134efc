/*
 * Shows one debt's detail screen as a RecyclerView. Adapter position 0 is a summary card for the
 * Debt passed to setDebt, and each later position maps to list index position - 1. The list mixes
 * Long values, drawn as day headers, with DebtTransEntity rows; when it is empty, a single
 * placeholder row follows the card instead. The private helpers use the debt type (0 payable,
 * anything else receivable) and the transaction type to pick a signed amount, a colour, an icon
 * and a fallback title, which the row and day-header holders share. Clicks are forwarded to a
 * DebtDetailListener with the clicked view and the adapter position.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrovex.walletmanager.Database.Entity.DebtTransEntity;
import com.dalrovex.walletmanager.Model.Debt;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListDebtEmptyBinding;
import com.dalrovex.walletmanager.databinding.ListDebtTransHeaderBinding;
import com.dalrovex.walletmanager.databinding.ListTransactionBinding;
import com.dalrovex.walletmanager.databinding.ListTransactionHeaderBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DebtDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Nothing is shown while this is null, because getItemCount then returns 0. Every bind reads
     * it, so it must be set before the adapter is attached or notified.
     */
    private Debt debt;
    /**
     * Holds day headers (Long), each followed by that day's DebtTransEntity rows. HeaderViewHolder
     * sums the entries after a Long up to the next Long, so it relies on this order.
     */
    private List<Object> list = new ArrayList<>();
    /**
     * Optional; clicks are ignored while it is null.
     */
    DebtDetailListener listener;

    public DebtDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Gives a transaction its sign. For a payable (debtType 0) only transaction type 0 is
     * negative. For a receivable, types 1 to 3 are negative, while type 0 and any other value are
     * positive. For example, a receivable with transaction type 2 and amount 500 returns -500, and
     * the same entry on a payable returns 500.
     */
    private long getAmount(int debtType, int debtTrans, long amount) {
        if (debtType == 0) {
            //payable
            if (debtTrans == 0) {
                //repay
                return -amount;
            } else {
                //increase lend, interest, lend
                return amount;
            }
        } else {
            //receivable
            if (debtTrans == 0) {
                //receive
                return amount;
            } else if (debtTrans == 1 || debtTrans == 2 || debtTrans == 3) {
                //increase borrow, interest, borrow
                return -amount;
            } else {
                // Transaction types outside 0 to 3 stay positive on receivables.
                return amount;
            }
        }
    }

    /**
     * Picks the amount colour. The payable repay and every receivable type other than 0 use
     * R.color.expense. The other cases use an income colour chosen by the user's colour
     * preference: 0 selects R.color.income and any other value selects R.color.income_green.
     */
    private int getAmountColor(int debtType, int debtTrans) {
        if (debtType == 0) {
            //payable
            if (debtTrans == 0) {
                //repay
                return R.color.expense;
            } else {
                //increase lend, interest, lend
                if (PreferencesUtil.getIncomeExpenseColorSettings(context) == 0) {
                    return R.color.income;
                } else {
                    return R.color.income_green;
                }
            }
        } else {
            //receivable
            if (debtTrans == 0) {
                //receive
                if (PreferencesUtil.getIncomeExpenseColorSettings(context) == 0) {
                    return R.color.income;
                } else {
                    return R.color.income_green;
                }
            } else {
                //increase borrow, interest, borrow
                return R.color.expense;
            }
        }
    }

    /**
     * Maps each transaction type 0 to 3 to its own drawable for each debt type; type 2 uses
     * R.drawable.interest on both sides.
     */
    private int getIcon(int debtType, int debtTrans) {
        if (debtType == 0) {
            //payable
            if (debtTrans == 0) {
                //repay
                return R.drawable.repay;
            } else if (debtTrans == 1){
                //increase lend
                return R.drawable.increase_lend;
            } else if (debtTrans == 2) {
                //interest
                return R.drawable.interest;
            } else if (debtTrans == 3) {
                //lend
                return R.drawable.lend;
            } else {
                // Unknown transaction types fall back to the repay drawable.
                return R.drawable.repay;
            }
        } else {
            //receivable
            if (debtTrans == 0) {
                //receive
                return R.drawable.receive;
            } else if (debtTrans == 1){
                //increase borrow
                return R.drawable.increase_borrow;
            } else if (debtTrans == 2) {
                //interest
                return R.drawable.interest;
            } else if (debtTrans == 3) {
                //borrow
                return R.drawable.borrow;
            } else {
                // Receivables also fall back to the repay drawable, not receive, for unknown
                // types.
                return R.drawable.repay;
            }
        }
    }

    /**
     * A non-empty note always wins as the row title; otherwise a localised label is chosen by debt
     * type and transaction type.
     */
    private String getName(int debtType, int debtTrans, String note) {
        if (note != null && note.length() != 0) {
            return note;
        }

        if (debtType == 0) {
            //payable
            if (debtTrans == 0) {
                //repay
                return context.getResources().getString(R.string.repay);
            } else if (debtTrans == 1){
                //increase lend
                return context.getResources().getString(R.string.payable_increase);
            } else if(debtTrans == 2) {
                //interest
                return context.getResources().getString(R.string.interest);
            } else if (debtTrans == 3) {
                //lend
                return context.getResources().getString(R.string.payable_category);
            }
        } else {
            //receivable
            if (debtTrans == 0) {
                //receive
                return context.getResources().getString(R.string.collect);
            } else if (debtTrans == 1){
                //increase borrow
                return context.getResources().getString(R.string.receivable_increase);
            } else if (debtTrans == 2) {
                //interest
                return context.getResources().getString(R.string.interest);
            } else if (debtTrans == 3) {
                //borrow
                return context.getResources().getString(R.string.receivable_category);
            }
        }
        // Reached only for transaction types outside 0 to 3 with a null or empty note, so that
        // note is returned as is.
        return note;
    }


    /**
     * View types come from getItemViewType: 0 is the summary card, 1 a transaction row, 2 a day
     * header, and anything else (3) the empty placeholder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new DebtHeaderViewHolder(ListDebtTransHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == 2) {
            return new HeaderViewHolder(ListTransactionHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        } else if (viewType == 1) {
            return new TransactionViewHolder(ListTransactionBinding.inflate(LayoutInflater.from(context), parent, false));
        } else {
            return new DebtEmptyViewHolder(ListDebtEmptyBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    /**
     * Position 0 is always the card, and later positions look at list index position - 1. An empty
     * list yields type 3 for position 1, the only other position getItemCount allows in that case.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            if (list.isEmpty()) {
                return 3;
            } else if (list.get(position - 1) instanceof Long) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 3 matches no branch, since the placeholder has nothing to bind.
        int type = getItemViewType(position);
        if (type == 0) {
            DebtHeaderViewHolder viewHolder = (DebtHeaderViewHolder) holder;
            viewHolder.bind(debt);
        } else if (type == 1) {
            DebtTransEntity data = (DebtTransEntity) list.get(position - 1);
            TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
            viewHolder.bind(debt, data);
        } else if (type == 2) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // Each Long entry is turned into a Date by DateUtil.getDateFromLong before binding.
            Date data = DateUtil.getDateFromLong((Long) list.get(position - 1));
            viewHolder.bind(debt, data);
        }
    }

    public void setListener(DebtDetailListener listener) {
        this.listener = listener;
    }

    public class DebtHeaderViewHolder extends RecyclerView.ViewHolder {

        ListDebtTransHeaderBinding binding;

        DebtHeaderViewHolder(ListDebtTransHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Fills the card from the Debt alone. The remaining amount is amount - pay; for example,
         * 1000 with 250 paid shows 250 paid and 750 remaining. The currency symbol is read at the
         * same index in the symbol list as the debt's code has in the code list. The two lists
         * must therefore stay parallel and must contain the code, since indexOf yields -1
         * otherwise and get(-1) throws.
         */
        public void bind(Debt debt) {
            String code = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(debt.getCurrencyCode()));

            String pay = Helper.getBeautifyAmount(context, code, debt.getPay());
            String remain = Helper.getBeautifyAmount(context, code, debt.getAmount() - debt.getPay());
            String total = Helper.getBeautifyAmount(context, code, debt.getAmount());

            // A null or empty lender shows '?' in the circle and the someone label as the name.
            String nameFirst = debt.getLender() != null && debt.getLender().length() > 0 ? debt.getLender().substring(0, 1) : "?";
            String name = debt.getLender() != null && debt.getLender().length() > 0 ? debt.getLender() : context.getResources().getString(R.string.someone);
            String color = debt.getColor();
            String date = DateUtil.getFormattedDateTime(context, debt.getLendDate());

            String description = debt.getName() != null && debt.getName().length() != 0 ? debt.getName() : context.getResources().getString(R.string.no_description);
            String wallet = debt.getWallet() != null && debt.getWallet().length() != 0 ? debt.getWallet() : context.getResources().getString(R.string.no_wallet);

            binding.percentLabel.setText(Helper.getProgressDoubleValue(debt.getAmount(), debt.getPay()));

            // Type 0 is a payable, so the progress title reads pay; any other type reads receive.
            binding.spentTitleLabel.setText(debt.getType() == 0 ? R.string.pay : R.string.receive);
            binding.spentLabel.setText(pay);
            binding.remainLabel.setText(remain);

            binding.circleLabel.setText(nameFirst);
            binding.nameLabel.setText(name);
            binding.dateLabel.setText(date);
            binding.amountLabel.setText(total);
            binding.typeLabel.setText(debt.getType() == 0 ? R.string.payable : R.string.receivable);

            // The description title and text are hidden together when the debt has no name, so the
            // no_description fallback set below stays invisible.
            binding.descriptionTitleLabel.setVisibility(debt.getName() != null && debt.getName().length() != 0 ? View.VISIBLE : View.GONE);
            binding.descriptionLabel.setVisibility(debt.getName() != null && debt.getName().length() != 0 ? View.VISIBLE : View.GONE);
            binding.descriptionLabel.setText(description);
            binding.descriptionLabel.setTextColor(Helper.getAttributeColor(context, debt.getName() != null && debt.getName().length() != 0 ? R.attr.colorTextPrimary : R.attr.colorTextSecondary));

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // debt.getColor() must hold a valid colour such as #RRGGBB.
            binding.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(color)));
            binding.progressBar.setProgress(Helper.getProgressValue(debt.getAmount(), debt.getPay()));
            binding.walletLabel.setText(wallet);

            ViewUtil.setBackgroundTint(binding.circleWrapper, Color.parseColor(color), 0.25f);
            binding.circleLabel.setTextColor(Color.parseColor(color));
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        ListTransactionHeaderBinding binding;

        HeaderViewHolder(ListTransactionHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds a day header: day number, month and year, and either the weekday or the future
         * label. It also shows the net total of that day's transactions in the debt's currency.
         */
        public void bind (Debt debt, Date date) {
            binding.dayLabel.setText(new SimpleDateFormat("dd", Locale.getDefault()).format(date));
            binding.monthLabel.setText(DateUtil.formatDate(date, "MMM yyyy"));

            // When future balances are excluded by preference, a date after today shows the future
            // label instead of the weekday name.
            if (PreferencesUtil.isFutureBalanceExcluded(context) && !DateUtil.isDatePresentOrPast(context, date)) {
                binding.weekLabel.setText(R.string.future);
            } else {
                binding.weekLabel.setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(date));
            }

            // Sum the transactions of this day, up to the next date header
            long amount = 0;
            // The header's list index is its layout position - 1, so starting at the layout
            // position begins with the first transaction after this header. The loop stops at the
            // next Long or at the end of the list.
            for (int i = getLayoutPosition(); i < list.size(); i ++) {
                if (list.get(i) instanceof Long) {
                    break;
                }
                DebtTransEntity trans = (DebtTransEntity) list.get(i);
                // A transaction rate of 0.0 means no conversion (factor 1.0). Otherwise the amount
                // is scaled by transRate / debtRate: a rate of 2.0 against a debt rate of 4.0
                // gives 0.5, so a signed -300 adds -150.
                double rate = trans.getRate() == 0.0 ? 1.0 : trans.getRate() / debt.getRate();
                // The compound += casts the double sum back to long, truncating any fraction
                // toward zero.
                amount += getAmount(debt.getType(), trans.getType(), trans.getAmount()) * rate;
            }

            String code = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(debt.getCurrencyCode()));
            String amountText = Helper.getBeautifyAmount(context, code, amount);

            binding.amountLabel.setText(amountText);
        }
    }

    private class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ListTransactionBinding binding;

        TransactionViewHolder(ListTransactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds one transaction row: up to three attachment thumbnails, the signed amount, the
         * title, the time, the wallet and the debt's colour bar.
         */
        public void bind(Debt debt, DebtTransEntity debtTrans) {
            // All three thumbnails are hidden first because holders are recycled and would
            // otherwise keep a previous row's images.
            binding.image1.setVisibility(View.GONE);
            binding.image2.setVisibility(View.GONE);
            binding.image3.setVisibility(View.GONE);

            // getPaths() must not be null. Only the first three paths are shown, each loaded by
            // Glide from a local file.
            if (!debtTrans.getPaths().isEmpty()) {
                List<String> paths = debtTrans.getPaths();
                binding.image1.setVisibility(View.VISIBLE);
                Glide.with(context).load(new File(paths.get(0))).into(binding.image1);
                if (paths.size() >= 2) {
                    binding.image2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(paths.get(1))).into(binding.image2);
                }

                if (paths.size() >= 3) {
                    binding.image3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(paths.get(2))).into(binding.image3);
                }
            }

            // Tags 0 to 2 tell the listener which thumbnail was clicked, since onClick passes the
            // clicked view itself.
            binding.image1.setTag(0);
            binding.image2.setTag(1);
            binding.image3.setTag(2);

            binding.image1.setOnClickListener(this);
            binding.image2.setOnClickListener(this);
            binding.image3.setOnClickListener(this);

            // Uses the transaction's own currency code when present, else the debt's. The row
            // amount is shown without the rate scaling that the day header applies.
            int index = DataUtil.getCurrencyCode().indexOf(debtTrans.getCurrencyCode() == null ? debt.getCurrencyCode() : debtTrans.getCurrencyCode());
            String code = DataUtil.getCurrencySymbolList().get(index);
            String amount = Helper.getBeautifyAmount(context, code, getAmount(debt.getType(), debtTrans.getType(), debtTrans.getAmount()));
            String name = getName(debt.getType(), debtTrans.getType(), debtTrans.getNote());
            String time = DateUtil.getFormattedTime(context, debtTrans.getDateTime());
            // A null or empty wallet becomes an empty string, which hides the detail label below.
            String wallet = debtTrans.getWallet() != null && !debtTrans.getWallet().isEmpty() ? debtTrans.getWallet() : "";

            binding.imageView.setImageResource(getIcon(debt.getType(), debtTrans.getType()));
            binding.nameLabel.setText(name);
            binding.amountLabel.setText(amount);
            binding.amountLabel.setTextColor(context.getResources().getColor(getAmountColor(debt.getType(), debtTrans.getType())));
            binding.timeLabel.setText(time);

            binding.detailLabel.setText(wallet);
            binding.detailLabel.setVisibility(!wallet.isEmpty() ? View.VISIBLE : View.GONE);

            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(debt.getColor()));
            // The row root and the three thumbnails all report to the same onClick.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getLayoutPosition counts the summary card, so the list entry for a click is at
                // index - 1.
                listener.onItemSelected(v, getLayoutPosition());
            }
        }
    }

    /**
     * Placeholder row shown under the card when the list is empty; it has no bind step.
     */
    public class DebtEmptyViewHolder extends RecyclerView.ViewHolder {

        ListDebtEmptyBinding binding;

        DebtEmptyViewHolder(ListDebtEmptyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        // Returns the card plus either one placeholder or every list entry. An empty list gives 2,
        // a list of 5 gives 6, and a null debt gives 0.
        return debt == null ? 0 : (list.isEmpty() ? 1 : list.size()) + 1;
    }

    /**
     * Keeps the caller's list by reference and does not notify the adapter; callers notify it
     * after a change.
     */
    public void setList(List<Object> list) {
        this.list = list;
    }

    public List<Object> getList() {
        return list;
    }

    public void setDebt(Debt debt) {
        this.debt = debt;
    }

    public Debt getDebt() {
        return debt;
    }

    public interface DebtDetailListener {
        void onItemSelected(View view, int index);
    }
}
