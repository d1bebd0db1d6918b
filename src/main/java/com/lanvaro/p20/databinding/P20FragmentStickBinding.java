/*
 * Holds typed references to the fifteen views with ids in the p20_fragment_stick layout, so screen
 * code can reach them without repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind, and bind can also be called on a tree that already exists. bind resolves the
 * ids one at a time in a fixed order. Only when all of them are found does it cast the root to
 * ConstraintLayout and call the private constructor. The first id that is not found stops the work
 * and becomes a NullPointerException naming that id, so a returned binding never holds a null
 * field.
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
import com.lanvaro.p20.ui.widget.GamepadStickView;
import com.lanvaro.p20.ui.widget.P20ScopeSlider;
import com.lanvaro.p20.ui.widget.P20ThreeSwitch;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once, so a binding keeps the exact views it was built with.
 */
public final class P20FragmentStickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockMode;

  @NonNull
  public final View blockRight;

  @NonNull
  public final View divideAction;

  /**
   * This field's declared type has to match the view class in the layout. bind assigns the generic
   * lookup result straight to this type, so a different class under this id fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final GamepadStickView gamepad;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final P20ScopeSlider sliderLs;

  @NonNull
  public final P20ScopeSlider sliderRs;

  @NonNull
  public final P20ThreeSwitch switchCategory;

  @NonNull
  public final TextView tvLeftScope;

  @NonNull
  public final TextView tvModeLabel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRightScope;

  @NonNull
  public final TextView tvSwitchLeft;

  @NonNull
  public final TextView tvSwitchRight;

  private P20FragmentStickBinding(@NonNull ConstraintLayout rootView, @NonNull View blockMode,
      @NonNull View blockRight, @NonNull View divideAction, @NonNull GamepadStickView gamepad,
      @NonNull ImageView imgArrowDown, @NonNull ImageView imgSwitch,
      @NonNull P20ScopeSlider sliderLs, @NonNull P20ScopeSlider sliderRs,
      @NonNull P20ThreeSwitch switchCategory, @NonNull TextView tvLeftScope,
      @NonNull TextView tvModeLabel, @NonNull TextView tvReset, @NonNull TextView tvRightScope,
      @NonNull TextView tvSwitchLeft, @NonNull TextView tvSwitchRight) {
    this.rootView = rootView;
    this.blockMode = blockMode;
    this.blockRight = blockRight;
    this.divideAction = divideAction;
    this.gamepad = gamepad;
    this.imgArrowDown = imgArrowDown;
    this.imgSwitch = imgSwitch;
    this.sliderLs = sliderLs;
    this.sliderRs = sliderRs;
    this.switchCategory = switchCategory;
    this.tvLeftScope = tvLeftScope;
    this.tvModeLabel = tvModeLabel;
    this.tvReset = tvReset;
    this.tvRightScope = tvRightScope;
    this.tvSwitchLeft = tvSwitchLeft;
    this.tvSwitchRight = tvSwitchRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element are not turned into
   * layout params, and the root is left unattached; the caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static P20FragmentStickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20FragmentStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching. Passing parent still lets the inflater build
    // the root's layout params from it, and the separate addView below does the attaching, so bind
    // receives the layout's own root either way.
    View root = inflater.inflate(R.layout.p20_fragment_stick, parent, false);
    // A true flag needs a non-null parent, since parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20FragmentStickBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and landing on the throw.
    // The lookups follow the constructor's parameter order, so if both block_right and tv_reset
    // were absent, the error would name block_right.
    missingId: {
      id = R.id.block_mode;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant carries the id.
      View blockMode = ViewBindings.findChildViewById(rootView, id);
      if (blockMode == null) {
        break missingId;
      }

      id = R.id.block_right;
      View blockRight = ViewBindings.findChildViewById(rootView, id);
      if (blockRight == null) {
        break missingId;
      }

      id = R.id.divide_action;
      View divideAction = ViewBindings.findChildViewById(rootView, id);
      if (divideAction == null) {
        break missingId;
      }

      id = R.id.gamepad;
      GamepadStickView gamepad = ViewBindings.findChildViewById(rootView, id);
      if (gamepad == null) {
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

      id = R.id.slider_ls;
      P20ScopeSlider sliderLs = ViewBindings.findChildViewById(rootView, id);
      if (sliderLs == null) {
        break missingId;
      }

      id = R.id.slider_rs;
      P20ScopeSlider sliderRs = ViewBindings.findChildViewById(rootView, id);
      if (sliderRs == null) {
        break missingId;
      }

      id = R.id.switch_category;
      P20ThreeSwitch switchCategory = ViewBindings.findChildViewById(rootView, id);
      if (switchCategory == null) {
        break missingId;
      }

      id = R.id.tv_left_scope;
      TextView tvLeftScope = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftScope == null) {
        break missingId;
      }

      id = R.id.tv_mode_label;
      TextView tvModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvModeLabel == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_right_scope;
      TextView tvRightScope = ViewBindings.findChildViewById(rootView, id);
      if (tvRightScope == null) {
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

      // The cast runs only after all fifteen lookups succeed, and it throws ClassCastException if
      // the root is another layout class.
      return new P20FragmentStickBinding((ConstraintLayout) rootView, blockMode, blockRight,
          divideAction, gamepad, imgArrowDown, imgSwitch, sliderLs, sliderRs, switchCategory,
          tvLeftScope, tvModeLabel, tvReset, tvRightScope, tvSwitchLeft, tvSwitchRight);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
