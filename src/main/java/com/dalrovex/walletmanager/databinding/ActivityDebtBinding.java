/*
 * Binds the debt screen layout, which holds a toolbar area, tabs, a ViewPager2 pager and a
 * floating action button. inflate builds R.layout.activity_debt and hands the root to bind. bind
 * looks up five children by id in a fixed order, uses the root as contentView, and builds the
 * binding only when every lookup succeeds. A missing view ends in an exception naming its id.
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

/**
 * Each public field is final and non-null once bind returns; there is no other way to construct
 * the class.
 */
public final class ActivityDebtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root ConstraintLayout itself, shared with getRoot, not a child found by id.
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
   * A separate ConstraintLayout looked up by id, distinct from the root and from toolbar.
   */
  @NonNull
  public final ConstraintLayout toolbarView;

  /**
   * The pager is only referenced here; pairing it with tabLayout is left to callers.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; parameter order must stay aligned with the constructor call in bind.
   */
  private ActivityDebtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull FloatingActionButton fab,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.fab = fab;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, the same instance as contentView.
    return rootView;
  }

  @NonNull
  public static ActivityDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's root; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_debt, parent, false);
    if (attachToParent) {
      // Adds the root to parent only on request; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block, skipping the return; id keeps the id that failed.
    missingId: {
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.fab;
      // The result is cast to FloatingActionButton; a different view type with this id throws
      // instead of returning null.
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

      id = R.id.toolbarView;
      ConstraintLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new ActivityDebtBinding((ConstraintLayout) rootView, contentView, fab, tabLayout,
          toolbar, toolbarView, viewPager);
    }
    // Resolves the failing id's resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
