/*
 * Binds the list_manage_subcategory layout, whose root ConstraintLayout must contain deleteImage,
 * nameLabel and reorderImage. inflate builds the tree from R.layout.list_manage_subcategory, and
 * bind resolves those three IDs in that order. bind returns a binding with final references or
 * throws a NullPointerException naming the first ID not found. It is the smallest of the manage
 * bindings, with no labelWrapper, typeLabel or category fields.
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

public final class ListManageSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ImageView reorderImage;

  /**
   * Private; instances come only from bind, after each view has been found.
   */
  private ListManageSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteImage, @NonNull TextView nameLabel,
      @NonNull ImageView reorderImage) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.nameLabel = nameLabel;
    this.reorderImage = reorderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListManageSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the layout_ attributes on the layout's root are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListManageSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only. When attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.list_manage_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListManageSubcategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If deleteImage is present but nameLabel is missing, id is R.id.nameLabel at the break, and
    // reorderImage is never looked up.
    missingId: {
      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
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

      return new ListManageSubcategoryBinding((ConstraintLayout) rootView, deleteImage, nameLabel,
          reorderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
