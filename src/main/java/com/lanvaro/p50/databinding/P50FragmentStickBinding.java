/*
 * Binds the p50_fragment_stick layout to typed references for eighteen required children, several
 * of them custom widgets. Both inflate overloads build the tree from the layout and pass its root
 * to bind. bind looks up every child by id in a fixed order, leaves at the first one missing, and
 * otherwise hands all of them to the private constructor. Each field is final, so the binding
 * holds the same views for as long as it lives. The root must be a ConstraintLayout, since bind
 * casts it to that class.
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
import com.lanvaro.p50.ui.widget.GamepadStickView2;
import com.lanvaro.p50.ui.widget.IconTextView;
import com.lanvaro.p50.ui.widget.P50ScopeSlider;
import com.lanvaro.p50.ui.widget.P50ThreeSwitch;
import com.lanvaro.p50.ui.widget.ScopeSlider2;

public final class P50FragmentStickBinding implements ViewBinding {
  /**
   * Private; callers read it through getRoot, which returns it already typed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockMode;

  @NonNull
  public final View blockRight;

  @NonNull
  public final View divideAction;

  @NonNull
  public final GamepadStickView2 gamepad;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final ImageView imgSwitch;

  /**
   * leftSlider and rightSlider are ScopeSlider2 instances, while sliderLs and sliderRs are
   * P50ScopeSlider instances. Each is found under its own id, so the two pairs are separate views.
   */
  @NonNull
  public final ScopeSlider2 leftSlider;

  @NonNull
  public final ScopeSlider2 rightSlider;

  @NonNull
  public final P50ScopeSlider sliderLs;

  @NonNull
  public final P50ScopeSlider sliderRs;

  @NonNull
  public final P50ThreeSwitch switchCategory;

  @NonNull
  public final TextView tvLeftScope;

  @NonNull
  public final IconTextView tvMode;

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

  /**
   * Private so that every instance comes from bind, which has already rejected any null argument
   * among the eighteen views.
   */
  private P50FragmentStickBinding(@NonNull ConstraintLayout rootView, @NonNull View blockMode,
      @NonNull View blockRight, @NonNull View divideAction, @NonNull GamepadStickView2 gamepad,
      @NonNull ImageView imgArrowDown, @NonNull ImageView imgSwitch,
      @NonNull ScopeSlider2 leftSlider, @NonNull ScopeSlider2 rightSlider,
      @NonNull P50ScopeSlider sliderLs, @NonNull P50ScopeSlider sliderRs,
      @NonNull P50ThreeSwitch switchCategory, @NonNull TextView tvLeftScope,
      @NonNull IconTextView tvMode, @NonNull TextView tvModeLabel, @NonNull TextView tvReset,
      @NonNull TextView tvRightScope, @NonNull TextView tvSwitchLeft,
      @NonNull TextView tvSwitchRight) {
    this.rootView = rootView;
    this.blockMode = blockMode;
    this.blockRight = blockRight;
    this.divideAction = divideAction;
    this.gamepad = gamepad;
    this.imgArrowDown = imgArrowDown;
    this.imgSwitch = imgSwitch;
    this.leftSlider = leftSlider;
    this.rightSlider = rightSlider;
    this.sliderLs = sliderLs;
    this.sliderRs = sliderRs;
    this.switchCategory = switchCategory;
    this.tvLeftScope = tvLeftScope;
    this.tvMode = tvMode;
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

  @NonNull
  public static P50FragmentStickBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50FragmentStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.p50_fragment_stick, parent, false);
    // A true attachToParent requires a non-null parent, because parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50FragmentStickBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first
    // missing child. For example, if tv_mode is missing, the thirteen lookups before it succeeded,
    // the five after it never run, and the message names tv_mode.
    missingId: {
      id = R.id.block_mode;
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

      // R.id.gamepad is the same constant that P50FragmentButtonBinding reads as a
      // GamepadMappingView2. The class is checked only by this assignment, so a view under this id
      // that is not a GamepadStickView2 throws ClassCastException, not the missing-view exception.
      id = R.id.gamepad;
      GamepadStickView2 gamepad = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.left_slider;
      ScopeSlider2 leftSlider = ViewBindings.findChildViewById(rootView, id);
      if (leftSlider == null) {
        break missingId;
      }

      id = R.id.right_slider;
      ScopeSlider2 rightSlider = ViewBindings.findChildViewById(rootView, id);
      if (rightSlider == null) {
        break missingId;
      }

      id = R.id.slider_ls;
      P50ScopeSlider sliderLs = ViewBindings.findChildViewById(rootView, id);
      if (sliderLs == null) {
        break missingId;
      }

      id = R.id.slider_rs;
      P50ScopeSlider sliderRs = ViewBindings.findChildViewById(rootView, id);
      if (sliderRs == null) {
        break missingId;
      }

      id = R.id.switch_category;
      // Only this assignment checks the class, so a view with this id that is not a P50ThreeSwitch
      // throws ClassCastException.
      P50ThreeSwitch switchCategory = ViewBindings.findChildViewById(rootView, id);
      if (switchCategory == null) {
        break missingId;
      }

      id = R.id.tv_left_scope;
      TextView tvLeftScope = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftScope == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      // tvMode is typed IconTextView, unlike the plain TextView labels around it; a view under
      // this id of another class fails at this assignment.
      IconTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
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

      // Built only after all eighteen lookups succeed. The root cast happens here, so a root that
      // is not a ConstraintLayout throws ClassCastException only once every child has been found.
      return new P50FragmentStickBinding((ConstraintLayout) rootView, blockMode, blockRight,
          divideAction, gamepad, imgArrowDown, imgSwitch, leftSlider, rightSlider, sliderLs,
          sliderRs, switchCategory, tvLeftScope, tvMode, tvModeLabel, tvReset, tvRightScope,
          tvSwitchLeft, tvSwitchRight);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
