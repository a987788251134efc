/*
 * Gives typed access to the children of the list_currency_picker layout: currencyLabel, doneImage
 * and doneWrapper. The two inflate methods inflate the layout and both end in bind, and bind can
 * also wrap a root inflated elsewhere. bind resolves each child in turn and calls the private
 * constructor only when all three exist. Otherwise it throws an exception naming the first one it
 * could not find.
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

public final class ListCurrencyPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currencyLabel;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final ConstraintLayout doneWrapper;

  private ListCurrencyPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currencyLabel, @NonNull ImageView doneImage,
      @NonNull ConstraintLayout doneWrapper) {
    this.rootView = rootView;
    this.currencyLabel = currencyLabel;
    this.doneImage = doneImage;
    this.doneWrapper = doneWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCurrencyPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means no layout params are made from the root's layout_* attributes
    // and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCurrencyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; that is left to addView below so the root still gets
    // parent's layout params, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_currency_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCurrencyPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Breaking out on a null lookup skips the return and lands on the throw, with id naming the
    // failed view. The order is currencyLabel, doneImage, doneWrapper, so an absent doneImage is
    // reported even if doneWrapper is also absent.
    missingId: {
      id = R.id.currencyLabel;
      TextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (currencyLabel == null) {
        break missingId;
      }

      id = R.id.doneImage;
      ImageView doneImage = ViewBindings.findChildViewById(rootView, id);
      if (doneImage == null) {
        break missingId;
      }

      id = R.id.doneWrapper;
      ConstraintLayout doneWrapper = ViewBindings.findChildViewById(rootView, id);
      if (doneWrapper == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ListCurrencyPickerBinding((ConstraintLayout) rootView, currencyLabel, doneImage,
          doneWrapper);
    }
    // Converts id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
