/*
 * Binds the pie variant of the wallet statistic layout, which adds a Material TabLayout to the
 * date controls, toolbar and list of the statistic screen. Callers either inflate a new layout or
 * pass an existing root to bind. bind verifies every required child before the private constructor
 * is reached, so each public field of a returned instance is non-null. getRoot and contentView
 * both expose the top-level ConstraintLayout.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dalrovex.walletmanager.R;

public final class ActivityWalletStatisticPieBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backImage;

  public final ConstraintLayout contentView;

  public final TextView dateLabel;

  public final ConstraintLayout dateWrapper;

  public final ImageView nextImage;

  public final RecyclerView recyclerView;

  /**
   * Comes from the Material components library. A layout whose tabLayout id sits on another widget
   * type fails the generic return of findChildViewById with ClassCastException rather than with
   * the missing-view exception.
   */
  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final ConstraintLayout toolbarWrapper;

  private ActivityWalletStatisticPieBinding(ConstraintLayout rootView, ImageView backImage,
      ConstraintLayout contentView, TextView dateLabel, ConstraintLayout dateWrapper,
      ImageView nextImage, RecyclerView recyclerView, TabLayout tabLayout, Toolbar toolbar,
      ConstraintLayout toolbarWrapper) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWalletStatisticPieBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller is responsible for adding the
    // returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static ActivityWalletStatisticPieBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens only through addView below,
    // so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_wallet_statistic_pie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWalletStatisticPieBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // id always holds the identifier of the lookup currently in progress, which is why a break out
    // of this block can report exactly which view was missing.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // contentView is the root cast to ConstraintLayout, not a looked-up child, so it can never
      // trigger the missing-view path.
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

      // The tab layout is checked after recyclerView and before toolbar. When several views are
      // absent, the message reports the one that comes first in this sequence.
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

      id = R.id.toolbarWrapper;
      ConstraintLayout toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }

      return new ActivityWalletStatisticPieBinding((ConstraintLayout) rootView, backImage,
          contentView, dateLabel, dateWrapper, nextImage, recyclerView, tabLayout, toolbar,
          toolbarWrapper);
    }
    // Reached only through a break, when one findChildViewById call returned null. The resource
    // name in the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
