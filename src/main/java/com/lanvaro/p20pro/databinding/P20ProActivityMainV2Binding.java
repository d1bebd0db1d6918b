/*
 * Gives typed, final references to the views of the p20_pro_activity_main_v2 layout, so callers do
 * not have to look each one up by id. Either inflate overload builds the view tree from that
 * layout and passes its root to bind; a caller that already has an inflated root can call bind
 * directly. bind finds every required child by id and hands them all to the private constructor.
 * The caller either gets a binding whose fields are all non-null, or a NullPointerException that
 * names the first id not found.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
import com.lanvaro.p20pro.ui.widget.IrregularTextView;

/**
 * Each instance wraps one inflated view tree; the fields point at views inside it and are set once
 * in the constructor.
 */
public final class P20ProActivityMainV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the ViewBinding accessor; it is the view passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under the block_back id; only View methods
   * are available without a cast.
   */
  @NonNull
  public final View blockBack;

  @NonNull
  public final View blockLeft;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
   * references together, rather than a container that holds them.
   */
  @NonNull
  public final Group groupMenu;

  @NonNull
  public final AppCompatImageView imgCharge;

  @NonNull
  public final AppCompatImageView imgDpad;

  /**
   * Typed as AppCompatTextView even though the neighbouring img fields are image views; bind casts
   * the view found under img_dpad_down to this type, so the layout must declare a matching view
   * class.
   */
  @NonNull
  public final AppCompatTextView imgDpadDown;

  @NonNull
  public final AppCompatTextView imgDpadLeft;

  @NonNull
  public final AppCompatTextView imgDpadRight;

  @NonNull
  public final AppCompatTextView imgDpadUp;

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
   * Both ProgressBar fields are looked up like every other field, so bind fails if either id is
   * missing from the layout.
   */
  @NonNull
  public final ProgressBar pbLt;

  @NonNull
  public final ProgressBar pbRt;

  /**
   * The two radio buttons are bound independently; nothing in this class links them into a group
   * or keeps their checked states exclusive.
   */
  @NonNull
  public final AppCompatRadioButton rbDark;

  @NonNull
  public final AppCompatRadioButton rbPink;

  /**
   * Only the RecyclerView instance is bound here; this class sets no adapter or layout manager, so
   * it displays nothing until other code supplies them.
   */
  @NonNull
  public final RecyclerView rvButtery;

  /**
   * All IrregularTextView fields are custom views from the ui.widget package; bind casts each
   * found view to that class.
   */
  @NonNull
  public final IrregularTextView tvA;

  @NonNull
  public final IrregularTextView tvB;

  @NonNull
  public final IrregularTextView tvDpadDown;

  @NonNull
  public final IrregularTextView tvDpadLeft;

  @NonNull
  public final IrregularTextView tvDpadRight;

  @NonNull
  public final IrregularTextView tvDpadUp;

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

  /**
   * As with the RecyclerView, this class only looks the ViewPager2 up; it attaches no adapter.
   */
  @NonNull
  public final ViewPager2 vpPanel;

  /**
   * Private, so the only way to get an instance is through bind, which passes every view only
   * after checking it is non-null. The parameter order must match the argument list at the end of
   * bind exactly, because many parameters share a type and a swap would still compile.
   */
  private P20ProActivityMainV2Binding(@NonNull ConstraintLayout rootView, @NonNull View blockBack,
      @NonNull View blockLeft, @NonNull Group groupMenu, @NonNull AppCompatImageView imgCharge,
      @NonNull AppCompatImageView imgDpad, @NonNull AppCompatTextView imgDpadDown,
      @NonNull AppCompatTextView imgDpadLeft, @NonNull AppCompatTextView imgDpadRight,
      @NonNull AppCompatTextView imgDpadUp, @NonNull AppCompatImageView imgGamepad,
      @NonNull AppCompatImageView imgLeftMotor, @NonNull AppCompatImageView imgList,
      @NonNull AppCompatImageView imgMotion, @NonNull AppCompatImageView imgRightMotor,
      @NonNull AppCompatImageView imgSave, @NonNull AppCompatImageView imgSettings,
      @NonNull ProgressBar pbLt, @NonNull ProgressBar pbRt, @NonNull AppCompatRadioButton rbDark,
      @NonNull AppCompatRadioButton rbPink, @NonNull RecyclerView rvButtery,
      @NonNull IrregularTextView tvA, @NonNull IrregularTextView tvB,
      @NonNull IrregularTextView tvDpadDown, @NonNull IrregularTextView tvDpadLeft,
      @NonNull IrregularTextView tvDpadRight, @NonNull IrregularTextView tvDpadUp,
      @NonNull IrregularTextView tvLeftBumper, @NonNull IrregularTextView tvLeftStick,
      @NonNull IrregularTextView tvLeftTrigger, @NonNull IrregularTextView tvMacro,
      @NonNull IrregularTextView tvMode, @NonNull IrregularTextView tvRightBumper,
      @NonNull IrregularTextView tvRightStick, @NonNull IrregularTextView tvRightTrigger,
      @NonNull IrregularTextView tvSelect, @NonNull IrregularTextView tvStart,
      @NonNull IrregularTextView tvX, @NonNull IrregularTextView tvY,
      @NonNull ViewPager2 vpPanel) {
    // Assignments only, with no checks; the non-null guarantee comes entirely from the null tests
    // in bind.
    this.rootView = rootView;
    this.blockBack = blockBack;
    this.blockLeft = blockLeft;
    this.groupMenu = groupMenu;
    this.imgCharge = imgCharge;
    this.imgDpad = imgDpad;
    this.imgDpadDown = imgDpadDown;
    this.imgDpadLeft = imgDpadLeft;
    this.imgDpadRight = imgDpadRight;
    this.imgDpadUp = imgDpadUp;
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
    this.rvButtery = rvButtery;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvDpadDown = tvDpadDown;
    this.tvDpadLeft = tvDpadLeft;
    this.tvDpadRight = tvDpadRight;
    this.tvDpadUp = tvDpadUp;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attach. The root is therefore
   * inflated without parent layout params, and the caller must attach it, for example as activity
   * content.
   */
  @NonNull
  public static P20ProActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static P20ProActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent is
    // then used only to build layout params for the root, and the addView below does the
    // attaching, so the returned root is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.p20_pro_activity_main_v2, parent, false);
    // Attaches before bind runs. If bind then throws for a missing id, the root stays added to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so the id checks are the same whether the caller inflates here or
    // binds an existing view.
    return bind(root);
  }

  @NonNull
  public static P20ProActivityMainV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any missing view skip to the throw below with one break, without
    // nested ifs. id is declared outside the block so the throw can report whichever lookup failed
    // last.
    missingId: {
      // id is reassigned before each lookup. When a break happens, it holds exactly the id that
      // was not found; for example, if img_dpad is absent, the first four lookups succeed and id
      // equals R.id.img_dpad at the break.
      id = R.id.block_back;
      // findChildViewById is generic, so the cast to each local's declared type happens at the
      // assignment. A view of the wrong class under a valid id throws a ClassCastException here
      // rather than reaching the missing-id message.
      View blockBack = ViewBindings.findChildViewById(rootView, id);
      // Every lookup is followed by the same test. Lookups run in a fixed order, so when several
      // views are absent, only the first one in this sequence is reported.
      if (blockBack == null) {
        break missingId;
      }

      id = R.id.block_left;
      View blockLeft = ViewBindings.findChildViewById(rootView, id);
      if (blockLeft == null) {
        break missingId;
      }

      // The Group is found by id like any ordinary child, so it must be declared in the layout
      // with the group_menu id.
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

      id = R.id.img_dpad_down;
      AppCompatTextView imgDpadDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDpadDown == null) {
        break missingId;
      }

      id = R.id.img_dpad_left;
      AppCompatTextView imgDpadLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgDpadLeft == null) {
        break missingId;
      }

      id = R.id.img_dpad_right;
      AppCompatTextView imgDpadRight = ViewBindings.findChildViewById(rootView, id);
      if (imgDpadRight == null) {
        break missingId;
      }

      id = R.id.img_dpad_up;
      AppCompatTextView imgDpadUp = ViewBindings.findChildViewById(rootView, id);
      if (imgDpadUp == null) {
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

      id = R.id.tv_dpad_down;
      IrregularTextView tvDpadDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDpadDown == null) {
        break missingId;
      }

      id = R.id.tv_dpad_left;
      IrregularTextView tvDpadLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDpadLeft == null) {
        break missingId;
      }

      id = R.id.tv_dpad_right;
      IrregularTextView tvDpadRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDpadRight == null) {
        break missingId;
      }

      id = R.id.tv_dpad_up;
      IrregularTextView tvDpadUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDpadUp == null) {
        break missingId;
      }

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

      // Last required lookup. Getting past this test means all forty child views were found, which
      // makes the constructor call below safe to run with non-null arguments.
      id = R.id.vp_panel;
      ViewPager2 vpPanel = ViewBindings.findChildViewById(rootView, id);
      if (vpPanel == null) {
        break missingId;
      }

      // Reached only by falling through every null test. The argument order mirrors the
      // constructor parameters one by one, so adding or removing a view means changing the field,
      // the parameter, the lookup and this list together.
      return new P20ProActivityMainV2Binding((ConstraintLayout) rootView, blockBack, blockLeft,
          groupMenu, imgCharge, imgDpad, imgDpadDown, imgDpadLeft, imgDpadRight, imgDpadUp,
          imgGamepad, imgLeftMotor, imgList, imgMotion, imgRightMotor, imgSave, imgSettings, pbLt,
          pbRt, rbDark, rbPink, rvButtery, tvA, tvB, tvDpadDown, tvDpadLeft, tvDpadRight, tvDpadUp,
          tvLeftBumper, tvLeftStick, tvLeftTrigger, tvMacro, tvMode, tvRightBumper, tvRightStick,
          tvRightTrigger, tvSelect, tvStart, tvX, tvY, vpPanel);
    }
    // Reached only through a break. getResourceName turns the numeric id still held in id into its
    // full resource name, so the message shows the id name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException naming the first missing id. No binding is
    // returned, and the view tree from inflate is left as it is.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
