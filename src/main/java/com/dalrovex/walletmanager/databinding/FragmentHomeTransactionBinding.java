/*
 * Binds the fragment_home_transaction layout, whose root is a SwipeFrameLayout. The root also
 * serves as the contentView field, and it contains an empty-state group and a RecyclerView. The
 * inflate overloads create the tree and hand its root to bind. bind casts the root first, then
 * resolves five required children in order, and either builds the binding or throws naming the
 * first absent id.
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
import com.dalrovex.walletmanager.Widget.SwipeFrameLayout;

public final class FragmentHomeTransactionBinding implements ViewBinding {
  @NonNull
  private final SwipeFrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes its one cast root into both constructor
   * slots, so contentView and getRoot return one view.
   */
  @NonNull
  public final SwipeFrameLayout contentView;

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

  private FragmentHomeTransactionBinding(@NonNull SwipeFrameLayout rootView,
      @NonNull SwipeFrameLayout contentView, @NonNull TextView emptyDetailLabel,
      @NonNull ImageView emptyImage, @NonNull TextView emptyTitleLabel,
      @NonNull ConstraintLayout emptyWrapper, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyDetailLabel = emptyDetailLabel;
    this.emptyImage = emptyImage;
    this.emptyTitleLabel = emptyTitleLabel;
    this.emptyWrapper = emptyWrapper;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, so the returned root is not in any container
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent is used only for layout params and the addView
    // below attaches when asked. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_home_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTransactionBinding bind(@NonNull View rootView) {
    // The cast runs before any child lookup, so a root that is not a SwipeFrameLayout throws
    // ClassCastException before any missing-id check takes place.
    SwipeFrameLayout contentView = (SwipeFrameLayout) rootView;

    int id;
    // Each step sets id and then searches. On the first null, the break skips the remaining
    // lookups and leaves id for the error message below.
    missingId: {
      id = R.id.emptyDetailLabel;
      TextView emptyDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyDetailLabel == null) {
        break missingId;
      }

      id = R.id.emptyImage;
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
      ConstraintLayout emptyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emptyWrapper == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast a second time for the root slot. This is the same object as contentView,
      // so both fields end up referring to one view.
      return new FragmentHomeTransactionBinding((SwipeFrameLayout) rootView, contentView,
          emptyDetailLabel, emptyImage, emptyTitleLabel, emptyWrapper, recyclerView);
    }
    // For example, a layout without emptyWrapper produces a message ending in that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
