/*
 * Gives typed access to every view in the key setting layout, so callers do not repeat id lookups.
 * Callers get an instance in one of two ways: inflate adds the layout's views to a parent and then
 * binds that parent, while bind works on a hierarchy that already exists. bind looks up each
 * required id in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. An instance holds only final view references, set once in the private
 * constructor.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.k30.R;

/**
 * Each instance matches one bound hierarchy, and its references are never looked up again. If the
 * views are inflated a second time, a new binding is needed.
 */
public final class K30LayoutKeySettingBinding implements ViewBinding {
  /**
   * This holds the view that was passed to bind. For an instance made by inflate it is the
   * caller's parent, so getRoot returns that container and not a view created here.
   */
  @NonNull
  private final View rootView;

  /**
   * The seven bg fields are typed as plain View, so only View methods can be called on them
   * without a cast.
   */
  @NonNull
  public final View bgDirection;

  @NonNull
  public final View bgDistance;

  @NonNull
  public final View bgHitsCount;

  @NonNull
  public final View bgHitsSwitch;

  @NonNull
  public final View bgRouletteDistance;

  @NonNull
  public final View bgSense;

  @NonNull
  public final View bgWidth;

  /**
   * The four radio buttons and rgDirection are each looked up on their own. Nothing here checks
   * that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbDown;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final RadioButton rbUp;

  @NonNull
  public final RadioGroup rgDirection;

  /**
   * No seek bar's range or starting progress is set in this class. Those come from the layout or
   * from whoever uses the binding.
   */
  @NonNull
  public final SeekBar sbDistance;

  @NonNull
  public final SeekBar sbHitsCount;

  @NonNull
  public final SeekBar sbRouletteDistance;

  @NonNull
  public final SeekBar sbSense;

  @NonNull
  public final SeekBar sbWidth;

  /**
   * This is the framework Switch class, not an AppCompat or Material version, so the layout must
   * declare a view of a compatible type under this id.
   */
  @NonNull
  public final Switch swHits;

  /**
   * tvBack is the only text field typed as AppCompatTextView. The view under tv_back must be an
   * instance of it, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final TextView tvDirectionLabel;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvHitsCountLabel;

  @NonNull
  public final TextView tvHitsCountValue;

  @NonNull
  public final TextView tvHitsSwitchLabel;

  @NonNull
  public final TextView tvRouletteDistanceLabel;

  @NonNull
  public final TextView tvRouletteDistanceValue;

  @NonNull
  public final TextView tvSenseLabel;

  @NonNull
  public final TextView tvSenseValue;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The six tvType fields are CheckBoxes despite their prefix, so each one has its own checked
   * state. Nothing here makes them mutually exclusive.
   */
  @NonNull
  public final CheckBox tvTypeDirection;

  @NonNull
  public final CheckBox tvTypeEye;

  @NonNull
  public final CheckBox tvTypeGeneral;

  @NonNull
  public final CheckBox tvTypeMouse;

  @NonNull
  public final CheckBox tvTypePolling;

  @NonNull
  public final CheckBox tvTypeRoulette;

  @NonNull
  public final TextView tvWidthLabel;

  @NonNull
  public final TextView tvWidthValue;

