/*
 * Wraps the view tree of the activity_main layout in an object that holds a typed, final reference
 * to each of its named views, so callers use fields instead of repeated ID lookups. There are two
 * ways to get one: inflate builds the tree from the layout and can add it to a parent, and bind
 * takes a tree that already exists. Both inflate variants end in bind. bind looks up each required
 * view by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find. An instance is therefore only returned when every lookup succeeded, and its fields are set
 * once in the private constructor.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrovex.walletmanager.R;

/**
 * Each public field holds one view found by bind, and getRoot returns the top ConstraintLayout of
 * the tree.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The top of the bound tree; bind passes the same cast rootView here and into contentView, so
   * the two fields refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addButton;

  @NonNull
  public final ImageView addImageView;

  @NonNull
  public final ConstraintLayout addView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ImageView calendarBackImage;

  @NonNull
  public final TextView calendarDateLabel;

  @NonNull
  public final ImageView calendarImageView;

  @NonNull
  public final TextView calendarLabel;

  @NonNull
  public final ImageView calendarNextImage;

  @NonNull
  public final ConstraintLayout calendarView;

  /**
   * Unlike the other fields, this view is not found by ID: bind assigns the root view itself, so
   * contentView and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ConstraintLayout dateWrapper;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView statisticImageView;

  @NonNull
  public final TextView statisticLabel;

  @NonNull
  public final ConstraintLayout statisticView;

  @NonNull
  public final ImageView titleBalanceCaretImage;

  @NonNull
  public final TextView titleBalanceLabel;

  @NonNull
  public final TextView titleBalanceNameLabel;

  @NonNull
  public final ConstraintLayout titleBalanceView;

  @NonNull
  public final ImageView titleCaretImage;

  @NonNull
  public final TextView titleNameLabel;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final ConstraintLayout titleWrapper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarView;

  @NonNull
  public final ImageView transactionImageView;

  @NonNull
  public final TextView transactionLabel;

  @NonNull
  public final ConstraintLayout transactionView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView walletImageView;

  @NonNull
  public final TextView walletLabel;

  @NonNull
  public final ConstraintLayout walletView;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup returned a non-null view.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout addButton,
      @NonNull ImageView addImageView, @NonNull ConstraintLayout addView,
      @NonNull ImageView backImage, @NonNull ConstraintLayout bottomView,
      @NonNull ImageView calendarBackImage, @NonNull TextView calendarDateLabel,
      @NonNull ImageView calendarImageView, @NonNull TextView calendarLabel,
      @NonNull ImageView calendarNextImage, @NonNull ConstraintLayout calendarView,
      @NonNull ConstraintLayout contentView, @NonNull TextView dateLabel,
      @NonNull ConstraintLayout dateWrapper, @NonNull ImageView nextImage,
      @NonNull ImageView statisticImageView, @NonNull TextView statisticLabel,
      @NonNull ConstraintLayout statisticView, @NonNull ImageView titleBalanceCaretImage,
      @NonNull TextView titleBalanceLabel, @NonNull TextView titleBalanceNameLabel,
      @NonNull ConstraintLayout titleBalanceView, @NonNull ImageView titleCaretImage,
      @NonNull TextView titleNameLabel, @NonNull ConstraintLayout titleView,
      @NonNull ConstraintLayout titleWrapper, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarView, @NonNull ImageView transactionImageView,
      @NonNull TextView transactionLabel, @NonNull ConstraintLayout transactionView,
      @NonNull ViewPager2 viewPager, @NonNull ImageView walletImageView,
      @NonNull TextView walletLabel, @NonNull ConstraintLayout walletView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addImageView = addImageView;
    this.addView = addView;
    this.backImage = backImage;
    this.bottomView = bottomView;
    this.calendarBackImage = calendarBackImage;
    this.calendarDateLabel = calendarDateLabel;
    this.calendarImageView = calendarImageView;
    this.calendarLabel = calendarLabel;
    this.calendarNextImage = calendarNextImage;
    this.calendarView = calendarView;
    this.contentView = contentView;
    this.dateLabel = dateLabel;
    this.dateWrapper = dateWrapper;
    this.nextImage = nextImage;
    this.statisticImageView = statisticImageView;
    this.statisticLabel = statisticLabel;
    this.statisticView = statisticView;
    this.titleBalanceCaretImage = titleBalanceCaretImage;
    this.titleBalanceLabel = titleBalanceLabel;
    this.titleBalanceNameLabel = titleBalanceNameLabel;
    this.titleBalanceView = titleBalanceView;
    this.titleCaretImage = titleCaretImage;
    this.titleNameLabel = titleNameLabel;
    this.titleView = titleView;
    this.titleWrapper = titleWrapper;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
    this.transactionImageView = transactionImageView;
    this.transactionLabel = transactionLabel;
    this.transactionView = transactionView;
    this.viewPager = viewPager;
    this.walletImageView = walletImageView;
    this.walletLabel = walletLabel;
    this.walletView = walletView;
  }

  /**
   * Returns the root stored by bind, the same object as contentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so there is nothing to generate LayoutParams from for the root's layout
   * attributes; the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. With true, LayoutInflater
    // returns the parent rather than the layout's own root, and bind would then check the parent's
    // cast and search its whole tree. The parent is still used to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is added to the parent before bind runs, so it stays
    // attached even if bind throws for a missing view.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout containing all the IDs below. It
   * returns a binding or throws; it does not return null for a missing view.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the throw below. Lookups run in field order and stop at the first null. For
    // example, if both addButton and dateLabel are missing, the message names addButton and
    // dateLabel is never checked.
    missingId: {
      // id is set before each lookup, so after a break it still names the view that failed. The
      // throw below relies on this.
      id = R.id.addButton;
      // The result is assigned to the declared field type. If the layout has a view with this ID
      // but of another class, the implicit cast throws ClassCastException instead of reaching the
      // missingId break.
      ConstraintLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addImageView;
      ImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.addView;
      ConstraintLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.calendarBackImage;
      ImageView calendarBackImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarBackImage == null) {
        break missingId;
      }

      id = R.id.calendarDateLabel;
      TextView calendarDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateLabel == null) {
        break missingId;
      }

      id = R.id.calendarImageView;
      ImageView calendarImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarImageView == null) {
        break missingId;
      }

      id = R.id.calendarLabel;
      TextView calendarLabel = ViewBindings.findChildViewById(rootView, id);
      if (calendarLabel == null) {
        break missingId;
      }

      id = R.id.calendarNextImage;
      ImageView calendarNextImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarNextImage == null) {
        break missingId;
      }

      id = R.id.calendarView;
      ConstraintLayout calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Taken straight from the root, with no ID lookup and no null check. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout, even when all the
      // lookups before it succeeded.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dateWrapper;
      ConstraintLayout dateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dateWrapper == null) {
        break missingId;
      }

      id = R.id.nextImage;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.statisticImageView;
      ImageView statisticImageView = ViewBindings.findChildViewById(rootView, id);
      if (statisticImageView == null) {
        break missingId;
      }

      id = R.id.statisticLabel;
      TextView statisticLabel = ViewBindings.findChildViewById(rootView, id);
      if (statisticLabel == null) {
        break missingId;
      }

      id = R.id.statisticView;
      ConstraintLayout statisticView = ViewBindings.findChildViewById(rootView, id);
      if (statisticView == null) {
        break missingId;
      }

      id = R.id.titleBalanceCaretImage;
      ImageView titleBalanceCaretImage = ViewBindings.findChildViewById(rootView, id);
      if (titleBalanceCaretImage == null) {
        break missingId;
      }

      id = R.id.titleBalanceLabel;
      TextView titleBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleBalanceLabel == null) {
        break missingId;
      }

      id = R.id.titleBalanceNameLabel;
      TextView titleBalanceNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleBalanceNameLabel == null) {
        break missingId;
      }

      id = R.id.titleBalanceView;
      ConstraintLayout titleBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (titleBalanceView == null) {
        break missingId;
      }

      id = R.id.titleCaretImage;
      ImageView titleCaretImage = ViewBindings.findChildViewById(rootView, id);
      if (titleCaretImage == null) {
        break missingId;
      }

      id = R.id.titleNameLabel;
      TextView titleNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleNameLabel == null) {
        break missingId;
      }

      id = R.id.titleView;
      ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.titleWrapper;
      ConstraintLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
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

      id = R.id.transactionImageView;
      ImageView transactionImageView = ViewBindings.findChildViewById(rootView, id);
      if (transactionImageView == null) {
        break missingId;
      }

      id = R.id.transactionLabel;
      TextView transactionLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionLabel == null) {
        break missingId;
      }

      id = R.id.transactionView;
      ConstraintLayout transactionView = ViewBindings.findChildViewById(rootView, id);
      if (transactionView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.walletImageView;
      ImageView walletImageView = ViewBindings.findChildViewById(rootView, id);
      if (walletImageView == null) {
        break missingId;
      }

      id = R.id.walletLabel;
      TextView walletLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletLabel == null) {
        break missingId;
      }

      id = R.id.walletView;
      ConstraintLayout walletView = ViewBindings.findChildViewById(rootView, id);
      if (walletView == null) {
        break missingId;
      }

      // Reached only after all the lookups succeeded. rootView is cast again for the root field,
      // which makes root and contentView the same instance.
      return new ActivityMainBinding((ConstraintLayout) rootView, addButton, addImageView, addView,
          backImage, bottomView, calendarBackImage, calendarDateLabel, calendarImageView,
          calendarLabel, calendarNextImage, calendarView, contentView, dateLabel, dateWrapper,
          nextImage, statisticImageView, statisticLabel, statisticView, titleBalanceCaretImage,
          titleBalanceLabel, titleBalanceNameLabel, titleBalanceView, titleCaretImage,
          titleNameLabel, titleView, titleWrapper, toolbar, toolbarView, transactionImageView,
          transactionLabel, transactionView, viewPager, walletImageView, walletLabel, walletView);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which matches the @NonNull return type: callers either
    // get a full binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
