/*
 * Binds the main screen layout to a typed object that exposes the root ConstraintLayout and
 * thirty-eight child views. These include image views, two progress bars, a RecyclerView, a
 * ViewPager2, a ConstraintLayout Group and many label and value text views. Callers get an
 * instance either from inflate, which builds the p20_pro_activity_main layout, or from bind on an
 * existing view. Both paths end in bind, which looks up every view by id and stops at the first
 * one that is absent. After that the object only holds final references and has no method that
 * searches the view hierarchy again.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.ui.widget.IrregularTextView;

public final class P20ProActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * blockBack and blockLeft are typed as plain View, so only base View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View blockBack;

  @NonNull
  public final View blockLeft;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility sets the visibility of
   * every view the layout lists as its members.
   */
  @NonNull
  public final Group groupMenu;

  @NonNull
  public final AppCompatImageView imgCharge;

  @NonNull
  public final AppCompatImageView imgGamepad;

  @NonNull
  public final AppCompatImageView imgLeftMotor;

  @NonNull
  public final AppCompatImageView imgList;

  @NonNull
  public final AppCompatImageView imgMotion;

  @NonNull
  public final AppCompatImageView imgRightMotor;

  @NonNull
  public final AppCompatImageView imgSave;

  @NonNull
  public final AppCompatImageView imgSettings;

  /**
   * pbLt and pbRt are standard ProgressBar widgets, so progress values set on them are clamped to
   * each bar's min and max.
   */
  @NonNull
  public final ProgressBar pbLt;

  @NonNull
  public final ProgressBar pbRt;

  @NonNull
  public final RecyclerView rvButtery;

  /**
   * The key labels use the custom IrregularTextView type from the ui.widget package. The layout
   * must declare these ids with that class, or bind throws ClassCastException.
   */
  @NonNull
  public final IrregularTextView tvA;

  @NonNull
  public final IrregularTextView tvB;

  @NonNull
  public final IrregularTextView tvDpad;

  @NonNull
  public final IrregularTextView tvDpadDown;

  /**
   * Each d-pad direction pairs an IrregularTextView label with a separate AppCompatTextView value
   * view, for example tvDpadDown with tvDpadDownValue.
   */
  @NonNull
  public final AppCompatTextView tvDpadDownValue;

  @NonNull
  public final IrregularTextView tvDpadLeft;

  @NonNull
  public final AppCompatTextView tvDpadLeftValue;

  @NonNull
  public final IrregularTextView tvDpadRight;

  @NonNull
  public final AppCompatTextView tvDpadRightValue;

  @NonNull
  public final IrregularTextView tvDpadUp;

  @NonNull
  public final AppCompatTextView tvDpadUpValue;

  @NonNull
  public final IrregularTextView tvLeftBumper;

  @NonNull
  public final IrregularTextView tvLeftStick;

  @NonNull
  public final IrregularTextView tvLeftTrigger;

  @NonNull
  public final IrregularTextView tvMacro;

  @NonNull
  public final IrregularTextView tvMode;

  @NonNull
  public final IrregularTextView tvRightBumper;

  @NonNull
  public final IrregularTextView tvRightStick;

  @NonNull
  public final IrregularTextView tvRightTrigger;

  @NonNull
  public final IrregularTextView tvSelect;

  @NonNull
  public final IrregularTextView tvStart;

  @NonNull
  public final IrregularTextView tvX;

  @NonNull
  public final IrregularTextView tvY;

  @NonNull
  public final ViewPager2 vpPanel;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null before calling it. The constructor only stores each reference.
   */
  private P20ProActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View blockBack,
      @NonNull View blockLeft, @NonNull Group groupMenu, @NonNull AppCompatImageView imgCharge,
      @NonNull AppCompatImageView imgGamepad, @NonNull AppCompatImageView imgLeftMotor,
      @NonNull AppCompatImageView imgList, @NonNull AppCompatImageView imgMotion,
      @NonNull AppCompatImageView imgRightMotor, @NonNull AppCompatImageView imgSave,
      @NonNull AppCompatImageView imgSettings, @NonNull ProgressBar pbLt,
      @NonNull ProgressBar pbRt, @NonNull RecyclerView rvButtery, @NonNull IrregularTextView tvA,
      @NonNull IrregularTextView tvB, @NonNull IrregularTextView tvDpad,
      @NonNull IrregularTextView tvDpadDown, @NonNull AppCompatTextView tvDpadDownValue,
      @NonNull IrregularTextView tvDpadLeft, @NonNull AppCompatTextView tvDpadLeftValue,
      @NonNull IrregularTextView tvDpadRight, @NonNull AppCompatTextView tvDpadRightValue,
      @NonNull IrregularTextView tvDpadUp, @NonNull AppCompatTextView tvDpadUpValue,
      @NonNull IrregularTextView tvLeftBumper, @NonNull IrregularTextView tvLeftStick,
      @NonNull IrregularTextView tvLeftTrigger, @NonNull IrregularTextView tvMacro,
      @NonNull IrregularTextView tvMode, @NonNull IrregularTextView tvRightBumper,
      @NonNull IrregularTextView tvRightStick, @NonNull IrregularTextView tvRightTrigger,
      @NonNull IrregularTextView tvSelect, @NonNull IrregularTextView tvStart,
      @NonNull IrregularTextView tvX, @NonNull IrregularTextView tvY,
      @NonNull ViewPager2 vpPanel) {
    this.rootView = rootView;
    this.blockBack = blockBack;
    this.blockLeft = blockLeft;
    this.groupMenu = groupMenu;
    this.imgCharge = imgCharge;
    this.imgGamepad = imgGamepad;
    this.imgLeftMotor = imgLeftMotor;
    this.imgList = imgList;
    this.imgMotion = imgMotion;
    this.imgRightMotor = imgRightMotor;
    this.imgSave = imgSave;
    this.imgSettings = imgSettings;
    this.pbLt = pbLt;
    this.pbRt = pbRt;
    this.rvButtery = rvButtery;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvDpad = tvDpad;
    this.tvDpadDown = tvDpadDown;
    this.tvDpadDownValue = tvDpadDownValue;
    this.tvDpadLeft = tvDpadLeft;
    this.tvDpadLeftValue = tvDpadLeftValue;
    this.tvDpadRight = tvDpadRight;
    this.tvDpadRightValue = tvDpadRightValue;
    this.tvDpadUp = tvDpadUp;
    this.tvDpadUpValue = tvDpadUpValue;
    this.tvLeftBumper = tvLeftBumper;
    this.tvLeftStick = tvLeftStick;
    this.tvLeftTrigger = tvLeftTrigger;
    this.tvMacro = tvMacro;
    this.tvMode = tvMode;
    this.tvRightBumper = tvRightBumper;
    this.tvRightStick = tvRightStick;
    this.tvRightTrigger = tvRightTrigger;
    this.tvSelect = tvSelect;
    this.tvStart = tvStart;
    this.tvX = tvX;
    this.tvY = tvY;
    this.vpPanel = vpPanel;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, so callers can use ConstraintLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not build layout params for the root, so the root
    // element's layout_ attributes are ignored. Use the three-argument form when the view will sit
    // inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater build layout params
    // from parent without adding the view. The addView below then attaches it only when asked. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.p20_pro_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new view, so inflate fails in the same way bind does if the layout lacks a
    // required id.
    return bind(root);
  }

  @NonNull
  public static P20ProActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. When a view is missing and control breaks out of
    // this block, id therefore names exactly the view that was not found.
    missingId: {
      // Lookups run in alphabetical order of id, which is also the field order. When several ids
      // are missing, only the first one in that order is reported.
      id = R.id.block_back;
      // findChildViewById searches the children of rootView and returns null when none has the id.
      // The target type comes from the assignment, so a view of the wrong class throws
      // ClassCastException instead of breaking out.
      View blockBack = ViewBindings.findChildViewById(rootView, id);
      if (blockBack == null) {
        break missingId;
      }

      id = R.id.block_left;
      View blockLeft = ViewBindings.findChildViewById(rootView, id);
      if (blockLeft == null) {
        break missingId;
      }

      // The Group is required like any other view: its id must be in the layout even though it
      // only refers to other views.
      id = R.id.group_menu;
      Group groupMenu = ViewBindings.findChildViewById(rootView, id);
      if (groupMenu == null) {
        break missingId;
      }

      id = R.id.img_charge;
      AppCompatImageView imgCharge = ViewBindings.findChildViewById(rootView, id);
      if (imgCharge == null) {
        break missingId;
      }

      id = R.id.img_gamepad;
      AppCompatImageView imgGamepad = ViewBindings.findChildViewById(rootView, id);
      if (imgGamepad == null) {
        break missingId;
      }

      id = R.id.img_left_motor;
      AppCompatImageView imgLeftMotor = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftMotor == null) {
        break missingId;
      }

      id = R.id.img_list;
      AppCompatImageView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.img_motion;
      AppCompatImageView imgMotion = ViewBindings.findChildViewById(rootView, id);
      if (imgMotion == null) {
        break missingId;
      }

      id = R.id.img_right_motor;
      AppCompatImageView imgRightMotor = ViewBindings.findChildViewById(rootView, id);
      if (imgRightMotor == null) {
        break missingId;
      }

      id = R.id.img_save;
      AppCompatImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.img_settings;
      AppCompatImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.pb_lt;
      ProgressBar pbLt = ViewBindings.findChildViewById(rootView, id);
      if (pbLt == null) {
        break missingId;
      }

      id = R.id.pb_rt;
      ProgressBar pbRt = ViewBindings.findChildViewById(rootView, id);
      if (pbRt == null) {
        break missingId;
      }

      id = R.id.rv_buttery;
      RecyclerView rvButtery = ViewBindings.findChildViewById(rootView, id);
      if (rvButtery == null) {
        break missingId;
      }

      id = R.id.tv_a;
      IrregularTextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      IrregularTextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_dpad;
      IrregularTextView tvDpad = ViewBindings.findChildViewById(rootView, id);
      if (tvDpad == null) {
        break missingId;
      }

      id = R.id.tv_dpad_down;
      IrregularTextView tvDpadDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDpadDown == null) {
        break missingId;
      }

      // The value ids are bound as AppCompatTextView rather than IrregularTextView. The layout
      // must give them an AppCompatTextView or a subclass of it.
      id = R.id.tv_dpad_down_value;
      AppCompatTextView tvDpadDownValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDpadDownValue == null) {
        break missingId;
      }

      id = R.id.tv_dpad_left;
      IrregularTextView tvDpadLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDpadLeft == null) {
        break missingId;
      }

      id = R.id.tv_dpad_left_value;
      AppCompatTextView tvDpadLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDpadLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_dpad_right;
      IrregularTextView tvDpadRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDpadRight == null) {
        break missingId;
      }

      id = R.id.tv_dpad_right_value;
      AppCompatTextView tvDpadRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDpadRightValue == null) {
        break missingId;
      }

      id = R.id.tv_dpad_up;
      IrregularTextView tvDpadUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDpadUp == null) {
        break missingId;
      }

      id = R.id.tv_dpad_up_value;
      AppCompatTextView tvDpadUpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDpadUpValue == null) {
        break missingId;
      }

      // The labels for the bumpers, sticks and triggers and the rest of the buttons follow in the
      // same alphabetical id order, from tv_left_bumper through tv_y.
      id = R.id.tv_left_bumper;
      IrregularTextView tvLeftBumper = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBumper == null) {
        break missingId;
      }

      id = R.id.tv_left_stick;
      IrregularTextView tvLeftStick = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftStick == null) {
        break missingId;
      }

      id = R.id.tv_left_trigger;
      IrregularTextView tvLeftTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTrigger == null) {
        break missingId;
      }

      id = R.id.tv_macro;
      IrregularTextView tvMacro = ViewBindings.findChildViewById(rootView, id);
      if (tvMacro == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      IrregularTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_right_bumper;
      IrregularTextView tvRightBumper = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBumper == null) {
        break missingId;
      }

      id = R.id.tv_right_stick;
      IrregularTextView tvRightStick = ViewBindings.findChildViewById(rootView, id);
      if (tvRightStick == null) {
        break missingId;
      }

      id = R.id.tv_right_trigger;
      IrregularTextView tvRightTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTrigger == null) {
        break missingId;
      }

      id = R.id.tv_select;
      IrregularTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_start;
      IrregularTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_x;
      IrregularTextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.tv_y;
      IrregularTextView tvY = ViewBindings.findChildViewById(rootView, id);
      if (tvY == null) {
        break missingId;
      }

      // The ViewPager2 is checked last. Getting past this check means all thirty-eight lookups
      // returned a view.
      id = R.id.vp_panel;
      ViewPager2 vpPanel = ViewBindings.findChildViewById(rootView, id);
      if (vpPanel == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds. A layout whose root is not a
      // ConstraintLayout passes all the id checks and then throws ClassCastException here.
      return new P20ProActivityMainBinding((ConstraintLayout) rootView, blockBack, blockLeft,
          groupMenu, imgCharge, imgGamepad, imgLeftMotor, imgList, imgMotion, imgRightMotor, imgSave,
          imgSettings, pbLt, pbRt, rvButtery, tvA, tvB, tvDpad, tvDpadDown, tvDpadDownValue,
          tvDpadLeft, tvDpadLeftValue, tvDpadRight, tvDpadRightValue, tvDpadUp, tvDpadUpValue,
          tvLeftBumper, tvLeftStick, tvLeftTrigger, tvMacro, tvMode, tvRightBumper, tvRightStick,
          tvRightTrigger, tvSelect, tvStart, tvX, tvY, vpPanel);
    }
    // Reached only through a break. getResourceName turns the saved id into its full resource
    // name, for example one ending in id/tv_mode, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a dedicated exception type, so
    // a caller that wants to handle it must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
