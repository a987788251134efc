/*
 * Binds the list_budget layout's seven text labels and its BudgetProgressView into one object held
 * with its ConstraintLayout root. Both inflate overloads inflate the layout and then call bind,
 * which callers may also use on an existing root. bind resolves the eight ids one after another,
 * stops at the first that finds nothing and reports its resource name. The constructor therefore
 * only ever receives views that were all found.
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
import com.dalrovex.walletmanager.Widget.BudgetProgressView;

public final class ListBudgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView percentLabel;

  @NonNull
  public final BudgetProgressView progressBar;

  @NonNull
  public final TextView remainLabel;

  @NonNull
  public final TextView remainTitleLabel;

  @NonNull
  public final TextView spentLabel;

  @NonNull
  public final TextView spentTitleLabel;

  private ListBudgetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateLabel,
      @NonNull TextView nameLabel, @NonNull TextView percentLabel,
      @NonNull BudgetProgressView progressBar, @NonNull TextView remainLabel,
      @NonNull TextView remainTitleLabel, @NonNull TextView spentLabel,
      @NonNull TextView spentTitleLabel) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.nameLabel = nameLabel;
    this.percentLabel = percentLabel;
    this.progressBar = progressBar;
    this.remainLabel = remainLabel;
    this.remainTitleLabel = remainTitleLabel;
    this.spentLabel = spentLabel;
    this.spentTitleLabel = spentTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, leaving parent only to supply layout parameters.
    // Attaching happens once in the addView below.
    View root = inflater.inflate(R.layout.list_budget, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBudgetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.percentLabel;
      TextView percentLabel = ViewBindings.findChildViewById(rootView, id);
      if (percentLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The found view is assigned as a BudgetProgressView. A view of another class under
      // R.id.progressBar throws ClassCastException here instead of the missing-view error.
      BudgetProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remainLabel;
      TextView remainLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainLabel == null) {
        break missingId;
      }

      id = R.id.remainTitleLabel;
      TextView remainTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainTitleLabel == null) {
        break missingId;
      }

      id = R.id.spentLabel;
      TextView spentLabel = ViewBindings.findChildViewById(rootView, id);
      if (spentLabel == null) {
        break missingId;
      }

      id = R.id.spentTitleLabel;
      TextView spentTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (spentTitleLabel == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded. The root must be a ConstraintLayout or this
      // cast throws.
      return new ListBudgetBinding((ConstraintLayout) rootView, dateLabel, nameLabel, percentLabel,
          progressBar, remainLabel, remainTitleLabel, spentLabel, spentTitleLabel);
    }
    // For example, with dateLabel, nameLabel and percentLabel found but progressBar absent, id is
    // R.id.progressBar and the message ends in id/progressBar. The four later labels are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
