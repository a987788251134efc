/*
 * Holds typed references to the views of activity_transaction_pie: a date label with two arrow
 * images, the record list, the empty-state wrapper and the toolbar, with no add button. bind looks
 * up six children by id. It throws a NullPointerException naming the first one it cannot find.
 * contentView is the root itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

/**
 * Typed holder for activity_transaction_pie: one category's records over the period, with the empty state.
 */
public final class ActivityTransactionPieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ConstraintLayout emptyWrapper;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTransactionPieBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage, @NonNull ConstraintLayout contentView, @NonNull TextView dateLabel, @NonNull ConstraintLayout emptyWrapper, @NonNull ImageView nextImage, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentView = contentView;
    this.dateLabel = dateLabel;
    this.emptyWrapper = emptyWrapper;
    this.nextImage = nextImage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionPieBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionPieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching happens in the next step and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transaction_pie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionPieBinding bind(@NonNull View rootView) {
    int id;
    // Checks run backImage, dateLabel, emptyWrapper, nextImage, recyclerView, toolbar, and the
    // first null result breaks out with id left at that view's id. Example: a layout with no
    // dateLabel fails with a message naming dateLabel, even if every later view exists.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.emptyWrapper;
      ConstraintLayout emptyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emptyWrapper == null) {
        break missingId;
      }

      id = R.id.nextImage;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // contentView and the root are one and the same view, cast from rootView. A root of any
      // other class fails here with ClassCastException.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      return new ActivityTransactionPieBinding((ConstraintLayout) rootView, backImage, contentView, dateLabel, emptyWrapper, nextImage, recyclerView, toolbar);
    }
    // Builds the message from the resource name of the id that broke the block, in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
