/*
 * Binds the list_manage_account layout and keeps final references to five required children: two
 * ImageViews (deleteImage, reorderImage), two TextViews (nameLabel, typeLabel) and a nested
 * ConstraintLayout, labelWrapper. inflate builds the tree from R.layout.list_manage_account and
 * passes the root to bind. bind resolves the children in the order listed there and constructs the
 * binding only if all five are present. Callers take the item view from getRoot and read or change
 * the children through the public fields.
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

public final class ListManageAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  /**
   * labelWrapper is a child ConstraintLayout found by ID, separate from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ImageView reorderImage;

  @NonNull
  public final TextView typeLabel;

  private ListManageAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteImage, @NonNull ConstraintLayout labelWrapper,
      @NonNull TextView nameLabel, @NonNull ImageView reorderImage, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.labelWrapper = labelWrapper;
    this.nameLabel = nameLabel;
    this.reorderImage = reorderImage;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. Attaching
    // is done by the explicit addView below, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_manage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListManageAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to the ID just tried. For example, if deleteImage
    // and labelWrapper resolve but nameLabel does not, the message names nameLabel, and
    // reorderImage and typeLabel are not searched.
    missingId: {
      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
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

      id = R.id.reorderImage;
      ImageView reorderImage = ViewBindings.findChildViewById(rootView, id);
      if (reorderImage == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException after all five children were found.
      return new ListManageAccountBinding((ConstraintLayout) rootView, deleteImage, labelWrapper,
          nameLabel, reorderImage, typeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
