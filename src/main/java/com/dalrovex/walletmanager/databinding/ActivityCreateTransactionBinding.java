/*
 * Keeps typed references to the views of the create-transaction screen layout, so an activity can
 * reach each one without its own lookups. A caller gets an instance from inflate, which builds the
 * view tree from R.layout.activity_create_transaction and passes it to bind, or calls bind
 * directly on a tree that already exists. bind searches for each required id under the root and
 * calls the private constructor only after every search has found a view. A missing view ends in a
 * NullPointerException that names the view's resource. An instance holds only the final view
 * references it was built with.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalrovex.walletmanager.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. An instance
 * never changes after it is built, and it holds references to views, not copies of their contents.
 */
public final class ActivityCreateTransactionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same object as contentView, because bind
   * passes the root, cast to ConstraintLayout, for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and non-null once an instance exists, because bind builds one
   * only after every search has returned a view. Code that reads these fields needs no null
   * checks.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ConstraintLayout bottomWrapper;

  @NonNull
  public final ImageView cancelImage1;

  @NonNull
  public final ImageView cancelImage2;

  @NonNull
  public final ImageView cancelImage3;

  @NonNull
  public final EditText categoryEditText;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Not found by id: bind assigns the root itself here, so contentView and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dayLabel;

  /**
   * Typed as AppCompatAutoCompleteTextView, not EditText, so callers can use the
   * AutoCompleteTextView API on it, such as setAdapter. The view with this id in the layout must
   * be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView descriptionEditText;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView expenseLabel;

  @NonNull
  public final ConstraintLayout expenseWrapper;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView feeEditLabel;

  /**
   * Declared as a TextView, unlike the EditText fields around it. Through this reference only
   * TextView methods are available without a cast.
   */
  @NonNull
  public final TextView feeEditText;

  @NonNull
  public final TextView feeLabel;

  @NonNull
  public final ConstraintLayout feeWrapper;

  @NonNull
  public final EditText fromWalletEditText;

  @NonNull
  public final TextView fromWalletLabel;

  @NonNull
  public final TextView hourLabel;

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
  public final TextView incomeLabel;

  @NonNull
  public final ConstraintLayout incomeWrapper;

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
  public final TextView rateEditLabel;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final ImageView recurringImage;

  @NonNull
  public final TextView recurringLabel;

  @NonNull
  public final TextView recurringSummaryLabel;

  @NonNull
  public final ConstraintLayout recurringWrapper;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView switchTransferView;

  /**
   * The platform android.widget.Switch. The layout element with this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final Switch switchView;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar, so it is the type that
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarView;

  @NonNull
  public final ConstraintLayout topWrapper;

  @NonNull
  public final TextView transferLabel;

  @NonNull
  public final ConstraintLayout transferWrapper;

  @NonNull
  public final EditText walletEditText;

  @NonNull
  public final TextView walletLabel;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate, and bind has
   * already checked every argument. The parameter order must match the call in bind exactly. Many
   * neighbouring parameters share a type, so a swapped pair would still compile and would silently
   * bind the wrong views.
   */
  private ActivityCreateTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull EditText amountEditText, @NonNull TextView amountLabel,
      @NonNull ConstraintLayout bottomWrapper, @NonNull ImageView cancelImage1,
      @NonNull ImageView cancelImage2, @NonNull ImageView cancelImage3,
      @NonNull EditText categoryEditText, @NonNull TextView categoryLabel,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout contentView, @NonNull TextView dateLabel,
      @NonNull TextView dayLabel, @NonNull AppCompatAutoCompleteTextView descriptionEditText,
      @NonNull TextView descriptionLabel, @NonNull TextView expenseLabel,
      @NonNull ConstraintLayout expenseWrapper, @NonNull FloatingActionButton fab,
      @NonNull TextView feeEditLabel, @NonNull TextView feeEditText, @NonNull TextView feeLabel,
      @NonNull ConstraintLayout feeWrapper, @NonNull EditText fromWalletEditText,
      @NonNull TextView fromWalletLabel, @NonNull TextView hourLabel, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull CardView imageWrapper1,
      @NonNull CardView imageWrapper2, @NonNull CardView imageWrapper3,
      @NonNull TextView incomeLabel, @NonNull ConstraintLayout incomeWrapper,
      @NonNull LinearLayout linearLayout, @NonNull EditText noteEditText,
      @NonNull ImageView noteImageView, @NonNull TextView noteLabel,
      @NonNull ConstraintLayout noteWrapper, @NonNull TextView rateEditLabel,
      @NonNull TextView rateLabel, @NonNull ImageView recurringImage,
      @NonNull TextView recurringLabel, @NonNull TextView recurringSummaryLabel,
      @NonNull ConstraintLayout recurringWrapper, @NonNull TextView saveLabel,
      @NonNull ScrollView scrollView, @NonNull ImageView switchTransferView,
      @NonNull Switch switchView, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarView, @NonNull ConstraintLayout topWrapper,
      @NonNull TextView transferLabel, @NonNull ConstraintLayout transferWrapper,
      @NonNull EditText walletEditText, @NonNull TextView walletLabel) {
    // Only assigns fields. No view is changed or given a listener here, so building a binding has
    // no visible effect on the screen.
    this.rootView = rootView;
    this.adView = adView;
    this.amountEditText = amountEditText;
    this.amountLabel = amountLabel;
    this.bottomWrapper = bottomWrapper;
    this.cancelImage1 = cancelImage1;
    this.cancelImage2 = cancelImage2;
    this.cancelImage3 = cancelImage3;
    this.categoryEditText = categoryEditText;
    this.categoryLabel = categoryLabel;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.contentView = contentView;
    this.dateLabel = dateLabel;
    this.dayLabel = dayLabel;
    this.descriptionEditText = descriptionEditText;
    this.descriptionLabel = descriptionLabel;
    this.expenseLabel = expenseLabel;
    this.expenseWrapper = expenseWrapper;
    this.fab = fab;
    this.feeEditLabel = feeEditLabel;
    this.feeEditText = feeEditText;
    this.feeLabel = feeLabel;
    this.feeWrapper = feeWrapper;
    this.fromWalletEditText = fromWalletEditText;
    this.fromWalletLabel = fromWalletLabel;
    this.hourLabel = hourLabel;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageWrapper1 = imageWrapper1;
    this.imageWrapper2 = imageWrapper2;
    this.imageWrapper3 = imageWrapper3;
    this.incomeLabel = incomeLabel;
    this.incomeWrapper = incomeWrapper;
    this.linearLayout = linearLayout;
    this.noteEditText = noteEditText;
    this.noteImageView = noteImageView;
    this.noteLabel = noteLabel;
    this.noteWrapper = noteWrapper;
    this.rateEditLabel = rateEditLabel;
    this.rateLabel = rateLabel;
    this.recurringImage = recurringImage;
    this.recurringLabel = recurringLabel;
    this.recurringSummaryLabel = recurringSummaryLabel;
    this.recurringWrapper = recurringWrapper;
    this.saveLabel = saveLabel;
    this.scrollView = scrollView;
    this.switchTransferView = switchTransferView;
    this.switchView = switchView;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
    this.topWrapper = topWrapper;
    this.transferLabel = transferLabel;
    this.transferWrapper = transferWrapper;
    this.walletEditText = walletEditText;
    this.walletLabel = walletLabel;
  }

  /**
   * Returns the ConstraintLayout that bind received. With inflate this is the newly inflated tree,
   * and the caller must still show it, for example through setContentView, unless attachToParent
   * added it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater gives the root no
   * LayoutParams from a parent, so its layout_ attributes in the XML have no effect until the root
   * is placed somewhere.
   */
  @NonNull
  public static ActivityCreateTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attachToParent is true, so inflate returns
    // the layout's own root rather than parent. When parent is given, LayoutInflater still uses it
    // to create the root's LayoutParams. The root is then added by hand below, which keeps the
    // binding rooted at the ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_create_transaction, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly. With a null
    // parent and true, this step throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception comes after root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a ConstraintLayout, because it is cast when stored. It
   * works on trees from inflate and on trees built elsewhere.
   */
  @NonNull
  public static ActivityCreateTransactionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets each failed check jump past the return straight to the exception
    // code, with id still holding the id that failed. That is why id is assigned before every
    // search. Searches run in alphabetical order of field name, so if feeLabel and walletLabel are
    // both missing, only feeLabel is reported.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the views below rootView, not rootView itself, and the result
      // takes the type of the variable it is assigned to. A view found under this id but of
      // another class fails here with a ClassCastException, not with the missing-id message.
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      // Only null is checked. A view that exists but is hidden or GONE still binds.
      if (adView == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.bottomWrapper;
      ConstraintLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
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

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, since findChildViewById looks only
      // below it. The cast throws a ClassCastException if the root is not a ConstraintLayout,
      // before the remaining views are searched.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.descriptionEditText;
      // Found under the type of descriptionEditText. A plain EditText under this id would fail
      // this assignment, not the null check.
      AppCompatAutoCompleteTextView descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.expenseLabel;
      TextView expenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (expenseLabel == null) {
        break missingId;
      }

      id = R.id.expenseWrapper;
      ConstraintLayout expenseWrapper = ViewBindings.findChildViewById(rootView, id);
      if (expenseWrapper == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.feeEditLabel;
      TextView feeEditLabel = ViewBindings.findChildViewById(rootView, id);
      if (feeEditLabel == null) {
        break missingId;
      }

      // Found as a TextView to match the field. An EditText in the layout also passes, since
      // EditText extends TextView.
      id = R.id.feeEditText;
      TextView feeEditText = ViewBindings.findChildViewById(rootView, id);
      if (feeEditText == null) {
        break missingId;
      }

      id = R.id.feeLabel;
      TextView feeLabel = ViewBindings.findChildViewById(rootView, id);
      if (feeLabel == null) {
        break missingId;
      }

      id = R.id.feeWrapper;
      ConstraintLayout feeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (feeWrapper == null) {
        break missingId;
      }

      id = R.id.fromWalletEditText;
      EditText fromWalletEditText = ViewBindings.findChildViewById(rootView, id);
      if (fromWalletEditText == null) {
        break missingId;
      }

      id = R.id.fromWalletLabel;
      TextView fromWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromWalletLabel == null) {
        break missingId;
      }

      id = R.id.hourLabel;
      TextView hourLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel == null) {
        break missingId;
      }

      // The numbered image views and their CardView wrappers are each required on their own. A
      // layout with only two slots fails at the third.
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

      id = R.id.incomeLabel;
      TextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.incomeWrapper;
      ConstraintLayout incomeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (incomeWrapper == null) {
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

      id = R.id.rateEditLabel;
      TextView rateEditLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateEditLabel == null) {
        break missingId;
      }

      id = R.id.rateLabel;
      TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) {
        break missingId;
      }

      id = R.id.recurringImage;
      ImageView recurringImage = ViewBindings.findChildViewById(rootView, id);
      if (recurringImage == null) {
        break missingId;
      }

      id = R.id.recurringLabel;
      TextView recurringLabel = ViewBindings.findChildViewById(rootView, id);
      if (recurringLabel == null) {
        break missingId;
      }

      id = R.id.recurringSummaryLabel;
      TextView recurringSummaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (recurringSummaryLabel == null) {
        break missingId;
      }

      id = R.id.recurringWrapper;
      ConstraintLayout recurringWrapper = ViewBindings.findChildViewById(rootView, id);
      if (recurringWrapper == null) {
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

      id = R.id.switchTransferView;
      ImageView switchTransferView = ViewBindings.findChildViewById(rootView, id);
      if (switchTransferView == null) {
        break missingId;
      }

      id = R.id.switchView;
      // The view under switchView must be a platform Switch or a subclass of it for this
      // assignment to succeed.
      Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ConstraintLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.topWrapper;
      ConstraintLayout topWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topWrapper == null) {
        break missingId;
      }

      id = R.id.transferLabel;
      TextView transferLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferLabel == null) {
        break missingId;
      }

      id = R.id.transferWrapper;
      ConstraintLayout transferWrapper = ViewBindings.findChildViewById(rootView, id);
      if (transferWrapper == null) {
        break missingId;
      }

      id = R.id.walletEditText;
      EditText walletEditText = ViewBindings.findChildViewById(rootView, id);
      if (walletEditText == null) {
        break missingId;
      }

      // The last check. Reaching the return means that every required view was found.
      id = R.id.walletLabel;
      TextView walletLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletLabel == null) {
        break missingId;
      }

      // The rootView and contentView arguments are the same root object, cast in two places. The
      // arguments follow the constructor's parameter order one for one.
      return new ActivityCreateTransactionBinding((ConstraintLayout) rootView, adView,
          amountEditText, amountLabel, bottomWrapper, cancelImage1, cancelImage2, cancelImage3,
          categoryEditText, categoryLabel, constraintLayout, constraintLayout2, contentView,
          dateLabel, dayLabel, descriptionEditText, descriptionLabel, expenseLabel, expenseWrapper,
          fab, feeEditLabel, feeEditText, feeLabel, feeWrapper, fromWalletEditText, fromWalletLabel,
          hourLabel, imageView1, imageView2, imageView3, imageWrapper1, imageWrapper2, imageWrapper3,
          incomeLabel, incomeWrapper, linearLayout, noteEditText, noteImageView, noteLabel,
          noteWrapper, rateEditLabel, rateLabel, recurringImage, recurringLabel,
          recurringSummaryLabel, recurringWrapper, saveLabel, scrollView, switchTransferView,
          switchView, toolbar, toolbarView, topWrapper, transferLabel, transferWrapper,
          walletEditText, walletLabel);
    }
    // Reached only through a break, so id holds the first id that was not found. getResourceName
    // turns it into package:type/entry form: a missing noteLabel gives a name ending in
    // id/noteLabel, so the message points at the layout entry, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null. A layout that does not match the binding
    // therefore fails when bind runs, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
