/*
 * Binds the layout_photo_overlay layout, which has two ImageButtons on a ConstraintLayout root.
 * The inflate overloads create the tree and pass its root to bind. bind resolves cancelView before
 * moreView and returns an instance only if both exist; otherwise it throws for the first one
 * missing.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class LayoutPhotoOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and non-null once bound, so listeners can be set on these buttons without null checks.
   */
  @NonNull
  public final ImageButton cancelView;

  @NonNull
  public final ImageButton moreView;

  private LayoutPhotoOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cancelView, @NonNull ImageButton moreView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.moreView = moreView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, so parent only supplies layout params and addView
    // attaches when requested. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_photo_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoOverlayBinding bind(@NonNull View rootView) {
    int id;
    // cancelView is checked first. If both buttons are missing, only cancelView's id appears in
    // the exception.
    missingId: {
      id = R.id.cancelView;
      ImageButton cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.moreView;
      ImageButton moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      // Reached only after both buttons were found. The unchecked cast requires the root to be a
      // ConstraintLayout.
      return new LayoutPhotoOverlayBinding((ConstraintLayout) rootView, cancelView, moreView);
    }
    // For example, a missing moreView leaves id at R.id.moreView, and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
