/*
 * Binds the currency picker screen: a search field above a list, with a toolbar. Inflation and
 * binding follow a set order: inflate builds the tree, bind finds three children by id and treats
 * the root as contentView, and the first missing id aborts with an exception naming it.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

/**
 * Final view references, filled only by bind after every lookup succeeded.
 */
public final class ActivityCurrencyPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Is the root layout itself, so getRoot and this field return the same view.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller and passes arguments in this exact order.
   */
  private ActivityCurrencyPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchEditText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attachment happens below so the returned root is the
    // layout's own.
    View root = inflater.inflate(R.layout.activity_currency_picker, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return; id then names the view that was not found.
    missingId: {
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // Found by id under the root; the result is cast to EditText, so a mismatched view type
      // throws.
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCurrencyPickerBinding((ConstraintLayout) rootView, contentView,
          recyclerView, searchEditText, toolbar);
    }
    // Turns the failing numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
