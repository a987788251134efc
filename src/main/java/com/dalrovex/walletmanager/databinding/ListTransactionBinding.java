/*
 * Binds the transaction row layout, exposing fourteen typed views plus the root: text labels for
 * amount, detail, name and time, several images including three numbered ones and a repeat marker,
 * and wrapper containers. Both inflate overloads route through bind. bind requires thirteen
 * children by id and treats the root itself as wrapper. The first absent child aborts the binding
 * with its resource name, so every public field is non-null on a returned instance.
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

public final class ListTransactionBinding implements ViewBinding {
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

  /**
   * image1, image2 and image3 are separate required children; each one must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout imageViewWrapper;

  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ImageView repeatImage;

  @NonNull
  public final TextView timeLabel;

  /**
   * Filled from the root view itself, not a lookup, so wrapper and getRoot() are the same
   * ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  private ListTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull ConstraintLayout colorView,
      @NonNull TextView detailLabel, @NonNull ImageView iconView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView imageView,
      @NonNull ConstraintLayout imageViewWrapper, @NonNull ConstraintLayout labelWrapper,
      @NonNull TextView nameLabel, @NonNull ImageView repeatImage, @NonNull TextView timeLabel,
      @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.colorView = colorView;
    this.detailLabel = detailLabel;
    this.iconView = iconView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imageView = imageView;
    this.imageViewWrapper = imageViewWrapper;
    this.labelWrapper = labelWrapper;
    this.nameLabel = nameLabel;
    this.repeatImage = repeatImage;
    this.timeLabel = timeLabel;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the parent only supplies layout parameters and attachment
    // stays under the flag below.
    View root = inflater.inflate(R.layout.list_transaction, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the transaction row's root, which must be a ConstraintLayout because it is cast both
   * for wrapper and for the constructor.
   */
  @NonNull
  public static ListTransactionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amountLabel;
      // Lookups run in field order, so with both amountLabel and timeLabel missing only
      // amountLabel is reported, since it breaks out first.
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

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.image1;
      // A view carrying this id but not an ImageView fails with ClassCastException at the
      // assignment instead of taking the missing-id path.
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewWrapper;
      ConstraintLayout imageViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWrapper == null) {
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

      id = R.id.repeatImage;
      ImageView repeatImage = ViewBindings.findChildViewById(rootView, id);
      if (repeatImage == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // No lookup is made for wrapper; the root cast here throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout wrapper = (ConstraintLayout) rootView;

      // Runs only after all thirteen lookups succeed; both rootView and wrapper receive the same
      // object.
      return new ListTransactionBinding((ConstraintLayout) rootView, amountLabel, colorView,
          detailLabel, iconView, image1, image2, image3, imageView, imageViewWrapper, labelWrapper,
          nameLabel, repeatImage, timeLabel, wrapper);
    }
    // id keeps the value of the lookup that failed, so the exception names the one absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
