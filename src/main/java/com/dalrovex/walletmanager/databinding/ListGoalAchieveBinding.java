/*
 * Binds list_goal_achieve, a ConstraintLayout row with three TextViews for an achieve date, a goal
 * and a name. inflate creates the view tree and passes its root to bind, which finds each TextView
 * by id and only then calls the private constructor, so every field of a returned object is
 * non-null.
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

import com.dalrovex.walletmanager.R;

public final class ListGoalAchieveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView achieveDateLabel;

  @NonNull
  public final TextView goalLabel;

  @NonNull
  public final TextView nameLabel;

  /**
   * Only bind calls this, passing the views in declaration order.
   */
  private ListGoalAchieveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView achieveDateLabel, @NonNull TextView goalLabel, @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.achieveDateLabel = achieveDateLabel;
    this.goalLabel = goalLabel;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGoalAchieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGoalAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row's own root; with attachToParent true the root is added
    // to parent afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.list_goal_achieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGoalAchieveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run achieveDateLabel, goalLabel, nameLabel; the first that returns null breaks out
    // with id still holding its resource id, which is then turned into a name for the error
    // message.
    missingId: {
      id = R.id.achieveDateLabel;
      TextView achieveDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (achieveDateLabel == null) {
        break missingId;
      }

      id = R.id.goalLabel;
      TextView goalLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalLabel == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      return new ListGoalAchieveBinding((ConstraintLayout) rootView, achieveDateLabel, goalLabel,
          nameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
