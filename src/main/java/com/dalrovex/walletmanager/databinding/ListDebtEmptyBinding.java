/*
 * Wraps the list_debt_empty layout, which has no child views bound, so the binding holds only its
 * ConstraintLayout root. Both inflate methods inflate that layout and pass the result to bind,
 * which checks only that the root is non-null and a ConstraintLayout.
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

public final class ListDebtEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListDebtEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDebtEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDebtEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; a true attachToParent adds the root
    // by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_debt_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDebtEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is on the root itself: a null root throws a
    // NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ListDebtEmptyBinding((ConstraintLayout) rootView);
  }
}
