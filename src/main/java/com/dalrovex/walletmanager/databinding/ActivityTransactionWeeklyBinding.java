/*
 * Holds typed references to the views of activity_transaction_weekly: the record list, the
 * empty-state wrapper and the toolbar, plus the root under the name contentView. bind resolves the
 * three children by id and stops with a NullPointerException naming the first missing one. So a
 * returned binding always has every field set.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

/**
 * Typed holder for activity_transaction_weekly: the week's records with the empty state.
 */
public final class ActivityTransactionWeeklyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object getRoot returns; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout emptyWrapper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTransactionWeeklyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentView, @NonNull ConstraintLayout emptyWrapper, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyWrapper = emptyWrapper;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a parent passed in only sets the root's layout parameters. The addView
    // below needs that parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transaction_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionWeeklyBinding bind(@NonNull View rootView) {
    int id;
    // The checks run emptyWrapper, recyclerView, toolbar, and id keeps the id of the view not
    // found when control leaves the block.
    missingId: {
      id = R.id.emptyWrapper;
      ConstraintLayout emptyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emptyWrapper == null) {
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

      ConstraintLayout contentView = (ConstraintLayout) rootView;

      return new ActivityTransactionWeeklyBinding((ConstraintLayout) rootView, contentView, emptyWrapper, recyclerView, toolbar);
    }
    // getResourceName gives the readable id name, so the exception names the missing view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
