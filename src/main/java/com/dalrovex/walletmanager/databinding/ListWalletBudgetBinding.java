/*
 * Binds the list_wallet_budget layout. The root ConstraintLayout, an inner ConstraintLayout, three
 * TextViews, an ImageView and a BudgetProgressView from the app's Widget package become non-null
 * fields. inflate builds the view tree and passes its root to bind. bind resolves all six children
 * in order before constructing the binding. It throws a NullPointerException naming the first id
 * that is absent, so no partially bound instance is ever returned.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Widget.BudgetProgressView;

public final class ListWalletBudgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ConstraintLayout budgetWrapper;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView nameLabel;

  /**
   * Typed as the app's own BudgetProgressView, so the layout must declare that class under this
   * id.
   */
  @NonNull
  public final BudgetProgressView progressBar;

  private ListWalletBudgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull ConstraintLayout budgetWrapper,
      @NonNull TextView dateLabel, @NonNull ImageView errorImageView,
      @NonNull TextView nameLabel, @NonNull BudgetProgressView progressBar) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.budgetWrapper = budgetWrapper;
    this.dateLabel = dateLabel;
    this.errorImageView = errorImageView;
    this.nameLabel = nameLabel;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root and not parent; bind depends
    // on receiving that root.
    View root = inflater.inflate(R.layout.list_wallet_budget, parent, false);
    if (attachToParent) {
      // Attaching manually afterwards gives the same tree as attaching during inflation, but keeps
      // the root reference.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletBudgetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // The order is amountLabel, budgetWrapper, dateLabel, errorImageView, nameLabel, progressBar.
    // Only the earliest absent id is reported.
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.budgetWrapper;
      ConstraintLayout budgetWrapper = ViewBindings.findChildViewById(rootView, id);
      if (budgetWrapper == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // If a view with this id exists but is not a BudgetProgressView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      BudgetProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, which runs only after all six children
      // were found.
      return new ListWalletBudgetBinding((ConstraintLayout) rootView, amountLabel, budgetWrapper,
          dateLabel, errorImageView, nameLabel, progressBar);
    }
    // id holds the failing step's value. For example, a layout without progressBar yields a
    // message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
