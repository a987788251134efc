/*
 * Binds the list_wallet_goal layout to a date label, a name label and a DonutProgress from the
 * circleprogress library, with the ConstraintLayout root kept private behind getRoot. Each inflate
 * overload hands the new tree to bind, and bind either returns a fully populated binding or throws
 * a NullPointerException naming the first required id it could not find.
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

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.dalrovex.walletmanager.R;

public final class ListWalletGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView nameLabel;

  /**
   * Typed as DonutProgress, so the view under R.id.progressBar must be that class; another view
   * type under that id fails with ClassCastException in bind rather than returning null.
   */
  @NonNull
  public final DonutProgress progressBar;

  /**
   * Only bind calls this; the two TextView parameters must stay in the order bind passes them, or
   * the date and name fields would be swapped.
   */
  private ListWalletGoalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateLabel,
      @NonNull TextView nameLabel, @NonNull DonutProgress progressBar) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.nameLabel = nameLabel;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes LayoutParams here; attachToParent true requires a non-null parent,
   * because addView runs before bind.
   */
  @NonNull
  public static ListWalletGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_wallet_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletGoalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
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

      id = R.id.progressBar;
      DonutProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ListWalletGoalBinding((ConstraintLayout) rootView, dateLabel, nameLabel,
          progressBar);
    }
    // For example, a layout without progressBar stops at the third lookup, and the message names
    // R.id.progressBar by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
