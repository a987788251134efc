/*
 * Wraps the list_wallet_header layout, giving typed access to its fifteen named children: the
 * adjust button, the amount, the expense, income, initial and transfer value and title labels, the
 * name and excluded-hint labels, and the image with its wrappers. Both inflate overloads produce a
 * view tree and pass it to bind, which resolves each child once in a fixed order and then calls
 * the private constructor. The first missing id stops the lookup and is reported in a
 * NullPointerException, so a binding only exists when every field is non-null.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListWalletHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only Button in this binding; all other children are TextViews, an ImageView or
   * ConstraintLayouts.
   */
  @NonNull
  public final Button adjustButton;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView excludedHintLabel;

  @NonNull
  public final TextView expenseLabel;

  @NonNull
  public final TextView expenseTitleLabel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout imageWrapper;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final TextView incomeTitleLabel;

  @NonNull
  public final TextView initialLabel;

  @NonNull
  public final TextView initialTitleLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ConstraintLayout nameWrapper;

  @NonNull
  public final TextView transferLabel;

  @NonNull
  public final TextView transferTitleLabel;

  /**
   * Private so bind stays the only way in. Eleven parameters are TextViews, so the argument order
   * in bind's call is what keeps each label on its own field; a swap would still compile.
   */
  private ListWalletHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button adjustButton,
      @NonNull TextView amountLabel, @NonNull TextView excludedHintLabel,
      @NonNull TextView expenseLabel, @NonNull TextView expenseTitleLabel,
      @NonNull ImageView imageView, @NonNull ConstraintLayout imageWrapper,
      @NonNull TextView incomeLabel, @NonNull TextView incomeTitleLabel,
      @NonNull TextView initialLabel, @NonNull TextView initialTitleLabel,
      @NonNull TextView nameLabel, @NonNull ConstraintLayout nameWrapper,
      @NonNull TextView transferLabel, @NonNull TextView transferTitleLabel) {
    this.rootView = rootView;
    this.adjustButton = adjustButton;
    this.amountLabel = amountLabel;
    this.excludedHintLabel = excludedHintLabel;
    this.expenseLabel = expenseLabel;
    this.expenseTitleLabel = expenseTitleLabel;
    this.imageView = imageView;
    this.imageWrapper = imageWrapper;
    this.incomeLabel = incomeLabel;
    this.incomeTitleLabel = incomeTitleLabel;
    this.initialLabel = initialLabel;
    this.initialTitleLabel = initialTitleLabel;
    this.nameLabel = nameLabel;
    this.nameWrapper = nameWrapper;
    this.transferLabel = transferLabel;
    this.transferTitleLabel = transferTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_wallet_header, parent, false);
    if (attachToParent) {
      // Added before bind, so when a child is missing the root is already in the parent when the
      // exception leaves this method.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks to the error path below; success leaves only through the return
    // at the end of the block.
    missingId: {
      id = R.id.adjustButton;
      Button adjustButton = ViewBindings.findChildViewById(rootView, id);
      if (adjustButton == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.excludedHintLabel;
      TextView excludedHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (excludedHintLabel == null) {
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      ConstraintLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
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

      id = R.id.initialLabel;
      TextView initialLabel = ViewBindings.findChildViewById(rootView, id);
      if (initialLabel == null) {
        break missingId;
      }

      id = R.id.initialTitleLabel;
      TextView initialTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (initialTitleLabel == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nameWrapper;
      ConstraintLayout nameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nameWrapper == null) {
        break missingId;
      }

      id = R.id.transferLabel;
      TextView transferLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferLabel == null) {
        break missingId;
      }

      id = R.id.transferTitleLabel;
      TextView transferTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferTitleLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have returned non-null views.
      return new ListWalletHeaderBinding((ConstraintLayout) rootView, adjustButton, amountLabel,
          excludedHintLabel, expenseLabel, expenseTitleLabel, imageView, imageWrapper, incomeLabel,
          incomeTitleLabel, initialLabel, initialTitleLabel, nameLabel, nameWrapper, transferLabel,
          transferTitleLabel);
    }
    // For example, if adjustButton and amountLabel are found but excludedHintLabel is not, the
    // third lookup breaks with id equal to R.id.excludedHintLabel, and getResourceName expands it
    // into a full package:id/excludedHintLabel name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
