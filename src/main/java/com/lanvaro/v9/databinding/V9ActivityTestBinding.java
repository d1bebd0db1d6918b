/*
 * Binds the test screen's layout to typed references for thirteen child views: the lever, pedal
 * and wheel mapping views, three PedalTestView bars and one AngleTestView with their labels, a
 * scroll view and a back text view. inflate builds the tree from R.layout.v9_activity_test and
 * passes it to bind. bind resolves each child by id in order and throws at the first one absent,
 * so the binding it returns has every final field set.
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
import com.lanvaro.v9.ui.widget.AngleTestView;
import com.lanvaro.v9.ui.widget.LeverMappingView;
import com.lanvaro.v9.ui.widget.PedalMappingView;
import com.lanvaro.v9.ui.widget.PedalTestView;
import com.lanvaro.v9.ui.widget.WheelMappingView;

public final class V9ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeverMappingView mapLever;

  @NonNull
  public final PedalMappingView mapPedal;

  @NonNull
  public final WheelMappingView mapWheel;

  @NonNull
  public final PedalTestView psbAcc;

  @NonNull
  public final AngleTestView psbAngle;

  @NonNull
  public final PedalTestView psbBrake;

  @NonNull
  public final PedalTestView psbClutch;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAccLabel;

  @NonNull
  public final TextView tvAngleLabel;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final TextView tvBrakeLabel;

  @NonNull
  public final TextView tvClutchLabel;

  /**
   * Private, so instances exist only after bind has found all thirteen views.
   */
  private V9ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LeverMappingView mapLever, @NonNull PedalMappingView mapPedal,
      @NonNull WheelMappingView mapWheel, @NonNull PedalTestView psbAcc,
      @NonNull AngleTestView psbAngle, @NonNull PedalTestView psbBrake,
      @NonNull PedalTestView psbClutch, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAccLabel, @NonNull TextView tvAngleLabel,
      @NonNull AppCompatTextView tvBack, @NonNull TextView tvBrakeLabel,
      @NonNull TextView tvClutchLabel) {
    this.rootView = rootView;
    this.mapLever = mapLever;
    this.mapPedal = mapPedal;
    this.mapWheel = mapWheel;
    this.psbAcc = psbAcc;
    this.psbAngle = psbAngle;
    this.psbBrake = psbBrake;
    this.psbClutch = psbClutch;
    this.scrollView = scrollView;
    this.tvAccLabel = tvAccLabel;
    this.tvAngleLabel = tvAngleLabel;
    this.tvBack = tvBack;
    this.tvBrakeLabel = tvBrakeLabel;
    this.tvClutchLabel = tvClutchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V9ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams from the inflater and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V9ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false blocks the inflater's own attach, while a non-null parent still supplies LayoutParams;
    // the attach is done by hand below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.v9_activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so the missing-view check is the same wherever the tree
    // came from.
    return bind(root);
  }

  @NonNull
  public static V9ActivityTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported when several are missing, beginning
      // with map_lever.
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

      id = R.id.psb_acc;
      // psb_acc, psb_brake and psb_clutch all bind as PedalTestView, while psb_angle binds as
      // AngleTestView. A view of another class under any of these ids throws ClassCastException on
      // assignment.
      PedalTestView psbAcc = ViewBindings.findChildViewById(rootView, id);
      if (psbAcc == null) {
        break missingId;
      }

      id = R.id.psb_angle;
      AngleTestView psbAngle = ViewBindings.findChildViewById(rootView, id);
      if (psbAngle == null) {
        break missingId;
      }

      id = R.id.psb_brake;
      PedalTestView psbBrake = ViewBindings.findChildViewById(rootView, id);
      if (psbBrake == null) {
        break missingId;
      }

      id = R.id.psb_clutch;
      PedalTestView psbClutch = ViewBindings.findChildViewById(rootView, id);
      if (psbClutch == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_acc_label;
      TextView tvAccLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccLabel == null) {
        break missingId;
      }

      id = R.id.tv_angle_label;
      TextView tvAngleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleLabel == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_brake_label;
      TextView tvBrakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBrakeLabel == null) {
        break missingId;
      }

      id = R.id.tv_clutch_label;
      TextView tvClutchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClutchLabel == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException after every lookup has passed.
      return new V9ActivityTestBinding((ConstraintLayout) rootView, mapLever, mapPedal, mapWheel,
          psbAcc, psbAngle, psbBrake, psbClutch, scrollView, tvAccLabel, tvAngleLabel, tvBack,
          tvBrakeLabel, tvClutchLabel);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, if
    // psb_acc is found but psb_angle is absent, the message names psb_angle even when tv_back is
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException naming the missing view is thrown instead of returning null, so
    // callers never see a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
