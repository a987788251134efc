/*
 * Exposes the views of the list_setting layout: two text labels, two image views and two fields
 * typed only as View, all under a ConstraintLayout root. inflate reads the layout and passes the
 * resulting root to bind. bind resolves the six children by id in a fixed sequence. Construction
 * happens only when all six are found; otherwise bind throws a NullPointerException with the name
 * of the first absent id.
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

public final class ListSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailLabel;

  /**
   * Typed as plain View, so the lookup accepts any view class that carries this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView proIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView settingLabel;

  private ListSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detailLabel,
      @NonNull View divider, @NonNull ImageView imageView5, @NonNull ImageView proIcon,
      @NonNull View separator, @NonNull TextView settingLabel) {
    this.rootView = rootView;
    this.detailLabel = detailLabel;
    this.divider = divider;
    this.imageView5 = imageView5;
    this.proIcon = proIcon;
    this.separator = separator;
    this.settingLabel = settingLabel;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing the View type that the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children, so each lookup succeeds only
      // if the id sits below the root, not on the root itself.
      id = R.id.detailLabel;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.proIcon;
      ImageView proIcon = ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.settingLabel;
      TextView settingLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingLabel == null) {
        break missingId;
      }

      // With all six children found, the cast of rootView to ConstraintLayout is the last step
      // that can fail, throwing ClassCastException for a different root type.
      return new ListSettingBinding((ConstraintLayout) rootView, detailLabel, divider, imageView5,
          proIcon, separator, settingLabel);
    }
    // Reached only through a break, so id here is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
