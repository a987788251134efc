/*
 * Binds the spending row layout: a ConstraintLayout root whose eight required children are four
 * text views, two image views and two nested ConstraintLayouts. Construction goes through inflate,
 * which builds the tree, or through bind, which wraps an existing one. bind resolves every child
 * before the private constructor runs, so no field is left unset. The fields are final references
 * into that one tree, so another row needs its own binding.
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

public final class ListWalletStatisticSpendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ConstraintLayout colorView;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView timeLabel;

  private ListWalletStatisticSpendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull ConstraintLayout colorView,
      @NonNull TextView detailLabel, @NonNull ImageView iconView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout labelWrapper, @NonNull TextView nameLabel,
      @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.colorView = colorView;
    this.detailLabel = detailLabel;
    this.iconView = iconView;
    this.imageView = imageView;
    this.labelWrapper = labelWrapper;
    this.nameLabel = nameLabel;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletStatisticSpendingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against; use the
    // three-argument overload when the target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletStatisticSpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which would return the parent rather than the row;
    // here the parent only supplies layout params.
    View root = inflater.inflate(R.layout.list_wallet_statistic_spending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletStatisticSpendingBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id naming
    // the view that was not found. Only the tree under rootView is searched, so a view elsewhere
    // still counts as missing.
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.colorView;
      // colorView and labelWrapper are typed as ConstraintLayout, so the layout must declare them
      // with that class or this assignment throws ClassCastException.
      ConstraintLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.detailLabel;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a tree whose root is another view type
      // fails here even after every child lookup succeeded.
      return new ListWalletStatisticSpendingBinding((ConstraintLayout) rootView, amountLabel,
          colorView, detailLabel, iconView, imageView, labelWrapper, nameLabel, timeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking timeLabel passes the first seven checks, then throws with a
    // message ending in the resource name for R.id.timeLabel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
