/*
 * Looks up every child view of the p20_pro_dialog_macro_key layout and holds each one in a typed
 * final field, so callers never need findViewById themselves. Both inflate methods inflate the
 * layout without attaching it, add the root to the parent only when asked, and then hand the root
 * to bind. bind looks up the required ids one by one in a fixed order and builds the binding only
 * when every lookup succeeds; otherwise it throws and names the first missing id. Because the
 * constructor is private and only bind calls it, every instance has all its fields set, and none
 * of them is null.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.ui.widget.IconFontTextView;

/*
 * {@link ViewBinding} implementation for {@code R.layout.p20_pro_dialog_macro_key}.
 */
public final class P20ProDialogMacroKeyBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; unlike the child fields it is private, so callers reach
   * it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so bind checks only that the id exists and does not require a particular widget
   * class.
   */
  @NonNull
  public final View blockLs;

  @NonNull
  public final View blockRs;

  @NonNull
  public final View divide;

  /**
   * Like every field here, it is final and set once in the constructor, so a new layout or
   * re-inflation needs a new binding from inflate or bind.
   */
  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * First of eight images named for directions under the ls prefix; the rs group below mirrors it,
   * and bind looks up each id separately.
   */
  @NonNull
  public final AppCompatImageView imgLsDown;

  @NonNull
  public final AppCompatImageView imgLsLeft;

  @NonNull
  public final AppCompatImageView imgLsLeftDown;

  @NonNull
  public final AppCompatImageView imgLsLeftUp;

  @NonNull
  public final AppCompatImageView imgLsRight;

  @NonNull
  public final AppCompatImageView imgLsRightDown;

  @NonNull
  public final AppCompatImageView imgLsRightUp;

  @NonNull
  public final AppCompatImageView imgLsUp;

  @NonNull
  public final AppCompatImageView imgRsDown;

  @NonNull
  public final AppCompatImageView imgRsLeft;

  @NonNull
  public final AppCompatImageView imgRsLeftDown;

  @NonNull
  public final AppCompatImageView imgRsLeftUp;

  @NonNull
  public final AppCompatImageView imgRsRight;

  @NonNull
  public final AppCompatImageView imgRsRightDown;

  @NonNull
  public final AppCompatImageView imgRsRightUp;

  @NonNull
  public final AppCompatImageView imgRsUp;

  @NonNull
  public final AppCompatTextView tvA;

  @NonNull
  public final AppCompatTextView tvB;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * Declared as the app's IconFontTextView, not AppCompatTextView; the layout must use that class
   * for tv_down or the assignment in bind fails.
   */
  @NonNull
  public final IconFontTextView tvDown;

  @NonNull
  public final AppCompatTextView tvL1;

  @NonNull
  public final AppCompatTextView tvL2;

  @NonNull
  public final AppCompatTextView tvL3;

  @NonNull
  public final IconFontTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvR1;

  @NonNull
  public final AppCompatTextView tvR2;

  @NonNull
  public final AppCompatTextView tvR3;

  @NonNull
  public final IconFontTextView tvRight;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final IconFontTextView tvUp;

  @NonNull
  public final AppCompatTextView tvX;

  @NonNull
  public final AppCompatTextView tvY;

  /**
   * Private so that only bind can create instances, and bind calls it only after every lookup
   * returned a view, which keeps the NonNull annotations true.
   */
  private P20ProDialogMacroKeyBinding(@NonNull ConstraintLayout rootView, @NonNull View blockLs,
      @NonNull View blockRs, @NonNull View divide, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgLsDown, @NonNull AppCompatImageView imgLsLeft,
      @NonNull AppCompatImageView imgLsLeftDown, @NonNull AppCompatImageView imgLsLeftUp,
      @NonNull AppCompatImageView imgLsRight, @NonNull AppCompatImageView imgLsRightDown,
      @NonNull AppCompatImageView imgLsRightUp, @NonNull AppCompatImageView imgLsUp,
      @NonNull AppCompatImageView imgRsDown, @NonNull AppCompatImageView imgRsLeft,
      @NonNull AppCompatImageView imgRsLeftDown, @NonNull AppCompatImageView imgRsLeftUp,
      @NonNull AppCompatImageView imgRsRight, @NonNull AppCompatImageView imgRsRightDown,
      @NonNull AppCompatImageView imgRsRightUp, @NonNull AppCompatImageView imgRsUp,
      @NonNull AppCompatTextView tvA, @NonNull AppCompatTextView tvB,
      @NonNull AppCompatTextView tvConfirm, @NonNull IconFontTextView tvDown,
      @NonNull AppCompatTextView tvL1, @NonNull AppCompatTextView tvL2,
      @NonNull AppCompatTextView tvL3, @NonNull IconFontTextView tvLeft,
      @NonNull AppCompatTextView tvR1, @NonNull AppCompatTextView tvR2,
      @NonNull AppCompatTextView tvR3, @NonNull IconFontTextView tvRight,
      @NonNull AppCompatTextView tvSelect, @NonNull AppCompatTextView tvStart,
      @NonNull IconFontTextView tvUp, @NonNull AppCompatTextView tvX, @NonNull AppCompatTextView tvY) {
    this.rootView = rootView;
    this.blockLs = blockLs;
    this.blockRs = blockRs;
    this.divide = divide;
    this.imgClose = imgClose;
    this.imgLsDown = imgLsDown;
    this.imgLsLeft = imgLsLeft;
    this.imgLsLeftDown = imgLsLeftDown;
    this.imgLsLeftUp = imgLsLeftUp;
    this.imgLsRight = imgLsRight;
    this.imgLsRightDown = imgLsRightDown;
    this.imgLsRightUp = imgLsRightUp;
    this.imgLsUp = imgLsUp;
    this.imgRsDown = imgRsDown;
    this.imgRsLeft = imgRsLeft;
    this.imgRsLeftDown = imgRsLeftDown;
    this.imgRsLeftUp = imgRsLeftUp;
    this.imgRsRight = imgRsRight;
    this.imgRsRightDown = imgRsRightDown;
    this.imgRsRightUp = imgRsRightUp;
    this.imgRsUp = imgRsUp;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvConfirm = tvConfirm;
    this.tvDown = tvDown;
    this.tvL1 = tvL1;
    this.tvL2 = tvL2;
    this.tvL3 = tvL3;
    this.tvLeft = tvLeft;
    this.tvR1 = tvR1;
    this.tvR2 = tvR2;
    this.tvR3 = tvR3;
    this.tvRight = tvRight;
    this.tvSelect = tvSelect;
    this.tvStart = tvStart;
    this.tvUp = tvUp;
    this.tvX = tvX;
    this.tvY = tvY;
  }

  /**
   * Returns the same root object that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater ignores the layout_* attributes on the layout's root
   * and the root gets no LayoutParams until something adds it to a parent.
   */
  @NonNull
  public static P20ProDialogMacroKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProDialogMacroKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent; the parent is still passed so the inflater can build matching LayoutParams from it.
    View root = inflater.inflate(R.layout.p20_pro_dialog_macro_key, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws a
    // NullPointerException, so callers must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws while the root is already in the parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for example by a dialog or an include, as long as it holds
   * every id below and is a ConstraintLayout.
   */
  @NonNull
  public static P20ProDialogMacroKeyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Labeled block: each failed lookup breaks out past the return and reaches the error code
    // below, with id still holding the id that was just tried.
    missingId: {
      // Lookup order decides which id the error names; if both block_ls and tv_y were missing,
      // only block_ls would be reported.
      id = R.id.block_ls;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, so the root's own id can never satisfy a lookup.
      View blockLs = ViewBindings.findChildViewById(rootView, id);
      if (blockLs == null) {
        break missingId;
      }

      id = R.id.block_rs;
      View blockRs = ViewBindings.findChildViewById(rootView, id);
      if (blockRs == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.img_close;
      // The result type comes from the variable; if the view found under img_close is not an
      // AppCompatImageView, the implicit cast throws ClassCastException here and not a missing-id
      // error.
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_ls_down;
      AppCompatImageView imgLsDown = ViewBindings.findChildViewById(rootView, id);
      if (imgLsDown == null) {
        break missingId;
      }

      id = R.id.img_ls_left;
      AppCompatImageView imgLsLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLsLeft == null) {
        break missingId;
      }

      id = R.id.img_ls_left_down;
      AppCompatImageView imgLsLeftDown = ViewBindings.findChildViewById(rootView, id);
      if (imgLsLeftDown == null) {
        break missingId;
      }

      id = R.id.img_ls_left_up;
      AppCompatImageView imgLsLeftUp = ViewBindings.findChildViewById(rootView, id);
      if (imgLsLeftUp == null) {
        break missingId;
      }

      id = R.id.img_ls_right;
      AppCompatImageView imgLsRight = ViewBindings.findChildViewById(rootView, id);
      if (imgLsRight == null) {
        break missingId;
      }

      id = R.id.img_ls_right_down;
      AppCompatImageView imgLsRightDown = ViewBindings.findChildViewById(rootView, id);
      if (imgLsRightDown == null) {
        break missingId;
      }

      id = R.id.img_ls_right_up;
      AppCompatImageView imgLsRightUp = ViewBindings.findChildViewById(rootView, id);
      if (imgLsRightUp == null) {
        break missingId;
      }

      id = R.id.img_ls_up;
      AppCompatImageView imgLsUp = ViewBindings.findChildViewById(rootView, id);
      if (imgLsUp == null) {
        break missingId;
      }

      id = R.id.img_rs_down;
      AppCompatImageView imgRsDown = ViewBindings.findChildViewById(rootView, id);
      if (imgRsDown == null) {
        break missingId;
      }

      id = R.id.img_rs_left;
      AppCompatImageView imgRsLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgRsLeft == null) {
        break missingId;
      }

      id = R.id.img_rs_left_down;
      AppCompatImageView imgRsLeftDown = ViewBindings.findChildViewById(rootView, id);
      if (imgRsLeftDown == null) {
        break missingId;
      }

      id = R.id.img_rs_left_up;
      AppCompatImageView imgRsLeftUp = ViewBindings.findChildViewById(rootView, id);
      if (imgRsLeftUp == null) {
        break missingId;
      }

      id = R.id.img_rs_right;
      AppCompatImageView imgRsRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRsRight == null) {
        break missingId;
      }

      id = R.id.img_rs_right_down;
      AppCompatImageView imgRsRightDown = ViewBindings.findChildViewById(rootView, id);
      if (imgRsRightDown == null) {
        break missingId;
      }

      id = R.id.img_rs_right_up;
      AppCompatImageView imgRsRightUp = ViewBindings.findChildViewById(rootView, id);
      if (imgRsRightUp == null) {
        break missingId;
      }

      id = R.id.img_rs_up;
      AppCompatImageView imgRsUp = ViewBindings.findChildViewById(rootView, id);
      if (imgRsUp == null) {
        break missingId;
      }

      id = R.id.tv_a;
      AppCompatTextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      AppCompatTextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_down;
      // The same implicit cast applies to IconFontTextView, so a plain TextView under tv_down
      // passes the null check but fails the cast.
      IconFontTextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_l1;
      AppCompatTextView tvL1 = ViewBindings.findChildViewById(rootView, id);
      if (tvL1 == null) {
        break missingId;
      }

      id = R.id.tv_l2;
      AppCompatTextView tvL2 = ViewBindings.findChildViewById(rootView, id);
      if (tvL2 == null) {
        break missingId;
      }

      id = R.id.tv_l3;
      AppCompatTextView tvL3 = ViewBindings.findChildViewById(rootView, id);
      if (tvL3 == null) {
        break missingId;
      }

      id = R.id.tv_left;
      IconFontTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_r1;
      AppCompatTextView tvR1 = ViewBindings.findChildViewById(rootView, id);
      if (tvR1 == null) {
        break missingId;
      }

      id = R.id.tv_r2;
      AppCompatTextView tvR2 = ViewBindings.findChildViewById(rootView, id);
      if (tvR2 == null) {
        break missingId;
      }

      id = R.id.tv_r3;
      AppCompatTextView tvR3 = ViewBindings.findChildViewById(rootView, id);
      if (tvR3 == null) {
        break missingId;
      }

      id = R.id.tv_right;
      IconFontTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_select;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_up;
      IconFontTextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_x;
      AppCompatTextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      // Last of the required ids; a successful check here means every field for the constructor is
      // non-null.
      id = R.id.tv_y;
      AppCompatTextView tvY = ViewBindings.findChildViewById(rootView, id);
      if (tvY == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child id is present.
      return new P20ProDialogMacroKeyBinding((ConstraintLayout) rootView, blockLs, blockRs, divide,
          imgClose, imgLsDown, imgLsLeft, imgLsLeftDown, imgLsLeftUp, imgLsRight, imgLsRightDown,
          imgLsRightUp, imgLsUp, imgRsDown, imgRsLeft, imgRsLeftDown, imgRsLeftUp, imgRsRight,
          imgRsRightDown, imgRsRightUp, imgRsUp, tvA, tvB, tvConfirm, tvDown, tvL1, tvL2, tvL3,
          tvLeft, tvR1, tvR2, tvR3, tvRight, tvSelect, tvStart, tvUp, tvX, tvY);
    }
    // id holds the id whose lookup returned null; getResourceName turns it into the
    // package:id/name form for the message, and it throws Resources.NotFoundException if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a partly filled binding, so code that uses the fields
    // never has to check them for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
