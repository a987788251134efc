/*
 * Binds the subcategory row layout to typed fields: two caret images, a category label, a color
 * view, and a done image with its wrapper. Either inflate overload ends in bind. bind checks each
 * child in declaration order and stops at the first absent one, throwing with its resource name
 * instead of returning a partial binding.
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

public final class ListSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caretBottomImage;

  @NonNull
  public final ImageView caretTopImage;

  @NonNull
  public final TextView categoryLabel;

  /**
   * Typed only as View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final ConstraintLayout doneWrapper;

  private ListSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView caretBottomImage, @NonNull ImageView caretTopImage,
      @NonNull TextView categoryLabel, @NonNull View colorView, @NonNull ImageView doneImage,
      @NonNull ConstraintLayout doneWrapper) {
    this.rootView = rootView;
    this.caretBottomImage = caretBottomImage;
    this.caretTopImage = caretTopImage;
    this.categoryLabel = categoryLabel;
    this.colorView = colorView;
    this.doneImage = doneImage;
    this.doneWrapper = doneWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching waits for the check below.
    View root = inflater.inflate(R.layout.list_subcategory, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout containing all six required ids; a root of
   * another type fails with ClassCastException in the final constructor call.
   */
  @NonNull
  public static ListSubcategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.caretBottomImage;
      // findChildViewById is generic, so a view that carries this id but has another type fails
      // with ClassCastException at this assignment rather than being reported as missing.
      ImageView caretBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (caretBottomImage == null) {
        break missingId;
      }

      id = R.id.caretTopImage;
      ImageView caretTopImage = ViewBindings.findChildViewById(rootView, id);
      if (caretTopImage == null) {
        break missingId;
      }

      id = R.id.categoryLabel;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all six lookups succeed, so the root cast is the last check performed.
      return new ListSubcategoryBinding((ConstraintLayout) rootView, caretBottomImage, caretTopImage,
          categoryLabel, colorView, doneImage, doneWrapper);
    }
    // id still holds the lookup that broke out. For example, if caretTopImage is absent, the
    // message names caretTopImage, because caretBottomImage was found and id had already moved on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
