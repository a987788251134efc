/*
 * Binds the wallet transaction pie layout: date navigation, empty-state views, a list and a
 * toolbar, with the same shape as the transaction overview binding but without a floating action
 * button. Both inflate variants inflate the layout and call bind. bind confirms that every
 * required child exists before it constructs the immutable holder. When no binding is returned,
 * the caller gets a NullPointerException that names the first view found missing.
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

public final class ActivityWalletTransactionPieBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set only by the private constructor, so callers read it
   * but cannot replace it.
   */
  public final ImageView backImage;

  public final ConstraintLayout contentView;

  public final TextView dateLabel;

  public final ConstraintLayout dateWrapper;

  public final ImageView emptyImage;

  public final TextView emptyTitleLabel;

  public final ConstraintLayout emptyWrapper;

  public final ImageView nextImage;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final ConstraintLayout toolbarWrapper;

  private ActivityWalletTransactionPieBinding(ConstraintLayout rootView, ImageView backImage,
      ConstraintLayout contentView, TextView dateLabel, ConstraintLayout dateWrapper,
      ImageView emptyImage, TextView emptyTitleLabel, ConstraintLayout emptyWrapper,
      ImageView nextImage, RecyclerView recyclerView, Toolbar toolbar,
      ConstraintLayout toolbarWrapper) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentView = contentView;
    this.dateLabel = dateLabel;
    this.dateWrapper = dateWrapper;
    this.emptyImage = emptyImage;
    this.emptyTitleLabel = emptyTitleLabel;
    this.emptyWrapper = emptyWrapper;
    this.nextImage = nextImage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWalletTransactionPieBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has no container to create layout params for the root, so a
    // later addView must supply them.
    return inflate(inflater, null, false);
  }

  public static ActivityWalletTransactionPieBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root even when attachToParent is true.
    // The manual addView below then does the attaching.
    View root = inflater.inflate(R.layout.activity_wallet_transaction_pie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWalletTransactionPieBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Because id is overwritten just before each lookup, after a break it equals the first
    // required id that was not found. For example, if emptyTitleLabel is absent, id is
    // R.id.emptyTitleLabel and emptyWrapper onward are not searched.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // The root doubles as contentView. The cast happens after backImage is found, so a root of
      // the wrong type with a missing backImage reports the missing id instead.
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

      // The empty-state image, title and wrapper are required here just as in the overview layout.
      // All three must be present in this layout for binding to succeed.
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

      // Both the rootView and contentView arguments are the same root object, one of them cast
      // again here.
      return new ActivityWalletTransactionPieBinding((ConstraintLayout) rootView, backImage,
          contentView, dateLabel, dateWrapper, emptyImage, emptyTitleLabel, emptyWrapper, nextImage,
          recyclerView, toolbar, toolbarWrapper);
    }
    // Converts the id to its package-qualified resource name, and throws NullPointerException
    // rather than returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
