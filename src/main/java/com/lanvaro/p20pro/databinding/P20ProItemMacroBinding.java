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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.ui.widget.IconFontTextView;

public final class P20ProItemMacroBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Typed only as View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View blockContent;

  @NonNull
  public final ConstraintLayout blockLeft;

  @NonNull
  public final ConstraintLayout blockRight;

  @NonNull
  public final View divideLeft;

  @NonNull
  public final View divideRight;

  @NonNull
  public final AppCompatImageView imgDown;

  @NonNull
  public final AppCompatImageView imgUp;

  @NonNull
  public final AppCompatTextView tvDown;

  @NonNull
  public final AppCompatTextView tvDownMs;

  @NonNull
  public final AppCompatTextView tvDownTime;

  @NonNull
  public final AppCompatTextView tvIndex;

  /**
   * Unlike the other text fields this is an IconFontTextView, so bind's lookup needs a view of
   * that type under tv_key.
   */
  @NonNull
  public final IconFontTextView tvKey;

  @NonNull
  public final AppCompatTextView tvRemove;

  @NonNull
  public final AppCompatTextView tvUp;

  @NonNull
  public final AppCompatTextView tvUpMs;

  @NonNull
  public final AppCompatTextView tvUpTime;

  /**
   * Arguments arrive in the order bind finds them and are stored without further checks; the
   * constructor is private so instances come only from bind.
   */
  private P20ProItemMacroBinding(@NonNull SwipeMenuLayout rootView, @NonNull View blockContent,
      @NonNull ConstraintLayout blockLeft, @NonNull ConstraintLayout blockRight,
      @NonNull View divideLeft, @NonNull View divideRight, @NonNull AppCompatImageView imgDown,
      @NonNull AppCompatImageView imgUp, @NonNull AppCompatTextView tvDown,
      @NonNull AppCompatTextView tvDownMs, @NonNull AppCompatTextView tvDownTime,
      @NonNull AppCompatTextView tvIndex, @NonNull IconFontTextView tvKey,
      @NonNull AppCompatTextView tvRemove, @NonNull AppCompatTextView tvUp,
      @NonNull AppCompatTextView tvUpMs, @NonNull AppCompatTextView tvUpTime) {
    this.rootView = rootView;
    this.blockContent = blockContent;
    this.blockLeft = blockLeft;
    this.blockRight = blockRight;
    this.divideLeft = divideLeft;
    this.divideRight = divideRight;
    this.imgDown = imgDown;
    this.imgUp = imgUp;
    this.tvDown = tvDown;
    this.tvDownMs = tvDownMs;
    this.tvDownTime = tvDownTime;
    this.tvIndex = tvIndex;
    this.tvKey = tvKey;
    this.tvRemove = tvRemove;
    this.tvUp = tvUp;
    this.tvUpMs = tvUpMs;
    this.tvUpTime = tvUpTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProItemMacroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProItemMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the SwipeMenuLayout root rather than parent, which bind needs for
    // its cast.
    View root = inflater.inflate(R.layout.p20_pro_item_macro, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProItemMacroBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups share one exit: each null breaks out with id set to the ID just tried. If
    // block_content through img_up are all found but tv_down is not, id holds R.id.tv_down and the
    // lookups after it never run.
    missingId: {
      id = R.id.block_content;
      View blockContent = ViewBindings.findChildViewById(rootView, id);
      if (blockContent == null) {
        break missingId;
      }

      id = R.id.block_left;
      ConstraintLayout blockLeft = ViewBindings.findChildViewById(rootView, id);
      if (blockLeft == null) {
        break missingId;
      }

      id = R.id.block_right;
      ConstraintLayout blockRight = ViewBindings.findChildViewById(rootView, id);
      if (blockRight == null) {
        break missingId;
      }

      id = R.id.divide_left;
      View divideLeft = ViewBindings.findChildViewById(rootView, id);
      if (divideLeft == null) {
        break missingId;
      }

      id = R.id.divide_right;
      View divideRight = ViewBindings.findChildViewById(rootView, id);
      if (divideRight == null) {
        break missingId;
      }

      id = R.id.img_down;
      AppCompatImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_up;
      AppCompatImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.tv_down;
      AppCompatTextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_down_ms;
      AppCompatTextView tvDownMs = ViewBindings.findChildViewById(rootView, id);
      if (tvDownMs == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      AppCompatTextView tvDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_index;
      AppCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_key;
      IconFontTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      AppCompatTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_up;
      AppCompatTextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_up_ms;
      AppCompatTextView tvUpMs = ViewBindings.findChildViewById(rootView, id);
      if (tvUpMs == null) {
        break missingId;
      }

      id = R.id.tv_up_time;
      AppCompatTextView tvUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTime == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a SwipeMenuLayout, even after every child
      // was found.
      return new P20ProItemMacroBinding((SwipeMenuLayout) rootView, blockContent, blockLeft,
          blockRight, divideLeft, divideRight, imgDown, imgUp, tvDown, tvDownMs, tvDownTime,
          tvIndex, tvKey, tvRemove, tvUp, tvUpMs, tvUpTime);
    }
    // The int ID is converted to its package:type/entry name so the exception message shows which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
