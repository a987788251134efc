/*
 * Binds the views of the create-category layout to typed final fields, along the same path as the
 * budget binding. inflate inflates the layout without attaching, optionally adds it to the parent
 * and passes the root to bind. bind looks up each required child in declaration order and builds
 * the instance only when all are found. Otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivityCreateCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final Spinner colorSpinner;

  @NonNull
  public final FrameLayout colorSpinnerWrapper;

  /**
   * Filled by bind from rootView itself rather than by a child lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  /**
   * The Guideline is required like every other view here, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final TextView iconLabel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout iconWrapper;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout wrapper;

  /**
   * Private, so only bind can create an instance, and only after its null checks; it stores the
   * references in the order given.
   */
  private ActivityCreateCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView colorLabel, @NonNull Spinner colorSpinner,
      @NonNull FrameLayout colorSpinnerWrapper, @NonNull ConstraintLayout contentView,
      @NonNull Guideline guideline17, @NonNull TextView iconLabel, @NonNull ImageView iconView,
      @NonNull ConstraintLayout iconWrapper, @NonNull EditText nameEditText,
      @NonNull TextView nameLabel, @NonNull TextView saveLabel, @NonNull TextView textView2,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.colorLabel = colorLabel;
    this.colorSpinner = colorSpinner;
    this.colorSpinnerWrapper = colorSpinnerWrapper;
    this.contentView = contentView;
    this.guideline17 = guideline17;
    this.iconLabel = iconLabel;
    this.iconView = iconView;
    this.iconWrapper = iconWrapper;
    this.nameEditText = nameEditText;
    this.nameLabel = nameLabel;
    this.saveLabel = saveLabel;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflated view, not the parent, is returned and handed
    // to bind; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_create_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first failed lookup, break leaves this block with id still set to that lookup's id,
    // skipping the return.
    missingId: {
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout; no lookup or
      // null check is made for it.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.iconLabel;
      TextView iconLabel = ViewBindings.findChildViewById(rootView, id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.iconWrapper;
      ConstraintLayout iconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapper == null) {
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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wrapper;
      ConstraintLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded; rootView fills both the root field
      // and contentView.
      return new ActivityCreateCategoryBinding((ConstraintLayout) rootView, colorLabel, colorSpinner,
          colorSpinnerWrapper, contentView, guideline17, iconLabel, iconView, iconWrapper,
          nameEditText, nameLabel, saveLabel, textView2, toolbar, wrapper);
    }
    // A layout without iconView, for example, breaks out at that lookup, and the message becomes
    // the prefix followed by the full resource name ending in id/iconView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
