/*
 * Binds the views of activity_setting_passcode to 15 public final fields: buttons, labels, images,
 * a Switch, a Toolbar and several ConstraintLayout containers. Both inflate overloads create the
 * tree, then call bind. bind looks up 14 children by id in alphabetical order of name, takes
 * contentView from the root itself, and throws a NullPointerException for the first id not found.
 * Apart from these references there is no state.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

@SuppressWarnings("all")
public final class ActivitySettingPasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor. None can be null, because bind
   * checks each lookup before building the object.
   */
  @NonNull
  public final Button addButton;

  @NonNull
  public final ConstraintLayout biometricView;

  @NonNull
  public final Button changeButton;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView detailLabel;

  /**
   * divider is declared as a plain View, so bind accepts a widget of any type at that id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView fingerprintLabel;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ImageView nextImageView;

  @NonNull
  public final ImageView proIcon;

  /**
   * This is the framework android.widget.Switch. The layout widget at this id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchView;

  /**
   * This is the androidx.appcompat Toolbar, so the layout must use that class rather than the
   * framework android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView triggerProIcon;

  @NonNull
  public final ConstraintLayout triggerView;

  /**
   * Private, so bind is the only way to create an instance. The arguments follow the alphabetical
   * field order.
   */
  private ActivitySettingPasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addButton, @NonNull ConstraintLayout biometricView,
      @NonNull Button changeButton, @NonNull ConstraintLayout contentView,
      @NonNull TextView detailLabel, @NonNull View divider, @NonNull TextView fingerprintLabel,
      @NonNull ConstraintLayout mainView, @NonNull TextView nameLabel,
      @NonNull ImageView nextImageView, @NonNull ImageView proIcon, @NonNull Switch switchView,
      @NonNull Toolbar toolbar, @NonNull ImageView triggerProIcon,
      @NonNull ConstraintLayout triggerView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.biometricView = biometricView;
    this.changeButton = changeButton;
    this.contentView = contentView;
    this.detailLabel = detailLabel;
    this.divider = divider;
    this.fingerprintLabel = fingerprintLabel;
    this.mainView = mainView;
    this.nameLabel = nameLabel;
    this.nextImageView = nextImageView;
    this.proIcon = proIcon;
    this.switchView = switchView;
    this.toolbar = toolbar;
    this.triggerProIcon = triggerProIcon;
    this.triggerView = triggerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. The parent only supplies layout params, and adding the root is
    // done below when requested.
    View root = inflater.inflate(R.layout.activity_setting_passcode, parent, false);
    // A true flag with a null parent throws on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPasscodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // addButton is checked first. If both addButton and triggerView are missing, the message
      // names addButton.
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.biometricView;
      ConstraintLayout biometricView = ViewBindings.findChildViewById(rootView, id);
      if (biometricView == null) {
        break missingId;
      }

      id = R.id.changeButton;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      // Assigning contentView leaves id unchanged, so a failure in a later lookup still reports
      // the id of that lookup.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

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

      id = R.id.fingerprintLabel;
      TextView fingerprintLabel = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintLabel == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nextImageView;
      ImageView nextImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextImageView == null) {
        break missingId;
      }

      id = R.id.proIcon;
      ImageView proIcon = ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }

      id = R.id.switchView;
      Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.triggerProIcon;
      ImageView triggerProIcon = ViewBindings.findChildViewById(rootView, id);
      if (triggerProIcon == null) {
        break missingId;
      }

      id = R.id.triggerView;
      ConstraintLayout triggerView = ViewBindings.findChildViewById(rootView, id);
      if (triggerView == null) {
        break missingId;
      }

      // The root is cast again here and passed as both rootView and contentView.
      return new ActivitySettingPasscodeBinding((ConstraintLayout) rootView, addButton,
          biometricView, changeButton, contentView, detailLabel, divider, fingerprintLabel,
          mainView, nameLabel, nextImageView, proIcon, switchView, toolbar, triggerProIcon,
          triggerView);
    }
    // getResourceName gives a name of the form package:id/entry, for example one ending in
    // id/switchView when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps a partly bound object from ever reaching a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
