/*
 * Binds the list_wallet_item_header layout, exposing its header and manage text views as final
 * fields. inflate builds the tree and passes it to bind. bind finds both labels by id under the
 * root and throws a NullPointerException naming whichever is absent first; headerLabel is checked
 * before manageLabel.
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

public final class ListWalletItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView manageLabel;

  private ListWalletItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerLabel, @NonNull TextView manageLabel) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
    this.manageLabel = manageLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by an explicit addView rather than by the inflater, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.list_wallet_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletItemHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is overwritten before each search, so if both labels are absent only headerLabel is
    // reported.
    missingId: {
      id = R.id.headerLabel;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.manageLabel;
      TextView manageLabel = ViewBindings.findChildViewById(rootView, id);
      if (manageLabel == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout ends in a
      // ClassCastException rather than the missing-view message.
      return new ListWalletItemHeaderBinding((ConstraintLayout) rootView, headerLabel, manageLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
