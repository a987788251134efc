/*
 * Holds the views of the list_stat_subcategory layout: three text labels and a Guideline under a
 * ConstraintLayout root. inflate turns the layout into a view tree, and bind resolves the four ids
 * in sequence. bind constructs the binding only when every lookup succeeds. The first failed
 * lookup stops the sequence and produces a NullPointerException that names the missing id.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListStatSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  /**
   * A Guideline is a ConstraintLayout helper view, yet bind still requires it to be present, just
   * like the labels.
   */
  @NonNull
  public final Guideline midGuideline;

  @NonNull
  public final TextView percentLabel;

  @NonNull
  public final TextView titleLabel;

  private ListStatSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull Guideline midGuideline,
      @NonNull TextView percentLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.midGuideline = midGuideline;
    this.percentLabel = percentLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStatSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given but attachToParent is false, the parent only shapes the root's layout
   * params, and the caller must add the root itself later.
   */
  @NonNull
  public static ListStatSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_stat_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStatSubcategoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // For a layout lacking percentLabel and titleLabel, amountLabel and midGuideline resolve, then
    // percentLabel returns null and the break skips the titleLabel check entirely.
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.midGuideline;
      Guideline midGuideline = ViewBindings.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.id.percentLabel;
      TextView percentLabel = ViewBindings.findChildViewById(rootView, id);
      if (percentLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, which is what lets every field be
      // marked @NonNull.
      return new ListStatSubcategoryBinding((ConstraintLayout) rootView, amountLabel, midGuideline,
          percentLabel, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
