/*
 * Inflates or wraps the dialog_transaction_summary layout and resolves seventeen child views,
 * sixteen TextViews and one Guideline, into public final fields. The inflate overloads create the
 * view tree and hand it to bind, and bind looks up each id in a fixed order, building the binding
 * only when all are found. The first id that is absent ends the lookup and becomes the subject of
 * the thrown exception, so a returned binding never holds a null view. The fields are set once and
 * are not refreshed if the view tree changes later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class DialogTransactionSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this keeps the view bind found for its id; the reference is
   * final, so replacing that view in the hierarchy later does not update it.
   */
  @NonNull
  public final TextView carryOverLabel;

  @NonNull
  public final TextView carryOverTitleLabel;

  @NonNull
  public final TextView excludedExpenseLabel;

  @NonNull
  public final TextView excludedExpenseTitleLabel;

  @NonNull
  public final TextView excludedIncomeLabel;

  @NonNull
  public final TextView excludedIncomeTitleLabel;

  @NonNull
  public final TextView excludedTitleLabel;

  @NonNull
  public final TextView excludedTotalLabel;

  /**
   * The only non-TextView child; it is required just as the labels are, so a layout without
   * R.id.guideline makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView includedExpenseLabel;

  @NonNull
  public final TextView includedExpenseTitleLabel;

  @NonNull
  public final TextView includedIncomeLabel;

  @NonNull
  public final TextView includedIncomeTitleLabel;

  @NonNull
  public final TextView includedTitleLabel;

  @NonNull
  public final TextView includedTotalLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView totalLabel;

  /**
   * Private, reached only from bind; sixteen parameters share the type TextView, so swapping two
   * here or in the call in bind still compiles but wires the wrong labels to the fields.
   */
  private DialogTransactionSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carryOverLabel, @NonNull TextView carryOverTitleLabel,
      @NonNull TextView excludedExpenseLabel, @NonNull TextView excludedExpenseTitleLabel,
      @NonNull TextView excludedIncomeLabel, @NonNull TextView excludedIncomeTitleLabel,
      @NonNull TextView excludedTitleLabel, @NonNull TextView excludedTotalLabel,
      @NonNull Guideline guideline, @NonNull TextView includedExpenseLabel,
      @NonNull TextView includedExpenseTitleLabel, @NonNull TextView includedIncomeLabel,
      @NonNull TextView includedIncomeTitleLabel, @NonNull TextView includedTitleLabel,
      @NonNull TextView includedTotalLabel, @NonNull TextView titleLabel,
      @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.carryOverLabel = carryOverLabel;
    this.carryOverTitleLabel = carryOverTitleLabel;
    this.excludedExpenseLabel = excludedExpenseLabel;
    this.excludedExpenseTitleLabel = excludedExpenseTitleLabel;
    this.excludedIncomeLabel = excludedIncomeLabel;
    this.excludedIncomeTitleLabel = excludedIncomeTitleLabel;
    this.excludedTitleLabel = excludedTitleLabel;
    this.excludedTotalLabel = excludedTotalLabel;
    this.guideline = guideline;
    this.includedExpenseLabel = includedExpenseLabel;
    this.includedExpenseTitleLabel = includedExpenseTitleLabel;
    this.includedIncomeLabel = includedIncomeLabel;
    this.includedIncomeTitleLabel = includedIncomeTitleLabel;
    this.includedTitleLabel = includedTitleLabel;
    this.includedTotalLabel = includedTotalLabel;
    this.titleLabel = titleLabel;
    this.totalLabel = totalLabel;
  }

  /**
   * Returns the same object that bind cast from its argument, which for inflate is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller decides where it goes.
   */
  @NonNull
  public static DialogTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true; parent only supplies
    // layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_transaction_summary, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransactionSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in the order below and id always holds the one being tried. Example: if
    // includedTitleLabel is absent, the thirteen lookups before it succeed, the break leaves id
    // equal to R.id.includedTitleLabel, and the views already found are dropped. If both guideline
    // and totalLabel are absent, only guideline is reported because it comes first.
    missingId: {
      id = R.id.carryOverLabel;
      // The result takes the type of the variable it is assigned to, so a view with this id that
      // is not a TextView throws ClassCastException here instead of taking the missing-view path.
      TextView carryOverLabel = ViewBindings.findChildViewById(rootView, id);
      if (carryOverLabel == null) {
        break missingId;
      }

      id = R.id.carryOverTitleLabel;
      TextView carryOverTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (carryOverTitleLabel == null) {
        break missingId;
      }

      id = R.id.excludedExpenseLabel;
      TextView excludedExpenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (excludedExpenseLabel == null) {
        break missingId;
      }

      id = R.id.excludedExpenseTitleLabel;
      TextView excludedExpenseTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (excludedExpenseTitleLabel == null) {
        break missingId;
      }

      id = R.id.excludedIncomeLabel;
      TextView excludedIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (excludedIncomeLabel == null) {
        break missingId;
      }

      id = R.id.excludedIncomeTitleLabel;
      TextView excludedIncomeTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (excludedIncomeTitleLabel == null) {
        break missingId;
      }

      id = R.id.excludedTitleLabel;
      TextView excludedTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (excludedTitleLabel == null) {
        break missingId;
      }

      id = R.id.excludedTotalLabel;
      TextView excludedTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (excludedTotalLabel == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Same lookup as for the labels, typed as Guideline.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.includedExpenseLabel;
      TextView includedExpenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (includedExpenseLabel == null) {
        break missingId;
      }

      id = R.id.includedExpenseTitleLabel;
      TextView includedExpenseTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (includedExpenseTitleLabel == null) {
        break missingId;
      }

      id = R.id.includedIncomeLabel;
      TextView includedIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (includedIncomeLabel == null) {
        break missingId;
      }

      id = R.id.includedIncomeTitleLabel;
      TextView includedIncomeTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (includedIncomeTitleLabel == null) {
        break missingId;
      }

      id = R.id.includedTitleLabel;
      TextView includedTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (includedTitleLabel == null) {
        break missingId;
      }

      id = R.id.includedTotalLabel;
      TextView includedTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (includedTotalLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogTransactionSummaryBinding((ConstraintLayout) rootView, carryOverLabel,
          carryOverTitleLabel, excludedExpenseLabel, excludedExpenseTitleLabel, excludedIncomeLabel,
          excludedIncomeTitleLabel, excludedTitleLabel, excludedTotalLabel, guideline,
          includedExpenseLabel, includedExpenseTitleLabel, includedIncomeLabel,
          includedIncomeTitleLabel, includedTitleLabel, includedTotalLabel, titleLabel, totalLabel);
    }
    // getResourceName turns the numeric id into package:type/name form, for example
    // com.dalrovex.walletmanager:id/totalLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so it propagates out of inflate to its caller unless
    // caught there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
