/*
 * Wraps the list_wallet_recurring layout so a row's amount, name and detail labels, its image and
 * two containers are reachable as final fields. inflate builds the tree and delegates to bind.
 * bind resolves six children by id in a fixed order and throws a NullPointerException naming the
 * first absent one; otherwise it returns an unchanging holder over the ConstraintLayout root. Only
 * rootView refers to the root itself.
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

public final class ListWalletRecurringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ConstraintLayout colorView;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView nameLabel;

  private ListWalletRecurringBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull ConstraintLayout colorView,
      @NonNull TextView detailLabel, @NonNull ImageView imageView,
      @NonNull ConstraintLayout labelWrapper, @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.colorView = colorView;
    this.detailLabel = detailLabel;
    this.imageView = imageView;
    this.labelWrapper = labelWrapper;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletRecurringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletRecurringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done by addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_wallet_recurring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletRecurringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is overwritten before each search, so after a break it holds the failing view's id. With
    // detailLabel missing, the first two lookups succeed and the message names detailLabel;
    // imageView and the later ids are never checked.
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

      id = R.id.detailLabel;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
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

      // The root is cast rather than searched, so a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new ListWalletRecurringBinding((ConstraintLayout) rootView, amountLabel, colorView,
          detailLabel, imageView, labelWrapper, nameLabel);
    }
    // Turns the stored numeric id into its resource name so the thrown message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
