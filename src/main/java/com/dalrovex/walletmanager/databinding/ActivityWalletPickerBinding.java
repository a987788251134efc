/*
 * Gives the wallet picker screen typed access to its toolbar and list, so callers need no repeated
 * id lookups. Both inflate variants build the layout and pass its root to bind, and bind checks
 * that every required child exists before it builds the holder. bind can also be called on a view
 * that was inflated elsewhere.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ActivityWalletPickerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child.
   */
  public final ConstraintLayout contentView;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  private ActivityWalletPickerBinding(ConstraintLayout rootView,
      ConstraintLayout contentView, RecyclerView recyclerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWalletPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWalletPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root and not the parent, which
    // is the view bind needs. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWalletPickerBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    ConstraintLayout contentView = (ConstraintLayout) rootView;

    int id;
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found.
    missingId: {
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

      return new ActivityWalletPickerBinding((ConstraintLayout) rootView, contentView,
          recyclerView, toolbar);
    }
    // getResourceName turns the numeric id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
