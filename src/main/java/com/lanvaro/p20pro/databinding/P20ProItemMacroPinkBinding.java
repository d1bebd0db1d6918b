/*
 * Binds the views of the p20_pro_item_macro_pink layout, whose root is a SwipeMenuLayout, to typed
 * fields so callers can reach them without repeated lookups. Both inflate overloads inflate the
 * layout and hand its root to bind, and callers can also pass an already inflated root straight to
 * bind. bind looks up sixteen child views in a fixed order and builds the object only if all of
 * them are found. If any is missing, it throws and names the first missing id. Every field is
 * final and is set once by the private constructor.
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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.ui.widget.IconFontTextView;

public final class P20ProItemMacroPinkBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as SwipeMenuLayout
   * rather than a plain View.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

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
   * This is the only field typed as IconFontTextView, so the view with id tv_key must be of that
   * class or the assignment in bind fails its cast.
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
   * Private so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private P20ProItemMacroPinkBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull View blockContent, @NonNull ConstraintLayout blockLeft,
      @NonNull ConstraintLayout blockRight, @NonNull View divideLeft, @NonNull View divideRight,
      @NonNull AppCompatImageView imgDown, @NonNull AppCompatImageView imgUp,
      @NonNull AppCompatTextView tvDown, @NonNull AppCompatTextView tvDownMs,
      @NonNull AppCompatTextView tvDownTime, @NonNull AppCompatTextView tvIndex,
      @NonNull IconFontTextView tvKey, @NonNull AppCompatTextView tvRemove,
      @NonNull AppCompatTextView tvUp, @NonNull AppCompatTextView tvUpMs,
      @NonNull AppCompatTextView tvUpTime) {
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

  /**
   * With no parent, the root element's layout_ attributes get no layout params, and the view is
   * attached nowhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static P20ProItemMacroPinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProItemMacroPinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when the caller asked to attach. A non-null parent here only supplies
    // layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.p20_pro_item_macro_pink, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning a partly filled binding, so every public field of a returned
   * object refers to a view that was found.
   */
  @NonNull
  public static P20ProItemMacroPinkBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found. For example, if block_content and block_left exist but block_right does not, the
    // exception names block_right and the later thirteen views are never searched.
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

      // The root is cast only after all children are found, so a root that is not a
      // SwipeMenuLayout raises ClassCastException here rather than the missing-view exception.
      return new P20ProItemMacroPinkBinding((SwipeMenuLayout) rootView, blockContent, blockLeft,
          blockRight, divideLeft, divideRight, imgDown, imgUp, tvDown, tvDownMs, tvDownTime,
          tvIndex, tvKey, tvRemove, tvUp, tvUpMs, tvUpTime);
    }
    // Turns the numeric id into a readable name such as com.lanvaro.p20pro:id/tv_key for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the labelled block ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
