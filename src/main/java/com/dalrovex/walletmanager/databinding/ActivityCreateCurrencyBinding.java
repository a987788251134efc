/*
 * Binds the create-currency screen's layout to typed view references. The `inflate` methods build
 * the view tree from the layout resource and hand its root to `bind`. `bind` looks up each
 * required child by id and passes them all to the private constructor. Callers then reach widgets
 * through final fields instead of repeated lookups. A missing view aborts binding with an
 * exception, so no field is ever left null.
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

public final class ActivityCreateCurrencyBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through `getRoot`; `bind` stores the same object here and in
   * `contentView`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Not found by id: `bind` casts the root itself, so this is the very instance `getRoot` returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText currencyEditText;

  @NonNull
  public final TextView currencyLabel;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from `bind`, which guarantees every argument came from a
   * successful lookup.
   */
  private ActivityCreateCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountEditText, @NonNull TextView amountLabel,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentView,
      @NonNull EditText currencyEditText, @NonNull TextView currencyLabel,
      @NonNull TextView rateLabel, @NonNull TextView saveLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.amountLabel = amountLabel;
    this.constraintLayout = constraintLayout;
    this.contentView = contentView;
    this.currencyEditText = currencyEditText;
    this.currencyLabel = currencyLabel;
    this.rateLabel = rateLabel;
    this.saveLabel = saveLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and the inflater cannot derive its layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params but never for attaching; attaching is
    // done explicitly below, so `attachToParent` true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCurrencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // `break` leaves this labeled block at the first missing view. Only the success path returns
    // from inside it, so the code after the block runs solely when a lookup failed.
    missingId: {
      id = R.id.amountEditText;
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` if the root is not a `ConstraintLayout`, after the
      // first three lookups have already passed.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.currencyEditText;
      EditText currencyEditText = ViewBindings.findChildViewById(rootView, id);
      if (currencyEditText == null) {
        break missingId;
      }

      id = R.id.currencyLabel;
      TextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (currencyLabel == null) {
        break missingId;
      }

      id = R.id.rateLabel;
      TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) {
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

      return new ActivityCreateCurrencyBinding((ConstraintLayout) rootView, amountEditText,
          amountLabel, constraintLayout, contentView, currencyEditText, currencyLabel, rateLabel,
          saveLabel, toolbar);
    }
    // `id` still holds the last id tried. For example, if `amountEditText` through `rateLabel` are
    // found but `saveLabel` is not, the message names `saveLabel`'s resource and `toolbar` is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
