/*
 * Holds typed references to every view in the activity_monthly_picker layout, so calling code can
 * use them without doing its own id lookups. Either inflate overload builds the layout and hands
 * its root to bind. bind looks up each required child by id and stops at the first one that is
 * absent; otherwise it passes the root and all the children to the private constructor. Every
 * field is final and set once, and getRoot returns the same root that bind received. A caller
 * needs one successful call to inflate or bind before reading any field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ActivityMonthlyPickerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first of the twelve month TextViews, janLabel through decLabel. Fields follow
   * alphabetical order, not calendar order, so April comes before August and January sits further
   * down.
   */
  @NonNull
  public final TextView aprLabel;

  @NonNull
  public final TextView augLabel;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView cancelLabel;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView decLabel;

  @NonNull
  public final TextView doneLabel;

  @NonNull
  public final TextView febLabel;

  /**
   * This is the first of six Guideline references, guideline1 through guideline6. As with every
   * field here, bind refuses to build the binding if any of them is absent from the layout.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ConstraintLayout headerWrapper;

  @NonNull
  public final TextView janLabel;

  @NonNull
  public final TextView julLabel;

  @NonNull
  public final TextView junLabel;

  @NonNull
  public final ConstraintLayout mainWrapper;

  @NonNull
  public final TextView marLabel;

  @NonNull
  public final TextView mayLabel;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final TextView novLabel;

  @NonNull
  public final TextView octLabel;

  @NonNull
  public final TextView sepLabel;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field
   * holds a non-null view. The argument order must match the call in bind exactly, because many
   * parameters share the TextView type and a swap would still compile.
   */
  private ActivityMonthlyPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aprLabel, @NonNull TextView augLabel, @NonNull ImageView backImage,
      @NonNull TextView cancelLabel, @NonNull ConstraintLayout constraintLayout5,
      @NonNull TextView dateLabel, @NonNull TextView dateTitle, @NonNull TextView decLabel,
      @NonNull TextView doneLabel, @NonNull TextView febLabel, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull ConstraintLayout headerWrapper, @NonNull TextView janLabel,
      @NonNull TextView julLabel, @NonNull TextView junLabel, @NonNull ConstraintLayout mainWrapper,
      @NonNull TextView marLabel, @NonNull TextView mayLabel, @NonNull ImageView nextImage,
      @NonNull TextView novLabel, @NonNull TextView octLabel, @NonNull TextView sepLabel) {
    this.rootView = rootView;
    this.aprLabel = aprLabel;
    this.augLabel = augLabel;
    this.backImage = backImage;
    this.cancelLabel = cancelLabel;
    this.constraintLayout5 = constraintLayout5;
    this.dateLabel = dateLabel;
    this.dateTitle = dateTitle;
    this.decLabel = decLabel;
    this.doneLabel = doneLabel;
    this.febLabel = febLabel;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.headerWrapper = headerWrapper;
    this.janLabel = janLabel;
    this.julLabel = julLabel;
    this.junLabel = junLabel;
    this.mainWrapper = mainWrapper;
    this.marLabel = marLabel;
    this.mayLabel = mayLabel;
    this.nextImage = nextImage;
    this.novLabel = novLabel;
    this.octLabel = octLabel;
    this.sepLabel = sepLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works like the three-argument form with no parent and no attaching, so the caller must place
   * the returned root itself.
   */
  @NonNull
  public static ActivityMonthlyPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_monthly_picker and binds it. When attachToParent is true, parent must be
   * non-null, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityMonthlyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. A given parent
    // still lets it build layout params for the root, and the explicit addView below does the
    // attaching. This way the returned View is always the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.activity_monthly_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view by fetching each required child with
   * ViewBindings.findChildViewById. For example, if the layout lacked febLabel, the lookups for
   * aprLabel through doneLabel would succeed, febLabel would come back null, and the exception
   * message would end with the resource name of R.id.febLabel.
   */
  @NonNull
  public static ActivityMonthlyPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in alphabetical order of id name, so when several views are missing only the
    // first in that order is reported. id is reassigned before each lookup, so at a break it holds
    // the id that failed.
    missingId: {
      id = R.id.aprLabel;
      TextView aprLabel = ViewBindings.findChildViewById(rootView, id);
      if (aprLabel == null) {
        break missingId;
      }

      id = R.id.augLabel;
      TextView augLabel = ViewBindings.findChildViewById(rootView, id);
      if (augLabel == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.cancelLabel;
      TextView cancelLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelLabel == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.decLabel;
      TextView decLabel = ViewBindings.findChildViewById(rootView, id);
      if (decLabel == null) {
        break missingId;
      }

      id = R.id.doneLabel;
      TextView doneLabel = ViewBindings.findChildViewById(rootView, id);
      if (doneLabel == null) {
        break missingId;
      }

      id = R.id.febLabel;
      TextView febLabel = ViewBindings.findChildViewById(rootView, id);
      if (febLabel == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.headerWrapper;
      ConstraintLayout headerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapper == null) {
        break missingId;
      }

      id = R.id.janLabel;
      TextView janLabel = ViewBindings.findChildViewById(rootView, id);
      if (janLabel == null) {
        break missingId;
      }

      id = R.id.julLabel;
      TextView julLabel = ViewBindings.findChildViewById(rootView, id);
      if (julLabel == null) {
        break missingId;
      }

      id = R.id.junLabel;
      TextView junLabel = ViewBindings.findChildViewById(rootView, id);
      if (junLabel == null) {
        break missingId;
      }

      id = R.id.mainWrapper;
      ConstraintLayout mainWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mainWrapper == null) {
        break missingId;
      }

      id = R.id.marLabel;
      TextView marLabel = ViewBindings.findChildViewById(rootView, id);
      if (marLabel == null) {
        break missingId;
      }

      id = R.id.mayLabel;
      TextView mayLabel = ViewBindings.findChildViewById(rootView, id);
      if (mayLabel == null) {
        break missingId;
      }

      id = R.id.nextImage;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.novLabel;
      TextView novLabel = ViewBindings.findChildViewById(rootView, id);
      if (novLabel == null) {
        break missingId;
      }

      id = R.id.octLabel;
      TextView octLabel = ViewBindings.findChildViewById(rootView, id);
      if (octLabel == null) {
        break missingId;
      }

      id = R.id.sepLabel;
      TextView sepLabel = ViewBindings.findChildViewById(rootView, id);
      if (sepLabel == null) {
        break missingId;
      }

      // This line is reached only when all lookups succeeded. The cast throws ClassCastException
      // if the root is not a ConstraintLayout, and that happens after every child lookup has
      // already run.
      return new ActivityMonthlyPickerBinding((ConstraintLayout) rootView, aprLabel, augLabel,
          backImage, cancelLabel, constraintLayout5, dateLabel, dateTitle, decLabel, doneLabel,
          febLabel, guideline1, guideline2, guideline3, guideline4, guideline5, guideline6,
          headerWrapper, janLabel, julLabel, junLabel, mainWrapper, marLabel, mayLabel, nextImage,
          novLabel, octLabel, sepLabel);
    }
    // getResourceName turns the failed id into its full package:type/name form for a readable
    // message. It throws Resources.NotFoundException instead if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
