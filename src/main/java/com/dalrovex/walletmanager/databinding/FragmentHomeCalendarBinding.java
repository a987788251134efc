/*
 * Binds the fragment_home_calendar layout: three autofit amount labels, three summary text labels,
 * two guidelines, a summary wrapper and a RecyclerView. The inflate overloads create the tree and
 * pass its root to bind. bind resolves all ten views in a fixed sequence and builds an instance
 * only if every one is found; otherwise it throws for the first absent id. Since the fields are
 * final and set once, holders of a binding see the same view objects for its whole life.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

import me.grantland.widget.AutofitTextView;

/**
 * Each instance is tied to one inflated tree. A new tree, for example after the fragment's view is
 * recreated, needs a new call to bind.
 */
public final class FragmentHomeCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutofitTextView amountLabel;

  @NonNull
  public final AutofitTextView expenseLabel;

  @NonNull
  public final AutofitTextView incomeLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView summaryAmountLabel;

  @NonNull
  public final TextView summaryExpenseLabel;

  /**
   * The guidelines are held as required fields like the visible labels, so removing either one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline summaryGuideline1;

  @NonNull
  public final Guideline summaryGuideline2;

  @NonNull
  public final TextView summaryIncomeLabel;

  @NonNull
  public final ConstraintLayout summaryWrapper;

  /**
   * Takes ten views plus the root, in the same order bind resolves them; bind is its only caller.
   */
  private FragmentHomeCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutofitTextView amountLabel, @NonNull AutofitTextView expenseLabel,
      @NonNull AutofitTextView incomeLabel, @NonNull RecyclerView recyclerView,
      @NonNull TextView summaryAmountLabel, @NonNull TextView summaryExpenseLabel,
      @NonNull Guideline summaryGuideline1, @NonNull Guideline summaryGuideline2,
      @NonNull TextView summaryIncomeLabel, @NonNull ConstraintLayout summaryWrapper) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.expenseLabel = expenseLabel;
    this.incomeLabel = incomeLabel;
    this.recyclerView = recyclerView;
    this.summaryAmountLabel = summaryAmountLabel;
    this.summaryExpenseLabel = summaryExpenseLabel;
    this.summaryGuideline1 = summaryGuideline1;
    this.summaryGuideline2 = summaryGuideline2;
    this.summaryIncomeLabel = summaryIncomeLabel;
    this.summaryWrapper = summaryWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point, so the inflater only reads layout params from parent,
    // and the explicit addView below performs any attaching. A true flag with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.fragment_home_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in the order the fields are declared. A break at any step leaves id on
    // that step's view and skips the rest, so only one missing id is ever reported per call.
    missingId: {
      id = R.id.amountLabel;
      AutofitTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.expenseLabel;
      AutofitTextView expenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (expenseLabel == null) {
        break missingId;
      }

      id = R.id.incomeLabel;
      AutofitTextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.summaryAmountLabel;
      TextView summaryAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryAmountLabel == null) {
        break missingId;
      }

      id = R.id.summaryExpenseLabel;
      TextView summaryExpenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryExpenseLabel == null) {
        break missingId;
      }

      id = R.id.summaryGuideline1;
      Guideline summaryGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (summaryGuideline1 == null) {
        break missingId;
      }

      id = R.id.summaryGuideline2;
      Guideline summaryGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (summaryGuideline2 == null) {
        break missingId;
      }

      id = R.id.summaryIncomeLabel;
      TextView summaryIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryIncomeLabel == null) {
        break missingId;
      }

      id = R.id.summaryWrapper;
      ConstraintLayout summaryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (summaryWrapper == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The unchecked cast still needs the
      // layout root to be a ConstraintLayout, or ClassCastException is thrown.
      return new FragmentHomeCalendarBinding((ConstraintLayout) rootView, amountLabel, expenseLabel,
          incomeLabel, recyclerView, summaryAmountLabel, summaryExpenseLabel, summaryGuideline1,
          summaryGuideline2, summaryIncomeLabel, summaryWrapper);
    }
    // getResourceName yields the full name, for example
    // "com.dalrovex.walletmanager:id/summaryWrapper" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
