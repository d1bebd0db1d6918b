/*
 * Gives typed access to the views of the p20_pro_activity_main_black layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required child by ID
 * in a fixed order, then hands them all to the private constructor, which stores them in final
 * fields. If any lookup fails, bind throws a NullPointerException that names the first missing
 * ID's resource name. Because of this, a binding object only exists when every view was found. Its
 * rootView and root fields refer to the same object.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.ui.widget.MappingView;

/**
 * Instances are made only inside bind, because the constructor is private. Every field is final,
 * so the view references never change after bind returns.
 */
public final class P20ProActivityMainBlackBinding implements ViewBinding {
  /**
   * Holds the inflated layout's outermost view, which is the value getRoot returns. bind casts it
   * to ConstraintLayout, so a layout whose root is any other type fails that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockBack;

  @NonNull
  public final View blockLeft;

  @NonNull
  public final Group groupMenu;

  @NonNull
  public final AppCompatImageView imgCharge;

  @NonNull
  public final AppCompatImageView imgDpad;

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

  @NonNull
  public final ProgressBar pbLt;

  @NonNull
  public final ProgressBar pbRt;

  @NonNull
  public final AppCompatRadioButton rbDark;

  @NonNull
  public final AppCompatRadioButton rbPink;

  @NonNull
  public final RadioGroup rgTheme;

  /**
   * Not found by ID like the other fields. bind fills it by casting rootView itself, so it is the
   * same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvButtery;

  @NonNull
  public final MappingView tvA;

  @NonNull
  public final MappingView tvB;

  @NonNull
  public final MappingView tvDown;

  @NonNull
  public final MappingView tvL1;

  @NonNull
  public final MappingView tvL2;

  @NonNull
  public final MappingView tvL3;

  @NonNull
  public final MappingView tvLeft;

  @NonNull
  public final AppCompatTextView tvMacro;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final MappingView tvR1;

  @NonNull
  public final MappingView tvR2;

  @NonNull
  public final MappingView tvR3;

  @NonNull
  public final MappingView tvRight;

  @NonNull
  public final MappingView tvSelect;

  @NonNull
  public final MappingView tvStart;

  @NonNull
  public final MappingView tvUp;

  @NonNull
  public final MappingView tvX;

  @NonNull
  public final MappingView tvY;

  @NonNull
  public final ViewPager2 vpPanel;

  /**
   * Each argument is stored as-is with no checks; bind has already rejected nulls before calling.
   * Many parameters share a type, such as the twenty MappingView ones. Swapping two of them in the
   * call from bind would still compile and would silently wire the wrong view to a field, so the
   * argument order must match the parameter order exactly.
   */
  private P20ProActivityMainBlackBinding(@NonNull ConstraintLayout rootView, @NonNull View blockBack,
      @NonNull View blockLeft, @NonNull Group groupMenu, @NonNull AppCompatImageView imgCharge,
      @NonNull AppCompatImageView imgDpad, @NonNull AppCompatImageView imgGamepad,
      @NonNull AppCompatImageView imgLeftMotor, @NonNull AppCompatImageView imgList,
      @NonNull AppCompatImageView imgMotion, @NonNull AppCompatImageView imgRightMotor,
      @NonNull AppCompatImageView imgSave, @NonNull AppCompatImageView imgSettings,
      @NonNull ProgressBar pbLt, @NonNull ProgressBar pbRt,
      @NonNull AppCompatRadioButton rbDark, @NonNull AppCompatRadioButton rbPink,
      @NonNull RadioGroup rgTheme, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvButtery, @NonNull MappingView tvA, @NonNull MappingView tvB,
      @NonNull MappingView tvDown, @NonNull MappingView tvL1, @NonNull MappingView tvL2,
      @NonNull MappingView tvL3, @NonNull MappingView tvLeft, @NonNull AppCompatTextView tvMacro,
      @NonNull AppCompatTextView tvMode, @NonNull MappingView tvR1, @NonNull MappingView tvR2,
      @NonNull MappingView tvR3, @NonNull MappingView tvRight, @NonNull MappingView tvSelect,
      @NonNull MappingView tvStart, @NonNull MappingView tvUp, @NonNull MappingView tvX,
      @NonNull MappingView tvY, @NonNull ViewPager2 vpPanel) {
    this.rootView = rootView;
    this.blockBack = blockBack;
    this.blockLeft = blockLeft;
    this.groupMenu = groupMenu;
    this.imgCharge = imgCharge;
    this.imgDpad = imgDpad;
    this.imgGamepad = imgGamepad;
    this.imgLeftMotor = imgLeftMotor;
    this.imgList = imgList;
    this.imgMotion = imgMotion;
    this.imgRightMotor = imgRightMotor;
    this.imgSave = imgSave;
    this.imgSettings = imgSettings;
    this.pbLt = pbLt;
    this.pbRt = pbRt;
    this.rbDark = rbDark;
    this.rbPink = rbPink;
    this.rgTheme = rgTheme;
    this.root = root;
    this.rvButtery = rvButtery;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvDown = tvDown;
    this.tvL1 = tvL1;
    this.tvL2 = tvL2;
    this.tvL3 = tvL3;
    this.tvLeft = tvLeft;
    this.tvMacro = tvMacro;
    this.tvMode = tvMode;
    this.tvR1 = tvR1;
    this.tvR2 = tvR2;
    this.tvR3 = tvR3;
    this.tvRight = tvRight;
    this.tvSelect = tvSelect;
    this.tvStart = tvStart;
    this.tvUp = tvUp;
    this.tvX = tvX;
    this.tvY = tvY;
    this.vpPanel = vpPanel;
  }

