/*
 * Binds the list_wallet_create layout, exposing its ConstraintLayout root, a TextView, an
 * ImageView and the FrameLayout around it as non-null fields. Both inflate overloads finish in
 * bind. bind checks each child, then either builds the binding or throws a NullPointerException
 * that names the first missing id.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListWalletCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createLabel;

  @NonNull
  public final ImageView imageView;

  /**
   * A FrameLayout located by id under the root; the layout must declare this id on a FrameLayout.
   */
  @NonNull
  public final FrameLayout imageViewWrapper;

  private ListWalletCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createLabel, @NonNull ImageView imageView,
      @NonNull FrameLayout imageViewWrapper) {
    this.rootView = rootView;
    this.createLabel = createLabel;
    this.imageView = imageView;
    this.imageViewWrapper = imageViewWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the root itself comes back for bind. Attaching, if
    // requested, happens just after.
    View root = inflater.inflate(R.layout.list_wallet_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletCreateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // createLabel is checked first, then imageView, then imageViewWrapper. With imageView and
    // imageViewWrapper both absent, only imageView is named.
    missingId: {
      id = R.id.createLabel;
      TextView createLabel = ViewBindings.findChildViewById(rootView, id);
      if (createLabel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewWrapper;
      FrameLayout imageViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWrapper == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type fails this cast with ClassCastException.
      return new ListWalletCreateBinding((ConstraintLayout) rootView, createLabel, imageView,
          imageViewWrapper);
    }
    // On this path id identifies the child that was not found, so the message ends in its id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
