/*
 * Holds direct references to the views of the button test layout, created by inflating that layout
 * or by binding an already inflated root. Both inflate overloads hand the root to bind. bind finds
 * each required child by id and builds the binding only when all seven are present; otherwise it
 * throws, naming the first missing id.
 */
package com.lanvaro.p30.databinding;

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

import com.lanvaro.p30.R;
import com.lanvaro.p30.ui.widget.P30GamepadTestView;

public final class P30ActivityButtonTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgTitle;

  @NonNull
  public final P30GamepadTestView gamepad;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLsAxis;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRsAxis;

  @NonNull
  public final TextView tvTouchTest;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private P30ActivityButtonTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgTitle, @NonNull P30GamepadTestView gamepad, @NonNull TextView tvBack,
      @NonNull TextView tvLsAxis, @NonNull TextView tvReset, @NonNull TextView tvRsAxis,
      @NonNull TextView tvTouchTest) {
    this.rootView = rootView;
    this.bgTitle = bgTitle;
    this.gamepad = gamepad;
    this.tvBack = tvBack;
    this.tvLsAxis = tvLsAxis;
    this.tvReset = tvReset;
    this.tvRsAxis = tvRsAxis;
    this.tvTouchTest = tvTouchTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P30ActivityButtonTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P30ActivityButtonTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.p30_activity_button_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P30ActivityButtonTestBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id under check, so breaking out of the labelled block leaves it on the
    // first missing view. The checks run in a fixed order.
    missingId: {
      id = R.id.bg_title;
      ImageView bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.gamepad;
      P30GamepadTestView gamepad = ViewBindings.findChildViewById(rootView, id);
      if (gamepad == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_ls_axis;
      TextView tvLsAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvLsAxis == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_rs_axis;
      TextView tvRsAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvRsAxis == null) {
        break missingId;
      }

      id = R.id.tv_touch_test;
      TextView tvTouchTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchTest == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all children were found.
      return new P30ActivityButtonTestBinding((ConstraintLayout) rootView, bgTitle, gamepad, tvBack,
          tvLsAxis, tvReset, tvRsAxis, tvTouchTest);
    }
    // Example: if tv_reset is absent, id is R.id.tv_reset here, and the message ends with the full
    // resource name in package:id/tv_reset form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
