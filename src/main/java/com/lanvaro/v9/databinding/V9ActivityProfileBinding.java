/*
 * Binds the profile screen's layout to typed references for fourteen child views: the lever, pedal
 * and wheel mapping views, an angle slider, two section sliders, their labels, a scroll view, and
 * apply, back and mode text views. inflate builds the tree from R.layout.v9_activity_profile and
 * passes it to bind. bind looks up each child by id in order and throws at the first one missing,
 * so a returned binding is fully populated and its final fields do not change afterwards.
 */
package com.lanvaro.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v9.R;
import com.lanvaro.v9.ui.widget.AngleSlider;
import com.lanvaro.v9.ui.widget.LeverMappingView;
import com.lanvaro.v9.ui.widget.PedalMappingView;
import com.lanvaro.v9.ui.widget.SectionSlider;
import com.lanvaro.v9.ui.widget.WheelMappingView;

/**
 * The field set overlaps the main screen's binding but with different view classes for some ids;
 * code shared between screens cannot assume one binding's types for another's views.
 */
public final class V9ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeverMappingView mapLever;

  @NonNull
  public final PedalMappingView mapPedal;

  @NonNull
  public final WheelMappingView mapWheel;

  @NonNull
  public final AngleSlider psbAngle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SectionSlider ssbSense;

  @NonNull
  public final SectionSlider ssbVibrate;

  @NonNull
  public final AppCompatTextView tvAngleLabel;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final TextView tvModeLabel;

  @NonNull
  public final AppCompatTextView tvSenseLabel;

  @NonNull
  public final AppCompatTextView tvVibrateLabel;

  /**
   * Private, so construction goes through bind, which has null-checked all fourteen views first.
   */
  private V9ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LeverMappingView mapLever, @NonNull PedalMappingView mapPedal,
      @NonNull WheelMappingView mapWheel, @NonNull AngleSlider psbAngle,
      @NonNull NestedScrollView scrollView, @NonNull SectionSlider ssbSense,
      @NonNull SectionSlider ssbVibrate, @NonNull AppCompatTextView tvAngleLabel,
      @NonNull TextView tvApply, @NonNull AppCompatTextView tvBack,
      @NonNull AppCompatTextView tvMode, @NonNull TextView tvModeLabel,
      @NonNull AppCompatTextView tvSenseLabel, @NonNull AppCompatTextView tvVibrateLabel) {
    this.rootView = rootView;
    this.mapLever = mapLever;
    this.mapPedal = mapPedal;
    this.mapWheel = mapWheel;
    this.psbAngle = psbAngle;
    this.scrollView = scrollView;
    this.ssbSense = ssbSense;
    this.ssbVibrate = ssbVibrate;
    this.tvAngleLabel = tvAngleLabel;
    this.tvApply = tvApply;
    this.tvBack = tvBack;
    this.tvMode = tvMode;
    this.tvModeLabel = tvModeLabel;
    this.tvSenseLabel = tvSenseLabel;
    this.tvVibrateLabel = tvVibrateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V9ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater applies no container LayoutParams to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V9ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while a non-null parent still supplies matching
    // LayoutParams; attaching is done by hand below. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.v9_activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants end here, so every binding, however created, passes the same
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static V9ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first failure decides the id in the message,
      // starting with map_lever.
      id = R.id.map_lever;
      LeverMappingView mapLever = ViewBindings.findChildViewById(rootView, id);
      if (mapLever == null) {
        break missingId;
      }

      id = R.id.map_pedal;
      PedalMappingView mapPedal = ViewBindings.findChildViewById(rootView, id);
      if (mapPedal == null) {
        break missingId;
      }

      id = R.id.map_wheel;
      WheelMappingView mapWheel = ViewBindings.findChildViewById(rootView, id);
      if (mapWheel == null) {
        break missingId;
      }

      id = R.id.psb_angle;
      AngleSlider psbAngle = ViewBindings.findChildViewById(rootView, id);
      if (psbAngle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ssb_sense;
      SectionSlider ssbSense = ViewBindings.findChildViewById(rootView, id);
      if (ssbSense == null) {
        break missingId;
      }

      id = R.id.ssb_vibrate;
      SectionSlider ssbVibrate = ViewBindings.findChildViewById(rootView, id);
      if (ssbVibrate == null) {
        break missingId;
      }

      id = R.id.tv_angle_label;
      // tv_angle_label is bound as AppCompatTextView in this layout; a plain TextView under this
      // id would throw ClassCastException on assignment.
      AppCompatTextView tvAngleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleLabel == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      // tv_mode is typed AppCompatTextView here, unlike the main screen binding, so each binding's
      // types follow its own layout file.
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_label;
      TextView tvModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvModeLabel == null) {
        break missingId;
      }

      id = R.id.tv_sense_label;
      AppCompatTextView tvSenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSenseLabel == null) {
        break missingId;
      }

      id = R.id.tv_vibrate_label;
      AppCompatTextView tvVibrateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrateLabel == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException even
      // after every child has been found.
      return new V9ActivityProfileBinding((ConstraintLayout) rootView, mapLever, mapPedal, mapWheel,
          psbAngle, scrollView, ssbSense, ssbVibrate, tvAngleLabel, tvApply, tvBack, tvMode,
          tvModeLabel, tvSenseLabel, tvVibrateLabel);
    }
    // Only a break reaches here, with id holding the failed lookup. For example, if map_lever,
    // map_pedal and map_wheel are found but psb_angle is missing, the message names psb_angle, and
    // scrollView and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name of the missing view is thrown, so no binding
    // with null fields escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
