/*
 * Binds the custom date dialog layout, which has a start date and an end date, each as an edit
 * field with a label. Inflation and binding both end in bind. bind requires all four children and
 * a ConstraintLayout root, and reports the first missing child by its resource name.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class DialogCustomDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText endDateEditText;

  @NonNull
  public final TextView endDateLabel;

  @NonNull
  public final EditText startDateEditText;

  @NonNull
  public final TextView startDateLabel;

  private DialogCustomDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText endDateEditText, @NonNull TextView endDateLabel,
      @NonNull EditText startDateEditText, @NonNull TextView startDateLabel) {
    this.rootView = rootView;
    this.endDateEditText = endDateEditText;
    this.endDateLabel = endDateLabel;
    this.startDateEditText = startDateEditText;
    this.startDateLabel = startDateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomDateBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and not attached, leaving its layout_ attributes
    // unresolved until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; when attachToParent is true, the root is
    // then added to parent by hand.
    View root = inflater.inflate(R.layout.dialog_custom_date, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The end date views are checked before the start date views. A layout missing all four
      // therefore reports endDateEditText.
      id = R.id.endDateEditText;
      EditText endDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (endDateEditText == null) {
        break missingId;
      }

      id = R.id.endDateLabel;
      TextView endDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.startDateEditText;
      EditText startDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (startDateEditText == null) {
        break missingId;
      }

      id = R.id.startDateLabel;
      TextView startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new DialogCustomDateBinding((ConstraintLayout) rootView, endDateEditText, endDateLabel,
          startDateEditText, startDateLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // com.dalrovex.walletmanager:id/startDateLabel when only that label is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
