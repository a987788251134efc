/*
 * Inflates or wraps the fragment_category_picker layout and exposes five of its children as public
 * final fields: two TextViews, an ImageView, a nested ConstraintLayout and a RecyclerView. The
 * inflate overloads create the tree and pass it to bind, which checks each id in order and returns
 * a binding only when all five are present; otherwise it throws, naming the first id it could not
 * find.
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

public final class FragmentCategoryPickerBinding implements ViewBinding {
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
   * Private; bind is the only caller and passes the views in the order its lookups produced them.
   */
  private FragmentCategoryPickerBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCategoryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only provides layout params; when attachToParent is
    // true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_category_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The order of the checks decides which id is reported. Example: with both emptyImage and
    // recyclerView absent, the block exits at the second lookup and only emptyImage is named.
    missingId: {
      id = R.id.emptyDetailLabel;
      // If the view with this id is not a TextView, the assignment throws ClassCastException
      // rather than returning null.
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
      // The nested ConstraintLayout is required like the other children; a layout without
      // R.id.emptyWrapper makes bind throw.
      ConstraintLayout emptyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emptyWrapper == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All five children have been found here; the cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentCategoryPickerBinding((ConstraintLayout) rootView, emptyDetailLabel,
          emptyImage, emptyTitleLabel, emptyWrapper, recyclerView);
    }
    // Gives a name such as com.dalrovex.walletmanager:id/emptyImage for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates through either inflate overload to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