  private K30LayoutKeySettingBinding(@NonNull View rootView, @NonNull View bgDirection,
      @NonNull View bgDistance, @NonNull View bgHitsCount, @NonNull View bgHitsSwitch,
      @NonNull View bgRouletteDistance, @NonNull View bgSense, @NonNull View bgWidth,
      @NonNull RadioButton rbDown, @NonNull RadioButton rbLeft, @NonNull RadioButton rbRight,
      @NonNull RadioButton rbUp, @NonNull RadioGroup rgDirection, @NonNull SeekBar sbDistance,
      @NonNull SeekBar sbHitsCount, @NonNull SeekBar sbRouletteDistance, @NonNull SeekBar sbSense,
      @NonNull SeekBar sbWidth, @NonNull Switch swHits, @NonNull AppCompatTextView tvBack,
      @NonNull TextView tvDirectionLabel, @NonNull TextView tvDistanceLabel,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvHitsCountLabel,
      @NonNull TextView tvHitsCountValue, @NonNull TextView tvHitsSwitchLabel,
      @NonNull TextView tvRouletteDistanceLabel, @NonNull TextView tvRouletteDistanceValue,
      @NonNull TextView tvSenseLabel, @NonNull TextView tvSenseValue, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull CheckBox tvTypeDirection, @NonNull CheckBox tvTypeEye,
      @NonNull CheckBox tvTypeGeneral, @NonNull CheckBox tvTypeMouse,
      @NonNull CheckBox tvTypePolling, @NonNull CheckBox tvTypeRoulette,
      @NonNull TextView tvWidthLabel, @NonNull TextView tvWidthValue) {
    this.rootView = rootView;
    this.bgDirection = bgDirection;
    this.bgDistance = bgDistance;
    this.bgHitsCount = bgHitsCount;
    this.bgHitsSwitch = bgHitsSwitch;
    this.bgRouletteDistance = bgRouletteDistance;
    this.bgSense = bgSense;
    this.bgWidth = bgWidth;
    this.rbDown = rbDown;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.rbUp = rbUp;
    this.rgDirection = rgDirection;
    this.sbDistance = sbDistance;
    this.sbHitsCount = sbHitsCount;
    this.sbRouletteDistance = sbRouletteDistance;
    this.sbSense = sbSense;
    this.sbWidth = sbWidth;
    this.swHits = swHits;
    this.tvBack = tvBack;
    this.tvDirectionLabel = tvDirectionLabel;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvDistanceValue = tvDistanceValue;
    this.tvHitsCountLabel = tvHitsCountLabel;
    this.tvHitsCountValue = tvHitsCountValue;
    this.tvHitsSwitchLabel = tvHitsSwitchLabel;
    this.tvRouletteDistanceLabel = tvRouletteDistanceLabel;
    this.tvRouletteDistanceValue = tvRouletteDistanceValue;
    this.tvSenseLabel = tvSenseLabel;
    this.tvSenseValue = tvSenseValue;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvTypeDirection = tvTypeDirection;
    this.tvTypeEye = tvTypeEye;
    this.tvTypeGeneral = tvTypeGeneral;
    this.tvTypeMouse = tvTypeMouse;
    this.tvTypePolling = tvTypePolling;
    this.tvTypeRoulette = tvTypeRoulette;
    this.tvWidthLabel = tvWidthLabel;
    this.tvWidthValue = tvWidthValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This returns the stored root with no lookup and no copy.
    return rootView;
  }

