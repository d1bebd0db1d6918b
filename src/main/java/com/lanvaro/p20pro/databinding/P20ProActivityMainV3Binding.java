/*
 * Binds the views of layout p20_pro_activity_main_v3 to typed, final fields, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree from the
 * layout and hands its root to bind. bind looks up each child view by id in a fixed order and only
 * then calls the private constructor, which is the only place the fields are set. A missing id
 * makes bind throw a NullPointerException that names it, so a built instance holds a non-null view
 * in every field. The root must be a ConstraintLayout, because bind casts it to one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.ui.widget.IrregularTextView;

public final class P20ProActivityMainV3Binding implements ViewBinding {
  /**
   * Reached only through getRoot, and it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers that need widget methods must cast it; bind only checks that a
   * view with this id exists.
   */
  @NonNull
  public final View blockBack;

  @NonNull
  public final ConstraintLayout blockL3;

  @NonNull
  public final View blockLeft;

  @NonNull
  public final ConstraintLayout blockR3;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
   * of the views it references in the layout.
   */
  @NonNull
  public final Group groupMenu;

  /**
   * Each field's declared class must match the class the layout uses for that id. bind assigns the
   * result of a generic lookup, so a mismatch fails there with ClassCastException rather than with
   * the missing-view error.
   */
  @NonNull
  public final AppCompatImageView imgA;

  @NonNull
  public final AppCompatImageView imgB;

  @NonNull
  public final AppCompatImageView imgCharge;

  @NonNull
  public final AppCompatImageView imgDown;

  @NonNull
  public final AppCompatImageView imgGamepad;

  @NonNull
  public final AppCompatImageView imgL1;

  @NonNull
  public final AppCompatImageView imgL3;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final AppCompatImageView imgLeftMotor;

  @NonNull
  public final AppCompatImageView imgList;

  @NonNull
  public final AppCompatImageView imgLt;

  @NonNull
  public final AppCompatImageView imgMotion;

  @NonNull
  public final AppCompatImageView imgR1;

  @NonNull
  public final AppCompatImageView imgR3;

  @NonNull
  public final AppCompatImageView imgRight;

  @NonNull
  public final AppCompatImageView imgRightMotor;

  @NonNull
  public final AppCompatImageView imgRt;

  @NonNull
  public final AppCompatImageView imgSave;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final AppCompatImageView imgSettings;

  @NonNull
  public final AppCompatImageView imgStart;

  @NonNull
  public final AppCompatImageView imgUp;

  @NonNull
  public final AppCompatImageView imgX;

  @NonNull
  public final AppCompatImageView imgY;

  /**
   * The binding sets no range or progress on pbLt or pbRt, so they start with whatever the layout
   * declares.
   */
  @NonNull
  public final ProgressBar pbLt;

  @NonNull
  public final ProgressBar pbRt;

  /**
   * rbDark and rbPink are held as separate fields; this class does nothing to make one uncheck the
   * other.
   */
  @NonNull
  public final AppCompatRadioButton rbDark;

  @NonNull
  public final AppCompatRadioButton rbPink;

  /**
   * No adapter or layout manager is attached here, and a RecyclerView shows no items until a
   * caller sets both.
   */
  @NonNull
  public final RecyclerView rvButtery;

  /**
   * Most v-prefixed fields are IrregularTextView, but vDpad, vL3 and vR3 are AppCompatImageView,
   * so code handling these fields together cannot treat them all as one type.
   */
  @NonNull
  public final IrregularTextView vA;

  @NonNull
  public final IrregularTextView vB;

  @NonNull
  public final IrregularTextView vDown;

  @NonNull
  public final AppCompatImageView vDpad;

  @NonNull
  public final IrregularTextView vL1;

  @NonNull
  public final AppCompatImageView vL3;

  @NonNull
  public final IrregularTextView vLeft;

  @NonNull
  public final IrregularTextView vLt;

  @NonNull
  public final IrregularTextView vMacro;

  @NonNull
  public final IrregularTextView vMode;

  @NonNull
  public final IrregularTextView vR1;

  @NonNull
  public final AppCompatImageView vR3;

  @NonNull
  public final IrregularTextView vRight;

  @NonNull
  public final IrregularTextView vRt;

  @NonNull
  public final IrregularTextView vSelect;

  @NonNull
  public final IrregularTextView vStart;

  @NonNull
  public final IrregularTextView vUp;

  @NonNull
  public final IrregularTextView vX;

  @NonNull
  public final IrregularTextView vY;

  /**
   * As with rvButtery, no adapter is set here, and a ViewPager2 shows no pages until it has one.
   */
  @NonNull
  public final ViewPager2 vpPanel;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked are
   * non-null; each argument is stored unchanged in the field of the same name.
   */
  private P20ProActivityMainV3Binding(@NonNull ConstraintLayout rootView, @NonNull View blockBack,
      @NonNull ConstraintLayout blockL3, @NonNull View blockLeft, @NonNull ConstraintLayout blockR3,
      @NonNull Group groupMenu, @NonNull AppCompatImageView imgA, @NonNull AppCompatImageView imgB,
      @NonNull AppCompatImageView imgCharge, @NonNull AppCompatImageView imgDown,
      @NonNull AppCompatImageView imgGamepad, @NonNull AppCompatImageView imgL1,
      @NonNull AppCompatImageView imgL3, @NonNull AppCompatImageView imgLeft,
      @NonNull AppCompatImageView imgLeftMotor, @NonNull AppCompatImageView imgList,
      @NonNull AppCompatImageView imgLt, @NonNull AppCompatImageView imgMotion,
      @NonNull AppCompatImageView imgR1, @NonNull AppCompatImageView imgR3,
      @NonNull AppCompatImageView imgRight, @NonNull AppCompatImageView imgRightMotor,
      @NonNull AppCompatImageView imgRt, @NonNull AppCompatImageView imgSave,
      @NonNull AppCompatImageView imgSelect, @NonNull AppCompatImageView imgSettings,
      @NonNull AppCompatImageView imgStart, @NonNull AppCompatImageView imgUp,
      @NonNull AppCompatImageView imgX, @NonNull AppCompatImageView imgY, @NonNull ProgressBar pbLt,
      @NonNull ProgressBar pbRt, @NonNull AppCompatRadioButton rbDark,
      @NonNull AppCompatRadioButton rbPink, @NonNull RecyclerView rvButtery,
      @NonNull IrregularTextView vA, @NonNull IrregularTextView vB, @NonNull IrregularTextView vDown,
      @NonNull AppCompatImageView vDpad, @NonNull IrregularTextView vL1,
      @NonNull AppCompatImageView vL3, @NonNull IrregularTextView vLeft,
      @NonNull IrregularTextView vLt, @NonNull IrregularTextView vMacro,
      @NonNull IrregularTextView vMode, @NonNull IrregularTextView vR1,
      @NonNull AppCompatImageView vR3, @NonNull IrregularTextView vRight,
      @NonNull IrregularTextView vRt, @NonNull IrregularTextView vSelect,
      @NonNull IrregularTextView vStart, @NonNull IrregularTextView vUp,
      @NonNull IrregularTextView vX, @NonNull IrregularTextView vY,
      @NonNull ViewPager2 vpPanel) {
    this.rootView = rootView;
    this.blockBack = blockBack;
    this.blockL3 = blockL3;
    this.blockLeft = blockLeft;
    this.blockR3 = blockR3;
    this.groupMenu = groupMenu;
    this.imgA = imgA;
    this.imgB = imgB;
    this.imgCharge = imgCharge;
    this.imgDown = imgDown;
    this.imgGamepad = imgGamepad;
    this.imgL1 = imgL1;
    this.imgL3 = imgL3;
    this.imgLeft = imgLeft;
    this.imgLeftMotor = imgLeftMotor;
    this.imgList = imgList;
    this.imgLt = imgLt;
    this.imgMotion = imgMotion;
    this.imgR1 = imgR1;
    this.imgR3 = imgR3;
    this.imgRight = imgRight;
    this.imgRightMotor = imgRightMotor;
    this.imgRt = imgRt;
    this.imgSave = imgSave;
    this.imgSelect = imgSelect;
    this.imgSettings = imgSettings;
    this.imgStart = imgStart;
    this.imgUp = imgUp;
    this.imgX = imgX;
    this.imgY = imgY;
    this.pbLt = pbLt;
    this.pbRt = pbRt;
    this.rbDark = rbDark;
    this.rbPink = rbPink;
    this.rvButtery = rvButtery;
    this.vA = vA;
    this.vB = vB;
    this.vDown = vDown;
    this.vDpad = vDpad;
    this.vL1 = vL1;
    this.vL3 = vL3;
    this.vLeft = vLeft;
    this.vLt = vLt;
    this.vMacro = vMacro;
    this.vMode = vMode;
    this.vR1 = vR1;
    this.vR3 = vR3;
    this.vRight = vRight;
    this.vRt = vRt;
    this.vSelect = vSelect;
    this.vStart = vStart;
    this.vUp = vUp;
    this.vX = vX;
    this.vY = vY;
    this.vpPanel = vpPanel;
  }

  /**
   * Returns the same root on every call; through the ViewBinding interface, callers that know only
   * that type still get the ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so layout_* attributes on the root
   * element have no parent to build layout params from; the caller must attach the root itself.
   */
  @NonNull
  public static P20ProActivityMainV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build layout params for the root even though
   * it does not attach the root. If attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static P20ProActivityMainV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root. With true it would return parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.p20_pro_activity_main_v3, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Collects each required view from rootView's descendants in locals and builds the binding only
   * after all are found. It also works on a tree inflated elsewhere, as long as that tree has
   * these ids with these classes.
   */
  @NonNull
  public static P20ProActivityMainV3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    // The labeled block sends every failed check to one shared error path. id always holds the id
    // tried last, which is the failing one when the block is left early.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first is
      // reported; with both block_left and vp_panel absent, the message names block_left.
      id = R.id.block_back;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      View blockBack = ViewBindings.findChildViewById(rootView, id);
      if (blockBack == null) {
        break missingId;
      }

      id = R.id.block_l3;
      ConstraintLayout blockL3 = ViewBindings.findChildViewById(rootView, id);
      if (blockL3 == null) {
        break missingId;
      }

      id = R.id.block_left;
      View blockLeft = ViewBindings.findChildViewById(rootView, id);
      if (blockLeft == null) {
        break missingId;
      }

      id = R.id.block_r3;
      ConstraintLayout blockR3 = ViewBindings.findChildViewById(rootView, id);
      if (blockR3 == null) {
        break missingId;
      }

      id = R.id.group_menu;
      Group groupMenu = ViewBindings.findChildViewById(rootView, id);
      if (groupMenu == null) {
        break missingId;
      }

      id = R.id.img_a;
      AppCompatImageView imgA = ViewBindings.findChildViewById(rootView, id);
      if (imgA == null) {
        break missingId;
      }

      id = R.id.img_b;
      AppCompatImageView imgB = ViewBindings.findChildViewById(rootView, id);
      if (imgB == null) {
        break missingId;
      }

      id = R.id.img_charge;
      AppCompatImageView imgCharge = ViewBindings.findChildViewById(rootView, id);
      if (imgCharge == null) {
        break missingId;
      }

      id = R.id.img_down;
      AppCompatImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_gamepad;
      AppCompatImageView imgGamepad = ViewBindings.findChildViewById(rootView, id);
      if (imgGamepad == null) {
        break missingId;
      }

      id = R.id.img_l1;
      AppCompatImageView imgL1 = ViewBindings.findChildViewById(rootView, id);
      if (imgL1 == null) {
        break missingId;
      }

      id = R.id.img_l3;
      AppCompatImageView imgL3 = ViewBindings.findChildViewById(rootView, id);
      if (imgL3 == null) {
        break missingId;
      }

      id = R.id.img_left;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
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

      id = R.id.img_lt;
      AppCompatImageView imgLt = ViewBindings.findChildViewById(rootView, id);
      if (imgLt == null) {
        break missingId;
      }

      id = R.id.img_motion;
      AppCompatImageView imgMotion = ViewBindings.findChildViewById(rootView, id);
      if (imgMotion == null) {
        break missingId;
      }

      id = R.id.img_r1;
      AppCompatImageView imgR1 = ViewBindings.findChildViewById(rootView, id);
      if (imgR1 == null) {
        break missingId;
      }

      id = R.id.img_r3;
      AppCompatImageView imgR3 = ViewBindings.findChildViewById(rootView, id);
      if (imgR3 == null) {
        break missingId;
      }

      id = R.id.img_right;
      AppCompatImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_right_motor;
      AppCompatImageView imgRightMotor = ViewBindings.findChildViewById(rootView, id);
      if (imgRightMotor == null) {
        break missingId;
      }

      id = R.id.img_rt;
      AppCompatImageView imgRt = ViewBindings.findChildViewById(rootView, id);
      if (imgRt == null) {
        break missingId;
      }

      id = R.id.img_save;
      AppCompatImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.img_select;
      AppCompatImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.img_settings;
      AppCompatImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.img_start;
      AppCompatImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.img_up;
      AppCompatImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.img_x;
      AppCompatImageView imgX = ViewBindings.findChildViewById(rootView, id);
      if (imgX == null) {
        break missingId;
      }

      id = R.id.img_y;
      AppCompatImageView imgY = ViewBindings.findChildViewById(rootView, id);
      if (imgY == null) {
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

      id = R.id.v_a;
      IrregularTextView vA = ViewBindings.findChildViewById(rootView, id);
      if (vA == null) {
        break missingId;
      }

      id = R.id.v_b;
      IrregularTextView vB = ViewBindings.findChildViewById(rootView, id);
      if (vB == null) {
        break missingId;
      }

      id = R.id.v_down;
      IrregularTextView vDown = ViewBindings.findChildViewById(rootView, id);
      if (vDown == null) {
        break missingId;
      }

      // Looked up as AppCompatImageView, unlike the text views around it; changing this view's
      // class in the layout requires changing both this line and the field.
      id = R.id.v_dpad;
      AppCompatImageView vDpad = ViewBindings.findChildViewById(rootView, id);
      if (vDpad == null) {
        break missingId;
      }

      id = R.id.v_l1;
      IrregularTextView vL1 = ViewBindings.findChildViewById(rootView, id);
      if (vL1 == null) {
        break missingId;
      }

      id = R.id.v_l3;
      AppCompatImageView vL3 = ViewBindings.findChildViewById(rootView, id);
      if (vL3 == null) {
        break missingId;
      }

      id = R.id.v_left;
      IrregularTextView vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_lt;
      IrregularTextView vLt = ViewBindings.findChildViewById(rootView, id);
      if (vLt == null) {
        break missingId;
      }

      id = R.id.v_macro;
      IrregularTextView vMacro = ViewBindings.findChildViewById(rootView, id);
      if (vMacro == null) {
        break missingId;
      }

      id = R.id.v_mode;
      IrregularTextView vMode = ViewBindings.findChildViewById(rootView, id);
      if (vMode == null) {
        break missingId;
      }

      id = R.id.v_r1;
      IrregularTextView vR1 = ViewBindings.findChildViewById(rootView, id);
      if (vR1 == null) {
        break missingId;
      }

      id = R.id.v_r3;
      AppCompatImageView vR3 = ViewBindings.findChildViewById(rootView, id);
      if (vR3 == null) {
        break missingId;
      }

      id = R.id.v_right;
      IrregularTextView vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.v_rt;
      IrregularTextView vRt = ViewBindings.findChildViewById(rootView, id);
      if (vRt == null) {
        break missingId;
      }

      id = R.id.v_select;
      IrregularTextView vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      id = R.id.v_start;
      IrregularTextView vStart = ViewBindings.findChildViewById(rootView, id);
      if (vStart == null) {
        break missingId;
      }

      id = R.id.v_up;
      IrregularTextView vUp = ViewBindings.findChildViewById(rootView, id);
      if (vUp == null) {
        break missingId;
      }

      id = R.id.v_x;
      IrregularTextView vX = ViewBindings.findChildViewById(rootView, id);
      if (vX == null) {
        break missingId;
      }

      id = R.id.v_y;
      IrregularTextView vY = ViewBindings.findChildViewById(rootView, id);
      if (vY == null) {
        break missingId;
      }

      id = R.id.vp_panel;
      ViewPager2 vpPanel = ViewBindings.findChildViewById(rootView, id);
      if (vpPanel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a ConstraintLayout fails here
      // with ClassCastException, after all children were found.
      return new P20ProActivityMainV3Binding((ConstraintLayout) rootView, blockBack, blockL3,
          blockLeft, blockR3, groupMenu, imgA, imgB, imgCharge, imgDown, imgGamepad, imgL1, imgL3,
          imgLeft, imgLeftMotor, imgList, imgLt, imgMotion, imgR1, imgR3, imgRight, imgRightMotor,
          imgRt, imgSave, imgSelect, imgSettings, imgStart, imgUp, imgX, imgY, pbLt, pbRt, rbDark,
          rbPink, rvButtery, vA, vB, vDown, vDpad, vL1, vL3, vLeft, vLt, vMacro, vMode, vR1, vR3,
          vRight, vRt, vSelect, vStart, vUp, vX, vY, vpPanel);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name, so a missing img_charge gives a message ending in id/img_charge.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a half-filled binding, even
    // though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
