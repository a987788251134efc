/*
 * Holds typed references to the activity_create_sub_category layout's name input and label, save
 * label, toolbar and wrapper. The inflate overloads inflate the layout and pass its root to bind,
 * which looks up each child by id and throws on the first one missing.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ActivityCreateSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout wrapper;

  private ActivityCreateSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull EditText nameEditText,
      @NonNull TextView nameLabel, @NonNull TextView saveLabel, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.nameEditText = nameEditText;
    this.nameLabel = nameLabel;
    this.saveLabel = saveLabel;
    this.toolbar = toolbar;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent, when given, only shapes the layout params, and a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_create_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSubCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // The root cast is the first step here, so a root that is not a ConstraintLayout fails with
      // a ClassCastException before any lookup runs.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // id is set before each lookup so a break leaves it naming the missing view; with both
      // nameLabel and wrapper absent, nameLabel is reported because it is checked first.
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

      id = R.id.wrapper;
      ConstraintLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView and contentView receive the same
      // root object.
      return new ActivityCreateSubCategoryBinding((ConstraintLayout) rootView, contentView,
          nameEditText, nameLabel, saveLabel, toolbar, wrapper);
    }
    // Reached only after a break; the resource name of the failing id goes into the
    // NullPointerException message instead of a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
