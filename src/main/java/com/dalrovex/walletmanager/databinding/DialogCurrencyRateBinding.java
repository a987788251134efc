/*
 * Binds the currency rate dialog layout. It has three edit fields, mainEditText, rateEditText and
 * subEditText, each paired with a label, plus text views named multiply and equal, a guideline and
 * a plain view. bind finds all ten children by ID in a fixed order. It builds the instance only if
 * none is missing; otherwise it throws, naming the first absent ID. The inflate methods only
 * create the root and pass it to bind, so they share its checks and its need for a
 * ConstraintLayout root.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class DialogCurrencyRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView equal;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final EditText mainEditText;

  @NonNull
  public final TextView mainLabel;

  @NonNull
  public final TextView multiply;

  @NonNull
  public final EditText rateEditText;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final EditText subEditText;

  @NonNull
  public final TextView subLabel;

  @NonNull
  public final View view;

  private DialogCurrencyRateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView equal,
      @NonNull Guideline guideline, @NonNull EditText mainEditText, @NonNull TextView mainLabel,
      @NonNull TextView multiply, @NonNull EditText rateEditText, @NonNull TextView rateLabel,
      @NonNull EditText subEditText, @NonNull TextView subLabel, @NonNull View view) {
    this.rootView = rootView;
    this.equal = equal;
    this.guideline = guideline;
    this.mainEditText = mainEditText;
    this.mainLabel = mainLabel;
    this.multiply = multiply;
    this.rateEditText = rateEditText;
    this.rateLabel = rateLabel;
    this.subEditText = subEditText;
    this.subLabel = subLabel;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrencyRateBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left detached, so its layout_ attributes are not
    // turned into LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencyRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the view handed to bind is the layout root, not the parent
    // that LayoutInflater would return with attach set to true.
    View root = inflater.inflate(R.layout.dialog_currency_rate, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencyRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.equal;
      TextView equal = ViewBindings.findChildViewById(rootView, id);
      if (equal == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a ConstraintLayout helper view. It is still required here, so removing it
      // from the layout makes bind throw.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mainEditText;
      EditText mainEditText = ViewBindings.findChildViewById(rootView, id);
      if (mainEditText == null) {
        break missingId;
      }

      id = R.id.mainLabel;
      TextView mainLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel == null) {
        break missingId;
      }

      id = R.id.multiply;
      TextView multiply = ViewBindings.findChildViewById(rootView, id);
      if (multiply == null) {
        break missingId;
      }

      id = R.id.rateEditText;
      EditText rateEditText = ViewBindings.findChildViewById(rootView, id);
      if (rateEditText == null) {
        break missingId;
      }

      id = R.id.rateLabel;
      TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) {
        break missingId;
      }

      id = R.id.subEditText;
      EditText subEditText = ViewBindings.findChildViewById(rootView, id);
      if (subEditText == null) {
        break missingId;
      }

      id = R.id.subLabel;
      TextView subLabel = ViewBindings.findChildViewById(rootView, id);
      if (subLabel == null) {
        break missingId;
      }

      id = R.id.view;
      // Looked up last. A layout missing only this view still runs every earlier lookup before
      // failing.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogCurrencyRateBinding((ConstraintLayout) rootView, equal, guideline,
          mainEditText, mainLabel, multiply, rateEditText, rateLabel, subEditText, subLabel, view);
    }
    // For example, if subLabel is absent, id is R.id.subLabel at the break, and the message ends
    // with id/subLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
