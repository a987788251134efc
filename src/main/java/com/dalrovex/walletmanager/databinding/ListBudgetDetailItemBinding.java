/*
 * Binds the list_budget_detail_item layout: inflate builds the tree and passes its root to bind,
 * which resolves six child ids in order and builds the binding only if every one is found. A
 * missing id stops the lookups at that point and throws with the id's resource name; the root must
 * be a ConstraintLayout. The private constructor stores the results in final fields.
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

public final class ListBudgetDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  /**
   * colorView is typed as ConstraintLayout, not plain View, so the layout must declare that class
   * for this id or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout colorView;

  @NonNull
  public final ImageView imageView;

  /**
   * labelWrapper is another ConstraintLayout below the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView transLabel;

  private ListBudgetDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull ConstraintLayout colorView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout labelWrapper,
      @NonNull TextView nameLabel, @NonNull TextView transLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.colorView = colorView;
    this.imageView = imageView;
    this.labelWrapper = labelWrapper;
    this.nameLabel = nameLabel;
    this.transLabel = transLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBudgetDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBudgetDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams of the parent's type;
    // the manual addView keeps bind working on the inflated root rather than on parent.
    View root = inflater.inflate(R.layout.list_budget_detail_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBudgetDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failing lookup in the order below decides which id the message names; later ids
    // are not checked.
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.colorView;
      ConstraintLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.labelWrapper;
      ConstraintLayout labelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (labelWrapper == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.transLabel;
      TextView transLabel = ViewBindings.findChildViewById(rootView, id);
      if (transLabel == null) {
        break missingId;
      }

      // The rootView cast runs only after all six views are found, so a non-ConstraintLayout root
      // fails here.
      return new ListBudgetDetailItemBinding((ConstraintLayout) rootView, amountLabel, colorView,
          imageView, labelWrapper, nameLabel, transLabel);
    }
    // Turns the integer id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
