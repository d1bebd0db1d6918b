/*
 * Gathers nineteen required child views of one layout into typed final fields: sliders of two
 * classes, a three-way switch, a stick view, an icon text view and several plain views and text
 * views. Both inflate overloads produce the view tree and pass its root to bind, the single place
 * where the fields are filled. bind resolves the ids one by one in field order; the first null
 * ends the labelled block, and that view's id is turned into a resource name for the thrown
 * exception. The finished object only carries references and has no behavior of its own.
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
import com.lanvaro.p50.ui.widget.GamepadStickView2;
import com.lanvaro.p50.ui.widget.IconTextView;
import com.lanvaro.p50.ui.widget.P50ScopeSlider;
import com.lanvaro.p50.ui.widget.P50ThreeSwitch;
import com.lanvaro.p50.ui.widget.ScopeSlider2;

public final class P50sFragmentStickBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under this id; the same holds for
   * blockRight and divideAction.
   */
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
   * leftSlider and rightSlider are ScopeSlider2 while sliderLs and sliderRs are P50ScopeSlider;
   * bind casts each found view to its declared class, so a layout that swaps these classes fails
   * in bind with ClassCastException.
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
  public final AppCompatTextView tvDisconnected;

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
   * Arguments are positional and many share a type, six TextView and three View among them;
   * swapping two of the same type at the call in bind still compiles but binds the wrong view.
   */
  private P50sFragmentStickBinding(@NonNull ConstraintLayout rootView, @NonNull View blockMode,
      @NonNull View blockRight, @NonNull View divideAction, @NonNull GamepadStickView2 gamepad,
      @NonNull ImageView imgArrowDown, @NonNull ImageView imgSwitch,
      @NonNull ScopeSlider2 leftSlider, @NonNull ScopeSlider2 rightSlider,
      @NonNull P50ScopeSlider sliderLs, @NonNull P50ScopeSlider sliderRs,
      @NonNull P50ThreeSwitch switchCategory, @NonNull AppCompatTextView tvDisconnected,
      @NonNull TextView tvLeftScope, @NonNull IconTextView tvMode, @NonNull TextView tvModeLabel,
      @NonNull TextView tvReset, @NonNull TextView tvRightScope, @NonNull TextView tvSwitchLeft,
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
    this.tvDisconnected = tvDisconnected;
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
  public static P50sFragmentStickBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so layout_ attributes on the layout's root
    // element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50sFragmentStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root; true would return
    // parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.p50s_fragment_stick, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50sFragmentStickBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    missingId: {
      id = R.id.block_mode;
      // Each lookup covers the children of rootView and everything below them, but never rootView
      // itself.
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
      // A wrong class under this id is not treated as missing; the implicit cast at this
      // assignment throws ClassCastException instead.
      P50ThreeSwitch switchCategory = ViewBindings.findChildViewById(rootView, id);
      if (switchCategory == null) {
        break missingId;
      }

      id = R.id.tv_disconnected;
      AppCompatTextView tvDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnected == null) {
        break missingId;
      }

      id = R.id.tv_left_scope;
      TextView tvLeftScope = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftScope == null) {
        break missingId;
      }

      id = R.id.tv_mode;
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
      // A new required view needs its own field, constructor parameter and lookup block before the
      // return; the compiler rejects a final field left unassigned, but not a lookup placed out of
      // order, which only changes which missing id is reported first.
      if (tvSwitchRight == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root cast can still throw
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new P50sFragmentStickBinding((ConstraintLayout) rootView, blockMode, blockRight,
          divideAction, gamepad, imgArrowDown, imgSwitch, leftSlider, rightSlider, sliderLs,
          sliderRs, switchCategory, tvDisconnected, tvLeftScope, tvMode, tvModeLabel, tvReset,
          tvRightScope, tvSwitchLeft, tvSwitchRight);
    }
    // getResourceName returns "package:type/entry", for example "com.lanvaro.p50:id/tv_mode", which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
