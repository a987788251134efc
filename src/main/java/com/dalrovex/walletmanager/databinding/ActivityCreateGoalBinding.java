/*
 * Gives typed access to the views of the goal creation layout (name, amount, expected value,
 * currency, colour spinner, save label and toolbar) so the activity using it needs no lookups of
 * its own. inflate inflates the layout and hands its root to bind. bind resolves each required
 * child id in a fixed order and either builds the binding or throws naming the first id it could
 * not find. Every public field is therefore non-null and final once an instance exists, and
 * getRoot returns the root for use as the screen's content.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

/**
 * Instances are created only through bind, which calls the private constructor after all lookups
 * succeed.
 */
public final class ActivityCreateGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final Spinner colorSpinner;

  @NonNull
  public final FrameLayout colorSpinnerWrapper;

  /**
   * Filled by casting the root in bind, not by id lookup, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText currencyEditText;

  @NonNull
  public final TextView currencyLabel;

  @NonNull
  public final EditText expectEditText;

  @NonNull
  public final TextView expectLabel;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments must arrive in exactly this order. Several share a type (EditText, TextView), so a
   * swapped call from bind would compile and wire the wrong views.
   */
  private ActivityCreateGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountEditText, @NonNull TextView amountLabel,
      @NonNull TextView colorLabel, @NonNull Spinner colorSpinner,
      @NonNull FrameLayout colorSpinnerWrapper, @NonNull ConstraintLayout contentView,
      @NonNull EditText currencyEditText, @NonNull TextView currencyLabel,
      @NonNull EditText expectEditText, @NonNull TextView expectLabel,
      @NonNull EditText nameEditText, @NonNull TextView nameLabel, @NonNull TextView saveLabel,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.amountLabel = amountLabel;
    this.colorLabel = colorLabel;
    this.colorSpinner = colorSpinner;
    this.colorSpinnerWrapper = colorSpinnerWrapper;
    this.contentView = contentView;
    this.currencyEditText = currencyEditText;
    this.currencyLabel = currencyLabel;
    this.expectEditText = expectEditText;
    this.expectLabel = expectLabel;
    this.nameEditText = nameEditText;
    this.nameLabel = nameLabel;
    this.saveLabel = saveLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent,
    // which is the view bind must search. If attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGoalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the id that failed. Only the
    // first missing id in lookup order is reported: if colorLabel and toolbar are both absent, the
    // message names colorLabel.
    missingId: {
      id = R.id.amountEditText;
      // findChildViewById searches only the root's descendants. A view with the right id but
      // another class fails with ClassCastException, not the missing-view exception.
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.colorSpinner;
      Spinner colorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (colorSpinner == null) {
        break missingId;
      }

      id = R.id.colorSpinnerWrapper;
      FrameLayout colorSpinnerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (colorSpinnerWrapper == null) {
        break missingId;
      }

      // The root itself is the content view, so no lookup or id update is needed, and this cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.currencyEditText;
      EditText currencyEditText = ViewBindings.findChildViewById(rootView, id);
      if (currencyEditText == null) {
        break missingId;
      }

      id = R.id.currencyLabel;
      TextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (currencyLabel == null) {
        break missingId;
      }

      id = R.id.expectEditText;
      EditText expectEditText = ViewBindings.findChildViewById(rootView, id);
      if (expectEditText == null) {
        break missingId;
      }

      id = R.id.expectLabel;
      TextView expectLabel = ViewBindings.findChildViewById(rootView, id);
      if (expectLabel == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.saveLabel;
      TextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and contentView receive the same object, cast from the root.
      return new ActivityCreateGoalBinding((ConstraintLayout) rootView, amountEditText,
          amountLabel, colorLabel, colorSpinner, colorSpinnerWrapper, contentView, currencyEditText,
          currencyLabel, expectEditText, expectLabel, nameEditText, nameLabel, saveLabel, toolbar);
    }
    // The id is turned into a readable name such as "com.dalrovex.walletmanager:id/nameLabel" for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
