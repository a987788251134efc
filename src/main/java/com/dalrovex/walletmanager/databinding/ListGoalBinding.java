/*
 * Binds list_goal, a ConstraintLayout row with date, name and remaining TextViews and a
 * DonutProgress ring from the circleprogress library. inflate builds the view tree and bind
 * requires all four children, failing on the first one missing in the order dateLabel, nameLabel,
 * progressBar, remainingLabel. An object exists only once every lookup succeeds.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.dalrovex.walletmanager.R;

public final class ListGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView nameLabel;

  /**
   * A DonutProgress rather than an Android ProgressBar, so callers use that library's methods even
   * though other bindings use the same field name for a ProgressBar.
   */
  @NonNull
  public final DonutProgress progressBar;

  @NonNull
  public final TextView remainingLabel;

  private ListGoalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateLabel,
      @NonNull TextView nameLabel, @NonNull DonutProgress progressBar,
      @NonNull TextView remainingLabel) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.nameLabel = nameLabel;
    this.progressBar = progressBar;
    this.remainingLabel = remainingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root comes back for bind; attaching, when requested,
    // is done by hand below.
    View root = inflater.inflate(R.layout.list_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGoalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The lookup result is cast to DonutProgress on assignment, so a plain ProgressBar with this
      // id in the layout fails here with ClassCastException rather than reaching the missing-id
      // error.
      DonutProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remainingLabel;
      TextView remainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingLabel == null) {
        break missingId;
      }

      return new ListGoalBinding((ConstraintLayout) rootView, dateLabel, nameLabel, progressBar,
          remainingLabel);
    }
    // getResourceName gives the full name of the id left from the failed lookup, for example one
    // ending in id/remainingLabel when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
