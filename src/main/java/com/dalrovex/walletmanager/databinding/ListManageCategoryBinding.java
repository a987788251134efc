/*
 * Binds the list_manage_category layout and holds final references to eight required children of
 * its root ConstraintLayout: four ImageViews, two TextViews and two nested ConstraintLayouts.
 * inflate builds the tree from R.layout.list_manage_category, and bind resolves the children one
 * by one. The binding is built only when every lookup succeeds. Compared with
 * ListManageAccountBinding, it adds colorView, editImage, imageView and subcategoryLabel and has
 * no typeLabel.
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

public final class ListManageCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view with ID colorView must be a ConstraintLayout or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout colorView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ImageView reorderImage;

  @NonNull
  public final TextView subcategoryLabel;

  /**
   * Private; the only caller is bind, after all eight views have been found.
   */
  private ListManageCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colorView, @NonNull ImageView deleteImage,
      @NonNull ImageView editImage, @NonNull ImageView imageView,
      @NonNull ConstraintLayout labelWrapper, @NonNull TextView nameLabel,
      @NonNull ImageView reorderImage, @NonNull TextView subcategoryLabel) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.deleteImage = deleteImage;
    this.editImage = editImage;
    this.imageView = imageView;
    this.labelWrapper = labelWrapper;
    this.nameLabel = nameLabel;
    this.reorderImage = reorderImage;
    this.subcategoryLabel = subcategoryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListManageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListManageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. addView follows when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_manage_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListManageCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup exits the block with id holding that ID. For example, a layout lacking
    // both editImage and subcategoryLabel reports editImage, since editImage is tried third and
    // the search stops there.
    missingId: {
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

      id = R.id.reorderImage;
      ImageView reorderImage = ViewBindings.findChildViewById(rootView, id);
      if (reorderImage == null) {
        break missingId;
      }

      id = R.id.subcategoryLabel;
      TextView subcategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ListManageCategoryBinding((ConstraintLayout) rootView, colorView, deleteImage,
          editImage, imageView, labelWrapper, nameLabel, reorderImage, subcategoryLabel);
    }
    // The resource name includes package, type and entry, so the message points at the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
