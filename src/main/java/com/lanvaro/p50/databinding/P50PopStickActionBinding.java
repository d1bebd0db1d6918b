/*
 * Holds typed references to the p50_pop_stick_action layout: a ConstraintLayout root with a mode
 * block, two images, a RecyclerView and two switch text views. The inflate methods inflate the
 * layout without attaching, attach it themselves if asked, and pass the root to bind. bind looks
 * up the six children by id in a fixed order. The first one not found ends the method with a
 * NullPointerException naming it; otherwise it builds the binding through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;

public final class P50PopStickActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only View is required for block_mode, so its concrete class does not matter to this binding.
   */
  @NonNull
  public final View blockMode;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final ImageView imgSwitch;

  /**
   * Just the view reference; this binding sets no adapter.
   */
  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final TextView tvSwitchLeft;

  @NonNull
  public final TextView tvSwitchRight;

  /**
   * Reached only from bind, once every child has been found.
   */
  private P50PopStickActionBinding(@NonNull ConstraintLayout rootView, @NonNull View blockMode,
      @NonNull ImageView imgArrowDown, @NonNull ImageView imgSwitch,
      @NonNull RecyclerView rvAction, @NonNull TextView tvSwitchLeft,
      @NonNull TextView tvSwitchRight) {
    this.rootView = rootView;
    this.blockMode = blockMode;
    this.imgArrowDown = imgArrowDown;
    this.imgSwitch = imgSwitch;
    this.rvAction = rvAction;
    this.tvSwitchLeft = tvSwitchLeft;
    this.tvSwitchRight = tvSwitchRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50PopStickActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50PopStickActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; with true the inflater would return
    // the parent, and bind would look in the wrong view.
    View root = inflater.inflate(R.layout.p50_pop_stick_action, parent, false);
    // A true flag requires parent to be non-null before addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing id in lookup order; later children are not checked once one
   * fails.
   */
  @NonNull
  public static P50PopStickActionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Leaving this block by break skips construction and keeps the failing id for the message.
    missingId: {
      id = R.id.block_mode;
      View blockMode = ViewBindings.findChildViewById(rootView, id);
      if (blockMode == null) {
        break missingId;
      }

      id = R.id.img_arrow_down;
      ImageView imgArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.img_switch;
      // A view with id img_switch that is not an ImageView throws ClassCastException here.
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.rv_action;
      RecyclerView rvAction = ViewBindings.findChildViewById(rootView, id);
      if (rvAction == null) {
        break missingId;
      }

      id = R.id.tv_switch_left;
      TextView tvSwitchLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLeft == null) {
        break missingId;
      }

      id = R.id.tv_switch_right;
      TextView tvSwitchRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchRight == null) {
        break missingId;
      }

      return new P50PopStickActionBinding((ConstraintLayout) rootView, blockMode, imgArrowDown,
          imgSwitch, rvAction, tvSwitchLeft, tvSwitchRight);
    }
    // Example: with tv_switch_left absent and the four earlier lookups found, id is
    // R.id.tv_switch_left and the message ends in id/tv_switch_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
