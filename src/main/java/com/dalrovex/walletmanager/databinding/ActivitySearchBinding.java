/*
 * Gives typed access to the views of the activity_search layout. These are a toolbar and its
 * wrapper, a search EditText, a summary label, a RecyclerView, the empty* views, and three
 * icon-and-label groups for category, date and wallet, each inside its own wrapper. Either inflate
 * overload builds the tree and hands it to bind. bind resolves eighteen children by id in
 * declaration order and throws on the first missing one. On success it passes them, together with
 * the root, to the private constructor, which stores each in a final field. contentView and
 * rootView are the same root ConstraintLayout.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final ConstraintLayout categoryWrapper;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView dateImageView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ConstraintLayout dateWrapper;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final ConstraintLayout emptyWrapper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarWrapper;

  @NonNull
  public final ImageView walletImageView;

  @NonNull
  public final TextView walletLabel;

  @NonNull
  public final ConstraintLayout walletWrapper;

  /**
   * Arguments are positional and must follow this order exactly; bind is the only caller and
   * passes them in the order the fields are declared.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull TextView categoryLabel,
      @NonNull ConstraintLayout categoryWrapper, @NonNull ConstraintLayout contentView,
      @NonNull ImageView dateImageView, @NonNull TextView dateLabel,
      @NonNull ConstraintLayout dateWrapper, @NonNull ImageView emptyImage,
      @NonNull TextView emptyLabel, @NonNull ConstraintLayout emptyWrapper,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEditText,
      @NonNull TextView summaryLabel, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarWrapper, @NonNull ImageView walletImageView,
      @NonNull TextView walletLabel, @NonNull ConstraintLayout walletWrapper) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.categoryLabel = categoryLabel;
    this.categoryWrapper = categoryWrapper;
    this.contentView = contentView;
    this.dateImageView = dateImageView;
    this.dateLabel = dateLabel;
    this.dateWrapper = dateWrapper;
    this.emptyImage = emptyImage;
    this.emptyLabel = emptyLabel;
    this.emptyWrapper = emptyWrapper;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.summaryLabel = summaryLabel;
    this.toolbar = toolbar;
    this.toolbarWrapper = toolbarWrapper;
    this.walletImageView = walletImageView;
    this.walletLabel = walletLabel;
    this.walletWrapper = walletWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root rather than the
    // parent, which bind requires; the parent only informs layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true attachToParent with a null parent fails at addView, so attaching callers must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      // Each lookup first records its id, so when a break fires id still names the view that was
      // missing.
      id = R.id.categoryImageView;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.categoryLabel;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.categoryWrapper;
      ConstraintLayout categoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (categoryWrapper == null) {
        break missingId;
      }

      // contentView is the root obtained by a cast, not a lookup. It is placed after
      // categoryWrapper, so a missing categoryImageView, categoryLabel or categoryWrapper is
      // reported before a root that is not a ConstraintLayout would throw ClassCastException.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.dateImageView;
      ImageView dateImageView = ViewBindings.findChildViewById(rootView, id);
      if (dateImageView == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dateWrapper;
      ConstraintLayout dateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dateWrapper == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyLabel;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.emptyWrapper;
      ConstraintLayout emptyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emptyWrapper == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // searchEditText is typed as EditText, so a view with this id of a different widget type
      // fails with ClassCastException instead of the missing-view error.
      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.summaryLabel;
      TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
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

      id = R.id.walletImageView;
      ImageView walletImageView = ViewBindings.findChildViewById(rootView, id);
      if (walletImageView == null) {
        break missingId;
      }

      id = R.id.walletLabel;
      TextView walletLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletLabel == null) {
        break missingId;
      }

      // The last check: if only walletWrapper is absent, all seventeen earlier lookups succeed, id
      // stays R.id.walletWrapper, and the error names it.
      id = R.id.walletWrapper;
      ConstraintLayout walletWrapper = ViewBindings.findChildViewById(rootView, id);
      if (walletWrapper == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so each constructor argument is non-null as
      // its annotation requires.
      return new ActivitySearchBinding((ConstraintLayout) rootView, categoryImageView, categoryLabel,
          categoryWrapper, contentView, dateImageView, dateLabel, dateWrapper, emptyImage,
          emptyLabel, emptyWrapper, recyclerView, searchEditText, summaryLabel, toolbar,
          toolbarWrapper, walletImageView, walletLabel, walletWrapper);
    }
    // Runs only after a break, because the success path returns inside the block; getResourceName
    // yields a "package:id/name" string, e.g. ending in id/searchEditText, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
