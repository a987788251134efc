/*
 * Binds the list_backup_item layout's label, image, plain view and wrapper into one object held
 * with its ConstraintLayout root. inflate creates the tree from the layout and hands it to bind.
 * bind finds the four ids in turn and builds the object only when none is missing.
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

public final class ListBackupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView nextImageView;

  /**
   * Typed as a plain View, so bind accepts any view type under R.id.view.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout wrapper;

  private ListBackupItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull ImageView nextImageView, @NonNull View view, @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.label = label;
    this.nextImageView = nextImageView;
    this.view = view;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBackupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBackupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the addView below does it only on request. A
    // non-null parent just lends layout parameters.
    View root = inflater.inflate(R.layout.list_backup_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBackupItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.nextImageView;
      ImageView nextImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextImageView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wrapper;
      ConstraintLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // All four lookups succeeded here. The cast needs a ConstraintLayout root.
      return new ListBackupItemBinding((ConstraintLayout) rootView, label, nextImageView, view,
          wrapper);
    }
    // id is the id that broke out. If only wrapper is missing, the earlier three were found and
    // the message ends in id/wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
