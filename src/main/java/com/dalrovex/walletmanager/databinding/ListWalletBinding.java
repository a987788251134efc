/*
 * Binds the list_wallet layout. The root ConstraintLayout, two ImageViews, two TextViews and an
 * inner ConstraintLayout are exposed as non-null fields. Callers either inflate, which builds the
 * layout and delegates to bind, or call bind on an existing root. bind looks up all five children
 * in a fixed order and builds the binding only if every one is found. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

public final class ListWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView excludedImageView;

  @NonNull
  public final TextView walletAccountLabel;

  @NonNull
  public final TextView walletAmountLabel;

  @NonNull
  public final ImageView walletImage;

  @NonNull
  public final ConstraintLayout walletWrapper;

  private ListWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView excludedImageView, @NonNull TextView walletAccountLabel,
      @NonNull TextView walletAmountLabel, @NonNull ImageView walletImage,
      @NonNull ConstraintLayout walletWrapper) {
    this.rootView = rootView;
    this.excludedImageView = excludedImageView;
    this.walletAccountLabel = walletAccountLabel;
    this.walletAmountLabel = walletAmountLabel;
    this.walletImage = walletImage;
    this.walletWrapper = walletWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root. That root is what bind
    // must receive.
    View root = inflater.inflate(R.layout.list_wallet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the root is added here; bind runs afterwards on the same view
      // either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Lookups stop at the first null. If walletImage and walletWrapper are both absent, the
    // message names walletImage.
    missingId: {
      id = R.id.excludedImageView;
      ImageView excludedImageView = ViewBindings.findChildViewById(rootView, id);
      if (excludedImageView == null) {
        break missingId;
      }

      id = R.id.walletAccountLabel;
      TextView walletAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletAccountLabel == null) {
        break missingId;
      }

      id = R.id.walletAmountLabel;
      TextView walletAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletAmountLabel == null) {
        break missingId;
      }

      id = R.id.walletImage;
      ImageView walletImage = ViewBindings.findChildViewById(rootView, id);
      if (walletImage == null) {
        break missingId;
      }

      id = R.id.walletWrapper;
      // The typed assignment means a view with this id that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view error.
      ConstraintLayout walletWrapper = ViewBindings.findChildViewById(rootView, id);
      if (walletWrapper == null) {
        break missingId;
      }

      // Needs the layout's root to be a ConstraintLayout, or the cast fails with
      // ClassCastException.
      return new ListWalletBinding((ConstraintLayout) rootView, excludedImageView, walletAccountLabel,
          walletAmountLabel, walletImage, walletWrapper);
    }
    // Built only on failure. The id from the failed step becomes a package:id/name string, for
    // example one ending in id/walletAccountLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
