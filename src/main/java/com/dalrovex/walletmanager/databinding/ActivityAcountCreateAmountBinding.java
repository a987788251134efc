/*
 * Holds typed references to the views of the activity_acount_create_amount layout and builds them
 * in one pass. inflate creates the layout, and bind looks up each required child by id in a fixed
 * order before calling the private constructor. The first lookup that returns null jumps out of
 * the labeled block, and the resource name of that id is put into a NullPointerException. The root
 * itself is cast to ConstraintLayout and serves as both the private root and contentView.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

/**
 * Instances are made only through bind, so a binding that exists has every view field set to a
 * view that was found.
 */
public final class ActivityAcountCreateAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final ImageButton clear;

  /**
   * This is the same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final Button decimal;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final FrameLayout done;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final Button eight;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Button five;

  @NonNull
  public final Button four;

  @NonNull
  public final Button nine;

  @NonNull
  public final Button one;

  @NonNull
  public final Button seven;

  @NonNull
  public final Button six;

  @NonNull
  public final Button skip;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Button three;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Button two;

  @NonNull
  public final Button zero;

  /**
   * Only stores the references; all null checking happens in bind before this is called.
   */
  private ActivityAcountCreateAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountEditText, @NonNull ImageButton clear,
      @NonNull ConstraintLayout contentView, @NonNull Button decimal,
      @NonNull TextView detailLabel, @NonNull FrameLayout done, @NonNull ImageView doneImage,
      @NonNull Button eight, @NonNull Guideline endGuideline, @NonNull Button five,
      @NonNull Button four, @NonNull Button nine, @NonNull Button one, @NonNull Button seven,
      @NonNull Button six, @NonNull Button skip, @NonNull Guideline startGuideline,
      @NonNull Button three, @NonNull TextView titleLabel, @NonNull Button two,
      @NonNull Button zero) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.clear = clear;
    this.contentView = contentView;
    this.decimal = decimal;
    this.detailLabel = detailLabel;
    this.done = done;
    this.doneImage = doneImage;
    this.eight = eight;
    this.endGuideline = endGuideline;
    this.five = five;
    this.four = four;
    this.nine = nine;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.skip = skip;
    this.startGuideline = startGuideline;
    this.three = three;
    this.titleLabel = titleLabel;
    this.two = two;
    this.zero = zero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated or bound root, which is the view to hand to setContentView or to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityAcountCreateAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The view is returned detached, and the caller must
    // place it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcountCreateAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so attaching is done by hand below. The parent is
    // still passed so the inflater can build layout params for it.
    View root = inflater.inflate(R.layout.activity_acount_create_amount, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcountCreateAmountBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.amountEditText;
      // findChildViewById searches only below rootView, and the lookups run in this order, so the
      // first absent id wins. If both amountEditText and clear are missing, the error names
      // amountEditText.
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // There is no lookup for contentView: the root is cast directly. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view message.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.decimal;
      Button decimal = ViewBindings.findChildViewById(rootView, id);
      if (decimal == null) {
        break missingId;
      }

      id = R.id.detailLabel;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.done;
      FrameLayout done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.doneImage;
      ImageView doneImage = ViewBindings.findChildViewById(rootView, id);
      if (doneImage == null) {
        break missingId;
      }

      id = R.id.eight;
      Button eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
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

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.three;
      Button three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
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

      // Reached only when every lookup above returned a view.
      return new ActivityAcountCreateAmountBinding((ConstraintLayout) rootView, amountEditText,
          clear, contentView, decimal, detailLabel, done, doneImage, eight, endGuideline, five,
          four, nine, one, seven, six, skip, startGuideline, three, titleLabel, two, zero);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing clear button yields a message ending in id/clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
