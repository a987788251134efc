/*
 * Holds typed references to the views of the bottom date layout: a title label, start and end date
 * labels with their edit fields, done and cancel buttons, a guideline and a seperator view.
 * Callers can inflate the layout through one of the two inflate methods, or pass an
 * already-inflated view to bind. Both paths end in bind, which looks up every child by ID and
 * builds an instance only when all nine are found. The fields are final, so each reference stays
 * tied to the one view tree whose root getRoot returns.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class BottomDateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final EditText endDateEditText;

  @NonNull
  public final TextView endDateLabel;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View seperator;

  @NonNull
  public final EditText startDateEditText;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final TextView titleLabel;

  private BottomDateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button doneButton,
      @NonNull EditText endDateEditText, @NonNull TextView endDateLabel,
      @NonNull Guideline guideline, @NonNull View seperator,
      @NonNull EditText startDateEditText, @NonNull TextView startDateLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.endDateEditText = endDateEditText;
    this.endDateLabel = endDateLabel;
    this.guideline = guideline;
    this.seperator = seperator;
    this.startDateEditText = startDateEditText;
    this.startDateLabel = startDateLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent LayoutParams to resolve
    // against. The result is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching here
    // would make LayoutInflater return the parent instead of the layout root, so the view is added
    // by hand below.
    View root = inflater.inflate(R.layout.bottom_date_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The checks run in the order written. If both doneButton and titleLabel were absent, id would
    // still hold R.id.doneButton at the break, and only that name is reported.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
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

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new BottomDateLayoutBinding((ConstraintLayout) rootView, cancelButton, doneButton,
          endDateEditText, endDateLabel, guideline, seperator, startDateEditText, startDateLabel,
          titleLabel);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example com.dalrovex.walletmanager:id/doneButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
