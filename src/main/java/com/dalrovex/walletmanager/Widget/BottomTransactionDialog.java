/*
 * Shows one date's transactions in a fully expanded bottom sheet and lets the user step between
 * dates, add a record for the shown date, or open a record's detail. The date is held in
 * BottomTransactionViewModel, and the date observer reacts to each change of it, whether it comes
 * from the arrows, the "date" argument or a sticky AddRecordEvent. That observer relabels the
 * header and calls populateList, whose amount and transaction LiveData then feed the labels and
 * CalendarTransactionAdapter. The fragment registers with EventBus in onAttach, unregisters in
 * onDetach, and reloads the current date in onResume.
 */
package com.dalrovex.walletmanager.Widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalrovex.walletmanager.Activity.CreateTransactionActivity;
import com.dalrovex.walletmanager.Activity.DebtDetailActivity;
import com.dalrovex.walletmanager.Activity.DetailActivity;
import com.dalrovex.walletmanager.Activity.RecurringDetailActivity;
import com.dalrovex.walletmanager.Adapter.CalendarTransactionAdapter;
import com.dalrovex.walletmanager.Model.AddRecordEvent;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.BottomTransactionViewModel;
import com.dalrovex.walletmanager.databinding.BottomTransactionLayoutBinding;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's listener, so row taps and carry-over hint taps come back here. binding,
 * viewModel and adapter are set in onCreateView, and context is non-null only between onAttach and
 * onDetach.
 */
public class BottomTransactionDialog extends BottomSheetDialogFragment implements View.OnClickListener, CalendarTransactionAdapter.CalendarTransactionListener {
    BottomTransactionLayoutBinding binding;
    BottomTransactionViewModel viewModel;
    Context context;

    CalendarTransactionAdapter adapter;

