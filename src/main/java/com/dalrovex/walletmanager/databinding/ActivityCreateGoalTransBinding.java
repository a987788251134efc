/*
 * Holds typed references to the views of the activity_create_goal_trans layout, so callers can
 * reach its amount, date, time, note and type inputs without repeated id lookups. Either inflate
 * overload inflates the layout and hands the root to bind; bind can also be called directly on a
 * view tree that is already inflated. bind looks up each required child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so an instance exists only
 * when every field has been found. The root must be a ConstraintLayout, and rootView and
 * contentView end up as that same object.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ActivityCreateGoalTransBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ConstraintLayout deleteWrapper;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final EditText timeEditText;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topWrapper;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final FrameLayout typeSpinnerWrapper;

  /**
   * Private, so bind is the only caller; it stores the references as given and checks nothing,
   * relying on bind to have rejected any missing view.
   */
  private ActivityCreateGoalTransBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountEditText, @NonNull TextView amountLabel,
      @NonNull ConstraintLayout contentView, @NonNull EditText dateEditText,
      @NonNull TextView dateLabel, @NonNull ConstraintLayout deleteWrapper,
      @NonNull Guideline guideline8, @NonNull EditText noteEditText, @NonNull TextView noteLabel,
      @NonNull TextView saveLabel, @NonNull EditText timeEditText, @NonNull TextView timeLabel,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout topWrapper, @NonNull TextView typeLabel,
      @NonNull Spinner typeSpinner, @NonNull FrameLayout typeSpinnerWrapper) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.amountLabel = amountLabel;
    this.contentView = contentView;
    this.dateEditText = dateEditText;
    this.dateLabel = dateLabel;
    this.deleteWrapper = deleteWrapper;
    this.guideline8 = guideline8;
    this.noteEditText = noteEditText;
    this.noteLabel = noteLabel;
    this.saveLabel = saveLabel;
    this.timeEditText = timeEditText;
    this.timeLabel = timeLabel;
    this.toolbar = toolbar;
    this.topWrapper = topWrapper;
    this.typeLabel = typeLabel;
    this.typeSpinner = typeSpinner;
    this.typeSpinnerWrapper = typeSpinnerWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGoalTransBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the returned root is detached and the caller
    // must place it in a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGoalTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested; passing parent still
    // lets the inflater build layout params suited to that parent, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_create_goal_trans, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGoalTransBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Each id is set before its lookup, so on a break id still holds the one that failed; with
      // both dateLabel and typeSpinner missing, the message names dateLabel because it is checked
      // first.
      id = R.id.amountEditText;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has this id; a view with this id but another class fails the cast to EditText
      // with a ClassCastException instead.
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, which happens
      // only after both amount lookups above have passed.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.dateEditText;
      EditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.deleteWrapper;
      ConstraintLayout deleteWrapper = ViewBindings.findChildViewById(rootView, id);
      if (deleteWrapper == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.noteEditText;
      EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.noteLabel;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.saveLabel;
      TextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      id = R.id.timeEditText;
      EditText timeEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeEditText == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topWrapper;
      ConstraintLayout topWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topWrapper == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.typeSpinnerWrapper;
      FrameLayout typeSpinnerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinnerWrapper == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again for rootView, so
      // rootView and contentView reference one object.
      return new ActivityCreateGoalTransBinding((ConstraintLayout) rootView, amountEditText,
          amountLabel, contentView, dateEditText, dateLabel, deleteWrapper, guideline8,
          noteEditText, noteLabel, saveLabel, timeEditText, timeLabel, toolbar, topWrapper,
          typeLabel, typeSpinner, typeSpinnerWrapper);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
