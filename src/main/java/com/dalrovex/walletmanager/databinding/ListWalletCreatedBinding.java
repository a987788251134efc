/*
 * Binds the list_wallet_created layout, whose root ConstraintLayout must contain one child
 * ConstraintLayout with id wrapper. inflate builds the layout and passes its root to bind. bind
 * returns a binding only when wrapper is found.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListWalletCreatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout wrapper;

  private ListWalletCreatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.list_wallet_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletCreatedBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block; the id is passed directly.
    ConstraintLayout wrapper = ViewBindings.findChildViewById(rootView, R.id.wrapper);
    if (wrapper == null) {
      // Only reached when wrapper is absent; the message ends in id/wrapper.
      String missingId = rootView.getResources().getResourceName(R.id.wrapper);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast only after wrapper was found; a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new ListWalletCreatedBinding((ConstraintLayout) rootView, wrapper);
  }
}
