/*
 * Holds typed references to the views of the activity_create_recurring layout: amount, category,
 * date, description, note, recurring and wallet inputs with their labels, the expense, income and
 * future sections, a scroll view, a switch and the toolbar. Callers get an instance from either
 * inflate overload, which inflates the layout and passes its root to bind, or by calling bind on a
 * view tree they already have. bind resolves each required child by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find, so no instance is built with a
 * missing view. The root must be a ConstraintLayout; rootView and contentView both hold it.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ActivityCreateRecurringBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, the one accessor the ViewBinding interface
   * demands.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ConstraintLayout bottomWrapper;

  @NonNull
  public final EditText categoryEditText;

  @NonNull
  public final TextView categoryLabel;

  /**
   * Found by id among the root's descendants, so it is a separate view from contentView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Assigned the root itself rather than a looked-up child, so code that changes contentView is
   * changing the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView expenseLabel;

  @NonNull
  public final ConstraintLayout expenseWrapper;

  @NonNull
  public final TextView futureDetailLabel;

  @NonNull
  public final TextView futureLabel;

  @NonNull
  public final ConstraintLayout futureWrapper;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final ConstraintLayout incomeWrapper;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final EditText recurringEditText;

  @NonNull
  public final TextView recurringLabel;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Declared as the framework Switch, so the view with this id must be that class or a subclass,
   * or its lookup fails with a ClassCastException.
   */
  @NonNull
  public final Switch switchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarView;

  @NonNull
  public final ConstraintLayout topWrapper;

  @NonNull
  public final EditText walletEditText;

  @NonNull
  public final TextView walletLabel;

  /**
   * Private, so bind is the only path that creates an instance; it copies the references into
   * final fields, and none of them change after construction.
   */
  private ActivityCreateRecurringBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountEditText, @NonNull TextView amountLabel,
      @NonNull ConstraintLayout bottomWrapper, @NonNull EditText categoryEditText,
      @NonNull TextView categoryLabel, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout contentView, @NonNull EditText dateEditText,
      @NonNull TextView dateLabel, @NonNull EditText descriptionEditText,
      @NonNull TextView descriptionLabel, @NonNull TextView expenseLabel,
      @NonNull ConstraintLayout expenseWrapper, @NonNull TextView futureDetailLabel,
      @NonNull TextView futureLabel, @NonNull ConstraintLayout futureWrapper,
      @NonNull TextView incomeLabel, @NonNull ConstraintLayout incomeWrapper,
      @NonNull EditText noteEditText, @NonNull TextView noteLabel,
      @NonNull EditText recurringEditText, @NonNull TextView recurringLabel,
      @NonNull TextView saveLabel, @NonNull ScrollView scrollView, @NonNull Switch switchView,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarView,
      @NonNull ConstraintLayout topWrapper, @NonNull EditText walletEditText,
      @NonNull TextView walletLabel) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.amountLabel = amountLabel;
    this.bottomWrapper = bottomWrapper;
    this.categoryEditText = categoryEditText;
    this.categoryLabel = categoryLabel;
    this.constraintLayout = constraintLayout;
    this.contentView = contentView;
    this.dateEditText = dateEditText;
    this.dateLabel = dateLabel;
    this.descriptionEditText = descriptionEditText;
    this.descriptionLabel = descriptionLabel;
    this.expenseLabel = expenseLabel;
    this.expenseWrapper = expenseWrapper;
    this.futureDetailLabel = futureDetailLabel;
    this.futureLabel = futureLabel;
    this.futureWrapper = futureWrapper;
    this.incomeLabel = incomeLabel;
    this.incomeWrapper = incomeWrapper;
    this.noteEditText = noteEditText;
    this.noteLabel = noteLabel;
    this.recurringEditText = recurringEditText;
    this.recurringLabel = recurringLabel;
    this.saveLabel = saveLabel;
    this.scrollView = scrollView;
    this.switchView = switchView;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
    this.topWrapper = topWrapper;
    this.walletEditText = walletEditText;
    this.walletLabel = walletLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateRecurringBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach; the caller must
    // add getRoot() to a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRecurringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on every call; when a parent is given it only supplies
    // layout params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_create_recurring, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach comes first, so when bind throws for a missing id the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRecurringBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // id is written before each lookup and read only after a break, so it always names the view
      // whose lookup returned null; the lookups run in field order, so the earliest missing one is
      // reported even when several are absent.
      id = R.id.amountEditText;
      // findChildViewById skips the root and searches only its descendants, returning null when
      // nothing matches; a match of the wrong widget class throws a ClassCastException from the
      // assignment instead of breaking out.
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.bottomWrapper;
      ConstraintLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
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

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Placed after the first six lookups, so a root that is not a ConstraintLayout raises a
      // ClassCastException only once amountEditText through constraintLayout have all been found.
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

      id = R.id.descriptionEditText;
      EditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.expenseLabel;
      TextView expenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (expenseLabel == null) {
        break missingId;
      }

      id = R.id.expenseWrapper;
      ConstraintLayout expenseWrapper = ViewBindings.findChildViewById(rootView, id);
      if (expenseWrapper == null) {
        break missingId;
      }

      id = R.id.futureDetailLabel;
      TextView futureDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (futureDetailLabel == null) {
        break missingId;
      }

      id = R.id.futureLabel;
      TextView futureLabel = ViewBindings.findChildViewById(rootView, id);
      if (futureLabel == null) {
        break missingId;
      }

      id = R.id.futureWrapper;
      ConstraintLayout futureWrapper = ViewBindings.findChildViewById(rootView, id);
      if (futureWrapper == null) {
        break missingId;
      }

      id = R.id.incomeLabel;
      TextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.incomeWrapper;
      ConstraintLayout incomeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (incomeWrapper == null) {
        break missingId;
      }

      id = R.id.noteEditText;
      EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.noteLabel;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.recurringEditText;
      EditText recurringEditText = ViewBindings.findChildViewById(rootView, id);
      if (recurringEditText == null) {
        break missingId;
      }

      id = R.id.recurringLabel;
      TextView recurringLabel = ViewBindings.findChildViewById(rootView, id);
      if (recurringLabel == null) {
        break missingId;
      }

      id = R.id.saveLabel;
      TextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Like the other containers, the scroll view must exist somewhere under the root; where it
      // sits in the tree does not matter to the search.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.toolbarView;
      ConstraintLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.topWrapper;
      ConstraintLayout topWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topWrapper == null) {
        break missingId;
      }

      id = R.id.walletEditText;
      EditText walletEditText = ViewBindings.findChildViewById(rootView, id);
      if (walletEditText == null) {
        break missingId;
      }

      id = R.id.walletLabel;
      TextView walletLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletLabel == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; argument order must match the constructor's
      // parameter list, since several neighbours share a type and a swap would still compile.
      return new ActivityCreateRecurringBinding((ConstraintLayout) rootView, amountEditText,
          amountLabel, bottomWrapper, categoryEditText, categoryLabel, constraintLayout,
          contentView, dateEditText, dateLabel, descriptionEditText,
          descriptionLabel, expenseLabel, expenseWrapper, futureDetailLabel, futureLabel,
          futureWrapper, incomeLabel, incomeWrapper, noteEditText, noteLabel, recurringEditText,
          recurringLabel, saveLabel, scrollView, switchView, toolbar, toolbarView, topWrapper,
          walletEditText, walletLabel);
    }
    // Only the break path reaches here; getResourceName turns the failing numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view surfaces here as a NullPointerException whose
    // message names the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
