/*
 * Shows a goal's detail screen in one RecyclerView: an optional banner ad row, a goal summary
 * header, then the caller's list, in which Long values mark day headers and GoalTransEntity values
 * are the transactions under them. The row offset is 2 when isPremium is false (ad plus header)
 * and 1 when it is true. Every conversion between a row position and a list index subtracts that
 * offset. Nothing shows until setGoal is called, because getItemCount returns 0 while goal is
 * null. One AdView is shared by all ad holders, and deposit, withdraw, tap and long-press events
 * go out through GoalDetailListener.
 */
package com.dalrovex.walletmanager.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalrovex.walletmanager.Database.Entity.GoalEntity;
import com.dalrovex.walletmanager.Database.Entity.GoalTransEntity;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.AdsUtil;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.DateHelper;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListAdViewBinding;
import com.dalrovex.walletmanager.databinding.ListGoalDetailBinding;
import com.dalrovex.walletmanager.databinding.ListTransactionBinding;
import com.dalrovex.walletmanager.databinding.ListTransactionHeaderBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GoalDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Day-header timestamps (Long), each followed by its GoalTransEntity rows; the adapter rows
     * for these start after the fixed ad and header rows.
     */
    private List<Object> list = new ArrayList<>();

    Context context;
    private GoalEntity goal;
    GoalDetailListener listener;
    /**
     * Set by the banner's load callback and read when the ad row rebinds, to show or hide the
     * banner.
     */
    private boolean isAdsLoaded;
    private boolean isPremium;
    /**
     * Shared by every AdsHolder, so the banner is created and requested at most once per adapter.
     */
    private AdView bannerView;

    public GoalDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (goal == null) return 0;
        else return list.size() + (!isPremium ? 2: 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: when not premium, row 0 is the ad (type 0), row 1 is the goal header (type 1)
        // and row 2 reads list[0]. When premium, row 0 is the goal header and row 1 reads list[0].
        int adsHeader = !isPremium ? 1: 0;
        if (adsHeader == 1 && position == 0) return 0;
        else if (position == adsHeader) return 1;
        else if (list.get(position - (!isPremium ? 2: 1)) instanceof Long) return 3;
        else return 2;
    }

    public List<Object> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        if (type == 1) ((HeaderHolder) holder).bind(goal);
        else if (type == 2) {
            GoalTransEntity trans = (GoalTransEntity) list.get(position - (!isPremium ? 2: 1));
            ((TransactionViewHolder) holder).bind(goal, trans);
        }
        else if (type == 3) {
            ((HeaderViewHolder) holder).bind(goal, DateUtil.getDateFromLong((long) list.get(position - (!isPremium ? 2: 1))));
        }
        else if (type == 0) {
            ((AdsHolder) holder).showBanner(isAdsLoaded);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new AdsHolder(ListAdViewBinding.inflate(LayoutInflater.from(context), parent, false));
        }
        else if (viewType == 1) return new HeaderHolder(ListGoalDetailBinding.inflate(LayoutInflater.from(context), parent, false));
        else if (viewType == 3) return new HeaderViewHolder(ListTransactionHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
        else return new TransactionViewHolder(ListTransactionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public void setGoal(GoalEntity goal) {
        this.goal = goal;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public void setListener(GoalDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Every row index shifts by one when this changes, so the adapter needs a refresh afterwards.
     */
    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListGoalDetailBinding binding;

        HeaderHolder(ListGoalDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(GoalEntity goal) {
            int status = goal.getStatus();
            String currency;
            // A goal with its own currency code uses the symbol at the matching index of the
            // parallel symbol list; otherwise the account's default symbol is used.
            if (goal.getCurrency() != null && !goal.getCurrency().isEmpty()) {
                String currencyCode = goal.getCurrency();
                List<String> currencyCodeList = DataUtil.getCurrencyCode();
                currency = DataUtil.getCurrencySymbolList().get(currencyCodeList.indexOf(currencyCode));
            }
            else {
                currency = PreferencesUtil.getAccountSymbol(context);
            }

            String name = goal.getName();
            String color = goal.getColor();
            String saveAmount = Helper.getBeautifyAmount(context, currency, goal.getSaved());
            String remainAmount = Helper.getBeautifyAmount(context, currency, goal.getAmount() - goal.getSaved());
            String goalAmount = Helper.getBeautifyAmount(context, currency, goal.getAmount());
            String progressDouble = Helper.getProgressDoubleValue(goal.getAmount(), goal.getSaved());
            // Status 1 marks an achieved goal, which shows its achieve date and title; other goals
            // show the expected date.
            String history = DateUtil.getFormattedDate(status == 1? goal.getAchieveDate(): goal.getExpectDate());
            String historyTitle = context.getString(status == 1? R.string.achieve_date : R.string.goal_date);
            String rangeDate = DateHelper.getGoalRangeDate(context, goal);


            binding.percentLabel.setText(progressDouble);
            binding.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(color)));
            binding.nameLabel.setText(name);
            binding.saveLabel.setText(saveAmount);
            binding.remainLabel.setText(remainAmount);
            binding.goalLabel.setText(goalAmount);
            binding.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(color)));
            binding.withdrawLabel.setTextColor(Color.parseColor(color));
            binding.depositLabel.setTextColor(Color.parseColor(color));
            binding.progressBar.setProgress(Helper.getProgressValue(goal.getAmount(), goal.getSaved()));
            binding.goalDateLabel.setText(history);
            binding.goalDateTitleLabel.setText(historyTitle);
            // An empty range string hides the time label instead of leaving a blank line.
            binding.timeLabel.setVisibility(rangeDate.length() == 0? View.GONE : View.VISIBLE);
            binding.timeLabel.setText(rangeDate);

            // Achieved goals hide both the deposit and the withdraw action.
            if (status == 1) {
                binding.depositWrapper.setVisibility(View.GONE);
                binding.withdrawWrapper.setVisibility(View.GONE);
            }
            else {
                binding.depositWrapper.setVisibility(View.VISIBLE);
                binding.withdrawWrapper.setVisibility(View.VISIBLE);

                // When the saved amount already meets the target, the deposit button is relabelled
                // as an achieve action with its own icon.
                if (goal.getSaved() >= goal.getAmount()) {
                    binding.depositLabel.setText(context.getString(R.string.achieve).toUpperCase());
                    binding.depositImage.setImageResource(R.drawable.acheive);
                }
                else {
                    binding.depositLabel.setText(context.getString(R.string.deposit).toUpperCase());
                    binding.depositImage.setImageResource(R.drawable.deposit);
                }
            }


            // One holder handles both clicks, and onClick tells them apart by view id.
            binding.depositWrapper.setOnClickListener(this);
            binding.withdrawWrapper.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                if (v.getId() == R.id.depositWrapper) listener.onDeposit();
                else if (v.getId() == R.id.withdrawWrapper) listener.onWithdraw();
            }
        }
    }

    private class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ListTransactionBinding binding;

        TransactionViewHolder(ListTransactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(GoalEntity goal, GoalTransEntity goalTransEntity) {
            // The three image views are hidden on every bind, so a recycled row does not keep them
            // visible.
            binding.image1.setVisibility(View.GONE);
            binding.image2.setVisibility(View.GONE);
            binding.image3.setVisibility(View.GONE);

            String currency;
            if (goal.getCurrency() != null && !goal.getCurrency().isEmpty()) {
                String currencyCode = goal.getCurrency();
                List<String> currencyCodeList = DataUtil.getCurrencyCode();
                currency = DataUtil.getCurrencySymbolList().get(currencyCodeList.indexOf(currencyCode));
            }
            else {
                currency = PreferencesUtil.getAccountSymbol(context);
            }

            // Type -14 is treated as a withdrawal: its amount is negated and it gets the withdraw
            // label and icon and the expense color. Every other type shows as a deposit, in the
            // income color chosen by the setting.
            String amount = Helper.getBeautifyAmount(context, currency, goalTransEntity.getType() == -14? -goalTransEntity.getAmount(): goalTransEntity.getAmount());
            String note = goalTransEntity.getNote() != null? goalTransEntity.getNote(): "";
            String time = DateUtil.getFormattedTime(context, goalTransEntity.getDateTime());
            String name = context.getString(goalTransEntity.getType() == -14? R.string.withdraw: R.string.deposit);

            binding.imageView.setImageResource(goalTransEntity.getType() == -14? R.drawable.withdraw: R.drawable.deposit);
            binding.nameLabel.setText(name);
            binding.amountLabel.setText(amount);
            binding.amountLabel.setTextColor(context.getResources().getColor(goalTransEntity.getType() == -14? R.color.expense: PreferencesUtil.getIncomeExpenseColorSettings(context) == 0? R.color.income : R.color.income_green));
            binding.timeLabel.setText(time);
            binding.detailLabel.setText(note);
            binding.detailLabel.setVisibility(note.isEmpty()? View.GONE: View.VISIBLE);
            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(goal.getColor()));



            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Subtracting the offset turns the row into an index into list, and that index counts
            // day-header Longs too. For example, when not premium, row 4 reports index 2.
            if (listener != null) listener.onItemSelected(getLayoutPosition() - (!isPremium ? 2: 1));
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) listener.onItemLongSelected(v, getLayoutPosition()- (!isPremium ? 2: 1));

            // Returns true, so the long press is consumed and no click follows.
            return true;
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        ListTransactionHeaderBinding binding;

        HeaderViewHolder(ListTransactionHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(GoalEntity goal, Date date) {
            binding.dayLabel.setText(new SimpleDateFormat("dd", Locale.getDefault()).format(date));
            binding.monthLabel.setText(DateUtil.formatDate(date, "MMM yyyy"));

            // When the setting excludes future balances, a date that is not today or earlier shows
            // the future label instead of the weekday.
            if (PreferencesUtil.isFutureBalanceExcluded(context) && !DateUtil.isDatePresentOrPast(context, date)) binding.weekLabel.setText(R.string.future);
            else binding.weekLabel.setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(date));

            // Subtracting one less than the offset lands on the element just after this header.
            // For example, when not premium, a header at list index 3 sits at row 5, so the scan
            // starts at 5 - 1 = 4.
            int index = getLayoutPosition() - (!isPremium ? 1: 0);
            long totalAmount = 0;
            // Adds up transactions until the next day header or the end of the list, negating
            // withdrawals, so the header shows the day's net amount. Deposits of 500 and 200 with
            // a 300 withdrawal give 400.
            while (index < list.size() && !(list.get(index) instanceof Long)) {
                totalAmount += ((GoalTransEntity) list.get(index)).getType() == -14? -((GoalTransEntity) list.get(index)).getAmount(): ((GoalTransEntity) list.get(index)).getAmount();
                ++index;
            }

            String currency;
            if (goal.getCurrency() != null && !goal.getCurrency().isEmpty()) {
                String currencyCode = goal.getCurrency();
                List<String> currencyCodeList = DataUtil.getCurrencyCode();
                currency = DataUtil.getCurrencySymbolList().get(currencyCodeList.indexOf(currencyCode));
            }
            else {
                currency = PreferencesUtil.getAccountSymbol(context);
            }
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, currency, totalAmount));
        }
    }

    public class AdsHolder extends RecyclerView.ViewHolder {
        ListAdViewBinding binding;

        AdsHolder(ListAdViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Only the first AdsHolder builds the banner and starts the request; later holders
            // reuse the same view.
            if (bannerView == null) {
                bannerView = new AdView(context);
                bannerView.setAdUnitId(context.getResources().getString(R.string.ad_unit_goal));
                // The context is cast to Activity here, so this adapter must be built with an
                // Activity whenever the ad row is created.
                bannerView.setAdSize(AdsUtil.getAdSize((Activity) context));
                bannerView.loadAd(new AdRequest.Builder().build());
                bannerView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        isAdsLoaded = true;
                        // Refreshes every row, so the ad row rebinds and showBanner makes the
                        // banner visible.
                        notifyDataSetChanged();
                    }
                });
            }

            if (binding.adView.getChildCount() > 0) binding.adView.removeAllViews();
            // A view can have only one parent, so the shared banner is detached from any earlier
            // holder before being added here; otherwise addView would throw.
            if (bannerView.getParent() != null) ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            binding.adView.addView(bannerView);
        }

        private void showBanner(boolean isLoaded) {
            // Stays GONE until the ad has loaded, so the empty slot takes no space.
            binding.adView.setVisibility(isLoaded? View.VISIBLE: View.GONE);
        }
    }

    /**
     * Positions passed to onItemSelected and onItemLongSelected are indexes into list, not adapter
     * rows.
     */
    public interface GoalDetailListener {
        void onDeposit();

        void onWithdraw();

        void onItemSelected(int position);

        void onItemLongSelected(View view, int position);
    }
}
