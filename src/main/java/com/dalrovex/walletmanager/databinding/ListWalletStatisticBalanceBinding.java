/*
 * Binds the list_wallet_statistic_balance layout, exposing a title label, paired opening and
 * ending title and value labels, and a Guideline. inflate builds the tree and hands it to bind.
 * bind resolves the six children by id in a fixed order, then returns an unchanging holder or
 * throws a NullPointerException naming the first absent id. The Guideline is looked up like any
 * other child, so the layout must give it this id as well.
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

public final class ListWalletStatisticBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endingLabel;

  @NonNull
  public final TextView endingTitleLabel;

  /**
   * The lookup result is assigned to a Guideline variable, so a view with this id of another class
   * makes bind throw a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final Guideline midGuideline;

  @NonNull
  public final TextView openingLabel;

  @NonNull
  public final TextView openingTitleLabel;

  @NonNull
  public final TextView titleLabel;

  private ListWalletStatisticBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endingLabel, @NonNull TextView endingTitleLabel,
      @NonNull Guideline midGuideline, @NonNull TextView openingLabel,
      @NonNull TextView openingTitleLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.endingLabel = endingLabel;
    this.endingTitleLabel = endingTitleLabel;
    this.midGuideline = midGuideline;
    this.openingLabel = openingLabel;
    this.openingTitleLabel = openingTitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletStatisticBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletStatisticBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a true attachToParent is honoured by addView below and therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_wallet_statistic_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletStatisticBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each search records its id first, so the message names the first absent child. With
    // midGuideline missing, both ending labels resolve and the exception names midGuideline; the
    // opening labels and titleLabel are never checked.
    missingId: {
      id = R.id.endingLabel;
      TextView endingLabel = ViewBindings.findChildViewById(rootView, id);
      if (endingLabel == null) {
        break missingId;
      }

      id = R.id.endingTitleLabel;
      TextView endingTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (endingTitleLabel == null) {
        break missingId;
      }

      id = R.id.midGuideline;
      Guideline midGuideline = ViewBindings.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.id.openingLabel;
      TextView openingLabel = ViewBindings.findChildViewById(rootView, id);
      if (openingLabel == null) {
        break missingId;
      }

      id = R.id.openingTitleLabel;
      TextView openingTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (openingTitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a different root type throws a
      // ClassCastException.
      return new ListWalletStatisticBalanceBinding((ConstraintLayout) rootView, endingLabel,
          endingTitleLabel, midGuideline, openingLabel, openingTitleLabel, titleLabel);
    }
    // getResourceName maps the failing id to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
