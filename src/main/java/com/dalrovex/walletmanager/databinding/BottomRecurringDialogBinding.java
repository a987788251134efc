/*
 * Holds a typed reference to each view in the recurring-entry bottom dialog layout, so callers can
 * use them without repeated lookups. The inflate methods turn the layout resource into a view
 * tree, optionally attach it to a parent, and pass the root to bind. bind searches that tree for
 * each required id in a fixed order and builds the holder only when every lookup succeeds.
 * Otherwise it throws NullPointerException naming the first id it could not find. The constructor
 * only stores references, so an instance can come only from bind or inflate, and each field is
 * final and set exactly once.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * non-null in a constructed instance, because bind abandons construction as soon as any lookup
 * returns null.
 */
public final class BottomRecurringDialogBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; the only field not found by id, and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancelButton and doneButton are single buttons shared by the whole dialog, not one per repeat
   * period.
   */
  @NonNull
  public final Button cancelButton;

  /**
   * Declared as LinearLayout even though its name suggests another type; the field type follows
   * the view found under this id, so go by the declared class.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  /**
   * First of the daily group. The daily, weekly, monthly and yearly groups each hold the same
   * twelve roles: bottom, top and outer containers, a done container with its image, two edit
   * texts, three labels and two spinners.
   */
  @NonNull
  public final ConstraintLayout dailyBottomView;

  @NonNull
  public final ImageView dailyDoneImage;

  @NonNull
  public final ConstraintLayout dailyDoneView;

  @NonNull
  public final EditText dailyEditText;

  @NonNull
  public final TextView dailyEveryLabel;

  @NonNull
  public final TextView dailyPeriodLabel;

  @NonNull
  public final EditText dailyRepeatEditText;

  @NonNull
  public final Spinner dailySpinner;

  @NonNull
  public final TextView dailyTimeLabel;

  @NonNull
  public final ConstraintLayout dailyTopView;

  @NonNull
  public final Spinner dailyUntilSpinner;

  @NonNull
  public final ConstraintLayout dailyView;

  /**
   * Typed as plain View, so any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button doneButton;

  /**
   * Each weekday from sun to sat has a label and a ConstraintLayout container, making seven pairs
   * spread alphabetically among the other fields.
   */
  @NonNull
  public final TextView friLabel;

  @NonNull
  public final ConstraintLayout friView;

  /**
   * A ConstraintLayout Guideline, which is a View and can be found by id like the others.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView monLabel;

  @NonNull
  public final ConstraintLayout monView;

  @NonNull
  public final ConstraintLayout monthlyBottomView;

  @NonNull
  public final ImageView monthlyDoneImage;

  @NonNull
  public final ConstraintLayout monthlyDoneView;

  @NonNull
  public final EditText monthlyEditText;

  @NonNull
  public final TextView monthlyEveryLabel;

  @NonNull
  public final TextView monthlyPeriodLabel;

  @NonNull
  public final EditText monthlyRepeatEditText;

  @NonNull
  public final Spinner monthlySpinner;

  @NonNull
  public final TextView monthlyTimeLabel;

  @NonNull
  public final ConstraintLayout monthlyTopView;

  @NonNull
  public final Spinner monthlyUntilSpinner;

  @NonNull
  public final ConstraintLayout monthlyView;

  /**
   * The none group has four views (bottom wrapper, done image, done container and outer container)
   * and no edit texts, labels or spinners, unlike the four period groups.
   */
  @NonNull
  public final ConstraintLayout noneBottomWrapper;

  @NonNull
  public final ImageView noneDoneImageView;

  @NonNull
  public final ConstraintLayout noneDoneView;

  @NonNull
  public final ConstraintLayout noneView;

  /**
   * radio1, radio2 and radioGroup are each found from the root independently, not by asking the
   * group for its children.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView satLabel;

  @NonNull
  public final ConstraintLayout satView;

  /**
   * A HorizontalScrollView, found by id like the other views.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView sunLabel;

  @NonNull
  public final ConstraintLayout sunView;

  @NonNull
  public final TextView thuLabel;

  @NonNull
  public final ConstraintLayout thuView;

  /**
   * The dialog's single title label, outside all period groups.
   */
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView tueLabel;

  @NonNull
  public final ConstraintLayout tueView;

  @NonNull
  public final TextView wedLabel;

  @NonNull
  public final ConstraintLayout wedView;

  /**
   * Start of the weekly group, with the same twelve roles as the daily group.
   */
  @NonNull
  public final ConstraintLayout weeklyBottomView;

  @NonNull
  public final ImageView weeklyDoneImage;

  @NonNull
  public final ConstraintLayout weeklyDoneView;

  @NonNull
  public final EditText weeklyEditText;

  @NonNull
  public final TextView weeklyEveryLabel;

  @NonNull
  public final TextView weeklyPeriodLabel;

  @NonNull
  public final EditText weeklyRepeatEditText;

  @NonNull
  public final Spinner weeklySpinner;

  @NonNull
  public final TextView weeklyTimeLabel;

  @NonNull
  public final ConstraintLayout weeklyTopView;

  @NonNull
  public final Spinner weeklyUntilSpinner;

  @NonNull
  public final ConstraintLayout weeklyView;

  /**
   * Start of the yearly group, the last of the four period groups.
   */
  @NonNull
  public final ConstraintLayout yearlyBottomView;

  @NonNull
  public final ImageView yearlyDoneImage;

  @NonNull
  public final ConstraintLayout yearlyDoneView;

  @NonNull
  public final EditText yearlyEditText;

  @NonNull
  public final TextView yearlyEveryLabel;

  @NonNull
  public final TextView yearlyPeriodLabel;

  @NonNull
  public final EditText yearlyRepeatEditText;

  @NonNull
  public final Spinner yearlySpinner;

  @NonNull
  public final TextView yearlyTimeLabel;

  @NonNull
  public final ConstraintLayout yearlyTopView;

  @NonNull
  public final Spinner yearlyUntilSpinner;

  @NonNull
  public final ConstraintLayout yearlyView;

  /**
   * Private, so the only way to get an instance is through bind, either directly or from inflate.
   * bind passes its arguments by position, in the same order as the fields. Many parameters share
   * a type, so swapping two of them would still compile but put views in the wrong fields. Adding
   * a view means changing the field list, this parameter list, the assignments and the call in
   * bind together.
   */
  private BottomRecurringDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull LinearLayout constraintLayout,
      @NonNull ConstraintLayout dailyBottomView, @NonNull ImageView dailyDoneImage,
      @NonNull ConstraintLayout dailyDoneView, @NonNull EditText dailyEditText,
      @NonNull TextView dailyEveryLabel, @NonNull TextView dailyPeriodLabel,
      @NonNull EditText dailyRepeatEditText, @NonNull Spinner dailySpinner,
      @NonNull TextView dailyTimeLabel, @NonNull ConstraintLayout dailyTopView,
      @NonNull Spinner dailyUntilSpinner, @NonNull ConstraintLayout dailyView,
      @NonNull View divider, @NonNull Button doneButton, @NonNull TextView friLabel,
      @NonNull ConstraintLayout friView, @NonNull Guideline guideline, @NonNull TextView monLabel,
      @NonNull ConstraintLayout monView, @NonNull ConstraintLayout monthlyBottomView,
      @NonNull ImageView monthlyDoneImage, @NonNull ConstraintLayout monthlyDoneView,
      @NonNull EditText monthlyEditText, @NonNull TextView monthlyEveryLabel,
      @NonNull TextView monthlyPeriodLabel, @NonNull EditText monthlyRepeatEditText,
      @NonNull Spinner monthlySpinner, @NonNull TextView monthlyTimeLabel,
      @NonNull ConstraintLayout monthlyTopView, @NonNull Spinner monthlyUntilSpinner,
      @NonNull ConstraintLayout monthlyView, @NonNull ConstraintLayout noneBottomWrapper,
      @NonNull ImageView noneDoneImageView, @NonNull ConstraintLayout noneDoneView,
      @NonNull ConstraintLayout noneView, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioGroup radioGroup, @NonNull TextView satLabel, @NonNull ConstraintLayout satView,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView sunLabel,
      @NonNull ConstraintLayout sunView, @NonNull TextView thuLabel,
      @NonNull ConstraintLayout thuView, @NonNull TextView titleLabel, @NonNull TextView tueLabel,
      @NonNull ConstraintLayout tueView, @NonNull TextView wedLabel,
      @NonNull ConstraintLayout wedView, @NonNull ConstraintLayout weeklyBottomView,
      @NonNull ImageView weeklyDoneImage, @NonNull ConstraintLayout weeklyDoneView,
      @NonNull EditText weeklyEditText, @NonNull TextView weeklyEveryLabel,
      @NonNull TextView weeklyPeriodLabel, @NonNull EditText weeklyRepeatEditText,
      @NonNull Spinner weeklySpinner, @NonNull TextView weeklyTimeLabel,
      @NonNull ConstraintLayout weeklyTopView, @NonNull Spinner weeklyUntilSpinner,
      @NonNull ConstraintLayout weeklyView, @NonNull ConstraintLayout yearlyBottomView,
      @NonNull ImageView yearlyDoneImage, @NonNull ConstraintLayout yearlyDoneView,
      @NonNull EditText yearlyEditText, @NonNull TextView yearlyEveryLabel,
      @NonNull TextView yearlyPeriodLabel, @NonNull EditText yearlyRepeatEditText,
      @NonNull Spinner yearlySpinner, @NonNull TextView yearlyTimeLabel,
      @NonNull ConstraintLayout yearlyTopView, @NonNull Spinner yearlyUntilSpinner,
      @NonNull ConstraintLayout yearlyView) {
    // Stored exactly as bind passed it; getRoot returns this same object.
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.constraintLayout = constraintLayout;
    this.dailyBottomView = dailyBottomView;
    this.dailyDoneImage = dailyDoneImage;
    this.dailyDoneView = dailyDoneView;
    this.dailyEditText = dailyEditText;
    this.dailyEveryLabel = dailyEveryLabel;
    this.dailyPeriodLabel = dailyPeriodLabel;
    this.dailyRepeatEditText = dailyRepeatEditText;
    this.dailySpinner = dailySpinner;
    this.dailyTimeLabel = dailyTimeLabel;
    this.dailyTopView = dailyTopView;
    this.dailyUntilSpinner = dailyUntilSpinner;
    this.dailyView = dailyView;
    this.divider = divider;
    this.doneButton = doneButton;
    this.friLabel = friLabel;
    this.friView = friView;
    this.guideline = guideline;
    this.monLabel = monLabel;
    this.monView = monView;
    this.monthlyBottomView = monthlyBottomView;
    this.monthlyDoneImage = monthlyDoneImage;
    this.monthlyDoneView = monthlyDoneView;
    this.monthlyEditText = monthlyEditText;
    this.monthlyEveryLabel = monthlyEveryLabel;
    this.monthlyPeriodLabel = monthlyPeriodLabel;
    this.monthlyRepeatEditText = monthlyRepeatEditText;
    this.monthlySpinner = monthlySpinner;
    this.monthlyTimeLabel = monthlyTimeLabel;
    this.monthlyTopView = monthlyTopView;
    this.monthlyUntilSpinner = monthlyUntilSpinner;
    this.monthlyView = monthlyView;
    this.noneBottomWrapper = noneBottomWrapper;
    this.noneDoneImageView = noneDoneImageView;
    this.noneDoneView = noneDoneView;
    this.noneView = noneView;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroup = radioGroup;
    this.satLabel = satLabel;
    this.satView = satView;
    this.scrollView = scrollView;
    this.sunLabel = sunLabel;
    this.sunView = sunView;
    this.thuLabel = thuLabel;
    this.thuView = thuView;
    this.titleLabel = titleLabel;
    this.tueLabel = tueLabel;
    this.tueView = tueView;
    this.wedLabel = wedLabel;
    this.wedView = wedView;
    this.weeklyBottomView = weeklyBottomView;
    this.weeklyDoneImage = weeklyDoneImage;
    this.weeklyDoneView = weeklyDoneView;
    this.weeklyEditText = weeklyEditText;
    this.weeklyEveryLabel = weeklyEveryLabel;
    this.weeklyPeriodLabel = weeklyPeriodLabel;
    this.weeklyRepeatEditText = weeklyRepeatEditText;
    this.weeklySpinner = weeklySpinner;
    this.weeklyTimeLabel = weeklyTimeLabel;
    this.weeklyTopView = weeklyTopView;
    this.weeklyUntilSpinner = weeklyUntilSpinner;
    this.weeklyView = weeklyView;
    this.yearlyBottomView = yearlyBottomView;
    this.yearlyDoneImage = yearlyDoneImage;
    this.yearlyDoneView = yearlyDoneView;
    this.yearlyEditText = yearlyEditText;
    this.yearlyEveryLabel = yearlyEveryLabel;
    this.yearlyPeriodLabel = yearlyPeriodLabel;
    this.yearlyRepeatEditText = yearlyRepeatEditText;
    this.yearlySpinner = yearlySpinner;
    this.yearlyTimeLabel = yearlyTimeLabel;
    this.yearlyTopView = yearlyTopView;
    this.yearlyUntilSpinner = yearlyUntilSpinner;
    // After this last assignment every final field has been set once, and no method changes any of
    // them afterwards.
    this.yearlyView = yearlyView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, inflation has no container to resolve the root's layout parameters against,
   * and nothing is attached. The caller must add getRoot to a window or container itself.
   */
  @NonNull
  public static BottomRecurringDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With a null parent and true, the
   * addView call below throws NullPointerException.
   */
  @NonNull
  public static BottomRecurringDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutInflater can build layout parameters for the root, and never
    // lets the inflater attach. LayoutInflater.inflate returns the parent when it attaches, so
    // attaching separately keeps root as the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.bottom_recurring_dialog, parent, false);
    // Attaching happens before bind, so when a required view is missing the exception is thrown
    // after root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The holder returned here is the same one bind would give for this root; the inflate methods
    // add no state of their own.
    return bind(root);
  }

  @NonNull
  public static BottomRecurringDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A labeled block used as an early exit: any break skips the rest of the block, including the
    // return, and lands on the throw below. Lookups run in the alphabetical order of the field
    // names. When several views are missing, the earliest name wins: with dailyView and yearlyView
    // both absent, the message names dailyView.
    missingId: {
      // id is set before each lookup, not after a failure, so at any break it holds the id that
      // just failed.
      id = R.id.cancelButton;
      // findChildViewById is generic and takes its return type from this variable. A view of
      // another class under this id fails the implicit cast with ClassCastException instead of
      // returning null, and so skips the missing-view message.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The twelve daily lookups run back to back, because all daily names sort before divider.
      id = R.id.dailyBottomView;
      ConstraintLayout dailyBottomView = ViewBindings.findChildViewById(rootView, id);
      if (dailyBottomView == null) {
        break missingId;
      }

      id = R.id.dailyDoneImage;
      ImageView dailyDoneImage = ViewBindings.findChildViewById(rootView, id);
      if (dailyDoneImage == null) {
        break missingId;
      }

      id = R.id.dailyDoneView;
      ConstraintLayout dailyDoneView = ViewBindings.findChildViewById(rootView, id);
      if (dailyDoneView == null) {
        break missingId;
      }

      id = R.id.dailyEditText;
      EditText dailyEditText = ViewBindings.findChildViewById(rootView, id);
      if (dailyEditText == null) {
        break missingId;
      }

      id = R.id.dailyEveryLabel;
      TextView dailyEveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyEveryLabel == null) {
        break missingId;
      }

      id = R.id.dailyPeriodLabel;
      TextView dailyPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyPeriodLabel == null) {
        break missingId;
      }

      id = R.id.dailyRepeatEditText;
      EditText dailyRepeatEditText = ViewBindings.findChildViewById(rootView, id);
      if (dailyRepeatEditText == null) {
        break missingId;
      }

      id = R.id.dailySpinner;
      Spinner dailySpinner = ViewBindings.findChildViewById(rootView, id);
      if (dailySpinner == null) {
        break missingId;
      }

      id = R.id.dailyTimeLabel;
      TextView dailyTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyTimeLabel == null) {
        break missingId;
      }

      id = R.id.dailyTopView;
      ConstraintLayout dailyTopView = ViewBindings.findChildViewById(rootView, id);
      if (dailyTopView == null) {
        break missingId;
      }

      id = R.id.dailyUntilSpinner;
      Spinner dailyUntilSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dailyUntilSpinner == null) {
        break missingId;
      }

      id = R.id.dailyView;
      ConstraintLayout dailyView = ViewBindings.findChildViewById(rootView, id);
      if (dailyView == null) {
        break missingId;
      }

      id = R.id.divider;
      // Assigned to View, so no narrowing cast can fail for this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.friLabel;
      TextView friLabel = ViewBindings.findChildViewById(rootView, id);
      if (friLabel == null) {
        break missingId;
      }

      id = R.id.friView;
      ConstraintLayout friView = ViewBindings.findChildViewById(rootView, id);
      if (friView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // If the layout places a plain View under this id instead of a Guideline, the assignment's
      // cast fails here before any later lookup runs.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.monLabel;
      TextView monLabel = ViewBindings.findChildViewById(rootView, id);
      if (monLabel == null) {
        break missingId;
      }

      id = R.id.monView;
      ConstraintLayout monView = ViewBindings.findChildViewById(rootView, id);
      if (monView == null) {
        break missingId;
      }

      // The monthly group follows the monday views, because monView sorts before monthly; the
      // weekday pairs are spread across the sequence for the same reason.
      id = R.id.monthlyBottomView;
      ConstraintLayout monthlyBottomView = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBottomView == null) {
        break missingId;
      }

      id = R.id.monthlyDoneImage;
      ImageView monthlyDoneImage = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDoneImage == null) {
        break missingId;
      }

      id = R.id.monthlyDoneView;
      ConstraintLayout monthlyDoneView = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDoneView == null) {
        break missingId;
      }

      id = R.id.monthlyEditText;
      EditText monthlyEditText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyEditText == null) {
        break missingId;
      }

      id = R.id.monthlyEveryLabel;
      TextView monthlyEveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthlyEveryLabel == null) {
        break missingId;
      }

      id = R.id.monthlyPeriodLabel;
      TextView monthlyPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPeriodLabel == null) {
        break missingId;
      }

      id = R.id.monthlyRepeatEditText;
      EditText monthlyRepeatEditText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRepeatEditText == null) {
        break missingId;
      }

      id = R.id.monthlySpinner;
      Spinner monthlySpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthlySpinner == null) {
        break missingId;
      }

      id = R.id.monthlyTimeLabel;
      TextView monthlyTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTimeLabel == null) {
        break missingId;
      }

      id = R.id.monthlyTopView;
      ConstraintLayout monthlyTopView = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTopView == null) {
        break missingId;
      }

      id = R.id.monthlyUntilSpinner;
      Spinner monthlyUntilSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthlyUntilSpinner == null) {
        break missingId;
      }

      id = R.id.monthlyView;
      ConstraintLayout monthlyView = ViewBindings.findChildViewById(rootView, id);
      if (monthlyView == null) {
        break missingId;
      }

      // The none group sorts between monthly and radio, so its four lookups run in the middle of
      // the sequence.
      id = R.id.noneBottomWrapper;
      ConstraintLayout noneBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (noneBottomWrapper == null) {
        break missingId;
      }

      id = R.id.noneDoneImageView;
      ImageView noneDoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (noneDoneImageView == null) {
        break missingId;
      }

      id = R.id.noneDoneView;
      ConstraintLayout noneDoneView = ViewBindings.findChildViewById(rootView, id);
      if (noneDoneView == null) {
        break missingId;
      }

      id = R.id.noneView;
      ConstraintLayout noneView = ViewBindings.findChildViewById(rootView, id);
      if (noneView == null) {
        break missingId;
      }

      id = R.id.radio1;
      // If an id appears more than once in the tree, the lookup takes whichever match the search
      // reaches first, and the others are never bound.
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The satLabel and satView lookup sits between radioGroup and scrollView, following
      // alphabetical order, not calendar order.
      id = R.id.satLabel;
      TextView satLabel = ViewBindings.findChildViewById(rootView, id);
      if (satLabel == null) {
        break missingId;
      }

      id = R.id.satView;
      ConstraintLayout satView = ViewBindings.findChildViewById(rootView, id);
      if (satView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sunLabel;
      TextView sunLabel = ViewBindings.findChildViewById(rootView, id);
      if (sunLabel == null) {
        break missingId;
      }

      id = R.id.sunView;
      ConstraintLayout sunView = ViewBindings.findChildViewById(rootView, id);
      if (sunView == null) {
        break missingId;
      }

      id = R.id.thuLabel;
      TextView thuLabel = ViewBindings.findChildViewById(rootView, id);
      if (thuLabel == null) {
        break missingId;
      }

      id = R.id.thuView;
      ConstraintLayout thuView = ViewBindings.findChildViewById(rootView, id);
      if (thuView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.tueLabel;
      TextView tueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tueLabel == null) {
        break missingId;
      }

      id = R.id.tueView;
      ConstraintLayout tueView = ViewBindings.findChildViewById(rootView, id);
      if (tueView == null) {
        break missingId;
      }

      id = R.id.wedLabel;
      TextView wedLabel = ViewBindings.findChildViewById(rootView, id);
      if (wedLabel == null) {
        break missingId;
      }

      id = R.id.wedView;
      ConstraintLayout wedView = ViewBindings.findChildViewById(rootView, id);
      if (wedView == null) {
        break missingId;
      }

      // The weekly group comes after wedView; its order inside matches the daily group exactly,
      // which keeps the twelve parallel roles easy to compare.
      id = R.id.weeklyBottomView;
      ConstraintLayout weeklyBottomView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyBottomView == null) {
        break missingId;
      }

      id = R.id.weeklyDoneImage;
      ImageView weeklyDoneImage = ViewBindings.findChildViewById(rootView, id);
      if (weeklyDoneImage == null) {
        break missingId;
      }

      id = R.id.weeklyDoneView;
      ConstraintLayout weeklyDoneView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyDoneView == null) {
        break missingId;
      }

      id = R.id.weeklyEditText;
      EditText weeklyEditText = ViewBindings.findChildViewById(rootView, id);
      if (weeklyEditText == null) {
        break missingId;
      }

      id = R.id.weeklyEveryLabel;
      TextView weeklyEveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (weeklyEveryLabel == null) {
        break missingId;
      }

      id = R.id.weeklyPeriodLabel;
      TextView weeklyPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPeriodLabel == null) {
        break missingId;
      }

      id = R.id.weeklyRepeatEditText;
      EditText weeklyRepeatEditText = ViewBindings.findChildViewById(rootView, id);
      if (weeklyRepeatEditText == null) {
        break missingId;
      }

      id = R.id.weeklySpinner;
      Spinner weeklySpinner = ViewBindings.findChildViewById(rootView, id);
      if (weeklySpinner == null) {
        break missingId;
      }

      id = R.id.weeklyTimeLabel;
      TextView weeklyTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTimeLabel == null) {
        break missingId;
      }

      id = R.id.weeklyTopView;
      ConstraintLayout weeklyTopView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTopView == null) {
        break missingId;
      }

      id = R.id.weeklyUntilSpinner;
      Spinner weeklyUntilSpinner = ViewBindings.findChildViewById(rootView, id);
      if (weeklyUntilSpinner == null) {
        break missingId;
      }

      id = R.id.weeklyView;
      ConstraintLayout weeklyView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyView == null) {
        break missingId;
      }

      // The yearly group is last, so a missing yearly view is reported only if every earlier
      // lookup succeeded.
      id = R.id.yearlyBottomView;
      ConstraintLayout yearlyBottomView = ViewBindings.findChildViewById(rootView, id);
      if (yearlyBottomView == null) {
        break missingId;
      }

      id = R.id.yearlyDoneImage;
      ImageView yearlyDoneImage = ViewBindings.findChildViewById(rootView, id);
      if (yearlyDoneImage == null) {
        break missingId;
      }

      id = R.id.yearlyDoneView;
      ConstraintLayout yearlyDoneView = ViewBindings.findChildViewById(rootView, id);
      if (yearlyDoneView == null) {
        break missingId;
      }

      id = R.id.yearlyEditText;
      EditText yearlyEditText = ViewBindings.findChildViewById(rootView, id);
      if (yearlyEditText == null) {
        break missingId;
      }

      id = R.id.yearlyEveryLabel;
      TextView yearlyEveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearlyEveryLabel == null) {
        break missingId;
      }

      id = R.id.yearlyPeriodLabel;
      TextView yearlyPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPeriodLabel == null) {
        break missingId;
      }

      id = R.id.yearlyRepeatEditText;
      EditText yearlyRepeatEditText = ViewBindings.findChildViewById(rootView, id);
      if (yearlyRepeatEditText == null) {
        break missingId;
      }

      id = R.id.yearlySpinner;
      Spinner yearlySpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearlySpinner == null) {
        break missingId;
      }

      id = R.id.yearlyTimeLabel;
      TextView yearlyTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearlyTimeLabel == null) {
        break missingId;
      }

      id = R.id.yearlyTopView;
      ConstraintLayout yearlyTopView = ViewBindings.findChildViewById(rootView, id);
      if (yearlyTopView == null) {
        break missingId;
      }

      id = R.id.yearlyUntilSpinner;
      Spinner yearlyUntilSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearlyUntilSpinner == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all the required views exist, and the only remaining
      // failure is the root cast below.
      id = R.id.yearlyView;
      ConstraintLayout yearlyView = ViewBindings.findChildViewById(rootView, id);
      if (yearlyView == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. If the layout's root is not a
      // ConstraintLayout, this throws ClassCastException instead of the missing-view message. The
      // arguments follow the constructor's parameter order one for one.
      return new BottomRecurringDialogBinding((ConstraintLayout) rootView, cancelButton,
          constraintLayout, dailyBottomView, dailyDoneImage, dailyDoneView, dailyEditText,
          dailyEveryLabel, dailyPeriodLabel, dailyRepeatEditText, dailySpinner, dailyTimeLabel,
          dailyTopView, dailyUntilSpinner, dailyView, divider, doneButton, friLabel, friView,
          guideline, monLabel, monView, monthlyBottomView, monthlyDoneImage, monthlyDoneView,
          monthlyEditText, monthlyEveryLabel, monthlyPeriodLabel, monthlyRepeatEditText,
          monthlySpinner, monthlyTimeLabel, monthlyTopView, monthlyUntilSpinner, monthlyView,
          noneBottomWrapper, noneDoneImageView, noneDoneView, noneView, radio1, radio2, radioGroup,
          satLabel, satView, scrollView, sunLabel, sunView, thuLabel, thuView, titleLabel, tueLabel,
          tueView, wedLabel, wedView, weeklyBottomView, weeklyDoneImage, weeklyDoneView,
          weeklyEditText, weeklyEveryLabel, weeklyPeriodLabel, weeklyRepeatEditText, weeklySpinner,
          weeklyTimeLabel, weeklyTopView, weeklyUntilSpinner, weeklyView, yearlyBottomView,
          yearlyDoneImage, yearlyDoneView, yearlyEditText, yearlyEveryLabel, yearlyPeriodLabel,
          yearlyRepeatEditText, yearlySpinner, yearlyTimeLabel, yearlyTopView, yearlyUntilSpinner,
          yearlyView);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName gives the
    // full package:type/entry name. For example, a missing doneButton yields "Missing required
    // view with ID: com.dalrovex.walletmanager:id/doneButton".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and passes through both inflate overloads unchanged, so callers
    // see the same failure whichever entry point they used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
