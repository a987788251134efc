/*
 * Binds the list_wallet_balance layout. Its ConstraintLayout root, a nested ConstraintLayout, an
 * ImageView and two TextViews are held as non-null fields. inflate creates the view tree and hands
 * its root to bind. bind resolves each child before constructing the binding and throws a
 * NullPointerException that names the first id it cannot find.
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

public final class ListWalletBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceLabel;

  /**
   * A second ConstraintLayout found by id under the root; it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout balanceView;

  @NonNull
  public final ImageView hideImageView;

  @NonNull
  public final TextView titleLabel;

  private ListWalletBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceLabel, @NonNull ConstraintLayout balanceView,
      @NonNull ImageView hideImageView, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.balanceLabel = balanceLabel;
    this.balanceView = balanceView;
    this.hideImageView = hideImageView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams come from a container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, while parent, if given, still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.list_wallet_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletBalanceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Checks run balanceLabel, balanceView, hideImageView, titleLabel. When more than one is
    // absent, only the first in this order is reported.
    missingId: {
      id = R.id.balanceLabel;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balanceView;
      // The lookup is typed as ConstraintLayout, so a view with this id of another type fails with
      // ClassCastException rather than being reported as missing.
      ConstraintLayout balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.hideImageView;
      ImageView hideImageView = ViewBindings.findChildViewById(rootView, id);
      if (hideImageView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast, and it is cast only once all
      // four children exist.
      return new ListWalletBalanceBinding((ConstraintLayout) rootView, balanceLabel, balanceView,
          hideImageView, titleLabel);
    }
    // id names the child whose lookup returned null, for example R.id.hideImageView when only that
    // one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
