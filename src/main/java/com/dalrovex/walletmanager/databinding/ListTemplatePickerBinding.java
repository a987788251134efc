/*
 * Binds the compact template picker row: a color container, an icon image and a name label. Either
 * inflate overload passes the inflated root to bind, which looks up the three children in order
 * and throws naming the first missing id. Instances exist only after every lookup succeeds.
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

public final class ListTemplatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a ConstraintLayout in the layout, because bind assigns it to this type.
   */
  @NonNull
  public final ConstraintLayout colorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameLabel;

  private ListTemplatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colorView, @NonNull ImageView imageView,
      @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.imageView = imageView;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTemplatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTemplatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent serves only as the source of layout parameters.
    View root = inflater.inflate(R.layout.list_template_picker, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the picker row's ConstraintLayout root, since the constructor call casts
   * it.
   */
  @NonNull
  public static ListTemplatePickerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.colorView;
      ConstraintLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      // Reached only once all three lookups return non-null views.
      return new ListTemplatePickerBinding((ConstraintLayout) rootView, colorView, imageView,
          nameLabel);
    }
    // If, for example, imageView is absent, id still equals R.id.imageView here, and the message
    // shows that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
