/*
 * Binds the template row layout so a caller can reach its color container, icon image, delete and
 * reorder images, and name label directly. inflate builds the view from R.layout.list_template and
 * passes it to bind. bind requires all six children and throws with the first missing id's
 * resource name, so a binding never holds a partial set of views.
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

public final class ListTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a ConstraintLayout, so the view with this id in the layout must be that container
   * type or bind fails on the cast.
   */
  @NonNull
  public final ConstraintLayout colorView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView imageView;

  /**
   * Resolved by id lookup under the root, like the other children, and not taken from the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ImageView reorderImage;

  private ListTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colorView, @NonNull ImageView deleteImage,
      @NonNull ImageView imageView, @NonNull ConstraintLayout labelWrapper,
      @NonNull TextView nameLabel, @NonNull ImageView reorderImage) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.deleteImage = deleteImage;
    this.imageView = imageView;
    this.labelWrapper = labelWrapper;
    this.nameLabel = nameLabel;
    this.reorderImage = reorderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes the layout
    // parameters here.
    View root = inflater.inflate(R.layout.list_template, parent, false);
    if (attachToParent) {
      // Calling this with a null parent and attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order (colorView, deleteImage, imageView, labelWrapper, nameLabel,
   * reorderImage), and that order decides which id is reported when several are missing.
   */
  @NonNull
  public static ListTemplateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      // The root is cast only here, after all six children were found, so a wrong root type throws
      // ClassCastException, not the missing-view error.
      return new ListTemplateBinding((ConstraintLayout) rootView, colorView, deleteImage, imageView,
          labelWrapper, nameLabel, reorderImage);
    }
    // Converts the id that broke the labeled block into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
