/*
 * Binds the structure statistic layout. It holds an MPAndroidChart PieChart, a divider, a
 * Guideline, a title label, and five numbered sets of views, each set a ConstraintLayout, two text
 * views and a plain view sharing the same digit suffix. Both inflate overloads reach the private
 * constructor through bind. bind resolves all twenty-four children in alphabetical id order and
 * throws on the first one missing. Only the shared suffix pairs index n across pieStatN,
 * pieStatLabelN, pieStatPercentLabelN and pieStatViewN; nothing in the class links them.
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

public final class ListWalletStatisticStructureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The Guideline is a ConstraintLayout helper with no drawn content, yet it is bound like any
   * other child, and a layout without it fails binding just the same.
   */
  @NonNull
  public final Guideline midGuideline;

  /**
   * Typed as the chart library's PieChart, so the layout must declare that class for this id or
   * the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * pieStat1 through pieStat5 are containers whose digit matches the label, percent label and view
   * fields of the same index. bind requires all five sets, however many a caller fills.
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

  /**
   * pieStatPercentLabel1 through 5 are separate from pieStatLabel1 through 5. Both groups are
   * TextView, so only the field name tells them apart.
   */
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
   * pieStatView1 through pieStatView5 are bound as plain View, so any view class in the layout
   * satisfies them.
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
   * Parameter order follows the bind lookup order. Many arguments share a type, so two swapped
   * arguments of the same type would compile and land in each other's fields.
   */
  private ListWalletStatisticStructureBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Guideline midGuideline, @NonNull PieChart pieChart,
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
    // Returns the root as ConstraintLayout, letting callers reach layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ListWalletStatisticStructureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is inflated standalone, and its root layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletStatisticStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind casts to
    // ConstraintLayout; the parent only lends layout params.
    View root = inflater.inflate(R.layout.list_wallet_statistic_structure, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletStatisticStructureBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Twenty-four lookups run in sequence, and each miss breaks out of this labeled block to the
    // throw, so the reported id is the first missing one in alphabetical order. Example: with
    // pieStatLabel3 and titleLabel both absent, the eleventh lookup fails and only pieStatLabel3
    // is named.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.midGuideline;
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

      // Reached only when all twenty-four children were found; the ConstraintLayout cast still
      // throws if the root itself is another type.
      return new ListWalletStatisticStructureBinding((ConstraintLayout) rootView, divider,
          midGuideline, pieChart, pieStat1, pieStat2, pieStat3, pieStat4, pieStat5, pieStatLabel1,
          pieStatLabel2, pieStatLabel3, pieStatLabel4, pieStatLabel5, pieStatPercentLabel1,
          pieStatPercentLabel2, pieStatPercentLabel3, pieStatPercentLabel4, pieStatPercentLabel5,
          pieStatView1, pieStatView2, pieStatView3, pieStatView4, pieStatView5, titleLabel);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message shows
    // an id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
