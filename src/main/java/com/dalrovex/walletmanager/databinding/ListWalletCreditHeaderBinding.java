/*
 * Wraps the list_wallet_credit_header layout and holds typed references to its seventeen named
 * child views plus its ConstraintLayout root, so callers can fill in the labels, image and pay
 * button without repeating id lookups. Both inflate overloads end in bind, which resolves every
 * child once and throws a NullPointerException naming the first id it cannot find. Only bind
 * creates instances, through the private constructor, and every field is final, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListWalletCreditHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout to match the cast bind
   * applies to the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView availableLabel;

  @NonNull
  public final TextView availableTitleLabel;

  @NonNull
  public final TextView creditLabel;

  @NonNull
  public final TextView dueLabel;

  @NonNull
  public final TextView dueTitleLabel;

  @NonNull
  public final TextView excludedHintLabel;

  @NonNull
  public final TextView expenseLabel;

  @NonNull
  public final TextView expenseTitleLabel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout imageWrapper;

  @NonNull
  public final TextView limitTitleLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ConstraintLayout nameWrapper;

  /**
   * The only Button in this binding; every other child here is a TextView, ImageView or
   * ConstraintLayout.
   */
  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView statementLabel;

  @NonNull
  public final TextView statementTitleLabel;

  /**
   * Private so that bind is the only way to build a binding. Fourteen parameters share the type
   * TextView, so swapping two arguments in the call from bind would still compile but would point
   * fields at the wrong labels.
   */
  private ListWalletCreditHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull TextView availableLabel,
      @NonNull TextView availableTitleLabel, @NonNull TextView creditLabel,
      @NonNull TextView dueLabel, @NonNull TextView dueTitleLabel,
      @NonNull TextView excludedHintLabel, @NonNull TextView expenseLabel,
      @NonNull TextView expenseTitleLabel, @NonNull ImageView imageView,
      @NonNull ConstraintLayout imageWrapper, @NonNull TextView limitTitleLabel,
      @NonNull TextView nameLabel, @NonNull ConstraintLayout nameWrapper,
      @NonNull Button payButton, @NonNull TextView statementLabel,
      @NonNull TextView statementTitleLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.availableLabel = availableLabel;
    this.availableTitleLabel = availableTitleLabel;
    this.creditLabel = creditLabel;
    this.dueLabel = dueLabel;
    this.dueTitleLabel = dueTitleLabel;
    this.excludedHintLabel = excludedHintLabel;
    this.expenseLabel = expenseLabel;
    this.expenseTitleLabel = expenseTitleLabel;
    this.imageView = imageView;
    this.imageWrapper = imageWrapper;
    this.limitTitleLabel = limitTitleLabel;
    this.nameLabel = nameLabel;
    this.nameWrapper = nameWrapper;
    this.payButton = payButton;
    this.statementLabel = statementLabel;
    this.statementTitleLabel = statementTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletCreditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletCreditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_wallet_credit_header, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required child is missing, the root stays
      // attached to the parent when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletCreditHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each break jumps past the return to the error path below; the block can only end by
    // returning a binding or by breaking.
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.availableLabel;
      TextView availableLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableLabel == null) {
        break missingId;
      }

      id = R.id.availableTitleLabel;
      TextView availableTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableTitleLabel == null) {
        break missingId;
      }

      id = R.id.creditLabel;
      TextView creditLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditLabel == null) {
        break missingId;
      }

      id = R.id.dueLabel;
      TextView dueLabel = ViewBindings.findChildViewById(rootView, id);
      if (dueLabel == null) {
        break missingId;
      }

      id = R.id.dueTitleLabel;
      TextView dueTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (dueTitleLabel == null) {
        break missingId;
      }

      id = R.id.excludedHintLabel;
      TextView excludedHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (excludedHintLabel == null) {
        break missingId;
      }

      id = R.id.expenseLabel;
      TextView expenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (expenseLabel == null) {
        break missingId;
      }

      id = R.id.expenseTitleLabel;
      TextView expenseTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (expenseTitleLabel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      ConstraintLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.limitTitleLabel;
      TextView limitTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (limitTitleLabel == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nameWrapper;
      ConstraintLayout nameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nameWrapper == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.statementLabel;
      TextView statementLabel = ViewBindings.findChildViewById(rootView, id);
      if (statementLabel == null) {
        break missingId;
      }

      id = R.id.statementTitleLabel;
      TextView statementTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (statementTitleLabel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new ListWalletCreditHeaderBinding((ConstraintLayout) rootView, amountLabel,
          availableLabel, availableTitleLabel, creditLabel, dueLabel, dueTitleLabel,
          excludedHintLabel, expenseLabel, expenseTitleLabel, imageView, imageWrapper,
          limitTitleLabel, nameLabel, nameWrapper, payButton, statementLabel, statementTitleLabel
          );
    }
    // For example, if the first sixteen lookups succeed and statementTitleLabel is absent, id
    // holds R.id.statementTitleLabel, and getResourceName turns it into a full
    // package:id/statementTitleLabel name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
