/*
 * Wraps the list_statistic_more layout, a ConstraintLayout root with one TextView and one
 * ImageView child. inflate builds the tree and hands its root to bind. bind finds both children by
 * id and throws a NullPointerException naming the first missing one.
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

/**
 * Instances keep the root private and expose it only through getRoot.
 */
public final class ListStatisticMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreLabel;

  @NonNull
  public final ImageView nextImage;

  private ListStatisticMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreLabel, @NonNull ImageView nextImage) {
    this.rootView = rootView;
    this.moreLabel = moreLabel;
    this.nextImage = nextImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the inflater leaves the root's layout params unset and the view is
   * not attached.
   */
  @NonNull
  public static ListStatisticMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStatisticMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_statistic_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStatisticMoreBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.moreLabel;
      TextView moreLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreLabel == null) {
        break missingId;
      }

      // Reached only when moreLabel was found; if both are missing, the error names moreLabel.
      id = R.id.nextImage;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      // The root is not cast to ConstraintLayout until here, so a different root type fails only
      // after both lookups succeed.
      return new ListStatisticMoreBinding((ConstraintLayout) rootView, moreLabel, nextImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
