/*
 * Gives typed access to the activity_goal_detail layout, which needs only a RecyclerView and a
 * Toolbar under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * casts the root, finds both children by id and builds the binding, or throws naming the first
 * absent id.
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

public final class ActivityGoalDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGoalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_goal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalDetailBinding bind(@NonNull View rootView) {
    ConstraintLayout contentView = (ConstraintLayout) rootView;

    int id;
    // If recyclerView is missing, toolbar is never looked up and the message names recyclerView.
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

      return new ActivityGoalDetailBinding((ConstraintLayout) rootView, contentView, recyclerView,
          toolbar);
    }
    // id still holds the failed lookup's id, which is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