  @NonNull
  public static K30LayoutKeySettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only a lint hint, so this check enforces it at runtime. A null parent fails here
    // with the message "parent" rather than deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because binding searches parent itself.
    inflater.inflate(R.layout.k30_layout_key_setting, parent);
    // parent may already hold other children, and the lookups in bind cover them too. Ids must
    // therefore be unique within parent for each field to pick the view from this layout.
    return bind(parent);
  }

  /**
   * Precondition: rootView must contain all 39 ids below, each with a view of the declared type. A
   * missing id throws NullPointerException, and a view of the wrong type throws ClassCastException
   * at its assignment.
   */
  @NonNull
  public static K30LayoutKeySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id always holds the id being looked up, so a break leaves the block with the failing id and
    // skips the return. For example, if bg_direction and bg_distance are found but bg_hits_count
    // is not, the break happens with id set to R.id.bg_hits_count, and the exception names that
    // resource.
    missingId: {
      id = R.id.bg_direction;
      // findChildViewById is generic, and each assignment fixes its result type. The search covers
      // the views under rootView, not rootView itself.
      View bgDirection = ViewBindings.findChildViewById(rootView, id);
      if (bgDirection == null) {
        break missingId;
      }

      id = R.id.bg_distance;
      View bgDistance = ViewBindings.findChildViewById(rootView, id);
      if (bgDistance == null) {
        break missingId;
      }

      id = R.id.bg_hits_count;
      View bgHitsCount = ViewBindings.findChildViewById(rootView, id);
      if (bgHitsCount == null) {
        break missingId;
      }

      id = R.id.bg_hits_switch;
      View bgHitsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bgHitsSwitch == null) {
        break missingId;
      }

      id = R.id.bg_roulette_distance;
      View bgRouletteDistance = ViewBindings.findChildViewById(rootView, id);
      if (bgRouletteDistance == null) {
        break missingId;
      }

      id = R.id.bg_sense;
      View bgSense = ViewBindings.findChildViewById(rootView, id);
      if (bgSense == null) {
        break missingId;
      }

      id = R.id.bg_width;
      View bgWidth = ViewBindings.findChildViewById(rootView, id);
      if (bgWidth == null) {
        break missingId;
      }

      id = R.id.rb_down;
      // From here on, the cast to the specific widget class happens at each assignment. An id that
      // exists but holds another view class throws ClassCastException here instead of reaching the
      // missing-id path.
      RadioButton rbDown = ViewBindings.findChildViewById(rootView, id);
      if (rbDown == null) {
        break missingId;
      }

      id = R.id.rb_left;
      RadioButton rbLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rb_right;
      RadioButton rbRight = ViewBindings.findChildViewById(rootView, id);
      if (rbRight == null) {
        break missingId;
      }

      id = R.id.rb_up;
      RadioButton rbUp = ViewBindings.findChildViewById(rootView, id);
      if (rbUp == null) {
        break missingId;
      }

      // The order of lookups only decides which id gets reported when several are missing. The
      // first one missing, in this order, is the one named.
      id = R.id.rg_direction;
      RadioGroup rgDirection = ViewBindings.findChildViewById(rootView, id);
      if (rgDirection == null) {
        break missingId;
      }

      id = R.id.sb_distance;
      SeekBar sbDistance = ViewBindings.findChildViewById(rootView, id);
      if (sbDistance == null) {
        break missingId;
      }

      id = R.id.sb_hits_count;
      SeekBar sbHitsCount = ViewBindings.findChildViewById(rootView, id);
      if (sbHitsCount == null) {
        break missingId;
      }

      id = R.id.sb_roulette_distance;
      SeekBar sbRouletteDistance = ViewBindings.findChildViewById(rootView, id);
      if (sbRouletteDistance == null) {
        break missingId;
      }

      id = R.id.sb_sense;
      SeekBar sbSense = ViewBindings.findChildViewById(rootView, id);
      if (sbSense == null) {
        break missingId;
      }

      id = R.id.sb_width;
      SeekBar sbWidth = ViewBindings.findChildViewById(rootView, id);
      if (sbWidth == null) {
        break missingId;
      }

      id = R.id.sw_hits;
      Switch swHits = ViewBindings.findChildViewById(rootView, id);
      if (swHits == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_direction_label;
      TextView tvDirectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionLabel == null) {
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

      id = R.id.tv_hits_count_label;
      TextView tvHitsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHitsCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_hits_count_value;
      TextView tvHitsCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHitsCountValue == null) {
        break missingId;
      }

      id = R.id.tv_hits_switch_label;
      TextView tvHitsSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHitsSwitchLabel == null) {
        break missingId;
      }

      id = R.id.tv_roulette_distance_label;
      TextView tvRouletteDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRouletteDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_roulette_distance_value;
      TextView tvRouletteDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRouletteDistanceValue == null) {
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

      // These lookups require CheckBox instances even though the ids share the tv_ prefix with the
      // text views.
      id = R.id.tv_type_direction;
      CheckBox tvTypeDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDirection == null) {
        break missingId;
      }

      id = R.id.tv_type_eye;
      CheckBox tvTypeEye = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeEye == null) {
        break missingId;
      }

      id = R.id.tv_type_general;
      CheckBox tvTypeGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeGeneral == null) {
        break missingId;
      }

      id = R.id.tv_type_mouse;
      CheckBox tvTypeMouse = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeMouse == null) {
        break missingId;
      }

      id = R.id.tv_type_polling;
      CheckBox tvTypePolling = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePolling == null) {
        break missingId;
      }

      id = R.id.tv_type_roulette;
      CheckBox tvTypeRoulette = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeRoulette == null) {
        break missingId;
      }

      id = R.id.tv_width_label;
      TextView tvWidthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthLabel == null) {
        break missingId;
      }

      // This is the last lookup. A missing tv_width_value is reported only once every earlier id
      // has been found.
      id = R.id.tv_width_value;
      TextView tvWidthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthValue == null) {
        break missingId;
      }

      // This line is reached only when every lookup above returned non-null. The arguments follow
      // the constructor's parameter order, so reordering either list would swap views between
      // fields of the same type without any error.
      return new K30LayoutKeySettingBinding(rootView, bgDirection, bgDistance, bgHitsCount,
          bgHitsSwitch, bgRouletteDistance, bgSense, bgWidth, rbDown, rbLeft, rbRight, rbUp,
          rgDirection, sbDistance, sbHitsCount, sbRouletteDistance, sbSense, sbWidth, swHits, tvBack,
          tvDirectionLabel, tvDistanceLabel, tvDistanceValue, tvHitsCountLabel, tvHitsCountValue,
          tvHitsSwitchLabel, tvRouletteDistanceLabel, tvRouletteDistanceValue, tvSenseLabel,
          tvSenseValue, tvSure, tvTitle, tvTypeDirection, tvTypeEye, tvTypeGeneral, tvTypeMouse,
          tvTypePolling, tvTypeRoulette, tvWidthLabel, tvWidthValue);
    }
    // id comes from R, so it resolves to a full name of the form package:id/entry, such as
    // com.lanvaro.k30:id/bg_hits_count. That name is more useful in the message than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, not a checked exception. Callers are not made to
    // handle it, and it surfaces as a crash when the layout and this class fall out of step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
