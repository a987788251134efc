/*
 * Wraps an inflated widget_main layout, whose root is a LinearLayout, and keeps references to its
 * expense and income LinearLayouts. Both inflate overloads end in bind, which resolves the two
 * children by id, expense first, and builds the instance only when both are found. Otherwise it
 * throws a NullPointerException naming the missing id.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class WidgetMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expenseButton;

  @NonNull
  public final LinearLayout incomeButton;

  private WidgetMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout expenseButton,
      @NonNull LinearLayout incomeButton) {
    this.rootView = rootView;
    this.expenseButton = expenseButton;
    this.incomeButton = incomeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that the root takes the parent's layout params without being
    // attached; attachment is then done here only when asked. Passing a null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.widget_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, and id is left
    // holding the id that was not found.
    missingId: {
      id = R.id.expenseButton;
      LinearLayout expenseButton = ViewBindings.findChildViewById(rootView, id);
      if (expenseButton == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so a missing incomeButton is reported by its own name
      // and not as expenseButton.
      id = R.id.incomeButton;
      LinearLayout incomeButton = ViewBindings.findChildViewById(rootView, id);
      if (incomeButton == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, or a ClassCastException is thrown.
      return new WidgetMainBinding((LinearLayout) rootView, expenseButton, incomeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
