/*
 * Loads debts of type 1 for the current account, totals each debt with its transactions, and shows
 * them in DebtReceivableAdapter with outstanding debts first and settled ones after, each group
 * under a DebtSummary row. Loads run on one static single-thread executor shared by every
 * instance, so they execute one at a time in submission order. populateData is queued from both
 * onCreateView and onResume, so the first display triggers two loads back to back. Tapping a debt
 * row opens DebtDetailActivity with the debt's id.
 */
package com.dalrovex.walletmanager.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Activity.DebtActivity;
import com.dalrovex.walletmanager.Activity.DebtDetailActivity;
import com.dalrovex.walletmanager.Adapter.DebtReceivableAdapter;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.DebtTransEntity;
import com.dalrovex.walletmanager.Model.Currency;
import com.dalrovex.walletmanager.Model.Debt;
import com.dalrovex.walletmanager.Model.DebtSummary;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.FragmentDebtBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DebtReceivableFragment extends Fragment implements DebtReceivableAdapter.DebtReceivableListener {
    Activity activity;
    FragmentDebtBinding binding;

    DebtReceivableAdapter adapter;

    /**
     * The executor is static and never shut down, so its worker thread outlives any single
     * fragment instance.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private void populateData() {
        EXECUTOR.execute(() -> {
            // Runs on a shared single-thread executor. Work that starts after detach is dropped.
            if (activity == null || !isAdded()) return;
            try {
                int accountId = PreferencesUtil.getAccountId(activity);

                AppDatabaseObject database = AppDatabaseObject.getInstance(activity);
                // Type 1 selects this fragment's debts. The account id is read again here rather
                // than reusing accountId.
                List<Debt> debtList = database.debtDaoObject().getDebtByType(PreferencesUtil.getAccountId(activity), 1);
                String currencyString = database.accountDaoObject().getEntityById(accountId).getCurrency();

                List<Object> unpaidList = new ArrayList<>();
                List<Object> paidList = new ArrayList<>();
                for (Debt debt: debtList) {
                    Currency currency = database.debtDaoObject().getDebtCurrency(accountId,debt.getId());

                    debt.setCurrencyCode(currency == null ? currencyString:currency.getCurrency());
                    debt.setRate(currency == null ? 1 : currency.getRate());

                    long totalDebt = debt.getAmount();
                    long totalReceive = 0;

                    for (DebtTransEntity trans: database.debtDaoObject().getDebtTransByDebtId(debt.getId())) {
                        currency = database.debtDaoObject().getDebtTransCurrency(accountId,debt.getId(),trans.getId());
                        if (currency == null) {
                            // Transactions of type 0 add to the received total, and all other
                            // types add to the debt.
                            if (trans.getType() == 0) {
                                totalReceive += trans.getAmount();
                            } else {
                                totalDebt += trans.getAmount();
                            }
                        } else {
                            // Convert the transaction amount into the debt's currency
                            double rate = currency.getRate()/debt.getRate();
                            if (trans.getType() == 0) {
                                totalReceive += rate*trans.getAmount();
                            } else {
                                totalDebt += rate*trans.getAmount();
                            }
                        }
                    }

                    // The adapter reads these totals back from the Debt, so it sees the adjusted
                    // amount and the sum received rather than the stored original.
                    debt.setAmount(totalDebt);
                    debt.setPay(totalReceive);

                    // Settled debts are listed after the outstanding ones, each group headed by a summary
                    if (totalReceive >= totalDebt) {
                        long amount = (long)(debt.getAmount() * debt.getRate());
                        if (paidList.isEmpty()) {
                            paidList.add(new DebtSummary(1,amount));
                        } else {
                            DebtSummary summary = (DebtSummary) paidList.get(0);
                            summary.addAmount(amount);
                            paidList.set(0,summary);
                        }
                        paidList.add(debt);
                    } else {
                        // Only the unpaid remainder is added to the outstanding summary. For
                        // example, (500 − 200) × 2.0 adds 600.
                        long amount = (long)((debt.getAmount()-debt.getPay()) * debt.getRate());
                        if (unpaidList.isEmpty()) {
                            unpaidList.add(new DebtSummary(0,amount));
                        } else {
                            DebtSummary summary = (DebtSummary) unpaidList.get(0);
                            summary.addAmount(amount);
                            unpaidList.set(0,summary);
                        }
                        unpaidList.add(debt);
                    }
                }

                List<Object> displayList = new ArrayList<>();
                displayList.addAll(unpaidList);
                displayList.addAll(paidList);

                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    // Checked again on the UI thread, because the fragment may have lost its host
                    // or view while the runnable was queued.
                    if (activity == null || getView() == null) return;
                    adapter.setList(displayList);
                    adapter.notifyDataSetChanged();

                    binding.recyclerView.setBackgroundColor(Helper.getAttributeColor(activity,displayList.isEmpty() ? R.attr.colorBackgroundPrimary:R.attr.colorBackgroundSecondary));
                    binding.emptyWrapper.setVisibility(displayList.isEmpty() ? View.VISIBLE : View.GONE);
                });
            } catch (Exception e) {
                Log.e("DebtReceivableFragment", "Failed to load debts", e);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (DebtActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (DebtActivity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        binding = FragmentDebtBinding.inflate(inflater, container,false);

        adapter = new DebtReceivableAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        adapter.setListener(this);

        populateData();

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public void onItemSelected(int position) {
        Intent intent = new Intent(getActivity(), DebtDetailActivity.class);
        intent.putExtra("debtId",((Debt) adapter.getList().get(position)).getId());
        startActivity(intent);
        this.activity.overridePendingTransition(R.anim.left_to_right,R.anim.scale_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment resumes, after the load already queued from onCreateView.
        populateData();
    }
}
