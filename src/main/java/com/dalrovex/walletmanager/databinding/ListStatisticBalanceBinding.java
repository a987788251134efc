/*
 * Binds the list_statistic_balance layout, exposing six text labels and a Guideline under a
 * ConstraintLayout root as final public fields. The layout comes from inflate, which forwards its
 * root to bind. bind resolves the seven ids one at a time and calls the private constructor only
 * once all are present. Any absent id ends the search at that point with a NullPointerException
 * naming it, so at most one missing view is reported per call.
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

public final class ListStatisticBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView correctionLabel;

  @NonNull
  public final TextView endingLabel;

  @NonNull
  public final TextView endingTitleLabel;

  @NonNull
  public final Guideline midGuideline;

  @NonNull
  public final TextView openingLabel;

  @NonNull
  public final TextView openingTitleLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Takes the root plus seven children in the order bind resolves them and only stores them; no
   * view is read or changed here.
   */
  private ListStatisticBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView correctionLabel, @NonNull TextView endingLabel,
      @NonNull TextView endingTitleLabel, @NonNull Guideline midGuideline,
      @NonNull TextView openingLabel, @NonNull TextView openingTitleLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.correctionLabel = correctionLabel;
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
  public static ListStatisticBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is called with attachToRoot false; attaching, if requested, is a separate
   * addView on the parent before bind runs.
   */
  @NonNull
  public static ListStatisticBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_statistic_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStatisticBalanceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // The seven lookups are independent, so their order matters only for which name the error
    // reports; for example, missing endingTitleLabel and openingTitleLabel reports
    // endingTitleLabel, the third lookup.
    missingId: {
      id = R.id.correctionLabel;
      TextView correctionLabel = ViewBindings.findChildViewById(rootView, id);
      if (correctionLabel == null) {
        break missingId;
      }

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

      // titleLabel is the last id tried, so seeing it in the error means the six earlier lookups
      // all succeeded.
      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new ListStatisticBalanceBinding((ConstraintLayout) rootView, correctionLabel,
          endingLabel, endingTitleLabel, midGuideline, openingLabel, openingTitleLabel, titleLabel);
    }
    // The message carries the full resource name, so a failure points at the entry in the layout
    // rather than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
