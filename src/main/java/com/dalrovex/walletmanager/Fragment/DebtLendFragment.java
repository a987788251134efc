/*
 * Builds the list of money-lent debts for the current account and shows it in a RecyclerView, with
 * an empty-state panel when there are no debts. Each onResume queues populateData on a single
 * background thread. That task reads debts, their currencies and their transactions from the
 * database, works out each debt's amount due and amount paid, and splits the debts into an unpaid
 * group and a paid group, each headed by a DebtSummary total. The result is posted to the UI
 * thread and handed to the adapter, and tapping a row opens DebtDetailActivity. The activity field
 * is set in onAttach and cleared in onDetach, and the background task copies it into locals before
 * using it.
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
import com.dalrovex.walletmanager.Adapter.DebtLendAdapter;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.DebtTransEntity;
import com.dalrovex.walletmanager.Model.Currency;
import com.dalrovex.walletmanager.Model.Debt;
import com.dalrovex.walletmanager.Model.DebtSummary;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.FragmentDebtLendBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as its own adapter listener, so row taps come back to onItemSelected.
 */
public class DebtLendFragment extends Fragment implements DebtLendAdapter.DebtLendListener {

    FragmentDebtLendBinding binding;

    DebtActivity activity;

    DebtLendAdapter adapter;

    /**
     * There is one worker thread, so repeated loads from onResume run one after another rather
     * than in parallel.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public DebtLendFragment() {
        // Required empty public constructor
    }


    private void populateData() {
        // Each call queues the database reads on the fragment's single-thread executor. The finished list
        // is handed to the UI thread.
        executor.execute(() -> {
            // Copied to a local because onDetach clears the field on the UI thread while this task
            // may be running; returning early skips the load once the fragment is gone.
            DebtActivity host = activity;
            if (host == null || !isAdded()) return;
            int accountId = PreferencesUtil.getAccountId(host);
            AppDatabaseObject db = AppDatabaseObject.getInstance(host);

            // Debt type 0: money lent
            List<Debt> debtList = db.debtDaoObject().getDebtByType(PreferencesUtil.getAccountId(host), 0);

            // Fallback currency code for debts that have no currency row of their own.
            String defaultCurrency = db.accountDaoObject().getEntityById(accountId).getCurrency();

            List<Object> unpaidList = new ArrayList<>();
            List<Object> paidList = new ArrayList<>();

            for (Debt debt : debtList) {
                //Check currency
                Currency currency = db.debtDaoObject().getDebtCurrency(accountId, debt.getId());
                debt.setCurrencyCode(currency == null ? defaultCurrency : currency.getCurrency());
                // A debt without its own currency gets rate 1, so its summary amounts are left
                // unscaled.
                debt.setRate(currency == null ? 1 : currency.getRate());

                long dueAmount = debt.getAmount();
                long pay = 0;
                List<DebtTransEntity> debtTransList = db.debtDaoObject().getDebtTransByDebtId(debt.getId());
                for (DebtTransEntity entity : debtTransList) {
                    Currency debtTransCurrency = db.debtDaoObject().getDebtTransCurrency(accountId, debt.getId(), entity.getId());
                    // Transaction type 0 is a payment, anything else increases the amount due
                    if (debtTransCurrency == null) {
                        if (entity.getType() == 0)
                            pay += entity.getAmount();
                        else dueAmount += entity.getAmount();
                    } else {
                        // Amounts in another currency are rescaled by the ratio of rates. For a
                        // debt at rate 2 and a transaction at rate 4, a payment of 100 counts as
                        // 200. Compound assignment narrows the double result back to long and
                        // drops any fraction.
                        double rateFactor = debtTransCurrency.getRate() / debt.getRate();
                        if (entity.getType() == 0)
                            pay += entity.getAmount() * rateFactor;
                        else dueAmount += entity.getAmount() * rateFactor;
                    }
                }
                // After the loop, amount holds the original amount plus all increases, and pay
                // holds the sum of payments, both in the debt's own currency.
                debt.setAmount(dueAmount);
                debt.setPay(pay);
                // Fully paid and overpaid debts both land in the paid group. With an amount of
                // 500, a pay of 500 or 600 is paid and a pay of 499 is unpaid.
                if (pay >= dueAmount) {
                    // Index 0 of each group holds its DebtSummary: the first debt creates it and
                    // later debts add to it. The paid total sums each full amount times its rate.
                    if (paidList.isEmpty())
                        paidList.add(new DebtSummary(1, (long)(debt.getAmount() * debt.getRate())));
                    else {
                        DebtSummary summary = (DebtSummary)paidList.get(0);
                        summary.addAmount((long)(debt.getAmount() * debt.getRate()));
                        paidList.set(0, summary);
                    }
                    paidList.add(debt);
                } else {
                    if (unpaidList.isEmpty()) {
                        // The unpaid total sums what is still owed times the rate, truncated. An
                        // amount of 500, a pay of 200 and a rate of 1.5 give 450.
                        unpaidList.add(new DebtSummary(0, (long)((debt.getAmount() - debt.getPay()) * debt.getRate())));
                    } else {
                        DebtSummary summary = (DebtSummary)unpaidList.get(0);
                        summary.addAmount((long)((debt.getAmount() - debt.getPay()) * debt.getRate()));
                        unpaidList.set(0, summary);
                    }
                    unpaidList.add(debt);
                }
            }
            
            // The unpaid group comes first, then the paid group, each led by its summary row. An
            // empty group contributes nothing, not even a header.
            List<Object> lendList = new ArrayList<>();
            lendList.addAll(unpaidList);
            lendList.addAll(paidList);

            // Read again because the fragment may have detached during the database work; in that
            // case the result is dropped.
            DebtActivity current = activity;
            if (current != null)
            current.runOnUiThread(() -> {
                adapter.setList(lendList);
                adapter.notifyDataSetChanged();
                // The list background uses a different colour attribute depending on whether there
                // are any rows.
                binding.recyclerView.setBackgroundColor(Helper.getAttributeColor(current, lendList.isEmpty() ? R.attr.colorBackgroundPrimary : R.attr.colorBackgroundSecondary));
                binding.emptyWrapper.setVisibility(lendList.isEmpty() ? View.VISIBLE : View.GONE);
            });
        });
    }

    /**
     * Both onAttach overloads cast the host, so this fragment works only inside a DebtActivity;
     * any other host throws ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = (DebtActivity)activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (DebtActivity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDebtLendBinding.inflate(inflater, container, false);

        // The adapter starts with no list, and rows appear only once populateData posts its
        // result.
        adapter = new DebtLendAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        adapter.setListener(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The worker stops accepting new tasks, but a load that is already queued still runs and
        // depends on the activity null checks.
        executor.shutdown();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onItemSelected(int position) {
        Intent intent = new Intent(getActivity(), DebtDetailActivity.class);
        // Positions index the mixed list built by populateData, so the cast needs the tapped row
        // to be a Debt and not a DebtSummary. The debt id is the only extra passed to the detail
        // screen.
        intent.putExtra("debtId", ((Debt)adapter.getList().get(position)).getId());
        startActivity(intent);
        // Called right after startActivity so the custom animation applies to this transition.
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, so changes made in the detail
        // screen appear on return.
        populateData();
    }
}
