/*
 * Gives typed access to the three TextViews of the list_category_overview layout: expenseLabel,
 * expenseTitleLabel and titleLabel. The inflate methods inflate the layout and then call bind, and
 * bind also accepts a root that was inflated elsewhere. Either way bind looks up each TextView and
 * builds the binding only when all three are present. Otherwise it throws a NullPointerException
 * that names the first absent id.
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

public final class ListCategoryOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView expenseLabel;

  @NonNull
  public final TextView expenseTitleLabel;

  @NonNull
  public final TextView titleLabel;

  private ListCategoryOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expenseLabel, @NonNull TextView expenseTitleLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.expenseLabel = expenseLabel;
    this.expenseTitleLabel = expenseTitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCategoryOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes give no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCategoryOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so parent only supplies layout params; the root is added to parent
    // below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_category_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCategoryOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks to the throw after this block, leaving id set to the view that was
    // not found. Checks go expenseLabel, expenseTitleLabel, titleLabel, so when only titleLabel is
    // absent the first two lookups pass and the third triggers the throw.
    missingId: {
      id = R.id.expenseLabel;
      TextView expenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (expenseLabel == null) {
        break missingId;
      }

      id = R.id.expenseTitleLabel;
      TextView expenseTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (expenseTitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ListCategoryOverviewBinding((ConstraintLayout) rootView, expenseLabel,
          expenseTitleLabel, titleLabel);
    }
    // Builds the message from the resource name of id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
