/*
 * Binds the create-debt screen's layout to typed references for its twenty-three views plus the
 * root. Either `inflate` overload builds the tree from the layout resource and passes its root to
 * `bind`. `bind` resolves every required child by id, in a fixed order, and hands the results
 * positionally to the private constructor. The object then holds one final, non-null reference per
 * view for the screen to read and configure. Binding is all-or-nothing: the first id that cannot
 * be found stops the lookups and throws, naming that id.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ActivityCreateDebtBinding implements ViewBinding {
  /**
   * Returned by `getRoot`; `bind` assigns the same root object to `contentView` as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final Spinner colorSpinner;

  @NonNull
  public final FrameLayout colorSpinnerWrapper;

  @NonNull
  public final ImageView contactImageView;

  /**
   * Same instance as the root, not a separate child, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextView dateLabel;

  /**
   * Even this layout guide must be present, or binding fails like any other missing view.
   */
  @NonNull
  public final Guideline guideline8;

  /**
   * Unlike `contentView`, this `ConstraintLayout` is a distinct child resolved by its own id.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final EditText personEditText;

  @NonNull
  public final TextView personLabel;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final EditText timeEditText;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText walletEditText;

  @NonNull
  public final TextView walletHintLabel;

  @NonNull
  public final TextView walletLabel;

  /**
   * Only `bind` calls this. Arguments are matched purely by position, and many share a type
   * (`EditText`, `TextView`), so reordering two of them would still compile while silently
   * swapping the fields they fill.
   */
  private ActivityCreateDebtBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountEditText, @NonNull TextView amountLabel,
      @NonNull TextView colorLabel, @NonNull Spinner colorSpinner,
      @NonNull FrameLayout colorSpinnerWrapper, @NonNull ImageView contactImageView,
      @NonNull ConstraintLayout contentView, @NonNull EditText dateEditText,
      @NonNull TextView dateLabel, @NonNull Guideline guideline8,
      @NonNull ConstraintLayout mainView, @NonNull EditText nameEditText,
      @NonNull TextView nameLabel, @NonNull EditText personEditText,
      @NonNull TextView personLabel, @NonNull TextView saveLabel, @NonNull SwitchCompat switchView,
      @NonNull EditText timeEditText, @NonNull TextView timeLabel, @NonNull Toolbar toolbar,
      @NonNull EditText walletEditText, @NonNull TextView walletHintLabel,
      @NonNull TextView walletLabel) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.amountLabel = amountLabel;
    this.colorLabel = colorLabel;
    this.colorSpinner = colorSpinner;
    this.colorSpinnerWrapper = colorSpinnerWrapper;
    this.contactImageView = contactImageView;
    this.contentView = contentView;
    this.dateEditText = dateEditText;
    this.dateLabel = dateLabel;
    this.guideline8 = guideline8;
    this.mainView = mainView;
    this.nameEditText = nameEditText;
    this.nameLabel = nameLabel;
    this.personEditText = personEditText;
    this.personLabel = personLabel;
    this.saveLabel = saveLabel;
    this.switchView = switchView;
    this.timeEditText = timeEditText;
    this.timeLabel = timeLabel;
    this.toolbar = toolbar;
    this.walletEditText = walletEditText;
    this.walletHintLabel = walletHintLabel;
    this.walletLabel = walletLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller is expected to attach
    // `getRoot` itself, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when a parent is given, so that attaching stays under
    // this method's control. The parent is still passed so the root gets layout params suited to
    // it. When `attachToParent` is true a null parent cannot be added to.
    View root = inflater.inflate(R.layout.activity_create_debt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDebtBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call. The only
    // way to reach the statements after the block is through such a `break`, with `id` naming the
    // view that was not found.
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

      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.colorSpinner;
      Spinner colorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (colorSpinner == null) {
        break missingId;
      }

      id = R.id.colorSpinnerWrapper;
      FrameLayout colorSpinnerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (colorSpinnerWrapper == null) {
        break missingId;
      }

      id = R.id.contactImageView;
      ImageView contactImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactImageView == null) {
        break missingId;
      }

      // The root view itself serves as the content view.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.dateEditText;
      EditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.guideline8;
      // Lookups go in the same order as the fields. The first absent id wins, so if both
      // `guideline8` and `toolbar` were missing only `guideline8` would be reported.
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.personEditText;
      EditText personEditText = ViewBindings.findChildViewById(rootView, id);
      if (personEditText == null) {
        break missingId;
      }

      id = R.id.personLabel;
      TextView personLabel = ViewBindings.findChildViewById(rootView, id);
      if (personLabel == null) {
        break missingId;
      }

      id = R.id.saveLabel;
      TextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.timeEditText;
      EditText timeEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeEditText == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.walletEditText;
      EditText walletEditText = ViewBindings.findChildViewById(rootView, id);
      if (walletEditText == null) {
        break missingId;
      }

      id = R.id.walletHintLabel;
      TextView walletHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletHintLabel == null) {
        break missingId;
      }

      id = R.id.walletLabel;
      TextView walletLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views. The cast repeats the
      // one used for `contentView`, so both it and `rootView` refer to one object.
      return new ActivityCreateDebtBinding((ConstraintLayout) rootView, amountEditText, amountLabel,
          colorLabel, colorSpinner, colorSpinnerWrapper, contactImageView, contentView, dateEditText,
          dateLabel, guideline8, mainView, nameEditText, nameLabel, personEditText, personLabel,
          saveLabel, switchView, timeEditText, timeLabel, toolbar, walletEditText, walletHintLabel,
          walletLabel);
    }
    // `getResourceName` turns the numeric id into its resource name for the message. For example,
    // with every view up to `walletHintLabel` found and `walletLabel` absent, `id` equals
    // `R.id.walletLabel` and the message ends with that resource's name. The exception type is
    // `NullPointerException`, so callers catching only other types will not intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
