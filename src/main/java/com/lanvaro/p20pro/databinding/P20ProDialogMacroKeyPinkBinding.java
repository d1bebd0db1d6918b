/*
 * Holds typed references to the root ConstraintLayout of the p20_pro_dialog_macro_key_pink layout
 * and to 37 of its child views, so callers reach each view through a field instead of repeated id
 * lookups. Either inflate overload builds the view tree and passes its root to bind, or a caller
 * hands an already inflated root straight to bind. bind resolves every child id in a fixed order
 * and calls the private constructor only when all of them are present. That constructor stores the
 * references unchanged. The object keeps no other state, and every reference is final, so it
 * always points at the views found at bind time.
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

/**
 * Instances can only come from bind, because the constructor is private, so every instance has
 * passed the full set of id checks.
 */
public final class P20ProDialogMacroKeyPinkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower ConstraintLayout type
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any View subclass at block_ls satisfies bind.
   */
  @NonNull
  public final View blockLs;

  @NonNull
  public final View blockRs;

  @NonNull
  public final View divide;

  /**
   * Typed as AppCompatImageView, so the view at img_close must be that class or a subclass, or the
   * assignment in bind throws ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final AppCompatImageView imgClose;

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
   * Typed as IconFontTextView, like tvLeft, tvRight and tvUp, so the layout must place that class
   * or a subclass at tv_down for bind to succeed.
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
   * Called only from bind, with every argument already checked to be non-null. Each parameter is
   * stored in the field of the same name with no copying or validation.
   */
  private P20ProDialogMacroKeyPinkBinding(@NonNull ConstraintLayout rootView, @NonNull View blockLs,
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
      @NonNull IconFontTextView tvUp, @NonNull AppCompatTextView tvX,
      @NonNull AppCompatTextView tvY) {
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
   * Returns the layout root that bind was given. Callers attach or display this view, while the
   * fields give access to its children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes get no LayoutParams from a container. The
   * caller must attach the root somewhere before it is measured with those attributes.
   */
  @NonNull
  public static P20ProDialogMacroKeyPinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false.
   */
  @NonNull
  public static P20ProDialogMacroKeyPinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams, and attachToRoot
    // stays false. With true, the inflater would return the parent rather than the new root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.p20_pro_dialog_macro_key_pink, parent, false);
    // Attaching happens after inflation. A null parent here with attachToParent set to true makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Expects the root of this exact layout. Example: if block_ls, block_rs and divide are found but
   * img_close is absent, the block is left with id equal to R.id.img_close, and the exception
   * names that id. No partial binding is ever returned.
   */
  @NonNull
  public static P20ProDialogMacroKeyPinkBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one ends the search with its id.
    int id;
    missingId: {
      // The id is stored before each lookup so that, after a break, it still identifies the view
      // that was not found.
      id = R.id.block_ls;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view
      // carries the id. That null result is the only condition that breaks out of the block.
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

      id = R.id.tv_y;
      AppCompatTextView tvY = ViewBindings.findChildViewById(rootView, id);
      if (tvY == null) {
        break missingId;
      }

      // Reached only when all 37 lookups have succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even when every child exists.
      return new P20ProDialogMacroKeyPinkBinding((ConstraintLayout) rootView, blockLs, blockRs,
          divide, imgClose, imgLsDown, imgLsLeft, imgLsLeftDown, imgLsLeftUp, imgLsRight,
          imgLsRightDown, imgLsRightUp, imgLsUp, imgRsDown, imgRsLeft, imgRsLeftDown, imgRsLeftUp,
          imgRsRight, imgRsRightDown, imgRsRightUp, imgRsUp, tvA, tvB, tvConfirm, tvDown, tvL1,
          tvL2, tvL3, tvLeft, tvR1, tvR2, tvR3, tvRight, tvSelect, tvStart, tvUp, tvX, tvY);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form, for example
    // one ending in id/img_close, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException with the resource name appended. Callers that
    // only catch other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
