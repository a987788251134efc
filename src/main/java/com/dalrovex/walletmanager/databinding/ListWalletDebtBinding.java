/*
 * Holds typed references to the six named children of the list_wallet_debt layout, an amount, a
 * name, a detail and a circle label with two wrapping ConstraintLayouts, and keeps the root
 * private behind getRoot. Inflation and binding run as a chain: each inflate overload ends in
 * bind, and bind is the only caller of the private constructor, so an instance exists only once
 * every child has been found.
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

public final class ListWalletDebtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView circleLabel;

  @NonNull
  public final ConstraintLayout circleWrapper;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView nameLabel;

  /**
   * The argument order must match the call in bind; four parameters are TextViews, so a swap would
   * compile and silently mislabel fields.
   */
  private ListWalletDebtBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountLabel,
      @NonNull TextView circleLabel, @NonNull ConstraintLayout circleWrapper,
      @NonNull TextView detailLabel, @NonNull ConstraintLayout labelWrapper,
      @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.circleLabel = circleLabel;
    this.circleWrapper = circleWrapper;
    this.detailLabel = detailLabel;
    this.labelWrapper = labelWrapper;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation; attachToParent true with a null parent
   * fails with a NullPointerException at addView.
   */
  @NonNull
  public static ListWalletDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_wallet_debt, parent, false);
    // Attaching happens before bind, so a bind failure leaves the root already added to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletDebtBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.circleLabel;
      TextView circleLabel = ViewBindings.findChildViewById(rootView, id);
      if (circleLabel == null) {
        break missingId;
      }

      id = R.id.circleWrapper;
      ConstraintLayout circleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (circleWrapper == null) {
        break missingId;
      }

      id = R.id.detailLabel;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.labelWrapper;
      ConstraintLayout labelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (labelWrapper == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      // Only reached when all six lookups are non-null.
      return new ListWalletDebtBinding((ConstraintLayout) rootView, amountLabel, circleLabel,
          circleWrapper, detailLabel, labelWrapper, nameLabel);
    }
    // For example, if circleWrapper is absent, the lookups stop at the third one with id equal to
    // R.id.circleWrapper, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
