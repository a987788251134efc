/*
 * Wraps an inflated popup_filter_statistic layout, whose root is a ConstraintLayout, and keeps a
 * direct reference to its single CheckBox. Both inflate overloads end in bind, which finds the
 * checkbox by id and passes it to the private constructor, or throws if it is absent.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class PopupFilterStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxOption1;

  private PopupFilterStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxOption1) {
    this.rootView = rootView;
    this.checkboxOption1 = checkboxOption1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that the parent only supplies layout params; attachment is
    // then done by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_filter_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterStatisticBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the labeled block skips the return and falls to the error path, where
    // id still names the missing view.
    missingId: {
      id = R.id.checkboxOption1;
      CheckBox checkboxOption1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOption1 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type throws
      // ClassCastException.
      return new PopupFilterStatisticBinding((ConstraintLayout) rootView, checkboxOption1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