    @Override
    public void OnRecordClicked(View v, int position) {
        // Routes a tapped row. Rows with wallet id 0 are ignored and recurring records open their
        // recurring detail. Taps on any of the three thumbnails open the photo viewer, and any
        // other tap opens debt detail or record detail.
        Trans trans = adapter.list.get(position).getTrans();
        if (trans.getWalletId() != 0) {
            if (trans.isRecurring()) {
                Intent i = new Intent(getActivity(), RecurringDetailActivity.class);
                i.putExtra("recurringId", trans.getRecurringId());
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
            } else if (v.getId() == R.id.image1 || v.getId() == R.id.image2 || v.getId() == R.id.image3) {
                if (trans.getDebtTransId() != 0) {
                    // The media fields hold comma-separated paths, so "a,b" becomes a two-item
                    // list for the viewer. A record with a debt transaction id shows the debt's
                    // media instead of its own.
                    String[] array = trans.getDebtMedia().split(",");
                    ArrayList<String> paths = new ArrayList<>(Arrays.asList(array));
                    ViewUtil.showPhotoViewer((Activity) context, (ImageView) v, paths, true);
                } else {
                    String[] array = trans.getMedia().split(",");
                    ArrayList<String> paths = new ArrayList<>(Arrays.asList(array));
                    ViewUtil.showPhotoViewer((Activity) context, (ImageView) v, paths, true);
                }
            } else {
                Intent i;
                // Only a debt's own entry, with a debt id and no debt transaction id, opens the
                // debt screen. A row with both ids set opens as an ordinary record by its
                // transaction id.
                if (trans.getDebtId() != 0 && trans.getDebtTransId() == 0)  {
                    i = new Intent(getActivity(), DebtDetailActivity.class);
                    i.putExtra("debtId", trans.getDebtId());
                } else {
                    i = new Intent(getActivity(), DetailActivity.class);
                    i.putExtra("transId", trans.getId());
                }
                startActivity(i);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                }
            }
        }

    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
        // Registration here lets the sticky AddRecordEvent subscription below reach the sheet; the
        // matching unregister is in onDetach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCarryOverHintClick(View view) {
        if (context != null) {
            // Shows a fading tooltip above the tapped hint icon explaining carry-over records; it
            // is skipped once the fragment has been detached.
            Balloon balloon = new Balloon.Builder(context)
                    .setText(context.getString(R.string.carry_over_record_hint))
                    .setPadding(8) .setMargin(8)
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setBalloonAnimation(BalloonAnimation.FADE)
                    .build();
            balloon.showAlignTop(view);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backImage) {
            // The arrows shift the view model's date one step back or forward, and the list
            // reloads through the date observer.
            viewModel.incrementDate(-1);
        } else if (v.getId() == R.id.nextImage) {
            viewModel.incrementDate(1);
        } else if (v.getId() == R.id.button) {
            // Opens the create screen prefilled with the shown date, passed as epoch milliseconds
            // under "dateTime".
            if (viewModel.getDate() != null) {
                Intent i = new Intent(getActivity(), CreateTransactionActivity.class);
                i.putExtra("dateTime", viewModel.getDate().getTime());
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Do not keep the sheet open when it is recreated from saved state.
            dismiss();
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomTransactionLayoutBinding.inflate(getLayoutInflater(), container, false);

        viewModel = new ViewModelProvider(this).get(BottomTransactionViewModel.class);

        if (getDialog() != null) {
            // Once the dialog is shown, the sheet's peek height is set to the full screen height
            // and its state is forced to expanded, so it opens at full height rather than partly
            // collapsed.
            getDialog().setOnShowListener(di -> {
                View bottomSheetInternal = ((BottomSheetDialog) di).findViewById(R.id.design_bottom_sheet);

                if (bottomSheetInternal != null) {
                    BottomSheetBehavior.from(bottomSheetInternal).setPeekHeight(Helper.getScreenHeight());
                    BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        }

        // A caller passes the date as epoch milliseconds under "date". Without arguments, the
        // sheet uses DateUtil's start date for the current time.
        Date date = getArguments() != null ? DateUtil.getDateFromLong(getArguments().getLong("date"))
                : DateUtil.getStartDate(context, new Date(), 0);
        viewModel.setDate(date);

        adapter = new CalendarTransactionAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // Row and hint callbacks land in OnRecordClicked and onCarryOverHintClick, which read rows
        // back from adapter.list by position.
        adapter.setListener(this);

        binding.backImage.setOnClickListener(this);
        binding.nextImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        // The observers use the fragment as their lifecycle owner. Each new date relabels the
        // header in "EEE,dd MMM yyyy" form and calls populateList, which drives the amount and
        // trans observers below.
        viewModel.date.observe(this, date1 -> {
            if (date1 != null) {
                binding.dateLabel.setText(DateUtil.formatDate(date1, "EEE,dd MMM yyyy"));
                viewModel.populateList(date1);
            }
        });

        viewModel.amount.observe(this, s -> {
            if (s != null) {
                binding.amountLabel.setText(s);
            }
        });

        // The whole list is replaced and redrawn on every update, and an empty list shows the
        // empty label instead.
        viewModel.trans.observe(this, calendarItems -> {
            if (calendarItems != null) {
                adapter.setList(calendarItems);
                adapter.notifyDataSetChanged();
                if (calendarItems.isEmpty()) {
                    binding.emptyLabel.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyLabel.setVisibility(View.GONE);
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With context cleared, onCarryOverHintClick does nothing after detach.
        context = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, the last posted AddRecordEvent is also delivered when
     * the sheet registers. The event's date becomes the shown date, and the list reloads through
     * the date observer.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNewRecordEvent(AddRecordEvent event){
        Date date = event.getDate();
        viewModel.setDate(date);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current date when the sheet resumes, for example after creating or opening a
        // record from it, so the list shows changes made there.
        if (viewModel.getDate() != null) viewModel.populateList(viewModel.getDate());
    }
}
