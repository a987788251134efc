/*
 * Binds the list_statistic_pie_item layout, which holds amount, detail, name and trans labels, an
 * image, two ConstraintLayout containers and the root itself. Inflate builds the tree and bind
 * looks up seven children by ID in order, then builds the instance or throws naming the first
 * absent one. The wrapper field is not looked up but cast from the root view, so wrapper and
 * getRoot() return the same object.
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

@SuppressWarnings("all")
public final class ListStatisticPieItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  /**
   * Declared as a ConstraintLayout, not a plain View; a layout that gives this ID another view
   * type makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout colorView;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView transLabel;

  /**
   * Holds the same object as rootView, set in bind from the root rather than found as a child.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  private ListStatisticPieItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull ConstraintLayout colorView,
      @NonNull TextView detailLabel, @NonNull ImageView imageView,
      @NonNull ConstraintLayout labelWrapper, @NonNull TextView nameLabel,
      @NonNull TextView transLabel, @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.colorView = colorView;
    this.detailLabel = detailLabel;
    this.imageView = imageView;
    this.labelWrapper = labelWrapper;
    this.nameLabel = nameLabel;
    this.transLabel = transLabel;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStatisticPieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStatisticPieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_statistic_pie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStatisticPieItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that after a break it names the absent view; with only
    // transLabel missing, the six earlier lookups pass and the message names transLabel.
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

      id = R.id.detailLabel;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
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

      // The root is used as wrapper directly instead of being searched for, since
      // findChildViewById does not match the root view itself.
      ConstraintLayout wrapper = (ConstraintLayout) rootView;

      // Both uses of rootView need a ConstraintLayout root; any other type throws
      // ClassCastException before an instance exists.
      return new ListStatisticPieItemBinding((ConstraintLayout) rootView, amountLabel, colorView,
          detailLabel, imageView, labelWrapper, nameLabel, transLabel, wrapper);
    }
    // getResourceName gives the ID's package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
