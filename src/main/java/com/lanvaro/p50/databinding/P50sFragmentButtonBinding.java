/*
 * Binds a layout resource to seven required child references, among them three ViewStubs and a
 * GamepadMappingView2, held in public final fields. The inflate overloads create the tree and hand
 * its root to bind. bind looks each id up in field order and returns a fully populated binding, or
 * throws naming the first id it did not find.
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

public final class P50sFragmentButtonBinding implements ViewBinding {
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
   * Holds the ViewStub object itself; once the stub is inflated it leaves the hierarchy, so the
   * inflated content must be taken from the stub's inflate result, not from this field.
   */
  @NonNull
  public final ViewStub stubMacro;

  @NonNull
  public final ViewStub stubRecord;

  @NonNull
  public final ViewStub stubSettings;

  private P50sFragmentButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View blockRight,
      @NonNull GamepadMappingView2 gamepad, @NonNull ImageView imgDefault,
      @NonNull AppCompatImageView imgSwitch, @NonNull ViewStub stubMacro,
      @NonNull ViewStub stubRecord, @NonNull ViewStub stubSettings) {
    this.rootView = rootView;
    this.blockRight = blockRight;
    this.gamepad = gamepad;
    this.imgDefault = imgDefault;
    this.imgSwitch = imgSwitch;
    this.stubMacro = stubMacro;
    this.stubRecord = stubRecord;
    this.stubSettings = stubSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50sFragmentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so layout_ attributes on
    // the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50sFragmentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which is what
    // bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.p50s_fragment_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50sFragmentButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    missingId: {
      id = R.id.block_right;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when rootView is not a ViewGroup, so such a root fails on this
      // first id.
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
      ViewStub stubMacro = ViewBindings.findChildViewById(rootView, id);
      if (stubMacro == null) {
        break missingId;
      }

      id = R.id.stub_record;
      ViewStub stubRecord = ViewBindings.findChildViewById(rootView, id);
      if (stubRecord == null) {
        break missingId;
      }

      id = R.id.stub_settings;
      ViewStub stubSettings = ViewBindings.findChildViewById(rootView, id);
      if (stubSettings == null) {
        break missingId;
      }

      return new P50sFragmentButtonBinding((ConstraintLayout) rootView, blockRight, gamepad,
          imgDefault, imgSwitch, stubMacro, stubRecord, stubSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
