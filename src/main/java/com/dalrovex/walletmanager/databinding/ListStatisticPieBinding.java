/*
 * Binds the list_statistic_pie layout, which holds a pie chart from the MPAndroidChart library, a
 * title label, a divider and a mid guideline. It also holds five numbered sets, each made of a
 * container, a label, a percent label and a plain view. Either inflate overload builds the tree
 * and passes it to bind, which looks up all 24 children by ID in a fixed order. bind then returns
 * an instance holding them with the root, or throws naming the first ID not found. Callers reach
 * the chart and the numbered views through public final fields that never change after
 * construction.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.dalrovex.walletmanager.R;

@SuppressWarnings("all")
public final class ListStatisticPieBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only access to it, as the ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID only, so any View subclass the layout uses for this ID is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Typed as the ConstraintLayout Guideline helper; if the layout gives this ID to another view
   * type, bind fails at the assignment instead of returning null.
   */
  @NonNull
  public final Guideline midGuideline;

  /**
   * Chart from com.github.mikephil.charting; this class only finds it and sets no data or styling
   * on it.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * The pieStat, pieStatLabel, pieStatPercentLabel and pieStatView groups are bound one index at a
   * time with no array. Changing how many there are means editing the fields, the constructor, the
   * lookups in bind and the final constructor call together.
   */
  @NonNull
  public final ConstraintLayout pieStat1;

  @NonNull
  public final ConstraintLayout pieStat2;

  @NonNull
  public final ConstraintLayout pieStat3;

  @NonNull
  public final ConstraintLayout pieStat4;

  @NonNull
  public final ConstraintLayout pieStat5;

  @NonNull
  public final TextView pieStatLabel1;

  @NonNull
  public final TextView pieStatLabel2;

  @NonNull
  public final TextView pieStatLabel3;

  @NonNull
  public final TextView pieStatLabel4;

  @NonNull
  public final TextView pieStatLabel5;

  @NonNull
  public final TextView pieStatPercentLabel1;

  @NonNull
  public final TextView pieStatPercentLabel2;

  @NonNull
  public final TextView pieStatPercentLabel3;

  @NonNull
  public final TextView pieStatPercentLabel4;

  @NonNull
  public final TextView pieStatPercentLabel5;

  /**
   * Typed as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View pieStatView1;

  @NonNull
  public final View pieStatView2;

  @NonNull
  public final View pieStatView3;

  @NonNull
  public final View pieStatView4;

  @NonNull
  public final View pieStatView5;

  @NonNull
  public final TextView titleLabel;

  /**
   * Parameter order must match the argument order in the constructor call at the end of bind; many
   * parameters share a type, so a swap would still compile and bind the wrong view.
   */
  private ListStatisticPieBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline midGuideline, @NonNull PieChart pieChart,
      @NonNull ConstraintLayout pieStat1, @NonNull ConstraintLayout pieStat2,
      @NonNull ConstraintLayout pieStat3, @NonNull ConstraintLayout pieStat4,
      @NonNull ConstraintLayout pieStat5, @NonNull TextView pieStatLabel1,
      @NonNull TextView pieStatLabel2, @NonNull TextView pieStatLabel3,
      @NonNull TextView pieStatLabel4, @NonNull TextView pieStatLabel5,
      @NonNull TextView pieStatPercentLabel1, @NonNull TextView pieStatPercentLabel2,
      @NonNull TextView pieStatPercentLabel3, @NonNull TextView pieStatPercentLabel4,
      @NonNull TextView pieStatPercentLabel5, @NonNull View pieStatView1,
      @NonNull View pieStatView2, @NonNull View pieStatView3, @NonNull View pieStatView4,
      @NonNull View pieStatView5, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.midGuideline = midGuideline;
    this.pieChart = pieChart;
    this.pieStat1 = pieStat1;
    this.pieStat2 = pieStat2;
    this.pieStat3 = pieStat3;
    this.pieStat4 = pieStat4;
    this.pieStat5 = pieStat5;
    this.pieStatLabel1 = pieStatLabel1;
    this.pieStatLabel2 = pieStatLabel2;
    this.pieStatLabel3 = pieStatLabel3;
    this.pieStatLabel4 = pieStatLabel4;
    this.pieStatLabel5 = pieStatLabel5;
    this.pieStatPercentLabel1 = pieStatPercentLabel1;
    this.pieStatPercentLabel2 = pieStatPercentLabel2;
    this.pieStatPercentLabel3 = pieStatPercentLabel3;
    this.pieStatPercentLabel4 = pieStatPercentLabel4;
    this.pieStatPercentLabel5 = pieStatPercentLabel5;
    this.pieStatView1 = pieStatView1;
    this.pieStatView2 = pieStatView2;
    this.pieStatView3 = pieStatView3;
    this.pieStatView4 = pieStatView4;
    this.pieStatView5 = pieStatView5;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStatisticPieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStatisticPieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; attachToParent true then adds
    // the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_statistic_pie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStatisticPieBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its ID in id before searching, so a break out of this labelled block
    // leaves id naming the absent view. Across the 24 checks in this fixed order, if pieStatLabel3
    // and titleLabel were both missing, pieStatLabel3 comes first and is the one reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.midGuideline;
      // findChildViewById is generic and takes its type from this assignment, so a view of another
      // class carrying this ID throws ClassCastException here.
      Guideline midGuideline = ViewBindings.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pieStat1;
      ConstraintLayout pieStat1 = ViewBindings.findChildViewById(rootView, id);
      if (pieStat1 == null) {
        break missingId;
      }

      id = R.id.pieStat2;
      ConstraintLayout pieStat2 = ViewBindings.findChildViewById(rootView, id);
      if (pieStat2 == null) {
        break missingId;
      }

      id = R.id.pieStat3;
      ConstraintLayout pieStat3 = ViewBindings.findChildViewById(rootView, id);
      if (pieStat3 == null) {
        break missingId;
      }

      id = R.id.pieStat4;
      ConstraintLayout pieStat4 = ViewBindings.findChildViewById(rootView, id);
      if (pieStat4 == null) {
        break missingId;
      }

      id = R.id.pieStat5;
      ConstraintLayout pieStat5 = ViewBindings.findChildViewById(rootView, id);
      if (pieStat5 == null) {
        break missingId;
      }

      id = R.id.pieStatLabel1;
      TextView pieStatLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatLabel1 == null) {
        break missingId;
      }

      id = R.id.pieStatLabel2;
      TextView pieStatLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatLabel2 == null) {
        break missingId;
      }

      id = R.id.pieStatLabel3;
      TextView pieStatLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatLabel3 == null) {
        break missingId;
      }

      id = R.id.pieStatLabel4;
      TextView pieStatLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatLabel4 == null) {
        break missingId;
      }

      id = R.id.pieStatLabel5;
      TextView pieStatLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatLabel5 == null) {
        break missingId;
      }

      id = R.id.pieStatPercentLabel1;
      TextView pieStatPercentLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatPercentLabel1 == null) {
        break missingId;
      }

      id = R.id.pieStatPercentLabel2;
      TextView pieStatPercentLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatPercentLabel2 == null) {
        break missingId;
      }

      id = R.id.pieStatPercentLabel3;
      TextView pieStatPercentLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatPercentLabel3 == null) {
        break missingId;
      }

      id = R.id.pieStatPercentLabel4;
      TextView pieStatPercentLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatPercentLabel4 == null) {
        break missingId;
      }

      id = R.id.pieStatPercentLabel5;
      TextView pieStatPercentLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatPercentLabel5 == null) {
        break missingId;
      }

      id = R.id.pieStatView1;
      View pieStatView1 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatView1 == null) {
        break missingId;
      }

      id = R.id.pieStatView2;
      View pieStatView2 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatView2 == null) {
        break missingId;
      }

      id = R.id.pieStatView3;
      View pieStatView3 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatView3 == null) {
        break missingId;
      }

      id = R.id.pieStatView4;
      View pieStatView4 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatView4 == null) {
        break missingId;
      }

      id = R.id.pieStatView5;
      View pieStatView5 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatView5 == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null; the root must also be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ListStatisticPieBinding((ConstraintLayout) rootView, divider, midGuideline,
          pieChart, pieStat1, pieStat2, pieStat3, pieStat4, pieStat5, pieStatLabel1, pieStatLabel2,
          pieStatLabel3, pieStatLabel4, pieStatLabel5, pieStatPercentLabel1, pieStatPercentLabel2,
          pieStatPercentLabel3, pieStatPercentLabel4, pieStatPercentLabel5, pieStatView1,
          pieStatView2, pieStatView3, pieStatView4, pieStatView5, titleLabel);
    }
    // getResourceName converts the int ID to its package:id/name string so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
