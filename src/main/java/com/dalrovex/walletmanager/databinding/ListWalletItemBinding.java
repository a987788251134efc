/*
 * Wraps the list_wallet_item layout so callers reach its labels, image and nested containers
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, which resolves every required child by id and either constructs the
 * holder or throws a NullPointerException naming the first absent id. The one-argument inflate
 * passes no parent, so its result is detached and has no parent-derived layout params. Once built,
 * an instance's fields never change.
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

public final class ListWalletItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ConstraintLayout colorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView transLabel;

  /**
   * Points at the same view as rootView: bind casts the root itself rather than searching for a
   * child, so both fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  private ListWalletItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull ConstraintLayout colorView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout labelWrapper,
      @NonNull TextView nameLabel, @NonNull TextView transLabel,
      @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.colorView = colorView;
    this.imageView = imageView;
    this.labelWrapper = labelWrapper;
    this.nameLabel = nameLabel;
    this.transLabel = transLabel;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params from it, but attaching is
    // always left to the next step. When attachToParent is true the parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.list_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup first stores its id in the outer variable, so a break leaves id holding the view
    // that failed. With amountLabel found but colorView absent, the message names colorView and
    // the later ids are never checked.
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.colorView;
      ConstraintLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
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

      id = R.id.transLabel;
      TextView transLabel = ViewBindings.findChildViewById(rootView, id);
      if (transLabel == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws a ClassCastException before
      // any binding is returned.
      ConstraintLayout wrapper = (ConstraintLayout) rootView;

      return new ListWalletItemBinding((ConstraintLayout) rootView, amountLabel, colorView,
          imageView, labelWrapper, nameLabel, transLabel, wrapper);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
