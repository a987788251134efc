/*
 * Binds the list_account layout's four id-tagged child views into one object kept alongside its
 * ConstraintLayout root. Both inflate overloads build the view tree from the layout and end in
 * bind. Callers that already hold an inflated root can call bind directly, so every path checks
 * the same ids in the same order.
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

public final class ListAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final ConstraintLayout doneWrapper;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView typeLabel;

  private ListAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView doneImage,
      @NonNull ConstraintLayout doneWrapper, @NonNull TextView nameLabel,
      @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.doneImage = doneImage;
    this.doneWrapper = doneWrapper;
    this.nameLabel = nameLabel;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself. Parent is still given so
    // the root's layout parameters come from it, and the optional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.list_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // Every lookup found its view, so the object is built only with four non-null children. The
      // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ListAccountBinding((ConstraintLayout) rootView, doneImage, doneWrapper, nameLabel,
          typeLabel);
    }
    // Reached only through a break, so id holds the first missing id. For example, if doneImage
    // exists but doneWrapper does not, the message ends with id/doneWrapper and nameLabel is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
