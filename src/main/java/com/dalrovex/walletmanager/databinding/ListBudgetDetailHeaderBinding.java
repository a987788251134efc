/*
 * Holds typed references to the twenty-three id-bearing child views of the
 * list_budget_detail_header layout, plus its ConstraintLayout root, so callers read fields instead
 * of searching the tree. Control enters through either inflate overload, which builds the view
 * tree and hands its root to bind; bind can also be called directly on a tree inflated elsewhere.
 * bind looks up every id in a fixed order, stops at the first one that is missing and turns that
 * id's resource name into the exception message. Every field is final and set once by the private
 * constructor, which only bind calls.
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

import com.github.mikephil.charting.charts.LineChart;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Widget.BudgetProgressView;

/**
 * Final, and the constructor is private, so the static factories are the only way to get an
 * instance.
 */
public final class ListBudgetDetailHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageLabel;

  @NonNull
  public final TextView averageTitleLabel;

  @NonNull
  public final TextView budgetLabel;

  @NonNull
  public final TextView budgetTitleLabel;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextView categoryTitleLabel;

  /**
   * The three Guideline fields are ConstraintLayout positioning helpers that draw nothing, yet
   * bind requires them like any other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  /**
   * Typed as MPAndroidChart's LineChart; the generic lookup in bind is cast on assignment, so if
   * the layout declares another class under this id, bind throws ClassCastException instead of
   * returning.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView percentLabel;

  @NonNull
  public final TextView periodLabel;

  @NonNull
  public final TextView periodTitleLabel;

  /**
   * The layout entry with this id must be a BudgetProgressView, for the same cast reason as
   * lineChart.
   */
  @NonNull
  public final BudgetProgressView progressBar;

  @NonNull
  public final TextView recommendLabel;

  @NonNull
  public final TextView recommendTitleLabel;

  @NonNull
  public final TextView remainLabel;

  @NonNull
  public final TextView remainTitleLabel;

  @NonNull
  public final TextView spentLabel;

  @NonNull
  public final TextView spentTitleLabel;

  @NonNull
  public final TextView timeLabel;

  /**
   * A ConstraintLayout found below the root by id, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  /**
   * Stores the references without checking them, because bind only calls it after every lookup
   * returned non-null.
   */
  private ListBudgetDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averageLabel, @NonNull TextView averageTitleLabel,
      @NonNull TextView budgetLabel, @NonNull TextView budgetTitleLabel,
      @NonNull TextView categoryLabel, @NonNull TextView categoryTitleLabel,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull LineChart lineChart, @NonNull TextView nameLabel, @NonNull TextView percentLabel,
      @NonNull TextView periodLabel, @NonNull TextView periodTitleLabel,
      @NonNull BudgetProgressView progressBar, @NonNull TextView recommendLabel,
      @NonNull TextView recommendTitleLabel, @NonNull TextView remainLabel,
      @NonNull TextView remainTitleLabel, @NonNull TextView spentLabel,
      @NonNull TextView spentTitleLabel, @NonNull TextView timeLabel,
      @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.averageLabel = averageLabel;
    this.averageTitleLabel = averageTitleLabel;
    this.budgetLabel = budgetLabel;
    this.budgetTitleLabel = budgetTitleLabel;
    this.categoryLabel = categoryLabel;
    this.categoryTitleLabel = categoryTitleLabel;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.lineChart = lineChart;
    this.nameLabel = nameLabel;
    this.percentLabel = percentLabel;
    this.periodLabel = periodLabel;
    this.periodTitleLabel = periodTitleLabel;
    this.progressBar = progressBar;
    this.recommendLabel = recommendLabel;
    this.recommendTitleLabel = recommendTitleLabel;
    this.remainLabel = remainLabel;
    this.remainTitleLabel = remainTitleLabel;
    this.spentLabel = spentLabel;
    this.spentTitleLabel = spentTitleLabel;
    this.timeLabel = timeLabel;
    this.wrapper = wrapper;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the layout
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not apply the layout root's layout_ attributes, so the
   * returned root has no LayoutParams until it is added to a parent.
   */
  @NonNull
  public static ListBudgetDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBudgetDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams of the
    // parent's type while still returning the inflated root; attaching through inflate itself
    // would return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.list_budget_detail_header, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it and a null parent
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw, so a layout that lacks a required view fails at inflation
    // time rather than on first use.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout; the cast only happens after
   * all lookups succeed, so a wrong root type surfaces as ClassCastException at the return.
   */
  @NonNull
  public static ListBudgetDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, skipping the return and reaching the throw below; because the checks run in order,
    // if averageLabel and wrapper are both missing, only averageLabel is reported.
    missingId: {
      id = R.id.averageLabel;
      TextView averageLabel = ViewBindings.findChildViewById(rootView, id);
      if (averageLabel == null) {
        break missingId;
      }

      id = R.id.averageTitleLabel;
      TextView averageTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (averageTitleLabel == null) {
        break missingId;
      }

      id = R.id.budgetLabel;
      TextView budgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (budgetLabel == null) {
        break missingId;
      }

      id = R.id.budgetTitleLabel;
      TextView budgetTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (budgetTitleLabel == null) {
        break missingId;
      }

      id = R.id.categoryLabel;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.categoryTitleLabel;
      TextView categoryTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleLabel == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.percentLabel;
      TextView percentLabel = ViewBindings.findChildViewById(rootView, id);
      if (percentLabel == null) {
        break missingId;
      }

      id = R.id.periodLabel;
      TextView periodLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodLabel == null) {
        break missingId;
      }

      id = R.id.periodTitleLabel;
      TextView periodTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodTitleLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      BudgetProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recommendLabel;
      TextView recommendLabel = ViewBindings.findChildViewById(rootView, id);
      if (recommendLabel == null) {
        break missingId;
      }

      id = R.id.recommendTitleLabel;
      TextView recommendTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleLabel == null) {
        break missingId;
      }

      id = R.id.remainLabel;
      TextView remainLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainLabel == null) {
        break missingId;
      }

      id = R.id.remainTitleLabel;
      TextView remainTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainTitleLabel == null) {
        break missingId;
      }

      id = R.id.spentLabel;
      TextView spentLabel = ViewBindings.findChildViewById(rootView, id);
      if (spentLabel == null) {
        break missingId;
      }

      id = R.id.spentTitleLabel;
      TextView spentTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (spentTitleLabel == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.wrapper;
      ConstraintLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned views.
      return new ListBudgetDetailHeaderBinding((ConstraintLayout) rootView, averageLabel,
          averageTitleLabel, budgetLabel, budgetTitleLabel, categoryLabel, categoryTitleLabel,
          guideline1, guideline2, guideline3, lineChart, nameLabel, percentLabel, periodLabel,
          periodTitleLabel, progressBar, recommendLabel, recommendTitleLabel, remainLabel,
          remainTitleLabel, spentLabel, spentTitleLabel, timeLabel, wrapper);
    }
    // getResourceName yields the full form package:type/entry, so a missing timeLabel gives a
    // message ending in ":id/timeLabel" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it and callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
