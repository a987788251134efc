/*
 * Binds the transaction overview card layout: value and title labels for expense, income and net,
 * an overall title label, and an info image. Either inflate overload passes the new root to bind.
 * bind resolves all eight children in declaration order and refuses to build a binding if any is
 * missing, throwing with that child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListTransactionOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each amount label has a matching title label field, so the layout must provide both ids for
   * every pair.
   */
  @NonNull
  public final TextView expenseLabel;

  @NonNull
  public final TextView expenseTitleLabel;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final TextView incomeTitleLabel;

  /**
   * Must be an ImageView in the layout, otherwise the generic lookup fails with ClassCastException
   * at assignment.
   */
  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView netLabel;

  @NonNull
  public final TextView netTitleLabel;

  @NonNull
  public final TextView titleLabel;

  private ListTransactionOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expenseLabel, @NonNull TextView expenseTitleLabel,
      @NonNull TextView incomeLabel, @NonNull TextView incomeTitleLabel,
      @NonNull ImageView infoImageView, @NonNull TextView netLabel,
      @NonNull TextView netTitleLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.expenseLabel = expenseLabel;
    this.expenseTitleLabel = expenseTitleLabel;
    this.incomeLabel = incomeLabel;
    this.incomeTitleLabel = incomeTitleLabel;
    this.infoImageView = infoImageView;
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
  public static ListTransactionOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached card without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTransactionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout parameters
    // while keeping the view unattached.
    View root = inflater.inflate(R.layout.list_transaction_overview, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The supplied view must be a ConstraintLayout root; that cast is applied only after all eight
   * children are found.
   */
  @NonNull
  public static ListTransactionOverviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.expenseLabel;
      // The lookup order runs from expense to title. When several children are missing, the
      // earliest one in this order decides the reported id.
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

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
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

      // Reached only when every lookup returned non-null, so callers never see a partly filled
      // binding.
      return new ListTransactionOverviewBinding((ConstraintLayout) rootView, expenseLabel,
          expenseTitleLabel, incomeLabel, incomeTitleLabel, infoImageView, netLabel, netTitleLabel,
          titleLabel);
    }
    // Resolves the id of the first missing child into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
