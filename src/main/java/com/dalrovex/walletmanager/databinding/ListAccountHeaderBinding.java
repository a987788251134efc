/*
 * Binds the list_account_header layout's separator view and title label into one object held with
 * its ConstraintLayout root. Both inflate overloads end in bind, which checks the two ids in order
 * and stops at the first one not found.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListAccountHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleLabel;

  private ListAccountHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.separator = separator;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so parent only lends layout parameters. The
    // view is added to it below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAccountHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The separator is kept as a plain View, so any view type under that id is accepted. The
      // root itself must be a ConstraintLayout for this cast.
      return new ListAccountHeaderBinding((ConstraintLayout) rootView, separator, titleLabel);
    }
    // If both ids are absent, id still holds R.id.separator because the block breaks before
    // titleLabel is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
