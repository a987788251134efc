/*
 * Loads the current account's type-1 debts on a background thread every time the screen resumes,
 * then shows them through DebtBorrowAdapter. For each debt it adds up the amount and payments from
 * its transactions, converting them by currency rate. It then sorts the debt into an unpaid or a
 * paid group, and each group starts with a running DebtSummary total. The combined list is posted
 * to the UI thread, which swaps the adapter data and toggles the empty view. Tapping a row opens
 * DebtDetailActivity with that debt's id.
 */
package com.dalrovex.walletmanager.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Activity.DebtActivity;
import com.dalrovex.walletmanager.Activity.DebtDetailActivity;
import com.dalrovex.walletmanager.Adapter.DebtBorrowAdapter;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.DebtTransEntity;
import com.dalrovex.walletmanager.Model.Currency;
import com.dalrovex.walletmanager.Model.Debt;
import com.dalrovex.walletmanager.Model.DebtSummary;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.FragmentDebtBorrowBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DebtBorrowFragment extends Fragment implements DebtBorrowAdapter.DebtBorrowListener {

    FragmentDebtBorrowBinding binding;
    DebtBorrowAdapter adapter;

    DebtActivity activity;

    /**
     * Both onAttach overloads cast the host. This fragment must be attached to a DebtActivity, or
     * a ClassCastException is thrown.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = (DebtActivity) activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (DebtActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDebtBorrowBinding.inflate(inflater, container, false);
        // A new adapter and layout manager are created each time the view is created. The
        // background loader later fills the adapter.
        adapter = new DebtBorrowAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host lets a load still running in the background see that the fragment is
        // gone and skip its work.
        activity = null;
    }

    @Override
    public void onItemSelected(int position) {
        Intent intent = new Intent(getActivity(), DebtDetailActivity.class);
        // Only debt rows register a click listener, so the position always points at a Debt, never
        // a header.
        intent.putExtra("debtId", ((Debt)adapter.getList().get(position)).getId());
        startActivity(intent);
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, so changes made on the detail screen show up when the
        // user returns.
        populateData();
    }

    public void populateData(){
        // Each call creates its own single-thread executor. Calling shutdown after execute still
        // lets the submitted task run, and then the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            // The host is copied into a local before the check, so a detach happening during the
            // query cannot null it out between the check and its use.
            DebtActivity host = activity;
            if(host == null || !isAdded()) return;
            int accountId = PreferencesUtil.getAccountId(host);
            AppDatabaseObject db = AppDatabaseObject.getInstance(host);
            List<Debt> debts = db.debtDaoObject().getDebtByType(PreferencesUtil.getAccountId(host), 1);
            String currencyCode = db.accountDaoObject().getEntityById(accountId).getCurrency();
            List<Object>  unpaidList = new ArrayList<>();
            List<Object>  paidList = new ArrayList<>();
            for (Debt debt: debts) {
                Currency debtCurrency = db.debtDaoObject().getDebtCurrency(accountId, debt.getId());
                // Debts without a currency record fall back to the account's currency and a rate
                // of 1.0, so conversions leave their values unchanged.
                debt.setCurrencyCode(debtCurrency == null ? currencyCode : debtCurrency.getCurrency());
                debt.setRate(debtCurrency == null ? 1.0: debtCurrency.getRate());
                long totalAmount = debt.getAmount();
                long totalPay = 0;

                List<DebtTransEntity> debtTrans = db.debtDaoObject().getDebtTransByDebtId(debt.getId());
                for (DebtTransEntity debtTransaction: debtTrans){
                    Currency debtTransCurrency = db.debtDaoObject().getDebtTransCurrency(accountId, debt.getId(), debtTransaction.getId());
                    if(debtTransCurrency == null){
                        // Type 0 transactions count as payments. Every other type increases the
                        // debt's total amount.
                        if(debtTransaction.getType() == 0){
                            totalPay += debtTransaction.getAmount();
                        }else{
                            totalAmount += debtTransaction.getAmount();
                        }
                    }else{
                        // A transaction's amount is rescaled into the debt's currency. For
                        // example, with a transaction rate of 2.0 and a debt rate of 0.5, a
                        // transaction of 100 adds 400. The compound += on a long truncates the
                        // double result.
                        double toDebtRate = debtTransCurrency.getRate()/ debt.getRate();
                        if(debtTransaction.getType() == 0){
                            totalPay += debtTransaction.getAmount() * toDebtRate;
                        }else{
                            totalAmount += debtTransaction.getAmount() * toDebtRate;
                        }
                    }
                }

                debt.setAmount(totalAmount);
                debt.setPay(totalPay);
                // A debt counts as settled once the payments reach or exceed the total, including
                // overpayment.
                if(totalPay >= totalAmount){
                    // The settled total is multiplied by the debt's rate, so the header sums a
                    // value in the account currency.
                    long totalReceive = (long) (debt.getAmount() * debt.getRate());
                    // The summary header is created at index 0 when the first paid debt arrives.
                    // Later paid debts add to that same object.
                    if(paidList.isEmpty()){
                        paidList.add(new DebtSummary(1, totalReceive));
                    }else{
                       DebtSummary summary = (DebtSummary) paidList.get(0);
                       summary.addAmount(totalReceive);
                       paidList.set(0, summary);
                    }
                    paidList.add(debt);
                }else{
                    // The header gets the remaining balance converted by rate. For example, an
                    // amount of 500, a pay of 200 and a rate of 1.5 give (long)(300 × 1.5) = 450.
                    long unreceived = (long) ((debt.getAmount() - debt.getPay()) * debt.getRate());
                    if(unpaidList.isEmpty()){
                        unpaidList.add(new DebtSummary(0, unreceived));
                    }else{
                        DebtSummary summary = (DebtSummary) unpaidList.get(0);
                        summary.addAmount(unreceived);
                        unpaidList.set(0, summary);
                    }
                    unpaidList.add(debt);
                }
            }

            // Unpaid debts with their header come first, then paid debts with theirs. An empty
            // group adds no header.
            List<Object> list = new ArrayList<>();
            list.addAll(unpaidList);
            list.addAll(paidList);
            DebtActivity current = activity;
            // The activity is read again before posting. If the fragment detached during loading,
            // the results are dropped and the UI is not touched.
            if(current != null)current.runOnUiThread(() ->{
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // A non-empty list gets the secondary background and hides the empty placeholder.
                // An empty list uses the primary background and shows the placeholder.
                binding.recyclerView.setBackgroundColor(Helper.getAttributeColor(current,!list.isEmpty()  ? R.attr.colorBackgroundSecondary: R.attr.colorBackgroundPrimary));
                binding.emptyWrapper.setVisibility(!list.isEmpty()  ? View.GONE: View.VISIBLE);
            });
        });
        executor.shutdown();
    }
}
