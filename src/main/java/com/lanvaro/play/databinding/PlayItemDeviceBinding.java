/*
 * Binds the play_item_device layout: a ConstraintLayout root with nine required children, among
 * them a DeviceBattery, three IconTextView entries, two text views, an image and two plain views.
 * inflate builds the tree and bind fetches each child by id in field order. The binding is built
 * only when all nine are found; otherwise bind throws a NullPointerException that names the first
 * absent id.
 */
package com.lanvaro.play.databinding;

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

import com.lanvaro.common.ui.widget.IconTextView;
import com.lanvaro.play.R;
import com.lanvaro.play.ui.widget.DeviceBattery;

/**
 * Fields are final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was bound to.
 */
public final class PlayItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DeviceBattery battery;

  /**
   * dotNew and line are typed as plain View, so any kind of view with those ids satisfies the
   * lookup.
   */
  @NonNull
  public final View dotNew;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final View line;

  @NonNull
  public final IconTextView tvConfig;

  @NonNull
  public final IconTextView tvFirmware;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final IconTextView tvTutorial;

  private PlayItemDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull DeviceBattery battery,
      @NonNull View dotNew, @NonNull ImageView imgPic, @NonNull View line,
      @NonNull IconTextView tvConfig, @NonNull IconTextView tvFirmware, @NonNull TextView tvName,
      @NonNull TextView tvState, @NonNull IconTextView tvTutorial) {
    this.rootView = rootView;
    this.battery = battery;
    this.dotNew = dotNew;
    this.imgPic = imgPic;
    this.line = line;
    this.tvConfig = tvConfig;
    this.tvFirmware = tvFirmware;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTutorial = tvTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, inflate neither attaches the root nor applies parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than the parent. The
    // optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.play_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayItemDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each of the nine lookups means a break carries out the id that failed; for
    // example, if battery and tv_state are both absent, the first step breaks and only battery is
    // reported.
    missingId: {
      id = R.id.battery;
      DeviceBattery battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.dot_new;
      View dotNew = ViewBindings.findChildViewById(rootView, id);
      if (dotNew == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_config;
      IconTextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_firmware;
      IconTextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmware == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tutorial;
      IconTextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new PlayItemDeviceBinding((ConstraintLayout) rootView, battery, dotNew, imgPic, line,
          tvConfig, tvFirmware, tvName, tvState, tvTutorial);
    }
    // getResourceName gives the readable resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
