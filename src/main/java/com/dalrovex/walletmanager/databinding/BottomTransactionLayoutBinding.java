/*
 * Binds the bottom transaction layout: a header wrapper, back and next images, date and amount
 * labels, a custom recycler list, an empty label and a button. Both inflate methods end in bind.
 * bind looks up eight children by ID, stops at the first one missing, and throws with its resource
 * name. The root view plays two roles: getRoot returns it, and it is also exposed as
 * contentWrapper, so both name the same ConstraintLayout object.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Widget.CustomRecyclerView;

public final class BottomTransactionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final ConstraintLayout headerWrapper;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final CustomRecyclerView recyclerView;

  private BottomTransactionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull ImageView backImage, @NonNull Button button,
      @NonNull ConstraintLayout contentWrapper, @NonNull TextView dateLabel,
      @NonNull TextView emptyLabel, @NonNull ConstraintLayout headerWrapper,
      @NonNull ImageView nextImage, @NonNull CustomRecyclerView recyclerView) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.backImage = backImage;
    this.button = button;
    this.contentWrapper = contentWrapper;
    this.dateLabel = dateLabel;
    this.emptyLabel = emptyLabel;
    this.headerWrapper = headerWrapper;
    this.nextImage = nextImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with true, LayoutInflater would
    // hand back the parent instead.
    View root = inflater.inflate(R.layout.bottom_transaction_layout, parent, false);
    // When this is true, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTransactionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, because the root is reused. A missing-view
      // error can never name contentWrapper. A root that is not a ConstraintLayout fails this cast
      // with ClassCastException.
      ConstraintLayout contentWrapper = (ConstraintLayout) rootView;

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.emptyLabel;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.headerWrapper;
      ConstraintLayout headerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapper == null) {
        break missingId;
      }

      id = R.id.nextImage;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The declared type is CustomRecyclerView. A view of another type under this ID fails the
      // assignment with ClassCastException rather than reaching the null check.
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BottomTransactionLayoutBinding((ConstraintLayout) rootView, amountLabel, backImage,
          button, contentWrapper, dateLabel, emptyLabel, headerWrapper, nextImage, recyclerView);
    }
    // For example, a layout lacking emptyLabel gives a message ending in id/emptyLabel, since id
    // was set to R.id.emptyLabel just before the failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
