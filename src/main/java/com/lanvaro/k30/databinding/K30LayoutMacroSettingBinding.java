/*
 * Holds typed references to every child view of the macro settings layout so callers can reach
 * them without their own lookups. inflate() inflates the layout straight into a required parent
 * and hands that parent to bind(). bind() then looks up each child by ID, in a fixed order, inside
 * one labeled block. The first ID that is not found leaves the block, and its resource name is
 * reported in a NullPointerException. Only when all 27 children resolve does the private
 * constructor store them in final fields, so a finished binding never holds a null child.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.k30.R;
import com.lanvaro.k30.ui.widget.MacroHintView;

public final class K30LayoutMacroSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgAction;

  @NonNull
  public final View bgCount;

  @NonNull
  public final View bgDelay;

  @NonNull
  public final View bgDistance;

  @NonNull
  public final View bgDuration;

  @NonNull
  public final ImageView imgCountDecrease;

  @NonNull
  public final ImageView imgCountIncrease;

  @NonNull
  public final ImageView imgDelayHint;

  @NonNull
  public final ImageView imgDurationHint;

  @NonNull
  public final MacroHintView macroHintMajor;

  @NonNull
  public final MacroHintView macroHintMinor;

  @NonNull
  public final SeekBar sbDelay;

  @NonNull
  public final SeekBar sbDistance;

  @NonNull
  public final SeekBar sbDuration;

  @NonNull
  public final Spinner spAction;

  @NonNull
  public final TextView tvActionLabel;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvDelayLabel;

  @NonNull
  public final TextView tvDelayValue;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvDurationLabel;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind(), which has already checked every argument for
   * null.
   */
  private K30LayoutMacroSettingBinding(@NonNull View rootView, @NonNull View bgAction,
      @NonNull View bgCount, @NonNull View bgDelay, @NonNull View bgDistance,
      @NonNull View bgDuration, @NonNull ImageView imgCountDecrease,
      @NonNull ImageView imgCountIncrease, @NonNull ImageView imgDelayHint,
      @NonNull ImageView imgDurationHint, @NonNull MacroHintView macroHintMajor,
      @NonNull MacroHintView macroHintMinor, @NonNull SeekBar sbDelay, @NonNull SeekBar sbDistance,
      @NonNull SeekBar sbDuration, @NonNull Spinner spAction, @NonNull TextView tvActionLabel,
      @NonNull AppCompatTextView tvBack, @NonNull TextView tvCountLabel,
      @NonNull TextView tvCountValue, @NonNull TextView tvDelayLabel,
      @NonNull TextView tvDelayValue, @NonNull TextView tvDistanceLabel,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvDurationLabel,
      @NonNull TextView tvDurationValue, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgAction = bgAction;
    this.bgCount = bgCount;
    this.bgDelay = bgDelay;
    this.bgDistance = bgDistance;
    this.bgDuration = bgDuration;
    this.imgCountDecrease = imgCountDecrease;
    this.imgCountIncrease = imgCountIncrease;
    this.imgDelayHint = imgDelayHint;
    this.imgDurationHint = imgDurationHint;
    this.macroHintMajor = macroHintMajor;
    this.macroHintMinor = macroHintMinor;
    this.sbDelay = sbDelay;
    this.sbDistance = sbDistance;
    this.sbDuration = sbDuration;
    this.spAction = spAction;
    this.tvActionLabel = tvActionLabel;
    this.tvBack = tvBack;
    this.tvCountLabel = tvCountLabel;
    this.tvCountValue = tvCountValue;
    this.tvDelayLabel = tvDelayLabel;
    this.tvDelayValue = tvDelayValue;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvDistanceValue = tvDistanceValue;
    this.tvDurationLabel = tvDurationLabel;
    this.tvDurationValue = tvDurationValue;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static K30LayoutMacroSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Fails before inflating, so a null parent never reaches the inflater.
    if (parent == null) {throw new NullPointerException("parent");}
    // This two-argument form attaches the inflated views to parent. Its return value is not
    // needed, because the children are looked up from parent itself.
    inflater.inflate(R.layout.k30_layout_macro_setting, parent);
    // The parent becomes the binding's root, so getRoot() returns the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static K30LayoutMacroSettingBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that failed and the error
    // path can name it.
    int id;
    // Every failed lookup breaks to the code just after this block. The only way out of the block
    // without an exception is the return at its end.
    missingId: {
      // Lookups run in the same order as the fields are declared. With two views missing, only the
      // first one checked is reported.
      id = R.id.bg_action;
      // findChildViewById searches rootView's descendants by ID and returns null when none
      // matches.
      View bgAction = ViewBindings.findChildViewById(rootView, id);
      if (bgAction == null) {
        break missingId;
      }

      id = R.id.bg_count;
      View bgCount = ViewBindings.findChildViewById(rootView, id);
      if (bgCount == null) {
        break missingId;
      }

      id = R.id.bg_delay;
      View bgDelay = ViewBindings.findChildViewById(rootView, id);
      if (bgDelay == null) {
        break missingId;
      }

      id = R.id.bg_distance;
      View bgDistance = ViewBindings.findChildViewById(rootView, id);
      if (bgDistance == null) {
        break missingId;
      }

      id = R.id.bg_duration;
      View bgDuration = ViewBindings.findChildViewById(rootView, id);
      if (bgDuration == null) {
        break missingId;
      }

      id = R.id.img_count_decrease;
      ImageView imgCountDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imgCountDecrease == null) {
        break missingId;
      }

      id = R.id.img_count_increase;
      ImageView imgCountIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imgCountIncrease == null) {
        break missingId;
      }

      id = R.id.img_delay_hint;
      ImageView imgDelayHint = ViewBindings.findChildViewById(rootView, id);
      if (imgDelayHint == null) {
        break missingId;
      }

      id = R.id.img_duration_hint;
      ImageView imgDurationHint = ViewBindings.findChildViewById(rootView, id);
      if (imgDurationHint == null) {
        break missingId;
      }

      id = R.id.macro_hint_major;
      // The lookup's generic result is cast to the declared variable type. A view with this ID but
      // a different class causes a ClassCastException here rather than a missing-view error.
      MacroHintView macroHintMajor = ViewBindings.findChildViewById(rootView, id);
      if (macroHintMajor == null) {
        break missingId;
      }

      id = R.id.macro_hint_minor;
      MacroHintView macroHintMinor = ViewBindings.findChildViewById(rootView, id);
      if (macroHintMinor == null) {
        break missingId;
      }

      id = R.id.sb_delay;
      SeekBar sbDelay = ViewBindings.findChildViewById(rootView, id);
      if (sbDelay == null) {
        break missingId;
      }

      id = R.id.sb_distance;
      SeekBar sbDistance = ViewBindings.findChildViewById(rootView, id);
      if (sbDistance == null) {
        break missingId;
      }

      id = R.id.sb_duration;
      SeekBar sbDuration = ViewBindings.findChildViewById(rootView, id);
      if (sbDuration == null) {
        break missingId;
      }

      id = R.id.sp_action;
      Spinner spAction = ViewBindings.findChildViewById(rootView, id);
      if (spAction == null) {
        break missingId;
      }

      id = R.id.tv_action_label;
      TextView tvActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLabel == null) {
        break missingId;
      }

      id = R.id.tv_back;
      // Declared as AppCompatTextView rather than TextView, so the view with this ID must be that
      // class or a subclass for the cast to succeed.
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_count_label;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tv_delay_label;
      TextView tvDelayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayLabel == null) {
        break missingId;
      }

      id = R.id.tv_delay_value;
      TextView tvDelayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayValue == null) {
        break missingId;
      }

      id = R.id.tv_distance_label;
      TextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_duration_label;
      TextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tv_duration_value;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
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

      // Reached only after all 27 lookups returned non-null views. Arguments follow the
      // constructor's parameter order, which matches the lookup order.
      return new K30LayoutMacroSettingBinding(rootView, bgAction, bgCount, bgDelay, bgDistance,
          bgDuration, imgCountDecrease, imgCountIncrease, imgDelayHint, imgDurationHint,
          macroHintMajor, macroHintMinor, sbDelay, sbDistance, sbDuration, spAction, tvActionLabel,
          tvBack, tvCountLabel, tvCountValue, tvDelayLabel, tvDelayValue, tvDistanceLabel,
          tvDistanceValue, tvDurationLabel, tvDurationValue, tvSure, tvTitle);
    }
    // Only runs after a break. getResourceName turns the numeric ID into its "package:type/entry"
    // name, for example the entry bg_action when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null return, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
