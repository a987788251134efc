/*
 * Gives typed access to every view in the debt-transaction creation layout, so the activity using
 * it needs no lookups of its own. A caller gets an instance from one of the inflate methods, which
 * inflate the layout resource and pass its root to bind, or calls bind directly on a root that is
 * already inflated. bind resolves each child id in turn. It either returns a fully populated
 * instance or throws at the first id it cannot find, so every public field is set once in the
 * constructor and is never null afterwards. getRoot returns that root for use as the screen's
 * content.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.walletmanager.R;

/**
 * Instances cannot change: each field is final and is set only by the private constructor, and
 * bind is the only code that calls it.
 */
public final class ActivityCreateDebtTransBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it refers to
   * the same object as the public contentView field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextView amountLabel;

  /**
   * cancelImage1 to cancelImage3, imageView1 to imageView3 and imageWrapper1 to imageWrapper3 are
   * nine separate required views; bind fails if any one of them is absent from the layout.
   */
  @NonNull
  public final ImageView cancelImage1;

  @NonNull
  public final ImageView cancelImage2;

  @NonNull
  public final ImageView cancelImage3;

  /**
   * Unlike the other public fields, this is not found by id lookup: bind fills it by casting the
   * root itself, so it and rootView always point to one view.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ConstraintLayout deleteWrapper;

  /**
   * Guideline is a ConstraintLayout positioning helper, but it is treated like any other view
   * here: if the layout lacks it, bind throws.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final CardView imageWrapper1;

  @NonNull
  public final CardView imageWrapper2;

  @NonNull
  public final CardView imageWrapper3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final ImageView noteImageView;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final ConstraintLayout noteWrapper;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final EditText timeEditText;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topWrapper;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final FrameLayout typeSpinnerWrapper;

  @NonNull
  public final EditText walletEditText;

  @NonNull
  public final TextView walletHintLabel;

  @NonNull
  public final TextView walletLabel;

  private ActivityCreateDebtTransBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountEditText, @NonNull TextView amountLabel,
      @NonNull ImageView cancelImage1, @NonNull ImageView cancelImage2,
      @NonNull ImageView cancelImage3, @NonNull ConstraintLayout contentView,
      @NonNull EditText dateEditText, @NonNull TextView dateLabel,
      @NonNull ConstraintLayout deleteWrapper, @NonNull Guideline guideline8,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull CardView imageWrapper1, @NonNull CardView imageWrapper2,
      @NonNull CardView imageWrapper3, @NonNull LinearLayout linearLayout,
      @NonNull EditText noteEditText, @NonNull ImageView noteImageView, @NonNull TextView noteLabel,
      @NonNull ConstraintLayout noteWrapper, @NonNull TextView saveLabel,
      @NonNull ScrollView scrollView, @NonNull SwitchCompat switchView,
      @NonNull EditText timeEditText, @NonNull TextView timeLabel, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout topWrapper, @NonNull TextView typeLabel,
      @NonNull Spinner typeSpinner, @NonNull FrameLayout typeSpinnerWrapper,
      @NonNull EditText walletEditText, @NonNull TextView walletHintLabel,
      @NonNull TextView walletLabel) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.amountLabel = amountLabel;
    this.cancelImage1 = cancelImage1;
    this.cancelImage2 = cancelImage2;
    this.cancelImage3 = cancelImage3;
    this.contentView = contentView;
    this.dateEditText = dateEditText;
    this.dateLabel = dateLabel;
    this.deleteWrapper = deleteWrapper;
    this.guideline8 = guideline8;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageWrapper1 = imageWrapper1;
    this.imageWrapper2 = imageWrapper2;
    this.imageWrapper3 = imageWrapper3;
    this.linearLayout = linearLayout;
    this.noteEditText = noteEditText;
    this.noteImageView = noteImageView;
    this.noteLabel = noteLabel;
    this.noteWrapper = noteWrapper;
    this.saveLabel = saveLabel;
    this.scrollView = scrollView;
    this.switchView = switchView;
    this.timeEditText = timeEditText;
    this.timeLabel = timeLabel;
    this.toolbar = toolbar;
    this.topWrapper = topWrapper;
    this.typeLabel = typeLabel;
    this.typeSpinner = typeSpinner;
    this.typeSpinnerWrapper = typeSpinnerWrapper;
    this.walletEditText = walletEditText;
    this.walletHintLabel = walletHintLabel;
    this.walletLabel = walletLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityCreateDebtTransBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDebtTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // attachToRoot stays false because, with true, the inflater would return the parent instead of
    // the layout root, and bind would then search the wrong view. Any attaching happens explicitly
    // in the next step.
    View root = inflater.inflate(R.layout.activity_create_debt_trans, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable mark, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing the exception is thrown
    // while the root is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated root of this layout, not only one produced by inflate. The root must be a
   * ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityCreateDebtTransBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding exactly the
    // id that failed. Reaching the return inside the block means every lookup succeeded. Lookups
    // run in a fixed order, and only the first missing view is reported: with both dateLabel and
    // toolbar absent, the message names dateLabel.
    missingId: {
      id = R.id.amountEditText;
      // findChildViewById searches the root's descendants, not the root itself, and the result is
      // cast to the declared type. A view that has this id but a different class fails with
      // ClassCastException rather than the missing-view exception.
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.cancelImage1;
      ImageView cancelImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage1 == null) {
        break missingId;
      }

      id = R.id.cancelImage2;
      ImageView cancelImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage2 == null) {
        break missingId;
      }

      id = R.id.cancelImage3;
      ImageView cancelImage3 = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage3 == null) {
        break missingId;
      }

      // id is neither looked up nor updated here, because the root is itself the content view and
      // this cast cannot miss. It sits at its alphabetical place among the lookups.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.dateEditText;
      EditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.deleteWrapper;
      ConstraintLayout deleteWrapper = ViewBindings.findChildViewById(rootView, id);
      if (deleteWrapper == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageWrapper1;
      CardView imageWrapper1 = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper1 == null) {
        break missingId;
      }

      id = R.id.imageWrapper2;
      CardView imageWrapper2 = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper2 == null) {
        break missingId;
      }

      id = R.id.imageWrapper3;
      CardView imageWrapper3 = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper3 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.noteEditText;
      EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.noteImageView;
      ImageView noteImageView = ViewBindings.findChildViewById(rootView, id);
      if (noteImageView == null) {
        break missingId;
      }

      id = R.id.noteLabel;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.noteWrapper;
      ConstraintLayout noteWrapper = ViewBindings.findChildViewById(rootView, id);
      if (noteWrapper == null) {
        break missingId;
      }

      id = R.id.saveLabel;
      TextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.timeEditText;
      EditText timeEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeEditText == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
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

      id = R.id.typeSpinnerWrapper;
      FrameLayout typeSpinnerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinnerWrapper == null) {
        break missingId;
      }

      id = R.id.walletEditText;
      EditText walletEditText = ViewBindings.findChildViewById(rootView, id);
      if (walletEditText == null) {
        break missingId;
      }

      id = R.id.walletHintLabel;
      TextView walletHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletHintLabel == null) {
        break missingId;
      }

      id = R.id.walletLabel;
      TextView walletLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletLabel == null) {
        break missingId;
      }

      // The root is cast once more for the rootView parameter, so rootView and contentView receive
      // the same object.
      return new ActivityCreateDebtTransBinding((ConstraintLayout) rootView, amountEditText,
          amountLabel, cancelImage1, cancelImage2, cancelImage3, contentView, dateEditText,
          dateLabel, deleteWrapper, guideline8, imageView1, imageView2, imageView3, imageWrapper1,
          imageWrapper2, imageWrapper3, linearLayout, noteEditText, noteImageView, noteLabel,
          noteWrapper, saveLabel, scrollView, switchView, timeEditText, timeLabel, toolbar,
          topWrapper, typeLabel, typeSpinner, typeSpinnerWrapper, walletEditText, walletHintLabel,
          walletLabel);
    }
    // getResourceName gives the "package:type/entry" form. For example, a missing toolbar produces
    // "com.dalrovex.walletmanager:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    // The message carries the resolved name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
