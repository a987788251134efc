/*
 * Gives typed access to the views of the activity_recurring_detail layout: a toolbar, an image,
 * colour and layout containers, a Barrier, and paired *TitleLabel / *Label text views for amount,
 * category, repeat, type and wallet plus nameLabel. inflate builds the tree from
 * R.layout.activity_recurring_detail and passes it to bind. bind searches for sixteen children by
 * id in the order the fields are declared and stops at the first one it cannot find. On success
 * the private constructor stores every view in a final field. contentView is the root itself, so
 * it and getRoot return one object.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ActivityRecurringDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountTitleLabel;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextView categoryTitleLabel;

  @NonNull
  public final ConstraintLayout colorView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView repeatLabel;

  @NonNull
  public final TextView repeatTitleLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView typeTitleLabel;

  @NonNull
  public final TextView walletLabel;

  @NonNull
  public final TextView walletTitleLabel;

  /**
   * Parameter order must match the argument order at the single call in bind; every argument is a
   * non-null view already checked there.
   */
  private ActivityRecurringDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull TextView amountTitleLabel,
      @NonNull Barrier barrier, @NonNull TextView categoryLabel,
      @NonNull TextView categoryTitleLabel, @NonNull ConstraintLayout colorView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout contentView,
      @NonNull ImageView imageView, @NonNull TextView nameLabel, @NonNull TextView repeatLabel,
      @NonNull TextView repeatTitleLabel, @NonNull Toolbar toolbar, @NonNull TextView typeLabel,
      @NonNull TextView typeTitleLabel, @NonNull TextView walletLabel,
      @NonNull TextView walletTitleLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountTitleLabel = amountTitleLabel;
    this.barrier = barrier;
    this.categoryLabel = categoryLabel;
    this.categoryTitleLabel = categoryTitleLabel;
    this.colorView = colorView;
    this.constraintLayout4 = constraintLayout4;
    this.contentView = contentView;
    this.imageView = imageView;
    this.nameLabel = nameLabel;
    this.repeatLabel = repeatLabel;
    this.repeatTitleLabel = repeatTitleLabel;
    this.toolbar = toolbar;
    this.typeLabel = typeLabel;
    this.typeTitleLabel = typeTitleLabel;
    this.walletLabel = walletLabel;
    this.walletTitleLabel = walletTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecurringDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecurringDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attachToRoot so this call returns the inflated root, which bind needs;
    // the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_recurring_detail, parent, false);
    // Attaching requires a non-null parent, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecurringDetailBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      // Checks run alphabetically by field name, and each one assigns id first so that a break
      // leaves id naming the view that was not found.
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountTitleLabel;
      TextView amountTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountTitleLabel == null) {
        break missingId;
      }

      // A Barrier is a ConstraintLayout helper, not a visible widget, yet it is still looked up by
      // id and treated as required like any other child.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.categoryLabel;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.categoryTitleLabel;
      TextView categoryTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleLabel == null) {
        break missingId;
      }

      id = R.id.colorView;
      ConstraintLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // colorView and constraintLayout4 are both typed as ConstraintLayout, so a view with either
      // id that is some other kind of view fails with ClassCastException rather than a null
      // result.
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      // contentView is taken from the root by a cast, not from a lookup. Because the cast sits at
      // this point in the sequence, a missing amountLabel through constraintLayout4 is reported
      // before a non-ConstraintLayout root would be.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.repeatLabel;
      TextView repeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (repeatLabel == null) {
        break missingId;
      }

      id = R.id.repeatTitleLabel;
      TextView repeatTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (repeatTitleLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.typeTitleLabel;
      TextView typeTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleLabel == null) {
        break missingId;
      }

      id = R.id.walletLabel;
      TextView walletLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletLabel == null) {
        break missingId;
      }

      // If every earlier view is present but walletTitleLabel is absent, id ends as
      // R.id.walletTitleLabel and the error names it.
      id = R.id.walletTitleLabel;
      TextView walletTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletTitleLabel == null) {
        break missingId;
      }

      // The root is passed twice in effect: once cast as rootView and once as the contentView
      // found above.
      return new ActivityRecurringDetailBinding((ConstraintLayout) rootView, amountLabel,
          amountTitleLabel, barrier, categoryLabel, categoryTitleLabel, colorView,
          constraintLayout4, contentView, imageView, nameLabel, repeatLabel, repeatTitleLabel,
          toolbar, typeLabel, typeTitleLabel, walletLabel, walletTitleLabel);
    }
    // Reached only by a break; getResourceName converts id into a "package:id/name" string so the
    // message carries the view's name, e.g. id/barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
