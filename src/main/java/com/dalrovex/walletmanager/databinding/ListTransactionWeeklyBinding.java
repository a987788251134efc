/*
 * Binds the list_transaction_weekly layout, exposing its ConstraintLayout root and four TextViews
 * as non-null fields. Both inflate overloads end in bind, which checks each required child in
 * turn. bind either returns a fully populated binding or throws a NullPointerException that names
 * the first missing id.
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

public final class ListTransactionWeeklyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView expenseLabel;

  @NonNull
  public final TextView expenseTitleLabel;

  @NonNull
  public final TextView titleLabel;

  private ListTransactionWeeklyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateLabel, @NonNull TextView expenseLabel,
      @NonNull TextView expenseTitleLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.expenseLabel = expenseLabel;
    this.expenseTitleLabel = expenseTitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTransactionWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, as when the caller adds the root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTransactionWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's root itself, because the inflater returns parent
    // instead when attachToRoot is true.
    View root = inflater.inflate(R.layout.list_transaction_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTransactionWeeklyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Lookup order is dateLabel, expenseLabel, expenseTitleLabel, titleLabel. When several are
    // absent, the earliest in this order is the one named in the exception.
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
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

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ListTransactionWeeklyBinding((ConstraintLayout) rootView, dateLabel, expenseLabel,
          expenseTitleLabel, titleLabel);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
