/*
 * Binds the marker view layout, whose LinearLayout root holds an amount text view and a date text
 * view. inflate builds the tree and defers to bind, which finds both children and wraps them, or
 * throws naming the first one missing.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class MarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView dateLabel;

  private MarkerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView amountLabel,
      @NonNull TextView dateLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.dateLabel = dateLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is typed LinearLayout, so the layout must use that class at its top level.
    return rootView;
  }

  @NonNull
  public static MarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the LinearLayout itself comes back rather than the parent.
    View root = inflater.inflate(R.layout.marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerViewBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // amountLabel is checked before dateLabel, so with both absent the message names amountLabel.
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

      // The LinearLayout cast fails with ClassCastException for any other root type.
      return new MarkerViewBinding((LinearLayout) rootView, amountLabel, dateLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
