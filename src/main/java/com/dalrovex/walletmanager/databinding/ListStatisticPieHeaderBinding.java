/*
 * Binds the list_statistic_pie_header layout, exposing its root and a single MPAndroidChart pie
 * chart. Inflate builds the view tree and passes it to bind, which looks up the chart and either
 * wraps it with the root or throws naming the missing ID.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.dalrovex.walletmanager.R;

@SuppressWarnings("all")
public final class ListStatisticPieHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChart pieChart;

  private ListStatisticPieHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChart pieChart) {
    this.rootView = rootView;
    this.pieChart = pieChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStatisticPieHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStatisticPieHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_statistic_pie_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStatisticPieHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one ID is checked, so a failure here always reports pieChart; the search covers the
    // root's descendants, not the root itself.
    missingId: {
      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; otherwise the cast throws.
      return new ListStatisticPieHeaderBinding((ConstraintLayout) rootView, pieChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
