/*
 * Gives typed access to the children of the list_category layout: categoryLabel, colorView,
 * doneImage, doneWrapper and imageView. Both inflate methods inflate the layout and then call
 * bind, and a caller that already has an inflated root can call bind directly. bind finds every
 * required child before it calls the private constructor, so a binding it returns never holds a
 * null field. If a child is missing, no binding is built and an exception names that child
 * instead.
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

public final class ListCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final ConstraintLayout colorView;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final ConstraintLayout doneWrapper;

  @NonNull
  public final ImageView imageView;

  private ListCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView categoryLabel,
      @NonNull ConstraintLayout colorView, @NonNull ImageView doneImage,
      @NonNull ConstraintLayout doneWrapper, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.categoryLabel = categoryLabel;
    this.colorView = colorView;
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
  public static ListCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root are not turned into layout
    // params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off still gives the root layout params that suit
    // parent; attaching is then done by hand only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A null lookup breaks to the throw below while id still holds the failing id, and only a full
    // run reaches the return. Lookups run in field order, so only the first missing view is
    // reported: if categoryLabel is found but colorView is not, the message names colorView.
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

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListCategoryBinding((ConstraintLayout) rootView, categoryLabel, colorView,
          doneImage, doneWrapper, imageView);
    }
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // ":id/colorView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
