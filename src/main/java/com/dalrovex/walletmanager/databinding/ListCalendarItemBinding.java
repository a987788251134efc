/*
 * Binds the list_calendar_item layout to eight typed child fields and its ConstraintLayout root.
 * inflate builds the tree and passes the root to bind, which resolves the ids in a fixed order and
 * throws with the first missing id's resource name. Only when all eight are found does it call the
 * private constructor, which stores them in final fields. Three text fields use AutofitTextView,
 * so the layout must declare that class under those ids.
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

import me.grantland.widget.AutofitTextView;

public final class ListCalendarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four separator fields are typed as plain View, so any view class in the layout satisfies
   * the lookup, but callers only get View methods without a cast.
   */
  @NonNull
  public final View bottomSeparatorView;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final View endSeparatorView;

  /**
   * expenseLabel, incomeLabel and totalLabel are typed as the imported AutofitTextView; if the
   * layout declares a plain TextView under one of these ids, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AutofitTextView expenseLabel;

  @NonNull
  public final AutofitTextView incomeLabel;

  @NonNull
  public final View startSeparatorView;

  @NonNull
  public final View topSeparatorView;

  @NonNull
  public final AutofitTextView totalLabel;

  /**
   * Stores references without null checks, relying on bind having rejected every missing view.
   */
  private ListCalendarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparatorView, @NonNull TextView dayLabel,
      @NonNull View endSeparatorView, @NonNull AutofitTextView expenseLabel,
      @NonNull AutofitTextView incomeLabel, @NonNull View startSeparatorView,
      @NonNull View topSeparatorView, @NonNull AutofitTextView totalLabel) {
    this.rootView = rootView;
    this.bottomSeparatorView = bottomSeparatorView;
    this.dayLabel = dayLabel;
    this.endSeparatorView = endSeparatorView;
    this.expenseLabel = expenseLabel;
    this.incomeLabel = incomeLabel;
    this.startSeparatorView = startSeparatorView;
    this.topSeparatorView = topSeparatorView;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root LayoutParams of the parent's
    // type and returns the root itself, which bind requires; attaching happens by hand below.
    View root = inflater.inflate(R.layout.list_calendar_item, parent, false);
    // A null parent with a true flag throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCalendarItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run bottomSeparatorView, dayLabel, endSeparatorView, expenseLabel, incomeLabel,
    // startSeparatorView, topSeparatorView, totalLabel; if dayLabel and totalLabel are both
    // missing, only dayLabel is named.
    missingId: {
      id = R.id.bottomSeparatorView;
      View bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.endSeparatorView;
      View endSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (endSeparatorView == null) {
        break missingId;
      }

      id = R.id.expenseLabel;
      AutofitTextView expenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (expenseLabel == null) {
        break missingId;
      }

      id = R.id.incomeLabel;
      AutofitTextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.startSeparatorView;
      View startSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (startSeparatorView == null) {
        break missingId;
      }

      id = R.id.topSeparatorView;
      View topSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (topSeparatorView == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      AutofitTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast can still throw if rootView is
      // not a ConstraintLayout.
      return new ListCalendarItemBinding((ConstraintLayout) rootView, bottomSeparatorView, dayLabel,
          endSeparatorView, expenseLabel, incomeLabel, startSeparatorView, topSeparatorView,
          totalLabel);
    }
    // Uses the id left by the failed lookup, so the message shows its package:id/name form, for
    // example one ending in ":id/dayLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
