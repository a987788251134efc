/*
 * Wraps the weekly statistic row layout so callers get typed handles to its amount, date, day and
 * transaction labels instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind resolves every required child and throws before any binding
 * object exists if one is absent.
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

public final class ListStatisticWeeklyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dayLabel;

  /**
   * Not a separate child: bind stores the root itself here, so labelWrapper and getRoot() return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout labelWrapper;

  @NonNull
  public final TextView transLabel;

  private ListStatisticWeeklyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull TextView dateLabel, @NonNull TextView dayLabel,
      @NonNull ConstraintLayout labelWrapper, @NonNull TextView transLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.dateLabel = dateLabel;
    this.dayLabel = dayLabel;
    this.labelWrapper = labelWrapper;
    this.transLabel = transLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStatisticWeeklyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStatisticWeeklyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout parameters from it without
    // attaching, so attachment happens only below when asked.
    View root = inflater.inflate(R.layout.list_statistic_weekly_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStatisticWeeklyItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException instead
      // of taking the missing-id path.
      ConstraintLayout labelWrapper = (ConstraintLayout) rootView;

      id = R.id.transLabel;
      TextView transLabel = ViewBindings.findChildViewById(rootView, id);
      if (transLabel == null) {
        break missingId;
      }

      return new ListStatisticWeeklyItemBinding((ConstraintLayout) rootView, amountLabel, dateLabel,
          dayLabel, labelWrapper, transLabel);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
