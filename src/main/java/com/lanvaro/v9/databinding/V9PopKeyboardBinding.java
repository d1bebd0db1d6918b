/*
 * Wraps the inflated v9_pop_keyboard layout, whose root is a ConstraintLayout, and exposes its two
 * keyboards, tab radio buttons, divider, content view and ViewPager2 as final fields. Callers
 * either use an inflate overload, which ends in bind, or pass an already inflated view straight to
 * bind. bind resolves every child by ID before the constructor runs, so an instance exists only
 * when all eight children were found.
 */
package com.lanvaro.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.v9.R;
import com.lanvaro.v9.ui.widget.GamepadKeyboard;
import com.lanvaro.v9.ui.widget.WheelKeyboard;

public final class V9PopKeyboardBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers get the layout root typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GamepadKeyboard kbGamepad;

  @NonNull
  public final WheelKeyboard kbWheel;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RadioButton rbGamepad;

  @NonNull
  public final RadioButton rbKeyboard;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final View vContent;

  @NonNull
  public final ViewPager2 vpKeyboard;

  private V9PopKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull GamepadKeyboard kbGamepad, @NonNull WheelKeyboard kbWheel, @NonNull View lineTop,
      @NonNull RadioButton rbGamepad, @NonNull RadioButton rbKeyboard, @NonNull RadioGroup rgTab,
      @NonNull View vContent, @NonNull ViewPager2 vpKeyboard) {
    this.rootView = rootView;
    this.kbGamepad = kbGamepad;
    this.kbWheel = kbWheel;
    this.lineTop = lineTop;
    this.rbGamepad = rbGamepad;
    this.rbKeyboard = rbKeyboard;
    this.rgTab = rgTab;
    this.vContent = vContent;
    this.vpKeyboard = vpKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V9PopKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToParent false, so parent only supplies layout parameters, and
   * is then added by hand. Passing true with a null parent fails with a NullPointerException at
   * addView.
   */
  @NonNull
  public static V9PopKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v9_pop_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V9PopKeyboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. The first child not found breaks out of
    // this block with id still holding that ID, so the exception below names exactly that view.
    // For example, a layout lacking rb_keyboard fails after four successful lookups and reports
    // rb_keyboard.
    missingId: {
      id = R.id.kb_gamepad;
      GamepadKeyboard kbGamepad = ViewBindings.findChildViewById(rootView, id);
      if (kbGamepad == null) {
        break missingId;
      }

      id = R.id.kb_wheel;
      WheelKeyboard kbWheel = ViewBindings.findChildViewById(rootView, id);
      if (kbWheel == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rb_gamepad;
      RadioButton rbGamepad = ViewBindings.findChildViewById(rootView, id);
      if (rbGamepad == null) {
        break missingId;
      }

      id = R.id.rb_keyboard;
      RadioButton rbKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rbKeyboard == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.v_content;
      View vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.vp_keyboard;
      ViewPager2 vpKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (vpKeyboard == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new V9PopKeyboardBinding((ConstraintLayout) rootView, kbGamepad, kbWheel, lineTop,
          rbGamepad, rbKeyboard, rgTab, vContent, vpKeyboard);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
