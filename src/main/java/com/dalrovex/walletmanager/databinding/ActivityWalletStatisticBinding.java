/*
 * Holds typed references to the views of the wallet statistic layout: image views, a date label,
 * wrapper layouts, a toolbar and a list. inflate builds the layout and hands its root to bind.
 * bind finds every required child before the private constructor runs, so a returned instance
 * never holds a null field. All fields are final, so they keep the views found at bind time even
 * if the hierarchy changes later.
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

import com.dalrovex.walletmanager.R;

public final class ActivityWalletStatisticBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backImage;

  public final ConstraintLayout contentView;

  public final TextView dateLabel;

  public final ConstraintLayout dateWrapper;

  public final ImageView nextImage;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final ConstraintLayout toolbarWrapper;

  private ActivityWalletStatisticBinding(ConstraintLayout rootView, ImageView backImage,
      ConstraintLayout contentView, TextView dateLabel, ConstraintLayout dateWrapper,
      ImageView nextImage, RecyclerView recyclerView, Toolbar toolbar,
      ConstraintLayout toolbarWrapper) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentView = contentView;
    this.dateLabel = dateLabel;
    this.dateWrapper = dateWrapper;
    this.nextImage = nextImage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWalletStatisticBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the root, so the caller must
    // supply them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  public static ActivityWalletStatisticBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here, even when attachToParent is true, makes inflate return the layout root
    // rather than the parent. The parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.activity_wallet_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWalletStatisticBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in declaration order and stop at the first failure. For example, if dateLabel is
    // absent, id holds R.id.dateLabel and dateWrapper, nextImage and the later views are never
    // searched.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // The root itself serves as contentView. This cast throws ClassCastException if the root is
      // not a ConstraintLayout, but only after backImage has been found.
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

      // The root is cast a second time for the rootView field, so rootView and contentView refer
      // to one object.
      return new ActivityWalletStatisticBinding((ConstraintLayout) rootView, backImage, contentView,
          dateLabel, dateWrapper, nextImage, recyclerView, toolbar, toolbarWrapper);
    }
    // The numeric id is mapped to its resource name for the message, and the method throws
    // NullPointerException instead of returning a partially filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
