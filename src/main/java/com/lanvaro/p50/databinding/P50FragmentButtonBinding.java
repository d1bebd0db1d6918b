/*
 * Binds the p50_fragment_button layout to typed view references, including two ViewStubs. inflate
 * builds the tree from the layout and passes its root to bind. bind finds each required child by
 * id in a fixed order and constructs the binding only if none is missing. The stubs are bound as
 * stubs, so bind must see them before they are inflated.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.widget.GamepadMappingView2;

public final class P50FragmentButtonBinding implements ViewBinding {
  /**
   * Private so that callers get the root only through getRoot, as the ConstraintLayout that bind
   * cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockRight;

  @NonNull
  public final GamepadMappingView2 gamepad;

  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final AppCompatImageView imgSwitch;

  /**
   * Holds the stub object itself. An inflated ViewStub is removed from its parent and replaced,
   * but this field keeps pointing at the detached stub.
   */
  @NonNull
  public final ViewStub stubMacro;

  @NonNull
  public final ViewStub stubSettings;

  private P50FragmentButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View blockRight,
      @NonNull GamepadMappingView2 gamepad, @NonNull ImageView imgDefault,
      @NonNull AppCompatImageView imgSwitch, @NonNull ViewStub stubMacro,
      @NonNull ViewStub stubSettings) {
    this.rootView = rootView;
    this.blockRight = blockRight;
    this.gamepad = gamepad;
    this.imgDefault = imgDefault;
    this.imgSwitch = imgSwitch;
    this.stubMacro = stubMacro;
    this.stubSettings = stubSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50FragmentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout params from the layout
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50FragmentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root, not parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.p50_fragment_button, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50FragmentButtonBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The break carries no value, so id, set before each lookup, records which one failed. If
    // gamepad is the first id not found, id equals R.id.gamepad when control reaches the lines
    // after the block.
    missingId: {
      id = R.id.block_right;
      View blockRight = ViewBindings.findChildViewById(rootView, id);
      if (blockRight == null) {
        break missingId;
      }

      id = R.id.gamepad;
      GamepadMappingView2 gamepad = ViewBindings.findChildViewById(rootView, id);
      if (gamepad == null) {
        break missingId;
      }

      id = R.id.img_default;
      ImageView imgDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgDefault == null) {
        break missingId;
      }

      id = R.id.img_switch;
      AppCompatImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.stub_macro;
      // This lookup only succeeds while the stub is still uninflated. Once inflated, the ViewStub
      // is gone from the tree, so this id no longer finds a ViewStub.
      ViewStub stubMacro = ViewBindings.findChildViewById(rootView, id);
      if (stubMacro == null) {
        break missingId;
      }

      id = R.id.stub_settings;
      ViewStub stubSettings = ViewBindings.findChildViewById(rootView, id);
      if (stubSettings == null) {
        break missingId;
      }

      // The root is cast only after all six children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new P50FragmentButtonBinding((ConstraintLayout) rootView, blockRight, gamepad,
          imgDefault, imgSwitch, stubMacro, stubSettings);
    }
    // Only the id of the first missing view reaches the message; later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
