/*
 * Binds the list_upcoming_transaction layout, exposing its ConstraintLayout root, one ImageView
 * and one TextView. inflate builds the layout and delegates to bind. bind checks both children and
 * either returns a complete binding or throws a NullPointerException that names the missing id.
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

public final class ListUpcomingTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView nextImageView;

  @NonNull
  public final TextView titleLabel;

  private ListUpcomingTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView nextImageView, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.nextImageView = nextImageView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListUpcomingTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListUpcomingTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than parent.
    // Attachment, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.list_upcoming_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListUpcomingTransactionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // nextImageView is checked before titleLabel. If both are absent, the message names
    // nextImageView.
    missingId: {
      id = R.id.nextImageView;
      ImageView nextImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextImageView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ListUpcomingTransactionBinding((ConstraintLayout) rootView, nextImageView,
          titleLabel);
    }
    // The resource name is looked up only on this failure path, for a message such as one ending
    // in id/titleLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
