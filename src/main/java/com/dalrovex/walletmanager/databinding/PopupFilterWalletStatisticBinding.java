/*
 * Wraps an inflated popup_filter_wallet_statistic layout, whose root is a ConstraintLayout, and
 * keeps references to its two CheckBoxes. Both inflate overloads end in bind, which finds each
 * checkbox by id in turn and builds the instance only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class PopupFilterWalletStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxOption1;

  @NonNull
  public final CheckBox checkboxOption2;

  private PopupFilterWalletStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxOption1, @NonNull CheckBox checkboxOption2) {
    this.rootView = rootView;
    this.checkboxOption1 = checkboxOption1;
    this.checkboxOption2 = checkboxOption2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterWalletStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterWalletStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that the parent only supplies layout params; attachToParent
    // then decides whether the root is added. When it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_filter_wallet_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterWalletStatisticBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the shared error path, and id then holds the
    // id that failed.
    missingId: {
      id = R.id.checkboxOption1;
      CheckBox checkboxOption1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOption1 == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps the error message correct. If checkboxOption1 is
      // found but checkboxOption2 is not, the message names checkboxOption2.
      id = R.id.checkboxOption2;
      CheckBox checkboxOption2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOption2 == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new PopupFilterWalletStatisticBinding((ConstraintLayout) rootView, checkboxOption1,
          checkboxOption2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
