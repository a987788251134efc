/*
 * Binds nine id-tagged children of the list_archive layout into one object held with its
 * ConstraintLayout root: two labels, five images and two ConstraintLayouts. Both inflate overloads
 * build the tree from the layout and finish in bind, and bind can also take a root inflated
 * elsewhere. bind searches the ids in the order of its steps and stops at the first one missing. A
 * layout lacking several of them therefore reports only the earliest, and the object is built only
 * when all nine are present.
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

public final class ListArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ImageView archiveImage;

  @NonNull
  public final ConstraintLayout colorView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView excludedImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView nameLabel;

  private ListArchiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountLabel,
      @NonNull ImageView archiveImage, @NonNull ConstraintLayout colorView,
      @NonNull ImageView deleteImage, @NonNull ImageView editImage,
      @NonNull ImageView excludedImageView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout labelWrapper, @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.archiveImage = archiveImage;
    this.colorView = colorView;
    this.deleteImage = deleteImage;
    this.editImage = editImage;
    this.excludedImageView = excludedImageView;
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
  public static ListArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and parent is passed only for the root's layout
    // parameters. The addView below attaches when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListArchiveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.archiveImage;
      ImageView archiveImage = ViewBindings.findChildViewById(rootView, id);
      if (archiveImage == null) {
        break missingId;
      }

      // The view under this id must be a ConstraintLayout. A view of another type with the same id
      // fails with ClassCastException on assignment, not with the missing-view message.
      id = R.id.colorView;
      ConstraintLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.editImage;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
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

      // All nine lookups returned views, so every field of the new object is non-null. The cast
      // requires the root to be a ConstraintLayout.
      return new ListArchiveBinding((ConstraintLayout) rootView, amountLabel, archiveImage,
          colorView, deleteImage, editImage, excludedImageView, imageView, labelWrapper, nameLabel);
    }
    // For example, if amountLabel, archiveImage and colorView exist but deleteImage does not, id
    // is R.id.deleteImage and the remaining five ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
