/*
 * Inflates or wraps the fragment_category layout and resolves five child views into public final
 * fields: two TextViews, an ImageView, a nested ConstraintLayout and a RecyclerView. Both inflate
 * overloads feed the new tree to bind, which looks the ids up in a fixed order and either returns
 * a complete binding or throws naming the first absent id.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyDetailLabel;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitleLabel;

  @NonNull
  public final ConstraintLayout emptyWrapper;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so construction happens only in bind once every lookup has produced a view.
   */
  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyDetailLabel, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTitleLabel, @NonNull ConstraintLayout emptyWrapper,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyDetailLabel = emptyDetailLabel;
    this.emptyImage = emptyImage;
    this.emptyTitleLabel = emptyTitleLabel;
    this.emptyWrapper = emptyWrapper;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching is done by addView below, and
    // that call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Example: if emptyTitleLabel is absent, the first two lookups succeed, id is left at
    // R.id.emptyTitleLabel, and the later ids are never checked.
    missingId: {
      id = R.id.emptyDetailLabel;
      TextView emptyDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyDetailLabel == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      // A view with this id of a type other than ImageView throws ClassCastException on
      // assignment, not the missing-view exception.
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyTitleLabel;
      TextView emptyTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleLabel == null) {
        break missingId;
      }

      id = R.id.emptyWrapper;
      // Found among the root's children by id and kept apart from rootView, which is cast
      // separately when the binding is built.
      ConstraintLayout emptyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emptyWrapper == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // This class sets no adapter or layout manager on the RecyclerView; it only hands the
      // reference over.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException even though all five children were found.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, emptyDetailLabel, emptyImage,
          emptyTitleLabel, emptyWrapper, recyclerView);
    }
    // This yields a name such as com.dalrovex.walletmanager:id/recyclerView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
