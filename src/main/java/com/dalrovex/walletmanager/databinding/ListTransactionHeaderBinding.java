/*
 * Binds the transaction list header layout: labels for amount, day, month and week, plus a divider
 * view. inflate creates the view tree and passes it to bind. bind looks up the five children in
 * order and either returns a full binding or throws with the resource name of the first one
 * missing.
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

public final class ListTransactionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView dayLabel;

  /**
   * Held as a plain View, so anything with this id satisfies the lookup regardless of widget type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final TextView weekLabel;

  private ListTransactionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull TextView dayLabel, @NonNull View divider,
      @NonNull TextView monthLabel, @NonNull TextView weekLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.dayLabel = dayLabel;
    this.divider = divider;
    this.monthLabel = monthLabel;
    this.weekLabel = weekLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached header that has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout parameters; attaching waits for the flag below.
    View root = inflater.inflate(R.layout.list_transaction_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout, because the constructor call casts it after the
   * lookups.
   */
  @NonNull
  public static ListTransactionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.monthLabel;
      TextView monthLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.id.weekLabel;
      TextView weekLabel = ViewBindings.findChildViewById(rootView, id);
      if (weekLabel == null) {
        break missingId;
      }

      // Reached only with all five children found; otherwise the labeled block has already been
      // left.
      return new ListTransactionHeaderBinding((ConstraintLayout) rootView, amountLabel, dayLabel,
          divider, monthLabel, weekLabel);
    }
    // id holds the failed lookup. For example, a missing weekLabel leaves R.id.weekLabel here, and
    // its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
