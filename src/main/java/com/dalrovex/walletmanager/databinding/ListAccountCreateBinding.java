/*
 * Binds the list_account_create layout's label, image and image wrapper into one object held with
 * its ConstraintLayout root. inflate builds the tree from the layout and always finishes in bind.
 * bind looks up the three ids in a fixed order and rejects a tree missing any of them.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListAccountCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createLabel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout imageViewWrapper;

  private ListAccountCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createLabel, @NonNull ImageView imageView,
      @NonNull FrameLayout imageViewWrapper) {
    this.rootView = rootView;
    this.createLabel = createLabel;
    this.imageView = imageView;
    this.imageViewWrapper = imageViewWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens once through addView. Here parent
    // only supplies layout parameters and may be null.
    View root = inflater.inflate(R.layout.list_account_create, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAccountCreateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.createLabel;
      TextView createLabel = ViewBindings.findChildViewById(rootView, id);
      if (createLabel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewWrapper;
      FrameLayout imageViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWrapper == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast needs the inflated root to be a
      // ConstraintLayout.
      return new ListAccountCreateBinding((ConstraintLayout) rootView, createLabel, imageView,
          imageViewWrapper);
    }
    // id is whichever lookup broke out first. With createLabel present and imageView absent it is
    // R.id.imageView, and imageViewWrapper is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
