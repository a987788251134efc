/*
 * Builds the home screen's single scrolling list: an optional banner ad, a total-balance card,
 * then wallet, budget, goal, debt and recurring sections, each with a header, its items and a
 * create cell. generateList flattens the five model lists into one List<Object> of model objects
 * and Integer markers. getItemViewType maps each entry to a view-type number, onCreateViewHolder
 * picks a holder class by that number, and onBindViewHolder fills the holder. Holders read the
 * adapter's shared state (the lists, showBalance, balance, isAdsLoaded) and forward taps to a
 * WalletListener. Each list setter rebuilds the whole list, while setShowBalance, setBalance and
 * setPremium only take effect at the next refresh.
 */
package com.dalrovex.walletmanager.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalrovex.walletmanager.Model.Budget;
import com.dalrovex.walletmanager.Model.Debt;
import com.dalrovex.walletmanager.Model.Goal;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.AdsUtil;
import com.dalrovex.walletmanager.Util.BudgetUtil;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.RecurringUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListAdViewBinding;
import com.dalrovex.walletmanager.databinding.ListWalletBalanceBinding;
import com.dalrovex.walletmanager.databinding.ListWalletBinding;
import com.dalrovex.walletmanager.databinding.ListWalletBudgetBinding;
import com.dalrovex.walletmanager.databinding.ListWalletCreateBinding;
import com.dalrovex.walletmanager.databinding.ListWalletCreatedBinding;
import com.dalrovex.walletmanager.databinding.ListWalletDebtBinding;
import com.dalrovex.walletmanager.databinding.ListWalletEmptyCreateBinding;
import com.dalrovex.walletmanager.databinding.ListWalletGoalBinding;
import com.dalrovex.walletmanager.databinding.ListWalletItemHeaderBinding;
import com.dalrovex.walletmanager.databinding.ListWalletPlaceHolderBinding;
import com.dalrovex.walletmanager.databinding.ListWalletRecurringBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeWalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Marker values stored in the flattened list for rows that are not model objects. They are not
     * view types; getItemViewType derives those separately, so CREATE_WALLET (marker 0) becomes
     * view type 7 and HEADER_WALLET (marker 5) becomes view type 0.
     */
    private final int WALLET_PLACEHOLDER = -1, CREATE_WALLET = 0, CREATE_BUDGET = 1, CREATE_GOAL = 2,
            CREATE_DEBT = 3, CREATE_RECURRING = 4;
    private final int HEADER_WALLET = 5, HEADER_BUDGET = 6, HEADER_GOAL = 7,
            HEADER_DEBT = 8, HEADER_RECURRING = 9, HEADER_EMPTY = 10;
    private final int ADS_VIEW = 11, CREATE_BUDGET_EMPTY = 12,
            CREATE_GOAL_EMPTY = 13, CREATE_DEBT_EMPTY = 14,
            CREATE_RECURRING_EMPTY = 15, BALANCE = 16;
    /**
     * Each model list starts empty so generateList works before every setter has been called. The
     * setters later replace these lists by reference.
     */
    private List<Debt> debtList;
    private List<Budget> budgetList;
    private List<Wallet> walletList;
    private List<Goal> goalList;
    private List<Recurring> recurringList;
    /**
     * Rows in display order, rebuilt whole by generateList. Holders index into it by layout
     * position to recover their marker or the row before them.
     */
    private List<Object> list;
    WalletListener listener;
    Context context;
    /**
     * One banner shared by every AdsHolder. The first holder creates it, and later holders move it
     * into their own container.
     */
    private AdView bannerView;
    /**
     * Set by the banner's load callback. Until then, bound ad rows hide their container.
     */
    private boolean isAdsLoaded;
    private boolean showBalance;
    /**
     * Boxed, so it may be set to null; the balance row then binds 0.
     */
    private Long balance;
    /**
     * Read only in generateList, so a change appears only after the next list setter call.
     */
    private boolean isPremium;

    public HomeWalletAdapter(Context context) {
        debtList = new ArrayList<>();
        budgetList = new ArrayList<>();
        walletList = new ArrayList<>();
        goalList = new ArrayList<>();
        recurringList = new ArrayList<>();
        list = new ArrayList<>();
        showBalance = true;
        balance = 0L;
        this.context = context;
    }

    /**
     * Rebuilds all rows in a fixed section order. Example: a non-premium user with 1 wallet, no
     * budgets, 2 goals, no debts and no recurrings gets ADS_VIEW, BALANCE, HEADER_WALLET, wallet,
     * CREATE_WALLET, HEADER_BUDGET, CREATE_BUDGET_EMPTY, HEADER_GOAL, goal, goal, CREATE_GOAL,
     * HEADER_DEBT, CREATE_DEBT_EMPTY, HEADER_RECURRING, CREATE_RECURRING_EMPTY.
     */
    private void generateList() {
        List<Object> list = new ArrayList<>();
        if (!isPremium)
            list.add(ADS_VIEW);

        list.add(BALANCE); // Total Balance

        list.add(HEADER_WALLET);
        list.addAll(walletList);
        list.add(CREATE_WALLET);
        // Wallets plus the create cell make an odd count when the wallet count is even, so the
        // placeholder pads the section to an even size. For example, 2 wallets + create = 3, and
        // the placeholder makes 4; 3 wallets + create = 4, so no placeholder is added. An empty
        // wallet list also gets the placeholder (0 + 1 + 1).
        if (walletList.size() % 2 == 0) {
            list.add(WALLET_PLACEHOLDER);
        }

        list.add(HEADER_BUDGET);
        list.addAll(budgetList);
        // An empty section gets the "empty" create marker, which is drawn by CreateEmptyHolder
        // instead of CreateHolder.
        list.add(budgetList.isEmpty() ? CREATE_BUDGET_EMPTY : CREATE_BUDGET);


        list.add(HEADER_GOAL);
        list.addAll(goalList);
        list.add(goalList.isEmpty() ? CREATE_GOAL_EMPTY : CREATE_GOAL);

        list.add(HEADER_DEBT);
        list.addAll(debtList);
        list.add(debtList.isEmpty() ? CREATE_DEBT_EMPTY : CREATE_DEBT);


        list.add(HEADER_RECURRING);
        list.addAll(recurringList);
        list.add(recurringList.isEmpty() ? CREATE_RECURRING_EMPTY : CREATE_RECURRING);

        // The list is built in a local variable and swapped in at once, so item count and contents
        // never disagree mid-build.
        this.list = list;
        // Full refresh: every row rebinds, which also recomputes the header counts and the budget
        // period grouping.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Model rows are matched by class first. Whatever is left must be an Integer marker,
        // because the cast below unboxes it.
        Object object = list.get(position);
        if (object instanceof Wallet) {
            return 1;
        } else if (object instanceof Budget) {
            return 2;
        } else if (object instanceof Goal) {
            return 3;
        } else if (object instanceof Debt) {
            return 4;
        } else if (object instanceof Recurring) {
            return 5;
        } else {
            int result = (int) object;
            if (result == BALANCE) {
                return 11;
            } else if (result == CREATE_WALLET) {
                return 7;
            } else if (result == HEADER_EMPTY) {
                return 8;
            } else if (result == ADS_VIEW) {
                return 9;
            } else if (result == HEADER_WALLET || result == HEADER_BUDGET || result == HEADER_DEBT || result == HEADER_GOAL || result == HEADER_RECURRING) {
                return 0;
            } else if (result == CREATE_GOAL_EMPTY || result == CREATE_BUDGET_EMPTY || result == CREATE_DEBT_EMPTY || result == CREATE_RECURRING_EMPTY) {
                return 10;
            } else if (result == WALLET_PLACEHOLDER) {
                // View type 12 has no case in onCreateViewHolder, so the placeholder row gets an
                // EmptyHolder.
                return 12;
            } else {
                // Only the four non-empty create markers (CREATE_BUDGET, CREATE_GOAL, CREATE_DEBT,
                // CREATE_RECURRING) reach here, since every other marker generateList adds is
                // matched above.
                return 6;
            }
        }
    }

    /**
     * Returns the live list, which is replaced by a new instance on each rebuild.
     */
    public List<Object> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Types 7 (create wallet) and 12 (placeholder) have no branch. Their holders carry no
        // per-row data, and CreateWalletHolder wires its click in its constructor.
        int type = getItemViewType(position);
        if (type == 0) {
            ((HeaderHolder) holder).bind((int) list.get(position));
        } else if (type == 1) {
            ((WalletHolder) holder).bind((Wallet) list.get(position));
        } else if (type == 2) {
            ((BudgetHolder) holder).bind((Budget) list.get(position));
        } else if (type == 3) {
            ((GoalHolder) holder).bind((Goal) list.get(position));
        } else if (type == 4) {
            ((DebtHolder) holder).bind((Debt) list.get(position));
        } else if (type == 5) {
            ((RecurringHolder) holder).bind((Recurring) list.get(position));
        } else if (type == 6) {
            ((CreateHolder) holder).bind((int) list.get(position));
        } else if (type == 9) {
            ((AdsHolder) holder).showBanner(isAdsLoaded);
        } else if (type == 10) {
            ((CreateEmptyHolder) holder).bind((int) list.get(position));
        } else if (type == 11) {
            ((BalanceHolder) holder).bind(balance != null ? balance : 0);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 12, and any number not listed here, falls through to the placeholder holder below.
        switch (viewType) {
            case 0:
                return new HeaderHolder(ListWalletItemHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
            case 1:
                return new WalletHolder(ListWalletBinding.inflate(LayoutInflater.from(context), parent, false));
            case 2:
                return new BudgetHolder(ListWalletBudgetBinding.inflate(LayoutInflater.from(context), parent, false));
            case 3:
                return new GoalHolder(ListWalletGoalBinding.inflate(LayoutInflater.from(context), parent, false));
            case 4:
                return new DebtHolder(ListWalletDebtBinding.inflate(LayoutInflater.from(context), parent, false));
            case 5:
                return new RecurringHolder(ListWalletRecurringBinding.inflate(LayoutInflater.from(context), parent, false));
            case 6:
                return new CreateHolder(ListWalletCreateBinding.inflate(LayoutInflater.from(context), parent, false));
            case 7:
                return new CreateWalletHolder(ListWalletCreatedBinding.inflate(LayoutInflater.from(context), parent, false));
            case 9:
                return new AdsHolder(ListAdViewBinding.inflate(LayoutInflater.from(context), parent, false));
            case 10:
                return new CreateEmptyHolder(ListWalletEmptyCreateBinding.inflate(LayoutInflater.from(context), parent, false));
            case 11:
                return new BalanceHolder(ListWalletBalanceBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        return new EmptyHolder(ListWalletPlaceHolderBinding.inflate(LayoutInflater.from(context), parent, false));

    }

    /**
     * Section header row. Its label and count come from the marker passed to bind, and a tap opens
     * that section's manage screen.
     */
    private class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListWalletItemHeaderBinding binding;

        HeaderHolder(ListWalletItemHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int mode) {
            // Reset first, because a recycled holder that last showed a count would keep it when
            // rebound for an empty section.
            binding.manageLabel.setText(R.string.manage);
            switch (mode) {
                case HEADER_WALLET:
                    binding.headerLabel.setText(R.string.wallet_capital);
                    if (walletList.size() > 0) {
                        // With 3 wallets this produces the manage string followed by "(3)"; an
                        // empty list leaves the plain manage label.
                        String text = context.getString(R.string.manage) + "(" + walletList.size() + ")";
                        binding.manageLabel.setText(text);
                    }
                    break;
                case HEADER_BUDGET:
                    binding.headerLabel.setText(R.string.budget_capital);
                    if (budgetList.size() > 0) {
                        String text = context.getString(R.string.manage) + "(" + budgetList.size() + ")";
                        binding.manageLabel.setText(text);
                    }
                    break;
                case HEADER_GOAL:
                    binding.headerLabel.setText(R.string.goal_capital);
                    if (goalList.size() > 0) {
                        String text = context.getString(R.string.manage) + "(" + goalList.size() + ")";
                        binding.manageLabel.setText(text);
                    }
                    break;
                case HEADER_DEBT:
                    binding.headerLabel.setText(R.string.debt_capital);
                    if (debtList.size() > 0) {
                        String text = context.getString(R.string.manage) + "(" + debtList.size() + ")";
                        binding.manageLabel.setText(text);
                    }
                    break;
                case HEADER_RECURRING:
                    binding.headerLabel.setText(R.string.recurring_capital);
                    if (recurringList.size() > 0) {
                        String text = context.getString(R.string.manage) + "(" + recurringList.size() + ")";
                        binding.manageLabel.setText(text);
                    }
                    break;
            }
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The marker is re-read at tap time from the current list, so the action follows
                // whatever row now sits at this position.
                int result = (int) list.get(getLayoutPosition());
                if (result == HEADER_WALLET) {
                    listener.onManageWalletClick();
                } else if (result == HEADER_BUDGET) {
                    listener.onManageBudgetClick();
                } else if (result == HEADER_GOAL) {
                    listener.onManageGoalClick();
                } else if (result == HEADER_DEBT) {
                    listener.onManageDebtClick();
                } else if (result == HEADER_RECURRING) {
                    listener.onManageRecurringClick();
                }
            }
        }
    }

    private class WalletHolder extends RecyclerView.ViewHolder {
        ListWalletBinding binding;

        WalletHolder(ListWalletBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Wallet wallet) {
            List<String> currencySymbolList = DataUtil.getCurrencySymbolList();
            List<String> currencyCodes = DataUtil.getCurrencyCode();

            // Symbol and code lists are parallel. The wallet's currency code must appear in the
            // code list, because its index picks the symbol.
            String currencySymbol = currencySymbolList.get(currencyCodes.indexOf(wallet.getCurrency()));

            String name = wallet.getName();
            String amount;
            // When hidden, the amount becomes a mask. Currency format setting 1 puts the symbol
            // after the stars; any other value puts it before.
            if (!showBalance) {
                if(PreferencesUtil.getCurrencyFormatSettings(context) == 1)
                    amount = "**** " + currencySymbol;
                else
                    amount = currencySymbol + " ****";
            } else
                amount = Helper.getBeautifyAmount(context, currencySymbol, wallet.getAmount());
            String color = wallet.getColor();
            int icon = DataUtil.getWalletIcon(wallet.getIcon());


            // A non-zero exclude flag shows the excluded marker icon.
            binding.excludedImageView.setVisibility(wallet.getExclude() == 0 ? View.GONE : View.VISIBLE);
            binding.walletAccountLabel.setText(name);
            binding.walletAmountLabel.setText(amount);
            binding.walletImage.setImageResource(icon);
            // The stored color must be a string Color.parseColor accepts, or it throws
            // IllegalArgumentException.
            ViewUtil.setBackgroundTint(binding.walletWrapper, Color.parseColor(color));
            // The lambda captures this wallet's id, so a rebind replaces the listener with one for
            // the new wallet.
            binding.walletWrapper.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onWalletClick(wallet.getId());
                }
            });
        }
    }

    private class BudgetHolder extends RecyclerView.ViewHolder {
        ListWalletBudgetBinding binding;

        BudgetHolder(ListWalletBudgetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Budget budget) {
            // Modes 1, 2 and 3 map to monthly, quarterly and yearly; any other value keeps the
            // weekly label.
            int mode = BudgetUtil.getBudgetMode(budget.getPeriod());
            String date = context.getString(R.string.weekly);
            if (mode == 1)
                date = context.getString(R.string.monthly);
            else if (mode == 2)
                date = context.getString(R.string.quarterly);
            else if (mode == 3)
                date = context.getString(R.string.yearly);

            // The period label is shown only on the first budget of a run with the same mode. Row
            // position - 1 always exists because HEADER_BUDGET precedes the first budget. Budgets
            // with the same mode share one label only if the caller orders them next to each
            // other.
            if (list.get(getLayoutPosition() - 1) instanceof Budget) {
                if (mode == BudgetUtil.getBudgetMode(((Budget) list.get(getLayoutPosition() - 1)).getPeriod())) {
                    binding.dateLabel.setVisibility(View.GONE);
                    // Cleared as well as hidden, so a recycled row never carries an old label.
                    binding.dateLabel.setText("");
                } else {
                    binding.dateLabel.setVisibility(View.VISIBLE);
                    binding.dateLabel.setText(date.toUpperCase());
                }
            } else {
                binding.dateLabel.setVisibility(View.VISIBLE);
                binding.dateLabel.setText(date.toUpperCase());
            }
            String name = budget.getName();
            String currencySymbol = PreferencesUtil.getAccountSymbol(context);
            String color = budget.getColor();
            // Example: amount 100 and spent 130 give remain -30. The label then shows the
            // overspent string with 30, in the expense color, with the error icon visible. Amount
            // 100 and spent 40 show the remain string with 60.
            String remain = Helper.getBeautifyAmount(context, currencySymbol, budget.getAmount() - budget.getSpent());
            String overspent = Helper.getBeautifyAmount(context, currencySymbol, -(budget.getAmount() - budget.getSpent()));

            binding.nameLabel.setText(name);
            binding.amountLabel.setText((budget.getAmount() - budget.getSpent()) < 0 ? context.getResources().getString(R.string.overspent_amount, overspent) : context.getResources().getString(R.string.remain_amount, remain));
            binding.progressBar.setColor(Color.parseColor(color));
            // The bar is drawn from the raw budget and spent values, so overspending is handled
            // inside the bar view.
            binding.progressBar.setMaxValue(budget.getAmount());
            binding.progressBar.setSpentValue(budget.getSpent());
            binding.errorImageView.setVisibility(budget.getAmount() - budget.getSpent() < 0 ? View.VISIBLE : View.GONE);
            binding.amountLabel.setTextColor((budget.getAmount() - budget.getSpent() < 0) ? context.getResources().getColor(R.color.expense) : Helper.getAttributeColor(context, R.attr.colorTextSecondary));

            binding.budgetWrapper.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onBudgetClick(budget.getId());
                }
            });
        }
    }

    private class GoalHolder extends RecyclerView.ViewHolder {
        ListWalletGoalBinding binding;

        GoalHolder(ListWalletGoalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Goal goal) {

            String currencySymbol;
            // A goal with no currency code falls back to the account's symbol. Otherwise its code
            // must be in the code list, as for wallets.
            if (goal.getCurrency() == null || goal.getCurrency().length() == 0) {
                currencySymbol = PreferencesUtil.getAccountSymbol(context);
            } else {
                List<String> currencySymbolList = DataUtil.getCurrencySymbolList();
                List<String> currencyCodes = DataUtil.getCurrencyCode();
                currencySymbol = currencySymbolList.get(currencyCodes.indexOf(goal.getCurrency()));
            }

            String name = goal.getName();
            String color = goal.getColor();
            // Shows saved against target, both formatted with the same symbol.
            String saved = context.getResources().getString(R.string.amount_of_amount, Helper.getBeautifyAmount(context, currencySymbol, goal.getSaved()), Helper.getBeautifyAmount(context, currencySymbol, goal.getAmount()));

            binding.nameLabel.setText(name);
            binding.dateLabel.setText(saved);
            binding.progressBar.setTextColor(Color.parseColor(color));
            binding.progressBar.setFinishedStrokeColor(Color.parseColor(color));
            // Progress comes from Helper.getProgressValue given the target and saved amounts.
            binding.progressBar.setProgress(Helper.getProgressValue(goal.getAmount(), goal.getSaved()));

            binding.getRoot().setOnClickListener(view -> {
                if (listener != null) {
                    listener.onGoalClick(goal.getId());
                }
            });
        }
    }

    private class DebtHolder extends RecyclerView.ViewHolder {
        ListWalletDebtBinding binding;

        DebtHolder(ListWalletDebtBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Debt debt) {
            List<String> currencySymbolList = DataUtil.getCurrencySymbolList();
            List<String> currencyCodes = DataUtil.getCurrencyCode();

            // The debt's currency code must be in the code list, because its index picks the
            // symbol.
            String currencySymbol = currencySymbolList.get(currencyCodes.indexOf(debt.getCurrencyCode()));
            int type = debt.getType();
            String title = context.getResources().getString(type == 0 ? R.string.i_owe : R.string.owe_me, (debt.getLender() != null && debt.getLender().length() > 0) ? debt.getLender() : context.getResources().getString(R.string.someone));
            // The circle shows the lender's first character, or "?" when there is no lender.
            String icon = (debt.getLender() != null && debt.getLender().length() > 0) ? debt.getLender().substring(0, 1) : "?";
            String description = (debt.getName() != null && debt.getName().length() > 0) ? debt.getName() : context.getString(R.string.no_description);
            String color = debt.getColor();
            // The remaining amount is the debt amount minus what has been paid.
            String remain = Helper.getBeautifyAmount(context, currencySymbol, debt.getAmount() - debt.getPay());
            int detailColor = Helper.getAttributeColor(context, (debt.getName() != null && debt.getName().length() > 0) ? R.attr.colorTextPrimary : R.attr.colorTextSecondary);

            binding.circleLabel.setText(icon);
            binding.nameLabel.setText(title);
            // Without a name the detail row is hidden, although the placeholder description and
            // secondary color are still set on it.
            binding.detailLabel.setVisibility((debt.getName() != null && debt.getName().length() > 0) ? View.VISIBLE : View.GONE);
            binding.detailLabel.setText(description);
            binding.detailLabel.setTextColor(detailColor);
            binding.amountLabel.setText(remain);
            // Type 0 uses the expense color. Other types use one of two income colors depending on
            // the income/expense color setting (0 picks income, otherwise income_green).
            binding.amountLabel.setTextColor(context.getResources().getColor(debt.getType() == 0 ? R.color.expense : PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green));
            ViewUtil.setBackgroundTint(binding.circleWrapper, Color.parseColor(color), 0.25f);
            binding.circleLabel.setTextColor(Color.parseColor(color));

            binding.getRoot().setOnClickListener(view -> {
                if (listener != null) {
                    listener.onDebtClick(debt.getId());
                }
            });
        }
    }

    private class RecurringHolder extends RecyclerView.ViewHolder {
        ListWalletRecurringBinding binding;

        RecurringHolder(ListWalletRecurringBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Recurring recurring) {
            List<String> currencySymbolList = DataUtil.getCurrencySymbolList();
            List<String> currencyCodes = DataUtil.getCurrencyCode();
            List<Integer> categoryIcons = DataUtil.getCategoryIcons();

            String currencySymbol = currencySymbolList.get(currencyCodes.indexOf(recurring.getCurrency()));
            String nextDate = "-", detail;
            // The next occurrence is computed from the recurring item and its last update time. If
            // none is found (null), the detail shows "-".
            Date nextDateInMillis = RecurringUtil.getNextOccurrenceDate(context, recurring, recurring.getLastUpdateTime());
            if (nextDateInMillis != null) {
                nextDate = DateUtil.formatDate(nextDateInMillis, "EEEE, dd MMM yyyy");
            }
            detail = context.getResources().getString(R.string.recurring_occurrence, nextDate);
            ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(recurring.getColor()));
            // The stored icon value is used directly as an index into the category icon list.
            binding.imageView.setImageResource(categoryIcons.get(recurring.getIcon()));
            binding.nameLabel.setText(recurring.getNote(context));
            binding.amountLabel.setText(Helper.getBeautifyAmount(context, currencySymbol, recurring.getAmount()));
            // Here type 1 means expense, unlike debts, where type 0 is drawn in the expense color.
            binding.amountLabel.setTextColor(context.getResources().getColor(recurring.getType() == 1 ? R.color.expense : PreferencesUtil.getIncomeExpenseColorSettings(context) == 0 ? R.color.income : R.color.income_green));
            binding.detailLabel.setText(detail);

            binding.getRoot().setOnClickListener(view -> {
                if (listener != null) {
                    listener.onRecurringClick(recurring.getId());
                }
            });
        }
    }

    private class CreateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListWalletCreateBinding binding;

        CreateHolder(ListWalletCreateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Label for the create cell of a non-empty section. The same marker is re-read on tap to
         * pick the callback.
         */
        public void bind(int type) {
            if (type == CREATE_BUDGET) {
                binding.createLabel.setText(R.string.create_budget);
            } else if (type == CREATE_GOAL) {
                binding.createLabel.setText(R.string.create_saving_goal);
            } else if (type == CREATE_DEBT) {
                binding.createLabel.setText(R.string.create_debt);
            } else if (type == CREATE_RECURRING) {
                binding.createLabel.setText(R.string.create_recurring);
            }
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The marker at the current layout position picks which create callback runs.
                int result = (int) list.get(getLayoutPosition());
                if (result == CREATE_BUDGET) {
                    listener.onCreateBudgetClick();
                } else if (result == CREATE_GOAL) {
                    listener.onCreateGoalClick();
                } else if (result == CREATE_DEBT) {
                    listener.onCreateDebtClick();
                } else if (result == CREATE_RECURRING) {
                    listener.onCreateRecurringClick();
                }
            }
        }
    }

    private class CreateWalletHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The cell content is fixed, so the click is wired once here and onBindViewHolder never
         * touches this holder.
         */
        public CreateWalletHolder(ListWalletCreatedBinding binding) {
            super(binding.getRoot());
            binding.wrapper.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onCreateWalletClick();
            }
        }
    }

    private class AdsHolder extends RecyclerView.ViewHolder {
        ListAdViewBinding binding;

        AdsHolder(ListAdViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the first AdsHolder creates and loads the banner; later holders reuse it.
            if (bannerView == null) {
                bannerView = new AdView(context);
                bannerView.setAdUnitId(context.getResources().getString(R.string.ad_unit_budget));
                // The adapter's context must be an Activity, because the ad size is computed from
                // it.
                bannerView.setAdSize(AdsUtil.getAdSize((Activity) context));
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerView.loadAd(adRequest);
                // On load, the flag flips and a full refresh rebinds the ad row so showBanner
                // makes the container visible.
                bannerView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        isAdsLoaded = true;
                        notifyDataSetChanged();
                    }
                });
            }

            // Empties this holder's container before the shared banner is added to it.
            if (binding.adView.getChildCount() > 0) {
                binding.adView.removeAllViews();
            }

            // A View can have only one parent, so the banner is detached from whichever holder's
            // container held it before being added here.
            if (bannerView.getParent() instanceof ViewGroup) ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            binding.adView.addView(bannerView);
        }

        /**
         * Only visibility changes. The banner stays attached whether or not an ad has loaded.
         */
        private void showBanner(boolean isShowBanner) {
            binding.adView.setVisibility(isShowBanner ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Blank row with no binding, used for the wallet placeholder and any view type without its own
     * holder.
     */
    private class EmptyHolder extends RecyclerView.ViewHolder {

        EmptyHolder(ListWalletPlaceHolderBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Create cell shown when a section has no items. Each empty marker maps to the same create
     * callback as its non-empty counterpart.
     */
    private class CreateEmptyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListWalletEmptyCreateBinding binding;

        public CreateEmptyHolder(ListWalletEmptyCreateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int type) {
            if (type == CREATE_BUDGET_EMPTY) {
                binding.addLabel.setText(R.string.create_budget);
            } else if (type == CREATE_GOAL_EMPTY) {
                binding.addLabel.setText(R.string.create_saving_goal);
            } else if (type == CREATE_DEBT_EMPTY) {
                binding.addLabel.setText(R.string.create_debt);
            } else if (type == CREATE_RECURRING_EMPTY) {
                binding.addLabel.setText(R.string.create_recurring);
            }
            // The click is wired to the inner add view, not the whole row.
            binding.addView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                int result = (int) list.get(getLayoutPosition());
                if (result == CREATE_BUDGET_EMPTY) {
                    listener.onCreateBudgetClick();
                } else if (result == CREATE_GOAL_EMPTY) {
                    listener.onCreateGoalClick();
                } else if (result == CREATE_DEBT_EMPTY) {
                    listener.onCreateDebtClick();
                } else if (result == CREATE_RECURRING_EMPTY) {
                    listener.onCreateRecurringClick();
                }
            }
        }
    }

    private class BalanceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListWalletBalanceBinding binding;

        BalanceHolder(ListWalletBalanceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Receives the adapter's balance unboxed, with 0 substituted for null in onBindViewHolder.
         */
        public void bind(long balance) {
            String value;
            if (showBalance)
                value = Helper.getBeautifyAmount(context, PreferencesUtil.getAccountSymbol(context), balance);
            else {
                // Same masking rule as wallets: format setting 1 puts the symbol after the stars.
                if (PreferencesUtil.getCurrencyFormatSettings(context) == 1)
                    value = "**** " + PreferencesUtil.getAccountSymbol(context);
                else
                    value = PreferencesUtil.getAccountSymbol(context) + " ****";
            }

            binding.balanceLabel.setText(value);
            binding.balanceView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only reports the tap. The listener must call setShowBalance and trigger a refresh
            // for the row to change.
            if (listener != null)
                listener.onHideShowBalanceClick();
        }
    }

    /**
     * Does not notify the adapter; the new value appears only after the next rebind.
     */
    public void setShowBalance(boolean showBalance) {
        this.showBalance = showBalance;
    }

    /**
     * Each list setter stores the list by reference and rebuilds every row with a full refresh.
     */
    public void setWalletList(List<Wallet> walletList) {
        this.walletList = walletList;
        generateList();
    }

    public void setBudgetList(List<Budget> budgetList) {
        this.budgetList = budgetList;
        generateList();
    }

    public void setGoalList(List<Goal> goalList) {
        this.goalList = goalList;
        generateList();
    }

    public void setRecurringList(List<Recurring> recurringList) {
        this.recurringList = recurringList;
        generateList();
    }

    public void setDebtList(List<Debt> debtList) {
        this.debtList = debtList;
        generateList();
    }

    /**
     * Like setShowBalance, this does not notify; the balance row updates on the next rebind.
     */
    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public void setListener(WalletListener listener) {
        this.listener = listener;
    }

    /**
     * Only decides whether generateList inserts the ad row, so it must be called before a list
     * setter to take effect.
     */
    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    /**
     * Callbacks for taps on the list. Item callbacks pass the tapped model's id; create and manage
     * callbacks carry no data.
     */
    public interface WalletListener {

        void onWalletClick(int walletId);

        void onBudgetClick(int budgetId);

        void onGoalClick(int goalId);

        void onDebtClick(int debtId);

        void onRecurringClick(int recurringId);

        void onCreateWalletClick();

        void onCreateBudgetClick();

        void onCreateGoalClick();

        void onCreateDebtClick();

        void onCreateRecurringClick();

        void onManageWalletClick();

        void onManageBudgetClick();

        void onManageGoalClick();

        void onManageDebtClick();

        void onManageRecurringClick();

        void onHideShowBalanceClick();
    }
}
