/*
 * Gives typed access to the children of the mouse settings layout: background views, three seek
 * bars, a switch and their text labels. inflate() puts the layout into a required parent and
 * passes that parent to bind(). bind() resolves each of the 19 children by ID in declaration
 * order, inside one labeled block. The first miss stops the lookups and throws a
 * NullPointerException naming that ID. A successful bind() passes every view to the private
 * constructor, which keeps them in final fields.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.k30.R;

public final class K30LayoutMouseSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgSense;

  @NonNull
  public final View bgSpeed;

  @NonNull
  public final View bgSpeedSwitch;

  @NonNull
  public final View bgWidth;

  @NonNull
  public final SeekBar sbSense;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final SeekBar sbWidth;

  @NonNull
  public final Switch swSpeed;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final TextView tvSenseLabel;

  @NonNull
  public final TextView tvSenseValue;

  @NonNull
  public final TextView tvSpeedHint;

  @NonNull
  public final TextView tvSpeedLabel;

  @NonNull
  public final TextView tvSpeedSwitchLabel;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWidthLabel;

  @NonNull
  public final TextView tvWidthValue;

  /**
   * Only bind() calls this, and it has already ensured none of the 20 arguments is null.
   */
  private K30LayoutMouseSettingBinding(@NonNull View rootView, @NonNull View bgSense,
      @NonNull View bgSpeed, @NonNull View bgSpeedSwitch, @NonNull View bgWidth,
      @NonNull SeekBar sbSense, @NonNull SeekBar sbSpeed, @NonNull SeekBar sbWidth,
      @NonNull Switch swSpeed, @NonNull AppCompatTextView tvBack, @NonNull TextView tvSenseLabel,
      @NonNull TextView tvSenseValue, @NonNull TextView tvSpeedHint, @NonNull TextView tvSpeedLabel,
      @NonNull TextView tvSpeedSwitchLabel, @NonNull TextView tvSpeedValue,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull TextView tvWidthLabel,
      @NonNull TextView tvWidthValue) {
    this.rootView = rootView;
    this.bgSense = bgSense;
    this.bgSpeed = bgSpeed;
    this.bgSpeedSwitch = bgSpeedSwitch;
    this.bgWidth = bgWidth;
    this.sbSense = sbSense;
    this.sbSpeed = sbSpeed;
    this.sbWidth = sbWidth;
    this.swSpeed = swSpeed;
    this.tvBack = tvBack;
    this.tvSenseLabel = tvSenseLabel;
    this.tvSenseValue = tvSenseValue;
    this.tvSpeedHint = tvSpeedHint;
    this.tvSpeedLabel = tvSpeedLabel;
    this.tvSpeedSwitchLabel = tvSpeedSwitchLabel;
    this.tvSpeedValue = tvSpeedValue;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvWidthLabel = tvWidthLabel;
    this.tvWidthValue = tvWidthValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static K30LayoutMouseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Rejects a null parent before any inflation happens.
    if (parent == null) {throw new NullPointerException("parent");}
    // With a non-null parent, this call attaches the inflated children directly to it.
    inflater.inflate(R.layout.k30_layout_mouse_setting, parent);
    // Binds against the parent, so the returned binding's root is the container the caller
    // supplied.
    return bind(parent);
  }

  @NonNull
  public static K30LayoutMouseSettingBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so that after a break the error message names the exact view
    // that was absent.
    int id;
    // Any failed lookup jumps past the return at the end of this block to the throwing code below
    // it.
    missingId: {
      id = R.id.bg_sense;
      View bgSense = ViewBindings.findChildViewById(rootView, id);
      if (bgSense == null) {
        break missingId;
      }

      id = R.id.bg_speed;
      View bgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (bgSpeed == null) {
        break missingId;
      }

      id = R.id.bg_speed_switch;
      View bgSpeedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bgSpeedSwitch == null) {
        break missingId;
      }

      id = R.id.bg_width;
      View bgWidth = ViewBindings.findChildViewById(rootView, id);
      if (bgWidth == null) {
        break missingId;
      }

      id = R.id.sb_sense;
      SeekBar sbSense = ViewBindings.findChildViewById(rootView, id);
      if (sbSense == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.sb_width;
      SeekBar sbWidth = ViewBindings.findChildViewById(rootView, id);
      if (sbWidth == null) {
        break missingId;
      }

      id = R.id.sw_speed;
      // Typed as the framework Switch. The cast from the generic lookup fails with a
      // ClassCastException if the view with this ID has another class.
      Switch swSpeed = ViewBindings.findChildViewById(rootView, id);
      if (swSpeed == null) {
        break missingId;
      }

      id = R.id.tv_back;
      // Must be an AppCompatTextView or a subclass, unlike the other labels, which only need to be
      // TextView.
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_sense_label;
      TextView tvSenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSenseLabel == null) {
        break missingId;
      }

      id = R.id.tv_sense_value;
      TextView tvSenseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSenseValue == null) {
        break missingId;
      }

      id = R.id.tv_speed_hint;
      TextView tvSpeedHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedHint == null) {
        break missingId;
      }

      id = R.id.tv_speed_label;
      TextView tvSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tv_speed_switch_label;
      TextView tvSpeedSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedSwitchLabel == null) {
        break missingId;
      }

      id = R.id.tv_speed_value;
      TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_width_label;
      TextView tvWidthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthLabel == null) {
        break missingId;
      }

      id = R.id.tv_width_value;
      TextView tvWidthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthValue == null) {
        break missingId;
      }

      // Only reachable when all 19 lookups succeeded, so every field of the new binding is
      // non-null.
      return new K30LayoutMouseSettingBinding(rootView, bgSense, bgSpeed, bgSpeedSwitch, bgWidth,
          sbSense, sbSpeed, sbWidth, swSpeed, tvBack, tvSenseLabel, tvSenseValue, tvSpeedHint,
          tvSpeedLabel, tvSpeedSwitchLabel, tvSpeedValue, tvSure, tvTitle, tvWidthLabel,
          tvWidthValue);
    }
    // Reached only through a break. getResourceName converts the failing numeric ID into its
    // readable "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views end in an exception, never in a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
