/*
 * Binds the views of the layout p20_pro_activity_main_pink to typed, final fields so callers don't
 * call findViewById themselves. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one that
 * is absent. It then throws a NullPointerException that names that id. Only after every lookup
 * succeeds does it call the private constructor, which stores each reference once; the binding
 * holds no other state.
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
 * Each public field holds a view found under the layout root by its id. The fields are final and
 * never reassigned, so they keep pointing at the same views for the life of the binding.
 */
public final class P20ProActivityMainPinkBinding implements ViewBinding {
  /**
   * This is the outermost view of the inflated layout, exposed through getRoot. It is the same
   * object as the public root field, because bind casts rootView once for each of the two
   * arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockBack;

  @NonNull
  public final View blockLeft;

  /**
   * A ConstraintLayout Group is a helper that lives in the hierarchy with its own id. bind finds
   * it like any other child, and a missing Group fails binding just as a missing widget would.
   */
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
   * This is not a separate child lookup. bind fills it by casting rootView, so root and getRoot()
   * always return the same ConstraintLayout.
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
   * The constructor is private and bind is its only caller. It does no null checks of its own,
   * relying on bind to have rejected a null lookup for every argument before it gets here.
   */
  private P20ProActivityMainPinkBinding(@NonNull ConstraintLayout rootView, @NonNull View blockBack,
      @NonNull View blockLeft, @NonNull Group groupMenu, @NonNull AppCompatImageView imgCharge,
      @NonNull AppCompatImageView imgDpad, @NonNull AppCompatImageView imgGamepad,
      @NonNull AppCompatImageView imgLeftMotor, @NonNull AppCompatImageView imgList,
      @NonNull AppCompatImageView imgMotion, @NonNull AppCompatImageView imgRightMotor,
      @NonNull AppCompatImageView imgSave, @NonNull AppCompatImageView imgSettings,
      @NonNull ProgressBar pbLt, @NonNull ProgressBar pbRt,
      @NonNull AppCompatRadioButton rbDark, @NonNull AppCompatRadioButton rbPink,
      @NonNull RadioGroup rgTheme, @NonNull ConstraintLayout root, @NonNull RecyclerView rvButtery,
      @NonNull MappingView tvA, @NonNull MappingView tvB, @NonNull MappingView tvDown,
      @NonNull MappingView tvL1, @NonNull MappingView tvL2, @NonNull MappingView tvL3,
      @NonNull MappingView tvLeft, @NonNull AppCompatTextView tvMacro, @NonNull AppCompatTextView tvMode,
      @NonNull MappingView tvR1, @NonNull MappingView tvR2, @NonNull MappingView tvR3,
      @NonNull MappingView tvRight, @NonNull MappingView tvSelect, @NonNull MappingView tvStart,
      @NonNull MappingView tvUp, @NonNull MappingView tvX, @NonNull MappingView tvY,
      @NonNull ViewPager2 vpPanel) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Pass this value to Activity.setContentView or return it from a fragment's onCreateView. It
    // is the full inflated tree, not one of the bound children.
    return rootView;
  }

  @NonNull
  public static P20ProActivityMainPinkBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and false for attaching. Without a parent, LayoutInflater cannot turn
    // the root element's layout_* attributes into LayoutParams, which is fine when the root
    // becomes an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProActivityMainPinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachToRoot, so the returned view is the layout root
    // itself rather than the parent. That keeps bind working on the right view in both cases, and
    // attaching is done by hand below. Calling with attachToParent true and a null parent reaches
    // addView on null.
    View root = inflater.inflate(R.layout.p20_pro_activity_main_pink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout that lost one of the required ids fails
    // here instead of later at a field access.
    return bind(root);
  }

  @NonNull
  public static P20ProActivityMainPinkBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can read the id whose
    // lookup failed last.
    int id;
    // Every null lookup breaks out of this block, which skips the return and falls through to the
    // throw. Only the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.block_back;
      // findChildViewById searches the views under rootView and returns null when no view has that
      // id. The result's type comes from the variable it is assigned to. If a view with this id
      // exists but is of a different class, the cast fails with a ClassCastException, not the
      // NullPointerException below.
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

      // The root is not looked up by id; it is the view passed in. This cast throws a
      // ClassCastException if that view isn't a ConstraintLayout. Because it comes after the
      // rgTheme check, a missing view earlier in the list is still reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups continue in the same order as the fields. For example, if both tv_a and vp_panel
      // were missing, the error would name tv_a because it is checked first.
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

      // tvMacro and tvMode are looked up as AppCompatTextView, unlike the MappingView lookups
      // around them. A layout change that alters the class behind any of these ids has to be
      // mirrored in both the field type and this local.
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

      // This is the last required lookup, so reaching the return below means every id resolved to
      // a non-null view.
      id = R.id.vp_panel;
      ViewPager2 vpPanel = ViewBindings.findChildViewById(rootView, id);
      if (vpPanel == null) {
        break missingId;
      }

      // The same rootView object is passed twice, once as the private rootView and once as the
      // public root argument. Every other argument has already passed its null check.
      return new P20ProActivityMainPinkBinding((ConstraintLayout) rootView, blockBack, blockLeft,
          groupMenu, imgCharge, imgDpad, imgGamepad, imgLeftMotor, imgList, imgMotion,
          imgRightMotor, imgSave, imgSettings, pbLt, pbRt, rbDark, rbPink, rgTheme, root,
          rvButtery, tvA, tvB, tvDown, tvL1, tvL2, tvL3, tvLeft, tvMacro, tvMode, tvR1, tvR2,
          tvR3, tvRight, tvSelect, tvStart, tvUp, tvX, tvY, vpPanel);
    }
    // This is reached only after a break, so `id` holds the failed lookup. The message carries the
    // full resource name, such as "Missing required view with ID: com.lanvaro.p20pro:id/tv_a", instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName runs only on this failure path, so a successful bind never touches the
    // resource table for names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
