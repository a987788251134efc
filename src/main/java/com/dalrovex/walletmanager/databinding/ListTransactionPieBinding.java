/*
 * Gives typed access to the list_transaction_pie layout: its root ConstraintLayout, four TextViews
 * and a Guideline. Views come either from inflate, which builds the layout and passes its root to
 * bind, or from bind called on a view that already exists. bind resolves every child before it
 * builds the object, so a returned binding never holds a null child. The first absent id stops
 * binding with a NullPointerException.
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

public final class ListTransactionPieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView expenseLabel;

  @NonNull
  public final TextView expenseTitleLabel;

  @NonNull
  public final Guideline midGuideline;

  @NonNull
  public final TextView percentLabel;

  @NonNull
  public final TextView titleLabel;

  private ListTransactionPieBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expenseLabel, @NonNull TextView expenseTitleLabel,
      @NonNull Guideline midGuideline, @NonNull TextView percentLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.expenseLabel = expenseLabel;
    this.expenseTitleLabel = expenseTitleLabel;
    this.midGuideline = midGuideline;
    this.percentLabel = percentLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTransactionPieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into LayoutParams here; the
    // container that later adds the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTransactionPieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root and not parent, which is the
    // view bind needs. Passing parent still lets LayoutParams be built from the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.list_transaction_pie, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the inflated root as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTransactionPieBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // The lookups run in a fixed order, and the first null jumps past the return. If both
    // percentLabel and titleLabel are absent, only percentLabel is reported.
    missingId: {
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

      id = R.id.midGuideline;
      Guideline midGuideline = ViewBindings.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.id.percentLabel;
      TextView percentLabel = ViewBindings.findChildViewById(rootView, id);
      if (percentLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout. Any other root type fails this cast
      // with ClassCastException, and only after all five children were found.
      return new ListTransactionPieBinding((ConstraintLayout) rootView, expenseLabel,
          expenseTitleLabel, midGuideline, percentLabel, titleLabel);
    }
    // Reached only through a break, with id holding the missing view's id. getResourceName yields
    // a package:id/name string, for example one ending in id/midGuideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
