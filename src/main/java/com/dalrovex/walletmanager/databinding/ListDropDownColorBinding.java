/*
 * Binds the list_drop_down_color layout, a ConstraintLayout root holding a plain View colorView
 * and a TextView label, by inflating it and looking up both children before building the object.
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

public final class ListDropDownColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class with this id passes bind's lookup.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final TextView label;

  private ListDropDownColorBinding(@NonNull ConstraintLayout rootView, @NonNull View colorView,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDropDownColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDropDownColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching is done
    // separately below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_drop_down_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDropDownColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing child; colorView is
    // checked first, so it is the one reported even if label is also gone.
    missingId: {
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ListDropDownColorBinding((ConstraintLayout) rootView, colorView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
