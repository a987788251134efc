/*
 * Gives typed access to the children of the list_category_multiple layout: the five views that
 * ListCategoryBinding binds, plus the extra TextView deleteLabel. Callers inflate through either
 * inflate method, which ends in bind, or pass an already inflated root straight to bind. bind
 * finds all six children before it calls the private constructor, so a binding it returns never
 * holds a null field. The first child it cannot find is named in a NullPointerException.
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

public final class ListCategoryMultipleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final ConstraintLayout colorView;

  @NonNull
  public final TextView deleteLabel;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final ConstraintLayout doneWrapper;

  @NonNull
  public final ImageView imageView;

  private ListCategoryMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryLabel, @NonNull ConstraintLayout colorView,
      @NonNull TextView deleteLabel, @NonNull ImageView doneImage,
      @NonNull ConstraintLayout doneWrapper, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.categoryLabel = categoryLabel;
    this.colorView = colorView;
    this.deleteLabel = deleteLabel;
    this.doneImage = doneImage;
    this.doneWrapper = doneWrapper;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCategoryMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes produce no layout params, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCategoryMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the root picks up layout params from parent without being
    // added to it; addView below does the attaching, so parent cannot be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.list_category_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCategoryMultipleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any null result jumps out of this labelled block to the throw, with id naming the view that
    // failed. The order is categoryLabel, colorView, deleteLabel, doneImage, doneWrapper,
    // imageView, so if both deleteLabel and imageView are absent only deleteLabel is reported.
    missingId: {
      id = R.id.categoryLabel;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.colorView;
      ConstraintLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.deleteLabel;
      TextView deleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (deleteLabel == null) {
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ListCategoryMultipleBinding((ConstraintLayout) rootView, categoryLabel, colorView,
          deleteLabel, doneImage, doneWrapper, imageView);
    }
    // Turns the stored id back into its package:type/entry name for the message, such as one
    // ending ":id/deleteLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
