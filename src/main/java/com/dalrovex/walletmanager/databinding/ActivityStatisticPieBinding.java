/*
 * Binds the views of activity_statistic_pie, including a TabLayout, a RecyclerView, a Toolbar, a
 * date label between two ImageViews, and their ConstraintLayout wrappers. Both inflate overloads
 * build the tree and call bind. bind checks eight children by id, takes contentView from the root,
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dalrovex.walletmanager.R;

@SuppressWarnings("all")
public final class ActivityStatisticPieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backImage and nextImage are separate ImageView fields, and bind requires both.
   */
  @NonNull
  public final ImageView backImage;

  /**
   * The root itself, assigned by cast in bind rather than found among the children.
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
  public final RecyclerView recyclerView;

  /**
   * The Material Components TabLayout. A layout widget of another class at this id throws
   * ClassCastException when assigned in bind.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarWrapper;

  private ActivityStatisticPieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ConstraintLayout contentView,
      @NonNull TextView dateLabel, @NonNull ConstraintLayout dateWrapper,
      @NonNull ImageView nextImage, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarWrapper) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentView = contentView;
    this.dateLabel = dateLabel;
    this.dateWrapper = dateWrapper;
    this.nextImage = nextImage;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticPieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticPieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root to parent happens separately
    // when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_statistic_pie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticPieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // backImage is checked first. If both backImage and recyclerView are missing, only backImage
      // is reported.
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // Cannot fail the id check. It throws ClassCastException only if the root is not a
      // ConstraintLayout.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbarWrapper is looked up last. If dateWrapper and toolbarWrapper are both missing, the
      // message names dateWrapper.
      id = R.id.toolbarWrapper;
      ConstraintLayout toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ActivityStatisticPieBinding((ConstraintLayout) rootView, backImage, contentView,
          dateLabel, dateWrapper, nextImage, recyclerView, tabLayout, toolbar, toolbarWrapper);
    }
    // id holds the value of the lookup that failed, which getResourceName expands to a full name
    // ending in id/ followed by the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
