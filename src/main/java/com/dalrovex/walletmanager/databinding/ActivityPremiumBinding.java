/*
 * Gives typed access to the views of the activity_premium layout. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up each required child by id, then either
 * returns a binding that holds all of them or throws, naming the first one it could not find. The
 * root ConstraintLayout is stored both as rootView and as contentView, so getRoot and contentView
 * return the same object. The constructor is private and only bind calls it, so bind is the only
 * way to get an instance.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final Button premiumButton;

  @NonNull
  public final TextView premiumDetail;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final TextView premiumTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topWrapper;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull Button premiumButton,
      @NonNull TextView premiumDetail, @NonNull ImageView premiumImage,
      @NonNull TextView premiumTitle, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout topWrapper) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.premiumButton = premiumButton;
    this.premiumDetail = premiumDetail;
    this.premiumImage = premiumImage;
    this.premiumTitle = premiumTitle;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.topWrapper = topWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would then return the
    // parent instead of the inflated view. The parent is still passed so the root gets layout
    // params that fit it.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      // contentView is the root itself, not a child; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // Lookups stop at the first null. For example, if premiumButton is found but premiumDetail
      // is absent, id is left as R.id.premiumDetail and no later view is searched.
      id = R.id.premiumButton;
      Button premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.premiumDetail;
      TextView premiumDetail = ViewBindings.findChildViewById(rootView, id);
      if (premiumDetail == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.premiumTitle;
      TextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topWrapper;
      ConstraintLayout topWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topWrapper == null) {
        break missingId;
      }

      return new ActivityPremiumBinding((ConstraintLayout) rootView, contentView, premiumButton,
          premiumDetail, premiumImage, premiumTitle, recyclerView, toolbar, topWrapper);
    }
    // Reached only through a break. getResourceName turns the int id into a "package:id/name"
    // string, so the message names the missing view, e.g. ending in id/premiumDetail, rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
