/*
 * Binds the views of the create-budget layout to typed final fields, so callers can reach them
 * without their own lookups. Callers go through inflate, which inflates the layout resource,
 * optionally adds it to a parent and hands the root to bind; bind can also be called on its own
 * with a root that is already inflated. bind looks up every required child by id, in the same
 * order the fields are declared. Only when all of them are found does it call the private
 * constructor, so no instance exists with a null view. The first id that is not found ends the
 * lookups and becomes the message of a NullPointerException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

/**
 * Instances cannot change after construction: every field is final and set once by the
 * constructor, and the only public ways to get one are inflate and bind.
 */
public final class ActivityCreateBudgetBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; after bind it is the same object as contentView, because
   * both come from the one rootView argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view whose id has the same name as the field, as found by bind;
   * the non-null annotations hold because bind throws before construction if any lookup returns
   * null.
   */
  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final EditText categoryEditText;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final Spinner colorSpinner;

  @NonNull
  public final FrameLayout colorSpinnerWrapper;

  /**
   * Not looked up among the children: bind fills it by casting rootView itself, so this field and
   * getRoot return the same layout.
   */
  @NonNull
  public final ConstraintLayout contentView;

  /**
   * First of six groups, for day of month, quarter, week and year and for month of quarter and
   * year. Each group is a label, an icon, a spinner and a FrameLayout wrapper, and bind requires
   * all four views of every group.
   */
  @NonNull
  public final TextView dayOfMonthLabel;

  @NonNull
  public final ImageView dayOfMonthProIcon;

  @NonNull
  public final Spinner dayOfMonthSpinner;

  @NonNull
  public final FrameLayout dayOfMonthWrapper;

  @NonNull
  public final TextView dayOfQuarterLabel;

  @NonNull
  public final ImageView dayOfQuarterProIcon;

  @NonNull
  public final Spinner dayOfQuarterSpinner;

  @NonNull
  public final FrameLayout dayOfQuarterWrapper;

  @NonNull
  public final TextView dayOfWeekLabel;

  @NonNull
  public final ImageView dayOfWeekProIcon;

  @NonNull
  public final Spinner dayOfWeekSpinner;

  @NonNull
  public final FrameLayout dayOfWeekWrapper;

  @NonNull
  public final TextView dayOfYearLabel;

  @NonNull
  public final ImageView dayOfYearProIcon;

  @NonNull
  public final Spinner dayOfYearSpinner;

  @NonNull
  public final FrameLayout dayOfYearWrapper;

  @NonNull
  public final TextView monthOfQuarterLabel;

  @NonNull
  public final ImageView monthOfQuarterProIcon;

  @NonNull
  public final Spinner monthOfQuarterSpinner;

  @NonNull
  public final FrameLayout monthOfQuarterWrapper;

  @NonNull
  public final TextView monthOfYearLabel;

  @NonNull
  public final ImageView monthOfYearProIcon;

  @NonNull
  public final Spinner monthOfYearSpinner;

  @NonNull
  public final FrameLayout monthOfYearWrapper;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView periodLabel;

  @NonNull
  public final Spinner periodSpinner;

  @NonNull
  public final FrameLayout periodWrapper;

  @NonNull
  public final TextView saveLabel;

  /**
   * Typed as the androidx appcompat Toolbar; if the view with this id is of another class, the
   * assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Private, so that only bind can build an instance, after every argument has been checked for
   * null; it only stores references and creates no views.
   */
  private ActivityCreateBudgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountEditText, @NonNull TextView amountLabel,
      @NonNull ConstraintLayout bottomView, @NonNull EditText categoryEditText,
      @NonNull TextView categoryLabel, @NonNull TextView colorLabel, @NonNull Spinner colorSpinner,
      @NonNull FrameLayout colorSpinnerWrapper, @NonNull ConstraintLayout contentView,
      @NonNull TextView dayOfMonthLabel, @NonNull ImageView dayOfMonthProIcon,
      @NonNull Spinner dayOfMonthSpinner, @NonNull FrameLayout dayOfMonthWrapper,
      @NonNull TextView dayOfQuarterLabel, @NonNull ImageView dayOfQuarterProIcon,
      @NonNull Spinner dayOfQuarterSpinner, @NonNull FrameLayout dayOfQuarterWrapper,
      @NonNull TextView dayOfWeekLabel, @NonNull ImageView dayOfWeekProIcon,
      @NonNull Spinner dayOfWeekSpinner, @NonNull FrameLayout dayOfWeekWrapper,
      @NonNull TextView dayOfYearLabel, @NonNull ImageView dayOfYearProIcon,
      @NonNull Spinner dayOfYearSpinner, @NonNull FrameLayout dayOfYearWrapper,
      @NonNull TextView monthOfQuarterLabel, @NonNull ImageView monthOfQuarterProIcon,
      @NonNull Spinner monthOfQuarterSpinner, @NonNull FrameLayout monthOfQuarterWrapper,
      @NonNull TextView monthOfYearLabel, @NonNull ImageView monthOfYearProIcon,
      @NonNull Spinner monthOfYearSpinner, @NonNull FrameLayout monthOfYearWrapper,
      @NonNull EditText nameEditText, @NonNull TextView nameLabel, @NonNull TextView periodLabel,
      @NonNull Spinner periodSpinner, @NonNull FrameLayout periodWrapper,
      @NonNull TextView saveLabel, @NonNull Toolbar toolbar, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.amountLabel = amountLabel;
    this.bottomView = bottomView;
    this.categoryEditText = categoryEditText;
    this.categoryLabel = categoryLabel;
    this.colorLabel = colorLabel;
    this.colorSpinner = colorSpinner;
    this.colorSpinnerWrapper = colorSpinnerWrapper;
    this.contentView = contentView;
    this.dayOfMonthLabel = dayOfMonthLabel;
    this.dayOfMonthProIcon = dayOfMonthProIcon;
    this.dayOfMonthSpinner = dayOfMonthSpinner;
    this.dayOfMonthWrapper = dayOfMonthWrapper;
    this.dayOfQuarterLabel = dayOfQuarterLabel;
    this.dayOfQuarterProIcon = dayOfQuarterProIcon;
    this.dayOfQuarterSpinner = dayOfQuarterSpinner;
    this.dayOfQuarterWrapper = dayOfQuarterWrapper;
    this.dayOfWeekLabel = dayOfWeekLabel;
    this.dayOfWeekProIcon = dayOfWeekProIcon;
    this.dayOfWeekSpinner = dayOfWeekSpinner;
    this.dayOfWeekWrapper = dayOfWeekWrapper;
    this.dayOfYearLabel = dayOfYearLabel;
    this.dayOfYearProIcon = dayOfYearProIcon;
    this.dayOfYearSpinner = dayOfYearSpinner;
    this.dayOfYearWrapper = dayOfYearWrapper;
    this.monthOfQuarterLabel = monthOfQuarterLabel;
    this.monthOfQuarterProIcon = monthOfQuarterProIcon;
    this.monthOfQuarterSpinner = monthOfQuarterSpinner;
    this.monthOfQuarterWrapper = monthOfQuarterWrapper;
    this.monthOfYearLabel = monthOfYearLabel;
    this.monthOfYearProIcon = monthOfYearProIcon;
    this.monthOfYearSpinner = monthOfYearSpinner;
    this.monthOfYearWrapper = monthOfYearWrapper;
    this.nameEditText = nameEditText;
    this.nameLabel = nameLabel;
    this.periodLabel = periodLabel;
    this.periodSpinner = periodSpinner;
    this.periodWrapper = periodWrapper;
    this.saveLabel = saveLabel;
    this.toolbar = toolbar;
    this.topView = topView;
  }

  /**
   * Satisfies ViewBinding by returning the view bind received, typed as ConstraintLayout because
   * bind cast it to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent rather
    // than the inflated view, and bind would then search from the wrong root; a non-null parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_create_budget, parent, false);
    // Attaching is done by hand after inflation; calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the error is thrown only after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Expects the root of this layout. A failed child lookup ends in NullPointerException, and a
   * root that is not a ConstraintLayout ends in ClassCastException.
   */
  @NonNull
  public static ActivityCreateBudgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared before this block so that, after a break, it still holds the id that failed.
    // Every break skips the remaining lookups and the return, and falls through to the error path
    // below the block.
    missingId: {
      // Each step stores the id first, then looks the view up under rootView. The order of the
      // steps decides which id is reported when several views are absent: with both amountLabel
      // and toolbar missing, only amountLabel is named.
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

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.categoryEditText;
      EditText categoryEditText = ViewBindings.findChildViewById(rootView, id);
      if (categoryEditText == null) {
        break missingId;
      }

      id = R.id.categoryLabel;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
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

      // The root itself is used as contentView, with no lookup and no null check; the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.dayOfMonthLabel;
      TextView dayOfMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonthLabel == null) {
        break missingId;
      }

      id = R.id.dayOfMonthProIcon;
      ImageView dayOfMonthProIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonthProIcon == null) {
        break missingId;
      }

      id = R.id.dayOfMonthSpinner;
      Spinner dayOfMonthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonthSpinner == null) {
        break missingId;
      }

      id = R.id.dayOfMonthWrapper;
      FrameLayout dayOfMonthWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonthWrapper == null) {
        break missingId;
      }

      id = R.id.dayOfQuarterLabel;
      TextView dayOfQuarterLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayOfQuarterLabel == null) {
        break missingId;
      }

      id = R.id.dayOfQuarterProIcon;
      ImageView dayOfQuarterProIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayOfQuarterProIcon == null) {
        break missingId;
      }

      id = R.id.dayOfQuarterSpinner;
      Spinner dayOfQuarterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dayOfQuarterSpinner == null) {
        break missingId;
      }

      id = R.id.dayOfQuarterWrapper;
      FrameLayout dayOfQuarterWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dayOfQuarterWrapper == null) {
        break missingId;
      }

      id = R.id.dayOfWeekLabel;
      TextView dayOfWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekLabel == null) {
        break missingId;
      }

      id = R.id.dayOfWeekProIcon;
      ImageView dayOfWeekProIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekProIcon == null) {
        break missingId;
      }

      id = R.id.dayOfWeekSpinner;
      Spinner dayOfWeekSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekSpinner == null) {
        break missingId;
      }

      id = R.id.dayOfWeekWrapper;
      FrameLayout dayOfWeekWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekWrapper == null) {
        break missingId;
      }

      id = R.id.dayOfYearLabel;
      TextView dayOfYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayOfYearLabel == null) {
        break missingId;
      }

      id = R.id.dayOfYearProIcon;
      ImageView dayOfYearProIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayOfYearProIcon == null) {
        break missingId;
      }

      id = R.id.dayOfYearSpinner;
      Spinner dayOfYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dayOfYearSpinner == null) {
        break missingId;
      }

      id = R.id.dayOfYearWrapper;
      FrameLayout dayOfYearWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dayOfYearWrapper == null) {
        break missingId;
      }

      id = R.id.monthOfQuarterLabel;
      TextView monthOfQuarterLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthOfQuarterLabel == null) {
        break missingId;
      }

      id = R.id.monthOfQuarterProIcon;
      ImageView monthOfQuarterProIcon = ViewBindings.findChildViewById(rootView, id);
      if (monthOfQuarterProIcon == null) {
        break missingId;
      }

      id = R.id.monthOfQuarterSpinner;
      Spinner monthOfQuarterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthOfQuarterSpinner == null) {
        break missingId;
      }

      id = R.id.monthOfQuarterWrapper;
      FrameLayout monthOfQuarterWrapper = ViewBindings.findChildViewById(rootView, id);
      if (monthOfQuarterWrapper == null) {
        break missingId;
      }

      id = R.id.monthOfYearLabel;
      TextView monthOfYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthOfYearLabel == null) {
        break missingId;
      }

      id = R.id.monthOfYearProIcon;
      ImageView monthOfYearProIcon = ViewBindings.findChildViewById(rootView, id);
      if (monthOfYearProIcon == null) {
        break missingId;
      }

      id = R.id.monthOfYearSpinner;
      Spinner monthOfYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthOfYearSpinner == null) {
        break missingId;
      }

      id = R.id.monthOfYearWrapper;
      FrameLayout monthOfYearWrapper = ViewBindings.findChildViewById(rootView, id);
      if (monthOfYearWrapper == null) {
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

      id = R.id.periodLabel;
      TextView periodLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodLabel == null) {
        break missingId;
      }

      id = R.id.periodSpinner;
      Spinner periodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (periodSpinner == null) {
        break missingId;
      }

      id = R.id.periodWrapper;
      FrameLayout periodWrapper = ViewBindings.findChildViewById(rootView, id);
      if (periodWrapper == null) {
        break missingId;
      }

      id = R.id.saveLabel;
      TextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // All lookups succeeded; rootView is cast again for the root field, so the rootView and
      // contentView arguments are the same object. The argument order must match the constructor's
      // parameters, and since many of them share a type such as TextView, a swap would still
      // compile.
      return new ActivityCreateBudgetBinding((ConstraintLayout) rootView, amountEditText,
          amountLabel, bottomView, categoryEditText, categoryLabel, colorLabel, colorSpinner,
          colorSpinnerWrapper, contentView, dayOfMonthLabel, dayOfMonthProIcon, dayOfMonthSpinner,
          dayOfMonthWrapper, dayOfQuarterLabel, dayOfQuarterProIcon, dayOfQuarterSpinner,
          dayOfQuarterWrapper, dayOfWeekLabel, dayOfWeekProIcon, dayOfWeekSpinner,
          dayOfWeekWrapper, dayOfYearLabel, dayOfYearProIcon, dayOfYearSpinner, dayOfYearWrapper,
          monthOfQuarterLabel, monthOfQuarterProIcon, monthOfQuarterSpinner, monthOfQuarterWrapper,
          monthOfYearLabel, monthOfYearProIcon, monthOfYearSpinner, monthOfYearWrapper, nameEditText,
          nameLabel, periodLabel, periodSpinner, periodWrapper, saveLabel, toolbar, topView);
    }
    // Reached only through a break. getResourceName turns the integer id into its full name, of
    // the form package:id/entry, so a missing colorSpinner gives a message ending in
    // id/colorSpinner. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause or
    // catch block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
