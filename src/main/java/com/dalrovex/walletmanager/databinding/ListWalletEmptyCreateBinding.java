/*
 * Binds the list_wallet_empty_create layout, whose root holds an image, a label and a nested
 * ConstraintLayout named addView. The inflate overloads create the views and pass them to bind,
 * which looks up the three children, builds the binding through the private constructor, or throws
 * a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListWalletEmptyCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImageView;

  @NonNull
  public final TextView addLabel;

  @NonNull
  public final ConstraintLayout addView;

  /**
   * Private constructor; bind is its only caller and passes the children in this order.
   */
  private ListWalletEmptyCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImageView, @NonNull TextView addLabel,
      @NonNull ConstraintLayout addView) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.addLabel = addLabel;
    this.addView = addView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletEmptyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for LayoutParams during inflation; with attachToParent true it must
   * not be null, because addView is called on it before bind.
   */
  @NonNull
  public static ListWalletEmptyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_wallet_empty_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletEmptyCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.addImageView;
      ImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.addLabel;
      TextView addLabel = ViewBindings.findChildViewById(rootView, id);
      if (addLabel == null) {
        break missingId;
      }

      id = R.id.addView;
      ConstraintLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null; any null breaks out of the block with
      // its id still in id.
      return new ListWalletEmptyCreateBinding((ConstraintLayout) rootView, addImageView, addLabel,
          addView);
    }
    // For example, if addImageView and addLabel are found but addView is not, id equals
    // R.id.addView and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
