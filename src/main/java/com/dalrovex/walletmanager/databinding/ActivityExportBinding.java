/*
 * Holds typed references to the views of the activity_export layout, so callers reach each widget
 * through a field instead of repeated id lookups. Callers either inflate the layout, which then
 * delegates to bind, or call bind on a view tree that is already inflated. bind resolves every
 * required child by id and passes them all to the private constructor. The root must be a
 * ConstraintLayout and is exposed both through getRoot and as contentView. A missing child makes
 * bind throw rather than return a binding with empty fields.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

public final class ActivityExportBinding implements ViewBinding {
  /**
   * The same object as contentView, and the one getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate view from the root even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText endEditText;

  @NonNull
  public final TextView endTitleLabel;

  @NonNull
  public final Button exportButton;

  @NonNull
  public final TextView formatLabel;

  @NonNull
  public final Spinner formatSpinner;

  @NonNull
  public final FrameLayout formatWrapper;

  @NonNull
  public final EditText startEditText;

  @NonNull
  public final TextView startTitleLabel;

  @NonNull
  public final TextView timeRangeLabel;

  @NonNull
  public final Spinner timeRangeSpinner;

  @NonNull
  public final FrameLayout timeRangeWrapper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final FrameLayout typeWrapper;

  @NonNull
  public final EditText walletEditText;

  @NonNull
  public final TextView walletLabel;

  /**
   * Within this class only bind calls this, after every lookup has returned non-null, so each
   * public field is set once and is never null afterwards.
   */
  private ActivityExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentView,
      @NonNull EditText endEditText, @NonNull TextView endTitleLabel, @NonNull Button exportButton,
      @NonNull TextView formatLabel, @NonNull Spinner formatSpinner,
      @NonNull FrameLayout formatWrapper, @NonNull EditText startEditText,
      @NonNull TextView startTitleLabel, @NonNull TextView timeRangeLabel,
      @NonNull Spinner timeRangeSpinner, @NonNull FrameLayout timeRangeWrapper,
      @NonNull Toolbar toolbar, @NonNull TextView typeLabel, @NonNull Spinner typeSpinner,
      @NonNull FrameLayout typeWrapper, @NonNull EditText walletEditText,
      @NonNull TextView walletLabel) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.contentView = contentView;
    this.endEditText = endEditText;
    this.endTitleLabel = endTitleLabel;
    this.exportButton = exportButton;
    this.formatLabel = formatLabel;
    this.formatSpinner = formatSpinner;
    this.formatWrapper = formatWrapper;
    this.startEditText = startEditText;
    this.startTitleLabel = startTitleLabel;
    this.timeRangeLabel = timeRangeLabel;
    this.timeRangeSpinner = timeRangeSpinner;
    this.timeRangeWrapper = timeRangeWrapper;
    this.toolbar = toolbar;
    this.typeLabel = typeLabel;
    this.typeSpinner = typeSpinner;
    this.typeWrapper = typeWrapper;
    this.walletEditText = walletEditText;
    this.walletLabel = walletLabel;
  }

  /**
   * Returns the bound root typed as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops it
    // attaching here. If the inflater attached, it would return the parent instead of the layout
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup, so when a lookup fails the break leaves it naming the
    // view that was missing.
    int id;
    // Labeled block: any break jumps past the return to the error path below, and the return is
    // reached only when every lookup succeeds.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById searches the root's descendants; null means the layout has no view with
      // this id.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.endEditText;
      EditText endEditText = ViewBindings.findChildViewById(rootView, id);
      if (endEditText == null) {
        break missingId;
      }

      id = R.id.endTitleLabel;
      TextView endTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (endTitleLabel == null) {
        break missingId;
      }

      id = R.id.exportButton;
      Button exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.formatLabel;
      TextView formatLabel = ViewBindings.findChildViewById(rootView, id);
      if (formatLabel == null) {
        break missingId;
      }

      id = R.id.formatSpinner;
      Spinner formatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (formatSpinner == null) {
        break missingId;
      }

      id = R.id.formatWrapper;
      FrameLayout formatWrapper = ViewBindings.findChildViewById(rootView, id);
      if (formatWrapper == null) {
        break missingId;
      }

      id = R.id.startEditText;
      EditText startEditText = ViewBindings.findChildViewById(rootView, id);
      if (startEditText == null) {
        break missingId;
      }

      id = R.id.startTitleLabel;
      TextView startTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTitleLabel == null) {
        break missingId;
      }

      id = R.id.timeRangeLabel;
      TextView timeRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeLabel == null) {
        break missingId;
      }

      id = R.id.timeRangeSpinner;
      Spinner timeRangeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeSpinner == null) {
        break missingId;
      }

      id = R.id.timeRangeWrapper;
      FrameLayout timeRangeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.typeWrapper;
      FrameLayout typeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (typeWrapper == null) {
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

      // rootView is cast again for the rootView field, so rootView and contentView end up as the
      // same instance.
      return new ActivityExportBinding((ConstraintLayout) rootView, constraintLayout, contentView,
          endEditText, endTitleLabel, exportButton, formatLabel, formatSpinner, formatWrapper,
          startEditText, startTitleLabel, timeRangeLabel, timeRangeSpinner, timeRangeWrapper,
          toolbar, typeLabel, typeSpinner, typeWrapper, walletEditText, walletLabel);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a layout without exportButton yields a message ending in
    // com.dalrovex.walletmanager:id/exportButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time instead of surfacing later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
