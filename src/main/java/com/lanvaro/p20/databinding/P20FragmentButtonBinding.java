/*
 * Binds the p20_fragment_button layout: a block_right view, a GamepadMappingView, a default image
 * and two ViewStubs for content inflated later. inflate creates the tree and calls bind, which
 * finds all five ids in order and throws on the first one absent, so every field is non-null
 * afterwards. The stubs are held as ViewStub objects, and inflating them is left to the caller.
 */
package com.lanvaro.p20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20.R;
import com.lanvaro.p20.ui.widget.GamepadMappingView;

public final class P20FragmentButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockRight;

  @NonNull
  public final GamepadMappingView gamepad;

  @NonNull
  public final ImageView imgDefault;

  /**
   * Holds the ViewStub itself. ViewStub.inflate replaces the stub in the hierarchy with the
   * inflated layout and works only once, so this field does not track what the stub became.
   */
  @NonNull
  public final ViewStub stubMacro;

  @NonNull
  public final ViewStub stubSettings;

  private P20FragmentButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View blockRight,
      @NonNull GamepadMappingView gamepad, @NonNull ImageView imgDefault,
      @NonNull ViewStub stubMacro, @NonNull ViewStub stubSettings) {
    this.rootView = rootView;
    this.blockRight = blockRight;
    this.gamepad = gamepad;
    this.imgDefault = imgDefault;
    this.stubMacro = stubMacro;
    this.stubSettings = stubSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20FragmentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20FragmentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here. attachToParent true also requires
    // parent to be non-null for addView.
    View root = inflater.inflate(R.layout.p20_fragment_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20FragmentButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.block_right;
      View blockRight = ViewBindings.findChildViewById(rootView, id);
      if (blockRight == null) {
        break missingId;
      }

      id = R.id.gamepad;
      GamepadMappingView gamepad = ViewBindings.findChildViewById(rootView, id);
      if (gamepad == null) {
        break missingId;
      }

      id = R.id.img_default;
      ImageView imgDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgDefault == null) {
        break missingId;
      }

      // A ViewStub stays in the hierarchy only until it is inflated, so this lookup succeeds only
      // for a tree bound before stub_macro was inflated.
      id = R.id.stub_macro;
      ViewStub stubMacro = ViewBindings.findChildViewById(rootView, id);
      if (stubMacro == null) {
        break missingId;
      }

      id = R.id.stub_settings;
      ViewStub stubSettings = ViewBindings.findChildViewById(rootView, id);
      if (stubSettings == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and another root type throws ClassCastException
      // here, after all five lookups have passed.
      return new P20FragmentButtonBinding((ConstraintLayout) rootView, blockRight, gamepad,
          imgDefault, stubMacro, stubSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
