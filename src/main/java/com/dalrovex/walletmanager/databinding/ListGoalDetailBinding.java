/*
 * Holds direct references to the twenty-one child views of the list_goal_detail layout so callers
 * can read and update them without repeated lookups. Both inflate overloads build the view tree
 * from R.layout.list_goal_detail and end in bind, which resolves each required child by ID and
 * stops at the first absent one. Instances come only from bind, because the constructor is
 * private. Every reference is final and set once, so a binding always reflects the tree it was
 * built from.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListGoalDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached only through getRoot, which returns
   * the view a parent container actually holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView depositImage;

  @NonNull
  public final TextView depositLabel;

  @NonNull
  public final ConstraintLayout depositWrapper;

  @NonNull
  public final TextView goalDateLabel;

  @NonNull
  public final TextView goalDateTitleLabel;

  @NonNull
  public final TextView goalLabel;

  @NonNull
  public final TextView goalTitleLabel;

  /**
   * Guidelines are ConstraintLayout helper views with no content of their own. They are bound here
   * because they carry IDs in the layout, and callers can change their position at runtime through
   * these references.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline midGuideline;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView percentLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView remainLabel;

  @NonNull
  public final TextView remainTitleLabel;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final TextView saveTitleLabel;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final ImageView withdrawImage;

  @NonNull
  public final TextView withdrawLabel;

  @NonNull
  public final ConstraintLayout withdrawWrapper;

  /**
   * Private, so bind is the only way to get an instance. It stores the resolved views without
   * checking them again and relies on bind having rejected any null.
   */
  private ListGoalDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView depositImage,
      @NonNull TextView depositLabel, @NonNull ConstraintLayout depositWrapper,
      @NonNull TextView goalDateLabel, @NonNull TextView goalDateTitleLabel,
      @NonNull TextView goalLabel, @NonNull TextView goalTitleLabel, @NonNull Guideline guideline1,
      @NonNull Guideline guideline3, @NonNull Guideline midGuideline, @NonNull TextView nameLabel,
      @NonNull TextView percentLabel, @NonNull ProgressBar progressBar,
      @NonNull TextView remainLabel, @NonNull TextView remainTitleLabel,
      @NonNull TextView saveLabel, @NonNull TextView saveTitleLabel, @NonNull TextView timeLabel,
      @NonNull ImageView withdrawImage, @NonNull TextView withdrawLabel,
      @NonNull ConstraintLayout withdrawWrapper) {
    this.rootView = rootView;
    this.depositImage = depositImage;
    this.depositLabel = depositLabel;
    this.depositWrapper = depositWrapper;
    this.goalDateLabel = goalDateLabel;
    this.goalDateTitleLabel = goalDateTitleLabel;
    this.goalLabel = goalLabel;
    this.goalTitleLabel = goalTitleLabel;
    this.guideline1 = guideline1;
    this.guideline3 = guideline3;
    this.midGuideline = midGuideline;
    this.nameLabel = nameLabel;
    this.percentLabel = percentLabel;
    this.progressBar = progressBar;
    this.remainLabel = remainLabel;
    this.remainTitleLabel = remainTitleLabel;
    this.saveLabel = saveLabel;
    this.saveTitleLabel = saveTitleLabel;
    this.timeLabel = timeLabel;
    this.withdrawImage = withdrawImage;
    this.withdrawLabel = withdrawLabel;
    this.withdrawWrapper = withdrawWrapper;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind. It is typed narrower than the View
   * the ViewBinding interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the layout's root produce no layout
   * params. Use the three-argument form when the view will go into a known ViewGroup.
   */
  @NonNull
  public static ListGoalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGoalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent from the XML. Attachment is left to the next step, so the returned view is the
    // layout's own root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.list_goal_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in the fixed order below and returns a binding only if all of
   * them are found. The first missing ID ends the search and is reported by name.
   */
  @NonNull
  public static ListGoalDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call while id still
    // holds the ID that failed. For example, if depositImage and depositLabel resolve but
    // depositWrapper does not, id equals R.id.depositWrapper when control reaches the throw, and
    // the later IDs are never searched.
    missingId: {
      id = R.id.depositImage;
      // findChildViewById searches below rootView and returns null when no view has this ID. Its
      // generic result is assigned to ImageView, so a view with this ID of another type fails with
      // ClassCastException rather than at this null check.
      ImageView depositImage = ViewBindings.findChildViewById(rootView, id);
      if (depositImage == null) {
        break missingId;
      }

      id = R.id.depositLabel;
      TextView depositLabel = ViewBindings.findChildViewById(rootView, id);
      if (depositLabel == null) {
        break missingId;
      }

      id = R.id.depositWrapper;
      ConstraintLayout depositWrapper = ViewBindings.findChildViewById(rootView, id);
      if (depositWrapper == null) {
        break missingId;
      }

      id = R.id.goalDateLabel;
      TextView goalDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalDateLabel == null) {
        break missingId;
      }

      id = R.id.goalDateTitleLabel;
      TextView goalDateTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalDateTitleLabel == null) {
        break missingId;
      }

      id = R.id.goalLabel;
      TextView goalLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalLabel == null) {
        break missingId;
      }

      id = R.id.goalTitleLabel;
      TextView goalTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalTitleLabel == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.midGuideline;
      Guideline midGuideline = ViewBindings.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.percentLabel;
      TextView percentLabel = ViewBindings.findChildViewById(rootView, id);
      if (percentLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remainLabel;
      TextView remainLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainLabel == null) {
        break missingId;
      }

      id = R.id.remainTitleLabel;
      TextView remainTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainTitleLabel == null) {
        break missingId;
      }

      id = R.id.saveLabel;
      TextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      id = R.id.saveTitleLabel;
      TextView saveTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveTitleLabel == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.withdrawImage;
      ImageView withdrawImage = ViewBindings.findChildViewById(rootView, id);
      if (withdrawImage == null) {
        break missingId;
      }

      id = R.id.withdrawLabel;
      TextView withdrawLabel = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLabel == null) {
        break missingId;
      }

      id = R.id.withdrawWrapper;
      ConstraintLayout withdrawWrapper = ViewBindings.findChildViewById(rootView, id);
      if (withdrawWrapper == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The root is cast to ConstraintLayout,
      // so bind throws ClassCastException for a root of any other type even when every child was
      // found.
      return new ListGoalDetailBinding((ConstraintLayout) rootView, depositImage, depositLabel,
          depositWrapper, goalDateLabel, goalDateTitleLabel, goalLabel, goalTitleLabel, guideline1,
          guideline3, midGuideline, nameLabel, percentLabel, progressBar, remainLabel,
          remainTitleLabel, saveLabel, saveTitleLabel, timeLabel, withdrawImage, withdrawLabel,
          withdrawWrapper);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, so the message
    // names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to catch a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
