/*
 * Gives typed access to the children of the list_currency layout: deleteImage, labelWrapper,
 * mainLabel and subLabel. Either inflate method inflates the layout and hands its root to bind,
 * and bind can also be called directly on a root built elsewhere. bind builds a binding only after
 * it has found all four children, so every field of a returned binding is set. A missing child
 * stops it with an exception that names that child.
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

public final class ListCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView mainLabel;

  @NonNull
  public final TextView subLabel;

  private ListCurrencyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteImage,
      @NonNull ConstraintLayout labelWrapper, @NonNull TextView mainLabel,
      @NonNull TextView subLabel) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.labelWrapper = labelWrapper;
    this.mainLabel = mainLabel;
    this.subLabel = subLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its layout_* attributes and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only provides layout params; the explicit addView adds the root
    // when asked, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCurrencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each null result leaves the labelled block early with id set to that view, so control
    // reaches the return only when all four are found. With deleteImage present and labelWrapper
    // absent, the loop of checks stops at labelWrapper and the error names it.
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

      id = R.id.mainLabel;
      TextView mainLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel == null) {
        break missingId;
      }

      id = R.id.subLabel;
      TextView subLabel = ViewBindings.findChildViewById(rootView, id);
      if (subLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ListCurrencyBinding((ConstraintLayout) rootView, deleteImage, labelWrapper,
          mainLabel, subLabel);
    }
    // Looks up the readable package:type/entry name for id so the message names the view, not a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
