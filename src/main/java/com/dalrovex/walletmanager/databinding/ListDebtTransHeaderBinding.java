/*
 * Wraps one inflated list_debt_trans_header layout and exposes its twenty-one named child views as
 * typed final fields, so callers need not look them up one by one. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up every required id under that root and
 * passes all the results to the private constructor at once. Because every field is final and set
 * only there, an object exists only when every view was found; a missing id ends bind with a
 * NullPointerException naming that id.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListDebtTransHeaderBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached through getRoot; bind casts the view it
   * receives to ConstraintLayout, so it always has that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountTitleLabel;

  /**
   * A ConstraintLayout Barrier is a layout helper with no content of its own, yet bind still
   * requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView circleLabel;

  @NonNull
  public final ConstraintLayout circleWrapper;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateTitleLabel;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView descriptionTitleLabel;

   @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView percentLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView remainLabel;

  @NonNull
  public final TextView remainTitleLabel;

  @NonNull
  public final TextView spentLabel;

  @NonNull
  public final TextView spentTitleLabel;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView walletLabel;

  @NonNull
  public final TextView walletTitleLabel;

  @NonNull
  public final ConstraintLayout wrapper;

  /**
   * Private so instances come only from bind, which passes non-null views in exactly this
   * parameter order; adding a view means changing this signature, the field list and the call in
   * bind together.
   */
  private ListDebtTransHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull TextView amountTitleLabel,
      @NonNull Barrier barrier, @NonNull TextView circleLabel,
      @NonNull ConstraintLayout circleWrapper, @NonNull TextView dateLabel,
      @NonNull TextView dateTitleLabel, @NonNull TextView descriptionLabel,
      @NonNull TextView descriptionTitleLabel, @NonNull ConstraintLayout labelWrapper,
      @NonNull TextView nameLabel, @NonNull TextView percentLabel,
      @NonNull ProgressBar progressBar, @NonNull TextView remainLabel,
      @NonNull TextView remainTitleLabel, @NonNull TextView spentLabel,
      @NonNull TextView spentTitleLabel, @NonNull TextView typeLabel,
      @NonNull TextView walletLabel, @NonNull TextView walletTitleLabel,
      @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountTitleLabel = amountTitleLabel;
    this.barrier = barrier;
    this.circleLabel = circleLabel;
    this.circleWrapper = circleWrapper;
    this.dateLabel = dateLabel;
    this.dateTitleLabel = dateTitleLabel;
    this.descriptionLabel = descriptionLabel;
    this.descriptionTitleLabel = descriptionTitleLabel;
    this.labelWrapper = labelWrapper;
    this.nameLabel = nameLabel;
    this.percentLabel = percentLabel;
    this.progressBar = progressBar;
    this.remainLabel = remainLabel;
    this.remainTitleLabel = remainTitleLabel;
    this.spentLabel = spentLabel;
    this.spentTitleLabel = spentTitleLabel;
    this.typeLabel = typeLabel;
    this.walletLabel = walletLabel;
    this.walletTitleLabel = walletTitleLabel;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root is not placed in any container and gets no
   * layout parameters from one.
   */
  @NonNull
  public static ListDebtTransHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters during inflation; attachToParent true with a null
   * parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static ListDebtTransHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's own root rather than the
    // parent, which is what bind needs; attaching, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.list_debt_trans_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything itself, so it also works on a view that already holds this layout.
   */
  @NonNull
  public static ListDebtTransHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id holds the
    // first missing view's id, checked in field order from amountLabel to wrapper.
    missingId: {
      id = R.id.amountLabel;
      // findChildViewById returns null when no view with this id lies beneath rootView; the result
      // is cast to TextView on assignment, so a view of another class with this id throws
      // ClassCastException here.
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountTitleLabel;
      TextView amountTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountTitleLabel == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dateTitleLabel;
      TextView dateTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleLabel == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.descriptionTitleLabel;
      TextView descriptionTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleLabel == null) {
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

      id = R.id.percentLabel;
      TextView percentLabel = ViewBindings.findChildViewById(rootView, id);
      if (percentLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remainLabel;
      TextView remainLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainLabel == null) {
        break missingId;
      }

      id = R.id.remainTitleLabel;
      TextView remainTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainTitleLabel == null) {
        break missingId;
      }

      id = R.id.spentLabel;
      TextView spentLabel = ViewBindings.findChildViewById(rootView, id);
      if (spentLabel == null) {
        break missingId;
      }

      id = R.id.spentTitleLabel;
      TextView spentTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (spentTitleLabel == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.walletLabel;
      TextView walletLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletLabel == null) {
        break missingId;
      }

      id = R.id.walletTitleLabel;
      TextView walletTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletTitleLabel == null) {
        break missingId;
      }

      id = R.id.wrapper;
      ConstraintLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view; the cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new ListDebtTransHeaderBinding((ConstraintLayout) rootView, amountLabel,
          amountTitleLabel, barrier, circleLabel, circleWrapper, dateLabel, dateTitleLabel,
          descriptionLabel, descriptionTitleLabel, labelWrapper, nameLabel, percentLabel, progressBar, remainLabel, remainTitleLabel, spentLabel, spentTitleLabel, typeLabel, walletLabel, walletTitleLabel, wrapper);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/walletLabel,
    // so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
