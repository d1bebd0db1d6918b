/*
 * Binds the main screen's layout to typed references for twenty child views: the lever, pedal and
 * wheel mapping views, an angle slider and two section sliders with their labels, a scroll view,
 * and a set of image and text controls. inflate builds the tree from R.layout.v9_activity_main and
 * hands it to bind. bind resolves every child by id in a fixed order and throws at the first one
 * that is absent, so a binding that is returned never holds a null field. Callers reach the
 * widgets through the public final fields, and getRoot supplies the view to display.
 */
package com.lanvaro.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.common.ui.widget.IconTextView;
import com.lanvaro.v9.R;
import com.lanvaro.v9.ui.widget.AngleSlider;
import com.lanvaro.v9.ui.widget.LeverMappingView;
import com.lanvaro.v9.ui.widget.PedalMappingView;
import com.lanvaro.v9.ui.widget.SectionSlider;
import com.lanvaro.v9.ui.widget.WheelMappingView;

/**
 * Each public field is assigned once in the constructor and never reassigned, so code holding the
 * binding can cache any of these references.
 */
public final class V9ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockMore;

  @NonNull
  public final Group groupMore;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgMore;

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
  public final TextView tvAngleLabel;

  @NonNull
  public final AppCompatTextView tvGame;

  @NonNull
  public final IconTextView tvMode;

  @NonNull
  public final TextView tvModeLabel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSenseLabel;

  @NonNull
  public final AppCompatTextView tvSet;

  @NonNull
  public final AppCompatTextView tvTest;

  @NonNull
  public final TextView tvVibrateLabel;

  /**
   * Private, so the only way in is bind, which has already checked all twenty arguments before
   * this runs.
   */
  private V9ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View blockMore,
      @NonNull Group groupMore, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgMore, @NonNull LeverMappingView mapLever,
      @NonNull PedalMappingView mapPedal, @NonNull WheelMappingView mapWheel,
      @NonNull AngleSlider psbAngle, @NonNull NestedScrollView scrollView,
      @NonNull SectionSlider ssbSense, @NonNull SectionSlider ssbVibrate,
      @NonNull TextView tvAngleLabel, @NonNull AppCompatTextView tvGame, @NonNull IconTextView tvMode,
      @NonNull TextView tvModeLabel, @NonNull TextView tvReset, @NonNull TextView tvSenseLabel,
      @NonNull AppCompatTextView tvSet, @NonNull AppCompatTextView tvTest,
      @NonNull TextView tvVibrateLabel) {
    this.rootView = rootView;
    this.blockMore = blockMore;
    this.groupMore = groupMore;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.mapLever = mapLever;
    this.mapPedal = mapPedal;
    this.mapWheel = mapWheel;
    this.psbAngle = psbAngle;
    this.scrollView = scrollView;
    this.ssbSense = ssbSense;
    this.ssbVibrate = ssbVibrate;
    this.tvAngleLabel = tvAngleLabel;
    this.tvGame = tvGame;
    this.tvMode = tvMode;
    this.tvModeLabel = tvModeLabel;
    this.tvReset = tvReset;
    this.tvSenseLabel = tvSenseLabel;
    this.tvSet = tvSet;
    this.tvTest = tvTest;
    this.tvVibrateLabel = tvVibrateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V9ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout params are left for
    // whatever container later receives getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V9ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting a non-null parent supply
    // LayoutParams; the add happens by hand below. attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.v9_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so freshly inflated trees get the same all-or-nothing
    // check as a tree passed in directly.
    return bind(root);
  }

  @NonNull
  public static V9ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing:
      // block_more is checked first, and tv_vibrate_label last.
      id = R.id.block_more;
      // block_more is typed only as View, so any view class with this id passes the lookup.
      View blockMore = ViewBindings.findChildViewById(rootView, id);
      if (blockMore == null) {
        break missingId;
      }

      id = R.id.group_more;
      // A Group is a View subclass in ConstraintLayout, so it is found by id like any other child.
      Group groupMore = ViewBindings.findChildViewById(rootView, id);
      if (groupMore == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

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
      // The result is cast to AngleSlider on assignment; if the layout holds a different class
      // under psb_angle, this throws ClassCastException instead of taking the missing-view path.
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
      TextView tvAngleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleLabel == null) {
        break missingId;
      }

      id = R.id.tv_game;
      AppCompatTextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      // tv_mode is bound as IconTextView here, so the layout must declare that class under this
      // id; the same id name is bound as another type in other layouts.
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

      id = R.id.tv_sense_label;
      TextView tvSenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSenseLabel == null) {
        break missingId;
      }

      id = R.id.tv_set;
      AppCompatTextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_test;
      AppCompatTextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_vibrate_label;
      TextView tvVibrateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrateLabel == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException after all twenty lookups have succeeded.
      return new V9ActivityMainBinding((ConstraintLayout) rootView, blockMore, groupMore, imgBack,
          imgMore, mapLever, mapPedal, mapWheel, psbAngle, scrollView, ssbSense, ssbVibrate,
          tvAngleLabel, tvGame, tvMode, tvModeLabel, tvReset, tvSenseLabel, tvSet, tvTest,
          tvVibrateLabel);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, if the
    // first thirteen lookups succeed and tv_mode is absent, the message names tv_mode and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name of the missing view is thrown, rather than
    // null being returned, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
