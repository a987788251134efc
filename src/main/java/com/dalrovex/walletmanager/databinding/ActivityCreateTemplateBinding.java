/*
 * Wraps the create-template layout so each view it needs is reachable through a typed final field.
 * Callers either hand a LayoutInflater to inflate, which inflates the layout and passes the result
 * to bind, or call bind on a view tree they already hold. bind looks up every required view by ID
 * in a fixed order, and only then runs the private constructor, so a binding never exists with a
 * field left null. The first ID that cannot be found stops the lookups and is reported through a
 * NullPointerException.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ActivityCreateTemplateBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final EditText categoryEditText;

  @NonNull
  public final TextView categoryLabel;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here rather than looking
   * up a child by ID.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText walletEditText;

  @NonNull
  public final TextView walletLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityCreateTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountEditText, @NonNull TextView amountLabel,
      @NonNull EditText categoryEditText, @NonNull TextView categoryLabel,
      @NonNull ConstraintLayout contentView, @NonNull EditText descriptionEditText,
      @NonNull TextView descriptionLabel, @NonNull EditText nameEditText,
      @NonNull TextView nameLabel, @NonNull EditText noteEditText, @NonNull TextView noteLabel,
      @NonNull TextView saveLabel, @NonNull Toolbar toolbar, @NonNull EditText walletEditText,
      @NonNull TextView walletLabel) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.amountLabel = amountLabel;
    this.categoryEditText = categoryEditText;
    this.categoryLabel = categoryLabel;
    this.contentView = contentView;
    this.descriptionEditText = descriptionEditText;
    this.descriptionLabel = descriptionLabel;
    this.nameEditText = nameEditText;
    this.nameLabel = nameLabel;
    this.noteEditText = noteEditText;
    this.noteLabel = noteLabel;
    this.saveLabel = saveLabel;
    this.toolbar = toolbar;
    this.walletEditText = walletEditText;
    this.walletLabel = walletLabel;
  }

  /**
   * Gives ViewBinding callers the top view of the bound layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it receives the addView call.
   */
  @NonNull
  public static ActivityCreateTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout's own top view; with true the inflater would
    // return parent instead, and bind would then search the wrong tree. parent is still used to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_create_template, parent, false);
    // Attaching after inflation gives the same final hierarchy as attaching during inflate, while
    // root stays the layout's view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the ID that failed.
    // For example, if nameLabel is absent while the seven lookups before it succeed, id is
    // R.id.nameLabel and the later lookups never run.
    missingId: {
      id = R.id.amountEditText;
      // findChildViewById searches the views under rootView, and its result takes the declared
      // type of the local variable.
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.categoryEditText;
      EditText categoryEditText = ViewBindings.findChildViewById(rootView, id);
      if (categoryEditText == null) {
        break missingId;
      }

      id = R.id.categoryLabel;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, after the four
      // lookups above have already run.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.descriptionEditText;
      EditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.noteEditText;
      EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.noteLabel;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.saveLabel;
      TextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.walletEditText;
      EditText walletEditText = ViewBindings.findChildViewById(rootView, id);
      if (walletEditText == null) {
        break missingId;
      }

      id = R.id.walletLabel;
      TextView walletLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletLabel == null) {
        break missingId;
      }

      // Reaching this point means all fourteen lookups succeeded. The root is cast again because
      // rootView is typed only as View.
      return new ActivityCreateTemplateBinding((ConstraintLayout) rootView, amountEditText,
          amountLabel, categoryEditText, categoryLabel, contentView, descriptionEditText,
          descriptionLabel, nameEditText, nameLabel, noteEditText, noteLabel, saveLabel, toolbar,
          walletEditText, walletLabel);
    }
    // This is reached only after a break. The resource name reads like
    // "com.dalrovex.walletmanager:id/toolbar", which names the view that is missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
