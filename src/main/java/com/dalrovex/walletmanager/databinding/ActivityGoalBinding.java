/*
 * Binds the activity_goal layout to typed fields: a TabLayout, a ViewPager2, a
 * FloatingActionButton, and a Toolbar inside a wrapper. inflate builds the view tree and hands it
 * to bind. bind looks each child up by id and throws with the missing id's name if any is absent.
 * The root itself must be a ConstraintLayout and is exposed both through getRoot and as
 * contentView.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dalrovex.walletmanager.R;

public final class ActivityGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, taken from the root by a cast rather than an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found by id, so it is a child ConstraintLayout distinct from the root.
   */
  @NonNull
  public final ConstraintLayout toolbarWrapper;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull FloatingActionButton fab,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarWrapper, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.fab = fab;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarWrapper = toolbarWrapper;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than parent. Attachment
    // happens afterwards only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalBinding bind(@NonNull View rootView) {
    // Unlike the export binding, the root cast comes before any lookup, so a root of the wrong
    // type fails with ClassCastException before any id is checked.
    ConstraintLayout contentView = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Each step sets id before its lookup so the error path can name the view that came back
      // null. fab is checked first, so it is the one reported when several views are missing.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarWrapper;
      ConstraintLayout toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityGoalBinding((ConstraintLayout) rootView, contentView, fab, tabLayout,
          toolbar, toolbarWrapper, viewPager);
    }
    // Reached only through a break, and gives a message such as Missing required view with ID:
    // com.dalrovex.walletmanager:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
