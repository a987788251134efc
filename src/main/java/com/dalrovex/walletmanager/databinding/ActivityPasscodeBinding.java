/*
 * Holds typed references to the views of the activity_passcode layout: four bullet views each
 * inside its own wrapper, ten digit buttons, a clear button, a fingerprint image, a hint label and
 * four guidelines. The inflate overloads build the layout and pass its root to bind. bind looks up
 * each child by id in a fixed order and fails with a NullPointerException naming the first absent
 * one; otherwise it hands everything to the private constructor. contentView is not looked up at
 * all: it is the root itself, cast to ConstraintLayout, so it and getRoot refer to one object.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ActivityPasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bullet1 to bullet4 are plain Views, each paired with a ConstraintLayout wrapper field. bind
   * requires all eight, so a layout with fewer bullets cannot be bound.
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

  @NonNull
  public final ImageButton clear;

  /**
   * The same object as rootView. bind fills it by casting the root rather than by an id lookup, so
   * it can never cause the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout contentView;

  /**
   * This is the first of ten digit Buttons, zero through nine. They are declared alphabetically by
   * name, not by digit value.
   */
  @NonNull
  public final Button eight;

  @NonNull
  public final ImageView fingerprintImageView;

  @NonNull
  public final Button five;

  @NonNull
  public final Button four;

  /**
   * The four Guideline fields have non-consecutive names: guideline, guideline12, guideline6 and
   * guideline7. Each is a separate required id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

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
   * Private and called only from bind once every lookup has succeeded. The parameter order must
   * match that call, because many arguments share the Button type.
   */
  private ActivityPasscodeBinding(@NonNull ConstraintLayout rootView, @NonNull View bullet1,
      @NonNull ConstraintLayout bullet1Wrapper, @NonNull View bullet2,
      @NonNull ConstraintLayout bullet2Wrapper, @NonNull View bullet3,
      @NonNull ConstraintLayout bullet3Wrapper, @NonNull View bullet4,
      @NonNull ConstraintLayout bullet4Wrapper, @NonNull ImageButton clear,
      @NonNull ConstraintLayout contentView, @NonNull Button eight,
      @NonNull ImageView fingerprintImageView, @NonNull Button five, @NonNull Button four,
      @NonNull Guideline guideline, @NonNull Guideline guideline12, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7, @NonNull TextView hintLabel, @NonNull Button nine,
      @NonNull Button one, @NonNull Button seven, @NonNull Button six, @NonNull Button three,
      @NonNull Button two, @NonNull Button zero) {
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
    this.contentView = contentView;
    this.eight = eight;
    this.fingerprintImageView = fingerprintImageView;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a given parent only shapes the root's layout params, and
    // the addView below does any attaching. Because of this, root stays the layout's own root.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView with ViewBindings.findChildViewById, and a null ends the
   * block and triggers the exception after it. If, say, the clear button were absent, all eight
   * bullet and wrapper lookups would succeed first, and the message would name R.id.clear.
   */
  @NonNull
  public static ActivityPasscodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      // contentView comes from casting the root, placed between the clear and eight lookups. A
      // root that is not a ConstraintLayout throws ClassCastException here, after the nine earlier
      // lookups have run, rather than the missing-view exception.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.eight;
      Button eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.fingerprintImageView;
      ImageView fingerprintImageView = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintImageView == null) {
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

      // The root is cast a second time here for the rootView field. Both casts yield the same
      // object, so contentView and getRoot match.
      return new ActivityPasscodeBinding((ConstraintLayout) rootView, bullet1, bullet1Wrapper,
          bullet2, bullet2Wrapper, bullet3, bullet3Wrapper, bullet4, bullet4Wrapper, clear,
          contentView, eight, fingerprintImageView, five, four, guideline, guideline12, guideline6,
          guideline7, hintLabel, nine, one, seven, six, three, two, zero);
    }
    // This line is reached only through a break, with id naming the failed lookup. getResourceName
    // gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
