/*
 * Resolves a layout into ten required child views held as typed final fields, including two
 * P50MotorSlider2 widgets and a nested ConstraintLayout. inflate builds the tree and delegates to
 * bind, which can also be called on a root inflated elsewhere. Each lookup is guarded by a
 * labelled break, so a missing id skips construction and leaves that id in id for the error path.
 * The binding keeps no state beyond these references.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.widget.P50MotorSlider2;

public final class P50sFragmentMotorBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as ConstraintLayout rather than the
   * plain View the interface declares.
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

  /**
   * A nested layout bound like any leaf view; views inside it are still found by bind because each
   * lookup searches whole subtrees below the root.
   */
  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final P50MotorSlider2 sliderLeft;

  @NonNull
  public final P50MotorSlider2 sliderRight;

  @NonNull
  public final AppCompatTextView tvDisconnected;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReset;

  private P50sFragmentMotorBinding(@NonNull ConstraintLayout rootView, @NonNull View blockRight,
      @NonNull ImageView imgGamepad, @NonNull ImageView imgLeftHighLight,
      @NonNull ImageView imgRightHighLight, @NonNull ConstraintLayout layoutLeft,
      @NonNull P50MotorSlider2 sliderLeft, @NonNull P50MotorSlider2 sliderRight,
      @NonNull AppCompatTextView tvDisconnected, @NonNull TextView tvNote, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.blockRight = blockRight;
    this.imgGamepad = imgGamepad;
    this.imgLeftHighLight = imgLeftHighLight;
    this.imgRightHighLight = imgRightHighLight;
    this.layoutLeft = layoutLeft;
    this.sliderLeft = sliderLeft;
    this.sliderRight = sliderRight;
    this.tvDisconnected = tvDisconnected;
    this.tvNote = tvNote;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50sFragmentMotorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50sFragmentMotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p50s_fragment_motor, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; here a null parent throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50sFragmentMotorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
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

      id = R.id.layout_left;
      ConstraintLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.slider_left;
      // If an id appears more than once in the layout, the first match wins, taken in child order
      // and depth first within each child, so a second view with that id is never bound.
      P50MotorSlider2 sliderLeft = ViewBindings.findChildViewById(rootView, id);
      if (sliderLeft == null) {
        break missingId;
      }

      id = R.id.slider_right;
      P50MotorSlider2 sliderRight = ViewBindings.findChildViewById(rootView, id);
      if (sliderRight == null) {
        break missingId;
      }

      id = R.id.tv_disconnected;
      // The declared type is enforced by the cast at this assignment: a view with this id but
      // another class throws ClassCastException rather than taking the missing-view path.
      AppCompatTextView tvDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnected == null) {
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

      // The root cast runs last, after every child was found; a root of another class throws
      // ClassCastException here.
      return new P50sFragmentMotorBinding((ConstraintLayout) rootView, blockRight, imgGamepad,
          imgLeftHighLight, imgRightHighLight, layoutLeft, sliderLeft, sliderRight, tvDisconnected,
          tvNote, tvReset);
    }
    // The message reads like "Missing required view with ID: com.lanvaro.p50:id/slider_left".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
