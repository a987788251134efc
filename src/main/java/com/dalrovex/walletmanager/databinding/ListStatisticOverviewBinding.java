/*
 * Binds the views of the list_statistic_overview layout so callers get a title label, a divider
 * and income, expense and net label pairs as typed fields. Either inflate overload creates the
 * view tree and hands its root to bind. bind resolves the eight children by resource ID and either
 * builds an instance or throws, naming the first ID it did not find. All fields are final, so an
 * instance stays tied to the one tree it was bound to.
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

@SuppressWarnings("all")
public final class ListStatisticOverviewBinding implements ViewBinding {
  /**
   * Private because the ViewBinding interface exposes the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView expenseLabel;

  @NonNull
  public final TextView expenseTitleLabel;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final TextView incomeTitleLabel;

  @NonNull
  public final TextView netLabel;

  @NonNull
  public final TextView netTitleLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, so inflate and bind, which check every child first, are the only ways to construct an
   * instance.
   */
  private ListStatisticOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView expenseLabel, @NonNull TextView expenseTitleLabel,
      @NonNull TextView incomeLabel, @NonNull TextView incomeTitleLabel,
      @NonNull TextView netLabel, @NonNull TextView netTitleLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.expenseLabel = expenseLabel;
    this.expenseTitleLabel = expenseTitleLabel;
    this.incomeLabel = incomeLabel;
    this.incomeTitleLabel = incomeTitleLabel;
    this.netLabel = netLabel;
    this.netTitleLabel = netTitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStatisticOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStatisticOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params from the
    // parent without adding the view; when attachToParent is true the add happens just below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.list_statistic_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStatisticOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching, so a null result that breaks out of this block
    // leaves id holding the missing ID; if netLabel and titleLabel are both absent, netLabel is
    // checked first and is the one reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.incomeLabel;
      TextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.incomeTitleLabel;
      TextView incomeTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeTitleLabel == null) {
        break missingId;
      }

      id = R.id.netLabel;
      TextView netLabel = ViewBindings.findChildViewById(rootView, id);
      if (netLabel == null) {
        break missingId;
      }

      id = R.id.netTitleLabel;
      TextView netTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (netTitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ListStatisticOverviewBinding((ConstraintLayout) rootView, divider, expenseLabel,
          expenseTitleLabel, incomeLabel, incomeTitleLabel, netLabel, netTitleLabel, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