  /**
   * Returns the view that was passed to bind, which is the layout's outermost view. This is what
   * an activity or fragment would install as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. With a null parent, LayoutInflater does not build layout
   * params for the root, so the root's layout_* attributes are not applied until the caller
   * attaches it somewhere.
   */
  @NonNull
  public static P20ProActivityMainBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, if given, supplies layout params for the root. If attachToParent is true, parent
   * must be non-null, or parent.addView throws a NullPointerException.
   */
  @NonNull
  public static P20ProActivityMainBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot fixed to false makes the call return the layout's own root
    // rather than parent. With true, it would return parent instead; bind would then search from
    // the wrong view and cast parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.p20_pro_activity_main_black, parent, false);
    if (attachToParent) {
      // Attaching happens here, manually, after the params were resolved against parent.
      parent.addView(root);
    }
    // Runs after any attach. If an ID is missing, the exception is thrown while the inflated view
    // is already inside parent.
    return bind(root);
  }

  /**
   * Each step first writes the ID it is about to look up into id, then searches rootView's
   * descendants for it. A null result breaks out of the labeled block with id still naming that
   * view. Lookups run in the listed order, so if several views are absent, only the first one in
   * this sequence is reported.
   */
  @NonNull
  public static P20ProActivityMainBlackBinding bind(@NonNull View rootView) {
    // Holds the most recently attempted ID. After a break, the error path reads it to name the
    // missing view.
    int id;
    // Leaving this block normally is impossible. Success returns from inside it, so reaching the
    // code after it means some lookup returned null.
    missingId: {
      id = R.id.block_back;
      View blockBack = ViewBindings.findChildViewById(rootView, id);
      if (blockBack == null) {
        break missingId;
      }

      id = R.id.block_left;
      View blockLeft = ViewBindings.findChildViewById(rootView, id);
      if (blockLeft == null) {
        break missingId;
      }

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

      id = R.id.img_dpad;
      AppCompatImageView imgDpad = ViewBindings.findChildViewById(rootView, id);
      if (imgDpad == null) {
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

      id = R.id.rb_dark;
      AppCompatRadioButton rbDark = ViewBindings.findChildViewById(rootView, id);
      if (rbDark == null) {
        break missingId;
      }

      id = R.id.rb_pink;
      AppCompatRadioButton rbPink = ViewBindings.findChildViewById(rootView, id);
      if (rbPink == null) {
        break missingId;
      }

      id = R.id.rg_theme;
      RadioGroup rgTheme = ViewBindings.findChildViewById(rootView, id);
      if (rgTheme == null) {
        break missingId;
      }

      // The root needs no search, because it is the view that was passed in. A root that is not a
      // ConstraintLayout raises ClassCastException here rather than the missing-ID exception, even
      // if later IDs are absent too.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_buttery;
      RecyclerView rvButtery = ViewBindings.findChildViewById(rootView, id);
      if (rvButtery == null) {
        break missingId;
      }

      id = R.id.tv_a;
      MappingView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      MappingView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_down;
      MappingView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_l1;
      MappingView tvL1 = ViewBindings.findChildViewById(rootView, id);
      if (tvL1 == null) {
        break missingId;
      }

      id = R.id.tv_l2;
      MappingView tvL2 = ViewBindings.findChildViewById(rootView, id);
      if (tvL2 == null) {
        break missingId;
      }

      id = R.id.tv_l3;
      MappingView tvL3 = ViewBindings.findChildViewById(rootView, id);
      if (tvL3 == null) {
        break missingId;
      }

      id = R.id.tv_left;
      MappingView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_macro;
      AppCompatTextView tvMacro = ViewBindings.findChildViewById(rootView, id);
      if (tvMacro == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_r1;
      MappingView tvR1 = ViewBindings.findChildViewById(rootView, id);
      if (tvR1 == null) {
        break missingId;
      }

      id = R.id.tv_r2;
      MappingView tvR2 = ViewBindings.findChildViewById(rootView, id);
      if (tvR2 == null) {
        break missingId;
      }

      id = R.id.tv_r3;
      MappingView tvR3 = ViewBindings.findChildViewById(rootView, id);
      if (tvR3 == null) {
        break missingId;
      }

      id = R.id.tv_right;
      MappingView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_select;
      MappingView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_start;
      MappingView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_up;
      MappingView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_x;
      MappingView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.tv_y;
      MappingView tvY = ViewBindings.findChildViewById(rootView, id);
      if (tvY == null) {
        break missingId;
      }

      id = R.id.vp_panel;
      ViewPager2 vpPanel = ViewBindings.findChildViewById(rootView, id);
      if (vpPanel == null) {
        break missingId;
      }

      // Only reached when all thirty-eight lookups succeeded. The same rootView is passed both as
      // the first argument and, already cast, as root.
      return new P20ProActivityMainBlackBinding((ConstraintLayout) rootView, blockBack, blockLeft,
          groupMenu, imgCharge, imgDpad, imgGamepad, imgLeftMotor, imgList, imgMotion,
          imgRightMotor, imgSave, imgSettings, pbLt, pbRt, rbDark, rbPink, rgTheme, root,
          rvButtery, tvA, tvB, tvDown, tvL1, tvL2, tvL3, tvLeft, tvMacro, tvMode, tvR1, tvR2, tvR3,
          tvRight, tvSelect, tvStart, tvUp, tvX, tvY, vpPanel);
    }
    // getResourceName returns the full package:type/entry form. For example, if tv_x were absent,
    // this would give com.lanvaro.p20pro:id/tv_x.
    String missingId = rootView.getResources().getResourceName(id);
    // Produces a message such as "Missing required view with ID: com.lanvaro.p20pro:id/tv_x".
    // Callers therefore see a NullPointerException naming the layout entry, not a null field later
    // on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
