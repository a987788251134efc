/*
 * Wraps the list_statistic_pie_empty layout; because no child view is looked up, the binding holds
 * only the root, which inflate builds and bind checks and casts.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrovex.walletmanager.R;

@SuppressWarnings("all")
public final class ListStatisticPieEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListStatisticPieEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStatisticPieEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStatisticPieEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_statistic_pie_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStatisticPieEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is on the root itself; a null root throws with the
    // message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new ListStatisticPieEmptyBinding((ConstraintLayout) rootView);
  }
}
