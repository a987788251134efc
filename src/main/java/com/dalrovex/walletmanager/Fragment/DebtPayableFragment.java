/*
 * Loads debts of type 0 for the current account on a background thread, totals each debt with its
 * transactions, and shows the result in DebtPayableAdapter. Outstanding debts come first and
 * settled ones follow, each group headed by a DebtSummary row. populateData runs on every
 * onResume, so the list is rebuilt from the database each time the fragment returns to the
 * foreground. Finished rows are handed to the UI thread through the host activity, and tapping a
 * debt row opens DebtDetailActivity with that debt's id.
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
import com.dalrovex.walletmanager.Adapter.DebtPayableAdapter;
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

public class DebtPayableFragment extends Fragment implements DebtPayableAdapter.DebtPayableListener {
    /**
     * Holds the host cast to DebtActivity while attached and is set to null in onDetach. The
     * background load checks it before touching the database or the UI.
     */
    Activity activity;
    FragmentDebtBinding binding;

    DebtPayableAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (DebtActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (DebtActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentDebtBinding.inflate(inflater, container,false);

        adapter = new DebtPayableAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        adapter.setListener(this);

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
        populateData();
    }

    public void populateData() {
        // Each call creates its own single-thread executor. shutdown() right after execute still
        // lets the queued load run to the end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            // Checked on the worker thread, so a load that starts after the fragment has been
            // detached does nothing.
            if (activity == null || !isAdded()) return;
            try {
                int accountId = PreferencesUtil.getAccountId(activity);

                AppDatabaseObject database = AppDatabaseObject.getInstance(activity);
                List<Debt> debtList = database.debtDaoObject().getDebtByType(PreferencesUtil.getAccountId(activity), 0);
                String currencyString = database.accountDaoObject().getEntityById(accountId).getCurrency();

                List<Object> unpaidList = new ArrayList<>();
                List<Object> paidList = new ArrayList<>();
                for (Debt debt: debtList) {
                    Currency currency = database.debtDaoObject().getDebtCurrency(accountId,debt.getId());

                    // A debt with no currency of its own uses the account's currency at rate 1.
                    debt.setCurrencyCode(currency == null ? currencyString:currency.getCurrency());
                    debt.setRate(currency == null ? 1 : currency.getRate());

                    long totalDebt = debt.getAmount();
                    long totalReceive = 0;

                    for (DebtTransEntity trans: database.debtDaoObject().getDebtTransByDebtId(debt.getId())) {
                        currency = database.debtDaoObject().getDebtTransCurrency(accountId,debt.getId(),trans.getId());
                        if (currency == null) {
                            // Type 0 transactions count as paid back. Any other type increases the
                            // debt.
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

                    debt.setAmount(totalDebt);
                    debt.setPay(totalReceive);

                    // Settled debts are listed after the outstanding ones, each group headed by a summary
                    if (totalReceive >= totalDebt) {
                        // Summaries are scaled by the debt's rate. A settled debt adds its full
                        // amount, for example 400 at rate 1.5 adds 600.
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
                        // An outstanding debt adds only what is still owed. For example, amount
                        // 300 with 100 paid at rate 1.5 adds 300.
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

                // Copied to a local so that the UI-thread runnable keeps a non-null host even if
                // onDetach clears the field in the meantime.
                Activity host = activity;
                if (host == null) return;
                host.runOnUiThread(() -> {
                    adapter.setList(displayList);
                    adapter.notifyDataSetChanged();

                    // The background switches to the primary colour when there are no rows and to
                    // the secondary colour otherwise.
                    binding.recyclerView.setBackgroundColor(Helper.getAttributeColor(host,displayList.isEmpty() ? R.attr.colorBackgroundPrimary:R.attr.colorBackgroundSecondary));
                    binding.emptyWrapper.setVisibility(displayList.isEmpty() ? View.VISIBLE : View.GONE);
                });
            } catch (Exception e) {
                // Any failure, such as a missing account entity, is only logged, and the list
                // keeps its previous contents.
                Log.e("DebtPayableFragment", "Failed to load debts", e);
            }
        });
        executor.shutdown();
    }
}
