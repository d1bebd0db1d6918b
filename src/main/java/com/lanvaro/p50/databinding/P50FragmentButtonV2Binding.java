/*
 * Wraps the p50_fragment_button_v2 layout so callers get typed references to its root, a blocking
 * view, the gamepad mapping view, two images and two view stubs. Both inflate overloads funnel
 * into bind, which looks up every view once and hands them to the private constructor. A missing
 * view stops construction with an exception that names the absent id. The fields are final, so a
 * binding always reflects the view tree it was built from.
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

import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.widget.GamepadMappingView2;

public final class P50FragmentButtonV2Binding implements ViewBinding {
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

  @NonNull
  public final ViewStub stubMacro;

  @NonNull
  public final ViewStub stubSettings;

  /**
   * Private, so bind is the only path that creates a binding and all six lookups have succeeded
   * before any field is set.
   */
  private P50FragmentButtonV2Binding(@NonNull ConstraintLayout rootView, @NonNull View blockRight,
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
  public static P50FragmentButtonV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50FragmentButtonV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here, so the parent only supplies layout parameters and the
    // view is added explicitly below when requested.
    View root = inflater.inflate(R.layout.p50_fragment_button_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50FragmentButtonV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with that view's id.
    missingId: {
      View blockRight = rootView.findViewById(R.id.block_right);
      if (blockRight == null) {
        id = R.id.block_right;
        break missingId;
      }

      GamepadMappingView2 gamepad = rootView.findViewById(R.id.gamepad);
      if (gamepad == null) {
        id = R.id.gamepad;
        break missingId;
      }

      ImageView imgDefault = rootView.findViewById(R.id.img_default);
      if (imgDefault == null) {
        id = R.id.img_default;
        break missingId;
      }

      AppCompatImageView imgSwitch = rootView.findViewById(R.id.img_switch);
      if (imgSwitch == null) {
        id = R.id.img_switch;
        break missingId;
      }

      ViewStub stubMacro = rootView.findViewById(R.id.stub_macro);
      if (stubMacro == null) {
        id = R.id.stub_macro;
        break missingId;
      }

      ViewStub stubSettings = rootView.findViewById(R.id.stub_settings);
      if (stubSettings == null) {
        id = R.id.stub_settings;
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new P50FragmentButtonV2Binding((ConstraintLayout) rootView, blockRight, gamepad,
          imgDefault, imgSwitch, stubMacro, stubSettings);
    }
    // Turns the numeric id into its resource name, such as a package-qualified "id/stub_macro",
    // for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
