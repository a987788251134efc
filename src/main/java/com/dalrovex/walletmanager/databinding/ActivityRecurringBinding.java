/*
 * Gives typed access to the views of the activity_recurring layout: a toolbar, a RecyclerView and
 * the empty* views. inflate builds the tree and delegates to bind, which resolves each required
 * child by id in a fixed order. bind throws on the first child that is missing; on success it
 * builds a binding whose fields are final for its lifetime. contentView and the private rootView
 * hold the same root ConstraintLayout.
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

import com.dalrovex.walletmanager.R;

public final class ActivityRecurringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView emptyDetailLabel;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitleLabel;

  @NonNull
  public final ConstraintLayout emptyWrapper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRecurringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView emptyDetailLabel,
      @NonNull ImageView emptyImage, @NonNull TextView emptyTitleLabel,
      @NonNull ConstraintLayout emptyWrapper, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyDetailLabel = emptyDetailLabel;
    this.emptyImage = emptyImage;
    this.emptyTitleLabel = emptyTitleLabel;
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
  public static ActivityRecurringBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller must place getRoot() in
    // the window or a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecurringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attachToRoot gives the root layout params suited to the
    // parent while keeping the inflated view, not the parent, as the return value.
    View root = inflater.inflate(R.layout.activity_recurring, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecurringBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      // The root doubles as contentView, so no id lookup is needed for it; a root that is not a
      // ConstraintLayout fails here with ClassCastException before any child is searched.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // Each step sets id before searching so that a break leaves id pointing at the view that
      // failed. If emptyImage is missing, only emptyDetailLabel has been checked and the error
      // names emptyImage.
      id = R.id.emptyDetailLabel;
      TextView emptyDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyDetailLabel == null) {
        break missingId;
      }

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

      // The same root object fills both the rootView and the contentView slots.
      return new ActivityRecurringBinding((ConstraintLayout) rootView, contentView, emptyDetailLabel,
          emptyImage, emptyTitleLabel, emptyWrapper, recyclerView, toolbar);
    }
    // Only a failed lookup reaches this point, because the success path returns inside the
    // labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
