/*
 * Binds the p50_fragment_motor layout to typed references for its eight required children. inflate
 * creates the tree from the layout resource and delegates to bind. bind checks each child by id in
 * order and calls the private constructor only when all eight are present. Every public field is
 * therefore final and non-null for the binding's whole life, and all of them come from the same
 * root.
 */
package com.lanvaro.p50.databinding;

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

import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.widget.P50MotorSlider2;

public final class P50FragmentMotorBinding implements ViewBinding {
  /**
   * Private so the root is only handed out through getRoot, already typed as ConstraintLayout by
   * the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockRight;

  @NonNull
  public final ImageView imgGamepad;

  @NonNull
  public final ImageView imgLeftHighLight;

  @NonNull
  public final ImageView imgRightHighLight;

  @NonNull
  public final P50MotorSlider2 sliderLeft;

  @NonNull
  public final P50MotorSlider2 sliderRight;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReset;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private P50FragmentMotorBinding(@NonNull ConstraintLayout rootView, @NonNull View blockRight,
      @NonNull ImageView imgGamepad, @NonNull ImageView imgLeftHighLight,
      @NonNull ImageView imgRightHighLight, @NonNull P50MotorSlider2 sliderLeft,
      @NonNull P50MotorSlider2 sliderRight, @NonNull TextView tvNote, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.blockRight = blockRight;
    this.imgGamepad = imgGamepad;
    this.imgLeftHighLight = imgLeftHighLight;
    this.imgRightHighLight = imgRightHighLight;
    this.sliderLeft = sliderLeft;
    this.sliderRight = sliderRight;
    this.tvNote = tvNote;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50FragmentMotorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without layout params taken from its layout
    // attributes; the caller sets them when it places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50FragmentMotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent. The parent, if
    // present, is still used to derive the root's layout params.
    View root = inflater.inflate(R.layout.p50_fragment_motor, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50FragmentMotorBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the missing view. For
    // example, with slider_left absent, id is R.id.slider_left, and slider_right, tv_note and
    // tv_reset are never looked up.
    missingId: {
      id = R.id.block_right;
      View blockRight = ViewBindings.findChildViewById(rootView, id);
      if (blockRight == null) {
        break missingId;
      }

      id = R.id.img_gamepad;
      ImageView imgGamepad = ViewBindings.findChildViewById(rootView, id);
      if (imgGamepad == null) {
        break missingId;
      }

      id = R.id.img_left_high_light;
      ImageView imgLeftHighLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftHighLight == null) {
        break missingId;
      }

      id = R.id.img_right_high_light;
      ImageView imgRightHighLight = ViewBindings.findChildViewById(rootView, id);
      if (imgRightHighLight == null) {
        break missingId;
      }

      id = R.id.slider_left;
      // The found view's class is checked only by this assignment, so a view with this id that is
      // not a P50MotorSlider2 throws ClassCastException rather than the missing-view exception.
      P50MotorSlider2 sliderLeft = ViewBindings.findChildViewById(rootView, id);
      if (sliderLeft == null) {
        break missingId;
      }

      id = R.id.slider_right;
      P50MotorSlider2 sliderRight = ViewBindings.findChildViewById(rootView, id);
      if (sliderRight == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new P50FragmentMotorBinding((ConstraintLayout) rootView, blockRight, imgGamepad,
          imgLeftHighLight, imgRightHighLight, sliderLeft, sliderRight, tvNote, tvReset);
    }
    // getResourceName maps the failing id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
