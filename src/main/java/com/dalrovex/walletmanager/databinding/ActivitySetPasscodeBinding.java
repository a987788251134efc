/*
 * Binds the views of the activity_set_passcode layout to typed final fields, so callers reach them
 * without their own findViewById calls. Both inflate overloads inflate the layout and pass the new
 * tree to bind. bind looks up each of the 24 required children by id in a fixed order and builds
 * the object only when every one is found. A missing child ends the lookups with a
 * NullPointerException that names the first absent id. An instance holds only these references,
 * and none of them changes after construction.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

/**
 * The root stays private and is reached only through getRoot, while the 24 child views are public
 * final fields set once in the constructor.
 */
@SuppressWarnings("all")
public final class ActivitySetPasscodeBinding implements ViewBinding {
  /**
   * This is the very object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bullet1 to bullet4 are plain Views, each paired with a ConstraintLayout wrapper field of the
   * same number. bind requires all eight.
   */
  @NonNull
  public final View bullet1;

  @NonNull
  public final ConstraintLayout bullet1Wrapper;

  @NonNull
  public final View bullet2;

  @NonNull
  public final ConstraintLayout bullet2Wrapper;

  @NonNull
  public final View bullet3;

  @NonNull
  public final ConstraintLayout bullet3Wrapper;

  @NonNull
  public final View bullet4;

  @NonNull
  public final ConstraintLayout bullet4Wrapper;

  /**
   * clear is the only ImageButton here. The ten digit keys below, zero to nine, are ordinary
   * Buttons.
   */
  @NonNull
  public final ImageButton clear;

  /**
   * Each widget's declared type must match the layout. findChildViewById is generic, so a widget
   * of another type at this id throws ClassCastException on assignment in bind.
   */
  @NonNull
  public final Button eight;

  @NonNull
  public final Button five;

  @NonNull
  public final Button four;

  /**
   * bind requires all four Guideline fields, so removing one from the layout makes binding fail
   * even if no caller reads it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  /**
   * hintLabel is the only TextView in this binding.
   */
  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final Button nine;

  @NonNull
  public final Button one;

  @NonNull
  public final Button seven;

  @NonNull
  public final Button six;

  @NonNull
  public final Button three;

  @NonNull
  public final Button two;

  @NonNull
  public final Button zero;

  /**
   * Private, so instances come only from bind. It stores the references as given and checks
   * nothing, because bind has already found every view.
   */
  private ActivitySetPasscodeBinding(@NonNull ConstraintLayout rootView, @NonNull View bullet1,
      @NonNull ConstraintLayout bullet1Wrapper, @NonNull View bullet2,
      @NonNull ConstraintLayout bullet2Wrapper, @NonNull View bullet3,
      @NonNull ConstraintLayout bullet3Wrapper, @NonNull View bullet4,
      @NonNull ConstraintLayout bullet4Wrapper, @NonNull ImageButton clear, @NonNull Button eight,
      @NonNull Button five, @NonNull Button four, @NonNull Guideline guideline,
      @NonNull Guideline guideline12, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull TextView hintLabel, @NonNull Button nine, @NonNull Button one,
      @NonNull Button seven, @NonNull Button six, @NonNull Button three, @NonNull Button two,
      @NonNull Button zero) {
    this.rootView = rootView;
    this.bullet1 = bullet1;
    this.bullet1Wrapper = bullet1Wrapper;
    this.bullet2 = bullet2;
    this.bullet2Wrapper = bullet2Wrapper;
    this.bullet3 = bullet3;
    this.bullet3Wrapper = bullet3Wrapper;
    this.bullet4 = bullet4;
    this.bullet4Wrapper = bullet4Wrapper;
    this.clear = clear;
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.guideline = guideline;
    this.guideline12 = guideline12;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.hintLabel = hintLabel;
    this.nine = nine;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.two = two;
    this.zero = zero;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, the type bind cast the root
   * to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySetPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivitySetPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, while the attach step is left to the check below.
    View root = inflater.inflate(R.layout.activity_set_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id fails here too, since the new tree goes straight through
    // bind.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds every required id among its descendants.
   * Otherwise a lookup fails, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivitySetPasscodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of field name and the first null wins. If both clear and
    // zero are absent, only clear is reported.
    missingId: {
      id = R.id.bullet1;
      View bullet1 = ViewBindings.findChildViewById(rootView, id);
      if (bullet1 == null) {
        break missingId;
      }

      id = R.id.bullet1Wrapper;
      ConstraintLayout bullet1Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (bullet1Wrapper == null) {
        break missingId;
      }

      id = R.id.bullet2;
      View bullet2 = ViewBindings.findChildViewById(rootView, id);
      if (bullet2 == null) {
        break missingId;
      }

      id = R.id.bullet2Wrapper;
      ConstraintLayout bullet2Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (bullet2Wrapper == null) {
        break missingId;
      }

      id = R.id.bullet3;
      View bullet3 = ViewBindings.findChildViewById(rootView, id);
      if (bullet3 == null) {
        break missingId;
      }

      id = R.id.bullet3Wrapper;
      ConstraintLayout bullet3Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (bullet3Wrapper == null) {
        break missingId;
      }

      id = R.id.bullet4;
      View bullet4 = ViewBindings.findChildViewById(rootView, id);
      if (bullet4 == null) {
        break missingId;
      }

      id = R.id.bullet4Wrapper;
      ConstraintLayout bullet4Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (bullet4Wrapper == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // Digit buttons are checked alphabetically (eight, five, four, nine, one, seven, six, three,
      // two, zero), not in numeric order. This decides which one is named when several are
      // missing.
      id = R.id.eight;
      Button eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.five;
      Button five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      Button four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.hintLabel;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.id.nine;
      Button nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.one;
      Button one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.seven;
      Button seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      Button six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      Button three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      Button two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.zero;
      Button zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed.
      return new ActivitySetPasscodeBinding((ConstraintLayout) rootView, bullet1, bullet1Wrapper,
          bullet2, bullet2Wrapper, bullet3, bullet3Wrapper, bullet4, bullet4Wrapper, clear, eight,
          five, four, guideline, guideline12, guideline6, guideline7, hintLabel, nine, one, seven,
          six, three, two, zero);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns it
    // into a full name of the form package:id/entry, for example one ending in id/hintLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
