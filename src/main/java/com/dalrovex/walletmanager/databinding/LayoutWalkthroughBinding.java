/*
 * Binds the layout_walkthrough layout, which has a title, a detail text and an image on a
 * ConstraintLayout root. The inflate overloads inflate the tree and pass its root to bind. bind
 * looks up detailLabel, imageView and titleLabel in that order, and either builds the binding or
 * throws naming the first id it could not find.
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

public final class LayoutWalkthroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, so every instance comes from bind and holds three non-null views from one inflated
   * tree.
   */
  private LayoutWalkthroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailLabel, @NonNull ImageView imageView, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.detailLabel = detailLabel;
    this.imageView = imageView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params and never attaches; the explicit addView
    // below does that when the flag is set. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.layout_walkthrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalkthroughBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order, detailLabel then imageView then titleLabel, decides which id is reported
    // when more than one view is missing, because the first break ends the block.
    missingId: {
      id = R.id.detailLabel;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Built only when all three views exist. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutWalkthroughBinding((ConstraintLayout) rootView, detailLabel, imageView,
          titleLabel);
    }
    // For example, if titleLabel is missing, id still equals R.id.titleLabel, and that id's full
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
