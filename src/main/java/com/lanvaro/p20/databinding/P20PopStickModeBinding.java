/*
 * Binds the p20_pop_stick_mode layout, a ConstraintLayout root with a plain View, two ImageViews,
 * a RecyclerView and two TextViews below it. Both inflate methods inflate that layout and pass the
 * result to bind. bind finds the six children by ID in a fixed order and throws a
 * NullPointerException naming the first one missing; otherwise it hands them to the private
 * constructor. The resulting object is a set of final references and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20.R;

public final class P20PopStickModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockMode;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final ImageView imgSwitch;

  /**
   * The RecyclerView is stored as found. This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final TextView tvSwitchLeft;

  @NonNull
  public final TextView tvSwitchRight;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private P20PopStickModeBinding(@NonNull ConstraintLayout rootView, @NonNull View blockMode,
      @NonNull ImageView imgArrowDown, @NonNull ImageView imgSwitch, @NonNull RecyclerView rvAction,
      @NonNull TextView tvSwitchLeft, @NonNull TextView tvSwitchRight) {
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
  public static P20PopStickModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20PopStickModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and attaching happens on the next lines. This way
    // bind always receives the layout's own root. parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.p20_pop_stick_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20PopStickModeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Lookups run in the order block_mode, img_arrow_down, img_switch, rv_action, tv_switch_left,
    // tv_switch_right. id always holds the ID being looked up, so the throw below reports exactly
    // the first one that returned null.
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

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new P20PopStickModeBinding((ConstraintLayout) rootView, blockMode, imgArrowDown,
          imgSwitch, rvAction, tvSwitchLeft, tvSwitchRight);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
