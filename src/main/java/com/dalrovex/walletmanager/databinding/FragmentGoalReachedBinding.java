/*
 * Binds the fragment_goal_reached layout, which has the same five child ids and view types as the
 * ongoing-goal binding. inflate creates the view tree and passes its root to bind. bind checks
 * each required view in a fixed order and either returns a fully populated instance or throws
 * naming the first absent id. The root ConstraintLayout is kept privately and exposed through
 * getRoot.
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

public final class FragmentGoalReachedBinding implements ViewBinding {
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
   * Only bind reaches this constructor, and it does so after every lookup has succeeded, so none
   * of the stored references can be null.
   */
  private FragmentGoalReachedBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentGoalReachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the root's layout params from
    // parent while leaving the attach decision to the flag. A true flag with a null parent fails
    // at parent.addView.
    View root = inflater.inflate(R.layout.fragment_goal_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalReachedBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction and falls through to the throw, with
    // id still holding the view that failed. The order of the lookups decides which id is reported
    // when several are missing.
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

      // rootView is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new FragmentGoalReachedBinding((ConstraintLayout) rootView, emptyDetailLabel,
          emptyImage, emptyTitleLabel, emptyWrapper, recyclerView);
    }
    // For example, if emptyImage is absent, id still equals R.id.emptyImage, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
