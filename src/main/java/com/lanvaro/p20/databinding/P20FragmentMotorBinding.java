/*
 * Binds the p20_fragment_motor layout: a block_right view, a gamepad image, left and right
 * P20MotorSlider controls, and note and reset texts. inflate builds the tree, optionally attaches
 * it, and passes it to bind. bind checks the six ids in a fixed order before constructing the
 * holder. The holder stores references only, so each field is the exact view found in the bound
 * tree.
 */
package com.lanvaro.p20.databinding;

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

import com.lanvaro.p20.R;
import com.lanvaro.p20.ui.widget.P20MotorSlider;

public final class P20FragmentMotorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockRight;

  @NonNull
  public final ImageView imgGamepad;

  @NonNull
  public final P20MotorSlider sliderLeft;

  @NonNull
  public final P20MotorSlider sliderRight;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReset;

  private P20FragmentMotorBinding(@NonNull ConstraintLayout rootView, @NonNull View blockRight,
      @NonNull ImageView imgGamepad, @NonNull P20MotorSlider sliderLeft,
      @NonNull P20MotorSlider sliderRight, @NonNull TextView tvNote, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.blockRight = blockRight;
    this.imgGamepad = imgGamepad;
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
  public static P20FragmentMotorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20FragmentMotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with false, as the one-argument inflate passes, leaves the root detached and
    // without parent layout params. true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.p20_fragment_motor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20FragmentMotorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go block_right, img_gamepad, slider_left, slider_right, tv_note, then tv_reset.
      // When several ids are missing, this order decides which one the error names.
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

      // Both sliders share the P20MotorSlider type but are found by distinct ids, so swapping
      // slider_left and slider_right in the layout would swap the fields without any error.
      id = R.id.slider_left;
      P20MotorSlider sliderLeft = ViewBindings.findChildViewById(rootView, id);
      if (sliderLeft == null) {
        break missingId;
      }

      id = R.id.slider_right;
      P20MotorSlider sliderRight = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all six lookups succeeded, and the root must still cast to
      // ConstraintLayout.
      return new P20FragmentMotorBinding((ConstraintLayout) rootView, blockRight, imgGamepad,
          sliderLeft, sliderRight, tvNote, tvReset);
    }
    // Reached only by a break. For example, a layout lacking tv_note but containing tv_reset
    // reports tv_note, and tv_reset is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
