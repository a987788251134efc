/*
 * Gives typed access to the views of the wallet creation screen, so callers read fields instead of
 * repeating id lookups. Either inflate variant builds the tree from
 * R.layout.activity_create_wallet and passes its root to bind. bind looks up thirty-two child
 * views by id, checks that each one is present and hands them all to the private constructor.
 * Every reference is final, so one binding always describes a single view tree. If any required id
 * is absent, bind throws rather than returning a partly filled binding.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

/**
 * Holds one final reference per view of the layout; instances come only from bind, so no field is
 * ever left null on a returned binding.
 */
public final class ActivityCreateWalletBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same object as contentView.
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

  /**
   * Not found by id: bind fills it by casting the root view, so contentView and getRoot() return
   * the same layout.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout creditDateWrapper;

  @NonNull
  public final TextView currencyLabel;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final FrameLayout currencySpinnerWrapper;

  @NonNull
  public final TextView dueDateLabel;

  @NonNull
  public final Spinner dueDateSpinner;

  @NonNull
  public final FrameLayout dueDateWrapper;

  @NonNull
  public final TextView excludeDetailLabel;

  @NonNull
  public final TextView excludeLabel;

  @NonNull
  public final ConstraintLayout excludeWrapper;

  /**
   * A ConstraintLayout guideline is a positioning helper that draws nothing, yet bind still
   * requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final TextView iconLabel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout iconWrapper;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final TextView statementDateLabel;

  @NonNull
  public final Spinner statementDateSpinner;

  @NonNull
  public final FrameLayout statementDateWrapper;

  /**
   * The only Switch on the screen; its checked state is read and written by callers, not by this
   * class.
   */
  @NonNull
  public final Switch switchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final FrameLayout typeWrapper;

  @NonNull
  public final ConstraintLayout wrapper;

  /**
   * Private so that bind, which has checked every view for presence, is the only way to build an
   * instance.
   */
  private ActivityCreateWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountEditText, @NonNull TextView amountLabel, @NonNull TextView colorLabel,
      @NonNull Spinner colorSpinner, @NonNull FrameLayout colorSpinnerWrapper,
      @NonNull ConstraintLayout contentView, @NonNull ConstraintLayout creditDateWrapper,
      @NonNull TextView currencyLabel, @NonNull Spinner currencySpinner,
      @NonNull FrameLayout currencySpinnerWrapper, @NonNull TextView dueDateLabel,
      @NonNull Spinner dueDateSpinner, @NonNull FrameLayout dueDateWrapper,
      @NonNull TextView excludeDetailLabel, @NonNull TextView excludeLabel,
      @NonNull ConstraintLayout excludeWrapper, @NonNull Guideline guideline17,
      @NonNull TextView iconLabel, @NonNull ImageView iconView,
      @NonNull ConstraintLayout iconWrapper, @NonNull EditText nameEditText,
      @NonNull TextView nameLabel, @NonNull TextView rateLabel, @NonNull TextView saveLabel,
      @NonNull TextView statementDateLabel, @NonNull Spinner statementDateSpinner,
      @NonNull FrameLayout statementDateWrapper, @NonNull Switch switchView,
      @NonNull Toolbar toolbar, @NonNull TextView typeLabel, @NonNull Spinner typeSpinner,
      @NonNull FrameLayout typeWrapper, @NonNull ConstraintLayout wrapper) {
    // Plain field assignments; parameter order must match the argument order in bind, or views of
    // the same type, such as two TextViews, would land in the wrong fields without any compile
    // error.
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.amountLabel = amountLabel;
    this.colorLabel = colorLabel;
    this.colorSpinner = colorSpinner;
    this.colorSpinnerWrapper = colorSpinnerWrapper;
    this.contentView = contentView;
    this.creditDateWrapper = creditDateWrapper;
    this.currencyLabel = currencyLabel;
    this.currencySpinner = currencySpinner;
    this.currencySpinnerWrapper = currencySpinnerWrapper;
    this.dueDateLabel = dueDateLabel;
    this.dueDateSpinner = dueDateSpinner;
    this.dueDateWrapper = dueDateWrapper;
    this.excludeDetailLabel = excludeDetailLabel;
    this.excludeLabel = excludeLabel;
    this.excludeWrapper = excludeWrapper;
    this.guideline17 = guideline17;
    this.iconLabel = iconLabel;
    this.iconView = iconView;
    this.iconWrapper = iconWrapper;
    this.nameEditText = nameEditText;
    this.nameLabel = nameLabel;
    this.rateLabel = rateLabel;
    this.saveLabel = saveLabel;
    this.statementDateLabel = statementDateLabel;
    this.statementDateSpinner = statementDateSpinner;
    this.statementDateWrapper = statementDateWrapper;
    this.switchView = switchView;
    this.toolbar = toolbar;
    this.typeLabel = typeLabel;
    this.typeSpinner = typeSpinner;
    this.typeWrapper = typeWrapper;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for it, but always with attach false;
    // attaching is done separately below so bind receives the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_create_wallet, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException.
      parent.addView(root);
    }
    // Any missing child id makes bind throw here, after the view may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this labeled block early, skipping the return and falling through
    // to the exception code after it; id then still holds the id that was not found.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the exact view that
      // failed.
      id = R.id.amountEditText;
      // Searches below rootView by id; the generic return type is cast to EditText, so a view of
      // another type with this id throws ClassCastException instead of returning null.
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first miss, so only the first absent view is
      // reported even if several are missing.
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

      // The root itself serves as contentView, so no id lookup or null check is needed for it.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.creditDateWrapper;
      ConstraintLayout creditDateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (creditDateWrapper == null) {
        break missingId;
      }

      id = R.id.currencyLabel;
      TextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (currencyLabel == null) {
        break missingId;
      }

      id = R.id.currencySpinner;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.currencySpinnerWrapper;
      FrameLayout currencySpinnerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinnerWrapper == null) {
        break missingId;
      }

      id = R.id.dueDateLabel;
      TextView dueDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLabel == null) {
        break missingId;
      }

      id = R.id.dueDateSpinner;
      Spinner dueDateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dueDateSpinner == null) {
        break missingId;
      }

      id = R.id.dueDateWrapper;
      FrameLayout dueDateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dueDateWrapper == null) {
        break missingId;
      }

      id = R.id.excludeDetailLabel;
      TextView excludeDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (excludeDetailLabel == null) {
        break missingId;
      }

      id = R.id.excludeLabel;
      TextView excludeLabel = ViewBindings.findChildViewById(rootView, id);
      if (excludeLabel == null) {
        break missingId;
      }

      id = R.id.excludeWrapper;
      ConstraintLayout excludeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (excludeWrapper == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.iconLabel;
      TextView iconLabel = ViewBindings.findChildViewById(rootView, id);
      if (iconLabel == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.iconWrapper;
      ConstraintLayout iconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapper == null) {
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

      id = R.id.statementDateLabel;
      TextView statementDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (statementDateLabel == null) {
        break missingId;
      }

      id = R.id.statementDateSpinner;
      Spinner statementDateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statementDateSpinner == null) {
        break missingId;
      }

      id = R.id.statementDateWrapper;
      FrameLayout statementDateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (statementDateWrapper == null) {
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

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.typeWrapper;
      FrameLayout typeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (typeWrapper == null) {
        break missingId;
      }

      // Last required view; reaching the return below means all thirty-two lookups succeeded.
      id = R.id.wrapper;
      ConstraintLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root is cast again because
      // the constructor takes a ConstraintLayout.
      return new ActivityCreateWalletBinding((ConstraintLayout) rootView, amountEditText,
          amountLabel, colorLabel, colorSpinner, colorSpinnerWrapper, contentView,
          creditDateWrapper, currencyLabel, currencySpinner, currencySpinnerWrapper, dueDateLabel,
          dueDateSpinner, dueDateWrapper, excludeDetailLabel, excludeLabel, excludeWrapper,
          guideline17, iconLabel, iconView, iconWrapper, nameEditText, nameLabel, rateLabel,
          saveLabel, statementDateLabel, statementDateSpinner, statementDateWrapper, switchView,
          toolbar, typeLabel, typeSpinner, typeWrapper, wrapper);
    }
    // Reached only through a break; converts the numeric id into its full resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with a message such as "Missing required view with ID: "
    // followed by that name, which callers see from inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
