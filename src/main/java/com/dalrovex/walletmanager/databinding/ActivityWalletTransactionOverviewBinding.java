/*
 * Binds the wallet transaction overview layout: date navigation images and label, an empty-state
 * group of image, title and wrapper, a floating action button, a list and a toolbar. inflate
 * builds the layout and forwards its root to bind. bind searches for each required child in a
 * fixed order and fails on the first one that is missing. A returned instance therefore has all
 * twelve view fields set, plus the root returned by getRoot, which is the same object as
 * contentView.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalrovex.walletmanager.R;

public final class ActivityWalletTransactionOverviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backImage;

  public final ConstraintLayout contentView;

  public final TextView dateLabel;

  public final ConstraintLayout dateWrapper;

  public final ImageView emptyImage;

  public final TextView emptyTitleLabel;

  public final ConstraintLayout emptyWrapper;

  /**
   * The floating action button is a Material component. It is required like the others, so a
   * layout without it cannot be bound at all.
   */
  public final FloatingActionButton fab;

  public final ImageView nextImage;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final ConstraintLayout toolbarWrapper;

  private ActivityWalletTransactionOverviewBinding(ConstraintLayout rootView, ImageView backImage,
      ConstraintLayout contentView, TextView dateLabel, ConstraintLayout dateWrapper,
      ImageView emptyImage, TextView emptyTitleLabel, ConstraintLayout emptyWrapper,
      FloatingActionButton fab, ImageView nextImage, RecyclerView recyclerView, Toolbar toolbar,
      ConstraintLayout toolbarWrapper) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentView = contentView;
    this.dateLabel = dateLabel;
    this.dateWrapper = dateWrapper;
    this.emptyImage = emptyImage;
    this.emptyTitleLabel = emptyTitleLabel;
    this.emptyWrapper = emptyWrapper;
    this.fab = fab;
    this.nextImage = nextImage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWalletTransactionOverviewBinding inflate(LayoutInflater inflater) {
    // A null parent with no attachment gives a detached root, whose layout params the caller must
    // provide when adding it.
    return inflate(inflater, null, false);
  }

  public static ActivityWalletTransactionOverviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's own root, which
    // bind expects. A true value would make it return the parent instead.
    View root = inflater.inflate(R.layout.activity_wallet_transaction_overview, parent, false);
    // A null parent combined with attachToParent true fails at addView with NullPointerException,
    // after the inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWalletTransactionOverviewBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each step records the id it is about to search for. A failed lookup then exits the labeled
    // block, leaving that id for the error message after it.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // Reusing the root as contentView means a root of any other type throws ClassCastException
      // here, once backImage has been found.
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

      // The three empty-state views are all mandatory. Even if a screen only shows them while the
      // list has no entries, each must exist in the layout, or binding stops here.
      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyTitleLabel;
      TextView emptyTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleLabel == null) {
        break missingId;
      }

      id = R.id.emptyWrapper;
      ConstraintLayout emptyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emptyWrapper == null) {
        break missingId;
      }

      // The generic findChildViewById infers FloatingActionButton from the assignment. A view with
      // this id but of another type fails with ClassCastException, not with the missing-id
      // message.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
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

      // Arguments follow the constructor's parameter order exactly. Reordering either side
      // silently swaps same-typed fields such as the ImageViews or ConstraintLayouts.
      return new ActivityWalletTransactionOverviewBinding((ConstraintLayout) rootView, backImage,
          contentView, dateLabel, dateWrapper, emptyImage, emptyTitleLabel, emptyWrapper, fab,
          nextImage, recyclerView, toolbar, toolbarWrapper);
    }
    // The numeric id left from the failed step becomes a readable resource name, so the exception
    // names the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
