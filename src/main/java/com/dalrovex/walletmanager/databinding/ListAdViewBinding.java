/*
 * Binds the list_ad_view layout's single FrameLayout into one object held with its
 * ConstraintLayout root. inflate builds the tree and passes its root to bind.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ListAdViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  private ListAdViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that it happens only on request. Parent, when
    // given, just supplies layout parameters.
    View root = inflater.inflate(R.layout.list_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAdViewBinding bind(@NonNull View rootView) {
    // With one lookup there is no labeled block: a missing adView throws at once with that id's
    // resource name.
    int id = R.id.adView;
    FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
    if (adView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the tree's root is not a ConstraintLayout.
    return new ListAdViewBinding((ConstraintLayout) rootView, adView);
  }
}
