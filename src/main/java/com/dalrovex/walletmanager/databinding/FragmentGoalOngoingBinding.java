/*
 * Gives typed access to the views of the fragment_goal_ongoing layout, so callers do not repeat
 * findViewById calls. Both inflate overloads end in bind. bind looks up five required child views
 * by id and throws if any of them is absent. Otherwise it builds a single instance through the
 * private constructor, and every public field is then final and non-null.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class FragmentGoalOngoingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all five
   * lookups have returned a view.
   */
  private FragmentGoalOngoingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyDetailLabel, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTitleLabel, @NonNull ConstraintLayout emptyWrapper,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyDetailLabel = emptyDetailLabel;
    this.emptyImage = emptyImage;
    this.emptyTitleLabel = emptyTitleLabel;
    this.emptyWrapper = emptyWrapper;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a container's layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params, and
    // attaching is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_goal_ongoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalOngoingBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first view found
    // missing, and the lookups after it are skipped.
    missingId: {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentGoalOngoingBinding((ConstraintLayout) rootView, emptyDetailLabel,
          emptyImage, emptyTitleLabel, emptyWrapper, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
