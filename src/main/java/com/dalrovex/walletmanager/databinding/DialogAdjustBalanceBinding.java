/*
 * Binds the adjust balance dialog layout. It holds labels for a name, an amount, an initial and a
 * record, an image view, several ConstraintLayout wrappers including colorView, and a radio group
 * with two radio buttons. bind looks up each of the thirteen children by ID in the order written.
 * The first missing one aborts with a NullPointerException naming it. The inflate methods only
 * create the root, attached or not, and hand it to bind. Every way of getting an instance
 * therefore goes through the same lookup sequence and the same ConstraintLayout root cast.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class DialogAdjustBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ConstraintLayout colorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView initialLabel;

  @NonNull
  public final ConstraintLayout initialWrapper;

  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView recordLabel;

  @NonNull
  public final ConstraintLayout recordWrapper;

  @NonNull
  public final ConstraintLayout topWrapper;

  private DialogAdjustBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull ConstraintLayout colorView,
      @NonNull ImageView imageView, @NonNull TextView initialLabel,
      @NonNull ConstraintLayout initialWrapper, @NonNull ConstraintLayout labelWrapper,
      @NonNull TextView nameLabel, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioGroup radioGroup, @NonNull TextView recordLabel,
      @NonNull ConstraintLayout recordWrapper, @NonNull ConstraintLayout topWrapper) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.colorView = colorView;
    this.imageView = imageView;
    this.initialLabel = initialLabel;
    this.initialWrapper = initialWrapper;
    this.labelWrapper = labelWrapper;
    this.nameLabel = nameLabel;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroup = radioGroup;
    this.recordLabel = recordLabel;
    this.recordWrapper = recordWrapper;
    this.topWrapper = topWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdjustBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdjustBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the value returned is the layout's own root, which
    // bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_adjust_balance, parent, false);
    // A true flag with a null parent throws NullPointerException here, before any view lookup
    // takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdjustBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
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

      id = R.id.initialLabel;
      TextView initialLabel = ViewBindings.findChildViewById(rootView, id);
      if (initialLabel == null) {
        break missingId;
      }

      id = R.id.initialWrapper;
      ConstraintLayout initialWrapper = ViewBindings.findChildViewById(rootView, id);
      if (initialWrapper == null) {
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

      // Each radio button is found on its own by ID under the root. bind does not confirm that
      // radio1 or radio2 sits inside radioGroup.
      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      // This is checked after both buttons, so a layout missing both radio2 and radioGroup reports
      // radio2.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recordLabel;
      TextView recordLabel = ViewBindings.findChildViewById(rootView, id);
      if (recordLabel == null) {
        break missingId;
      }

      id = R.id.recordWrapper;
      ConstraintLayout recordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (recordWrapper == null) {
        break missingId;
      }

      id = R.id.topWrapper;
      ConstraintLayout topWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topWrapper == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded by this point, which is what lets every field carry
      // @NonNull. The root cast can still fail with ClassCastException.
      return new DialogAdjustBalanceBinding((ConstraintLayout) rootView, amountLabel, colorView,
          imageView, initialLabel, initialWrapper, labelWrapper, nameLabel, radio1, radio2,
          radioGroup, recordLabel, recordWrapper, topWrapper);
    }
    // id still holds the constant set just before the failed check. For example, if only the last
    // lookup failed it is R.id.topWrapper, giving a name ending in id/topWrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
