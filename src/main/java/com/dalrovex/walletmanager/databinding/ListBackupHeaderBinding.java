/*
 * Binds the list_backup_header layout's button, image, label wrapper and title label into one
 * object held with its ConstraintLayout root. Both inflate overloads build the view tree and end
 * in bind. bind resolves the four ids in order and throws at the first gap, so the returned object
 * never holds a missing view.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListBackupHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backupButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView titleLabel;

  private ListBackupHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button backupButton,
      @NonNull ImageView imageView, @NonNull ConstraintLayout labelWrapper,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.backupButton = backupButton;
    this.imageView = imageView;
    this.labelWrapper = labelWrapper;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBackupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBackupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and passing parent only shapes the root's layout
    // parameters. Attaching is done once below when attachToParent is set.
    View root = inflater.inflate(R.layout.list_backup_header, parent, false);
    // A true attachToParent with a null parent throws on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBackupHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backupButton;
      Button backupButton = ViewBindings.findChildViewById(rootView, id);
      if (backupButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.labelWrapper;
      ConstraintLayout labelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (labelWrapper == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Runs only after all four views were found. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new ListBackupHeaderBinding((ConstraintLayout) rootView, backupButton, imageView,
          labelWrapper, titleLabel);
    }
    // The message names the first absent id. With backupButton and imageView found but
    // labelWrapper missing, it ends in id/labelWrapper and titleLabel is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
