/*
 * Gives typed access to the children of the statistic overview layout: a divider view and seven
 * text views under a ConstraintLayout root. Both inflate overloads end in bind. bind looks up each
 * required child by id and builds the object only when every one is present, so a caller gets
 * either all eight references or an exception. The references are final and tied to the single
 * view tree passed to bind.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListWalletStatisticOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView expenseLabel;

  @NonNull
  public final TextView expenseTitleLabel;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final TextView incomeTitleLabel;

  @NonNull
  public final TextView netLabel;

  @NonNull
  public final TextView netTitleLabel;

  @NonNull
  public final TextView titleLabel;

  private ListWalletStatisticOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView expenseLabel, @NonNull TextView expenseTitleLabel,
      @NonNull TextView incomeLabel, @NonNull TextView incomeTitleLabel, @NonNull TextView netLabel,
      @NonNull TextView netTitleLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.expenseLabel = expenseLabel;
    this.expenseTitleLabel = expenseTitleLabel;
    this.incomeLabel = incomeLabel;
    this.incomeTitleLabel = incomeTitleLabel;
    this.netLabel = netLabel;
    this.netTitleLabel = netTitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type rather than plain View, so callers can use layout-specific
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static ListWalletStatisticOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletStatisticOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because otherwise the inflater would return the parent
    // instead of the row. The parent is still passed so that the root's layout attributes are
    // resolved against it.
    View root = inflater.inflate(R.layout.list_wallet_statistic_overview, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletStatisticOverviewBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw after it, and only a full
    // set of views reaches the return inside. Lookups go in alphabetical id order, so when several
    // views are missing, the first in that order is named.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.incomeLabel;
      TextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.incomeTitleLabel;
      TextView incomeTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeTitleLabel == null) {
        break missingId;
      }

      id = R.id.netLabel;
      TextView netLabel = ViewBindings.findChildViewById(rootView, id);
      if (netLabel == null) {
        break missingId;
      }

      id = R.id.netTitleLabel;
      TextView netTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (netTitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new ListWalletStatisticOverviewBinding((ConstraintLayout) rootView, divider,
          expenseLabel, expenseTitleLabel, incomeLabel, incomeTitleLabel, netLabel, netTitleLabel,
          titleLabel);
    }
    // Worked case: with expenseLabel absent, id still holds R.id.expenseLabel, so the message
    // names it in package:type/entry form, for example com.dalrovex.walletmanager:id/expenseLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
