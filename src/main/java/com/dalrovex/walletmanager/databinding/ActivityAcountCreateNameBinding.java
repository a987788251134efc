/*
 * Gives typed access to the views of the activity_acount_create_name layout. The root view doubles
 * as contentView. bind checks detailLabel, nameEditText, nextButton and titleLabel in that order,
 * so the first absent one is the one named in the thrown NullPointerException.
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

/**
 * Built only via bind, which never constructs an instance when a view is absent.
 */
public final class ActivityAcountCreateNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView titleLabel;

  private ActivityAcountCreateNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView detailLabel,
      @NonNull EditText nameEditText, @NonNull Button nextButton, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.detailLabel = detailLabel;
    this.nameEditText = nameEditText;
    this.nextButton = nextButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcountCreateNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcountCreateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_acount_create_name, parent, false);
    // Attachment happens here rather than in the inflater. Passing attachToParent true with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcountCreateNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of looked up, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view message.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.detailLabel;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      // Example: if nameEditText and nextButton are both absent, the break happens here and only
      // nameEditText is reported.
      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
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

      return new ActivityAcountCreateNameBinding((ConstraintLayout) rootView, contentView,
          detailLabel, nameEditText, nextButton, titleLabel);
    }
    // The id variable still holds the failed lookup, and getResourceName turns it into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
