/*
 * Binds the list_wallet_place_holder layout, which exposes no child views; the holder only carries
 * the LinearLayout root. bind does no id lookups, so apart from the cast its only failure is a
 * null root.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrovex.walletmanager.R;

public final class ListWalletPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListWalletPlaceHolderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWalletPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWalletPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.list_wallet_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWalletPlaceHolderBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else rejects a null root before the cast. The exception
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is not a LinearLayout.
    return new ListWalletPlaceHolderBinding((LinearLayout) rootView);
  }
}
