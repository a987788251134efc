/*
 * Binds the list_budget_header layout: inflate builds the tree and hands its root to bind, which
 * finds five child ids in order and builds the binding only when all are present. The first
 * missing id ends the lookups and is reported by resource name in a NullPointerException. The root
 * must be a ConstraintLayout, and the private constructor stores the results in final fields.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListBudgetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView titleLabel;

  /**
   * titleWrapper is a ConstraintLayout below the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout titleWrapper;

  @NonNull
  public final TextView totalLabel;

  private ListBudgetHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateLabel,
      @NonNull ImageView imageView4, @NonNull TextView titleLabel,
      @NonNull ConstraintLayout titleWrapper, @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.imageView4 = imageView4;
    this.titleLabel = titleLabel;
    this.titleWrapper = titleWrapper;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBudgetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBudgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root instead of parent, while parent
    // still supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.list_budget_header, parent, false);
    // Needs a non-null parent whenever the flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBudgetHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run dateLabel, imageView4, titleLabel, titleWrapper, totalLabel; if imageView4 and
    // totalLabel are both missing, only imageView4 is reported.
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.titleWrapper;
      ConstraintLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a non-ConstraintLayout root then fails the
      // cast here.
      return new ListBudgetHeaderBinding((ConstraintLayout) rootView, dateLabel, imageView4,
          titleLabel, titleWrapper, totalLabel);
    }
    // Converts the failed id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
