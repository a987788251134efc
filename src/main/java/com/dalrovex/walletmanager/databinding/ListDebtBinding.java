/*
 * Gives typed access to the six children of the list_debt layout: the TextViews amountLabel,
 * circleLabel, detailLabel and nameLabel, and the ConstraintLayouts circleWrapper and
 * labelWrapper. Either inflate method inflates the layout and passes the root to bind, which
 * callers may also use on a root inflated elsewhere. bind resolves all six children before
 * building the binding, so every field of a returned binding is non-null. The first child it
 * cannot find stops it with a NullPointerException that names it.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListDebtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView circleLabel;

  @NonNull
  public final ConstraintLayout circleWrapper;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView nameLabel;

  private ListDebtBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountLabel,
      @NonNull TextView circleLabel, @NonNull ConstraintLayout circleWrapper,
      @NonNull TextView detailLabel, @NonNull ConstraintLayout labelWrapper,
      @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.circleLabel = circleLabel;
    this.circleWrapper = circleWrapper;
    this.detailLabel = detailLabel;
    this.labelWrapper = labelWrapper;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes yield no layout params and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDebtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false in the inflate call so the root gains parent's layout params without
    // being added; the addView below attaches it only on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_debt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDebtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Null results break to the throw below, and id then still identifies the failed lookup. The
    // checks follow field order: amountLabel, circleLabel, circleWrapper, detailLabel,
    // labelWrapper, nameLabel. If circleWrapper and nameLabel were both missing, the break would
    // happen at circleWrapper and only that view would be named.
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.circleLabel;
      TextView circleLabel = ViewBindings.findChildViewById(rootView, id);
      if (circleLabel == null) {
        break missingId;
      }

      id = R.id.circleWrapper;
      ConstraintLayout circleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (circleWrapper == null) {
        break missingId;
      }

      id = R.id.detailLabel;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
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

      // All six children were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ListDebtBinding((ConstraintLayout) rootView, amountLabel, circleLabel, circleWrapper,
          detailLabel, labelWrapper, nameLabel);
    }
    // Gets the package:type/entry name of the failing id, for example one ending
    // ":id/circleWrapper", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
