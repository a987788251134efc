/*
 * Gives typed access to the children of the list_date_mode layout: doneImage, doneWrapper,
 * imageView and textView. Callers either inflate the layout through an inflate method, which then
 * calls bind, or give bind a root they already have. bind creates a binding only after it has
 * found all four children. If any child is missing, it throws an exception that names the first
 * one not found.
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

public final class ListDateModeBinding implements ViewBinding {
  /**
   * Private and exposed only by getRoot; bind fills it with the root view cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final ConstraintLayout doneWrapper;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ListDateModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView doneImage,
      @NonNull ConstraintLayout doneWrapper, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.doneImage = doneImage;
    this.doneWrapper = doneWrapper;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDateModeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its layout_* attributes, and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDateModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the layout params; addView
    // attaches the root when attachToParent is true, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_date_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDateModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A null lookup ends the labelled block and falls through to the throw while id still holds
    // that view's id. Lookups go doneImage, doneWrapper, imageView, textView, so if only textView
    // is missing, three lookups succeed before the break.
    missingId: {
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or ClassCastException is thrown.
      return new ListDateModeBinding((ConstraintLayout) rootView, doneImage, doneWrapper, imageView,
          textView);
    }
    // Resolves id to its package:type/entry name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
