/*
 * Binds the wallet list title layout, a ConstraintLayout root with two required text views.
 * inflate creates the tree and passes it to bind. bind looks up allLabel and then textView, and
 * constructs the wrapper only when both exist; otherwise it throws with the missing id's resource
 * name.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListWalletTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allLabel;

  @NonNull
  public final TextView textView;

  private ListWalletTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allLabel,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.allLabel = allLabel;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the title row itself; the parent only lends
    // its layout params.
    View root = inflater.inflate(R.layout.list_wallet_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletTitleBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // If allLabel is missing, the block is left at the first check. textView is then never looked
    // up, and the error names allLabel even when both are absent.
    missingId: {
      id = R.id.allLabel;
      TextView allLabel = ViewBindings.findChildViewById(rootView, id);
      if (allLabel == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListWalletTitleBinding((ConstraintLayout) rootView, allLabel, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
