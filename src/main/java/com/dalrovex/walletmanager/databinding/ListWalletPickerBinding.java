/*
 * Holds typed references to the views of the list_wallet_picker layout: amount and name labels,
 * colour and label containers, doneWrapper, and three images. Callers get an instance from
 * inflate, which builds the tree and delegates to bind, or from bind on a view that is already
 * inflated. bind checks the eight child ids in a fixed order and stops at the first one missing,
 * reporting it by resource name in a NullPointerException. A complete match yields an instance
 * whose fields never change.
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

public final class ListWalletPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ConstraintLayout colorView;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final ConstraintLayout doneWrapper;

  @NonNull
  public final ImageView excludedImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView nameLabel;

  /**
   * Refers to the root view itself, because bind fills it by casting rootView, so it and rootView
   * are the same object.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  private ListWalletPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull ConstraintLayout colorView,
      @NonNull ImageView doneImage, @NonNull ConstraintLayout doneWrapper,
      @NonNull ImageView excludedImageView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout labelWrapper, @NonNull TextView nameLabel,
      @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.colorView = colorView;
    this.doneImage = doneImage;
    this.doneWrapper = doneWrapper;
    this.excludedImageView = excludedImageView;
    this.imageView = imageView;
    this.labelWrapper = labelWrapper;
    this.nameLabel = nameLabel;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens below through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_wallet_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The eight lookups run in sequence, each updating id before its search. If both doneImage and
    // excludedImageView are absent, only doneImage is reported, because the block breaks at the
    // first null.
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

      id = R.id.doneImage;
      ImageView doneImage = ViewBindings.findChildViewById(rootView, id);
      if (doneImage == null) {
        break missingId;
      }

      id = R.id.doneWrapper;
      ConstraintLayout doneWrapper = ViewBindings.findChildViewById(rootView, id);
      if (doneWrapper == null) {
        break missingId;
      }

      id = R.id.excludedImageView;
      ImageView excludedImageView = ViewBindings.findChildViewById(rootView, id);
      if (excludedImageView == null) {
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

      // This cast throws a ClassCastException when the layout root is not a ConstraintLayout,
      // before the missing-view path can run.
      ConstraintLayout wrapper = (ConstraintLayout) rootView;

      return new ListWalletPickerBinding((ConstraintLayout) rootView, amountLabel, colorView,
          doneImage, doneWrapper, excludedImageView, imageView, labelWrapper, nameLabel, wrapper);
    }
    // Converts the stored id into its full resource name so the thrown message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
