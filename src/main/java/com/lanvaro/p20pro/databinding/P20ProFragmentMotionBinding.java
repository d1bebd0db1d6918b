/*
 * Binds the motion screen layout to twelve typed child views: a divider, a calibration Group and
 * image, two SeekBars, a mapping switch and six text views. Both inflate overloads create the root
 * and pass it to bind. bind also accepts a root that was inflated elsewhere. bind resolves all
 * twelve ids in a fixed order and builds the binding only after every lookup succeeds. The first
 * null stops the sequence and produces a NullPointerException that carries that id's resource
 * name.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.ui.widget.P20ProSwitch;

public final class P20ProFragmentMotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under the divide id satisfies the lookup.
   */
  @NonNull
  public final View divide;

  /**
   * A ConstraintLayout Group is a helper whose visibility setting applies to the views it
   * references, so toggling it can show or hide several calibration views at once.
   */
  @NonNull
  public final Group groupCalibrate;

  @NonNull
  public final AppCompatImageView imgCalibrate;

  /**
   * The two SeekBars share one type, as do the text views, so the compiler cannot catch an x/y
   * swap between them.
   */
  @NonNull
  public final SeekBar sbX;

  @NonNull
  public final SeekBar sbY;

  @NonNull
  public final P20ProSwitch swMapping;

  @NonNull
  public final AppCompatTextView tvCalibrate;

  @NonNull
  public final AppCompatTextView tvCalibrateNote;

  @NonNull
  public final AppCompatTextView tvCalibrateStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvX;

  @NonNull
  public final AppCompatTextView tvY;

  /**
   * The constructor is private and called only from bind. Eight parameters share the
   * AppCompatTextView type, so argument order must match the field order, or views end up under
   * the wrong names without any error.
   */
  private P20ProFragmentMotionBinding(@NonNull ConstraintLayout rootView, @NonNull View divide,
      @NonNull Group groupCalibrate, @NonNull AppCompatImageView imgCalibrate, @NonNull SeekBar sbX,
      @NonNull SeekBar sbY, @NonNull P20ProSwitch swMapping,
      @NonNull AppCompatTextView tvCalibrate, @NonNull AppCompatTextView tvCalibrateNote,
      @NonNull AppCompatTextView tvCalibrateStart, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvX, @NonNull AppCompatTextView tvY) {
    this.rootView = rootView;
    this.divide = divide;
    this.groupCalibrate = groupCalibrate;
    this.imgCalibrate = imgCalibrate;
    this.sbX = sbX;
    this.sbY = sbY;
    this.swMapping = swMapping;
    this.tvCalibrate = tvCalibrate;
    this.tvCalibrateNote = tvCalibrateNote;
    this.tvCalibrateStart = tvCalibrateStart;
    this.tvTitle = tvTitle;
    this.tvX = tvX;
    this.tvY = tvY;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProFragmentMotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProFragmentMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the branch below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.p20_pro_fragment_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProFragmentMotionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order from divide to tv_y, so with several views missing only the
      // earliest one is named in the exception.
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.group_calibrate;
      // The lookup result is cast to Group on assignment, so a view of another class under
      // group_calibrate throws ClassCastException, not the missing-id error.
      Group groupCalibrate = ViewBindings.findChildViewById(rootView, id);
      if (groupCalibrate == null) {
        break missingId;
      }

      id = R.id.img_calibrate;
      AppCompatImageView imgCalibrate = ViewBindings.findChildViewById(rootView, id);
      if (imgCalibrate == null) {
        break missingId;
      }

      id = R.id.sb_x;
      SeekBar sbX = ViewBindings.findChildViewById(rootView, id);
      if (sbX == null) {
        break missingId;
      }

      id = R.id.sb_y;
      SeekBar sbY = ViewBindings.findChildViewById(rootView, id);
      if (sbY == null) {
        break missingId;
      }

      id = R.id.sw_mapping;
      // The same applies to this P20ProSwitch lookup: the wrong view class under sw_mapping throws
      // ClassCastException.
      P20ProSwitch swMapping = ViewBindings.findChildViewById(rootView, id);
      if (swMapping == null) {
        break missingId;
      }

      id = R.id.tv_calibrate;
      AppCompatTextView tvCalibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrate == null) {
        break missingId;
      }

      id = R.id.tv_calibrate_note;
      AppCompatTextView tvCalibrateNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrateNote == null) {
        break missingId;
      }

      id = R.id.tv_calibrate_start;
      AppCompatTextView tvCalibrateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrateStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_x;
      AppCompatTextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.tv_y;
      AppCompatTextView tvY = ViewBindings.findChildViewById(rootView, id);
      if (tvY == null) {
        break missingId;
      }

      // The argument order here must follow the constructor's parameter order exactly. The root
      // cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new P20ProFragmentMotionBinding((ConstraintLayout) rootView, divide, groupCalibrate,
          imgCalibrate, sbX, sbY, swMapping, tvCalibrate, tvCalibrateNote, tvCalibrateStart,
          tvTitle, tvX, tvY);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
