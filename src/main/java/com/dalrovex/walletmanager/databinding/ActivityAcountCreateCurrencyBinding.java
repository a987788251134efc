/*
 * Binds the views of the activity_acount_create_currency layout. inflate creates the layout and
 * hands it to bind, which uses the root itself as contentView and then looks up currencyEditText,
 * detailLabel, nextButton and titleLabel by id. If any lookup finds nothing, the method leaves the
 * labeled block and throws a NullPointerException naming that id's resource.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ActivityAcountCreateCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView; there is no separate id for it.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText currencyEditText;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView titleLabel;

  private ActivityAcountCreateCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull EditText currencyEditText,
      @NonNull TextView detailLabel, @NonNull Button nextButton, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.currencyEditText = currencyEditText;
    this.detailLabel = detailLabel;
    this.nextButton = nextButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcountCreateCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the view detached; no parent is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcountCreateCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, when given, only shapes layout params, and
    // attachment is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_acount_create_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcountCreateCurrencyBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error after a break reports the last id tried.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.currencyEditText;
      EditText currencyEditText = ViewBindings.findChildViewById(rootView, id);
      if (currencyEditText == null) {
        break missingId;
      }

      id = R.id.detailLabel;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new ActivityAcountCreateCurrencyBinding((ConstraintLayout) rootView, contentView,
          currencyEditText, detailLabel, nextButton, titleLabel);
    }
    // Only reached by a break out of missingId. The message ends with the entry name, for example
    // id/nextButton when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
