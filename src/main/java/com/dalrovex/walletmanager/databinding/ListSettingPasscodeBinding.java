/*
 * Gives typed access to the list_setting_passcode layout. It holds two labels, an ImageView, two
 * fields typed only as View and an android.widget.Switch, all under a ConstraintLayout root. Both
 * inflate overloads end in bind, which checks the six ids in order and builds the instance only if
 * none is missing. The binding holds references only and sets no switch state or listeners.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListSettingPasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView proIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView settingLabel;

  /**
   * Because the field is a Switch, the view found under switchView must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch switchView;

  private ListSettingPasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailLabel, @NonNull View divider, @NonNull ImageView proIcon,
      @NonNull View separator, @NonNull TextView settingLabel, @NonNull Switch switchView) {
    this.rootView = rootView;
    this.detailLabel = detailLabel;
    this.divider = divider;
    this.proIcon = proIcon;
    this.separator = separator;
    this.settingLabel = settingLabel;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSettingPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the root gets layout params derived from parent but stays
   * unattached, and the caller must add it itself.
   */
  @NonNull
  public static ListSettingPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_setting_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSettingPasscodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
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

      // Checked last, so a layout missing both separator and switchView reports separator.
      id = R.id.switchView;
      Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      return new ListSettingPasscodeBinding((ConstraintLayout) rootView, detailLabel, divider,
          proIcon, separator, settingLabel, switchView);
    }
    // The resource name, not the integer id, goes into the message; for example, an absent
    // switchView yields "Missing required view with ID: " followed by the package name and
    // ":id/switchView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
