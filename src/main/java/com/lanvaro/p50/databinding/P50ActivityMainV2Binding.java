/*
 * Binds the p50_activity_main_v2 layout, rooted at a DrawerLayout, to eighteen public fields plus
 * the private root. bind() looks up seventeen children by ID in name order and stops at the first
 * absent one, throwing with its resource name; only a full set reaches the private constructor.
 * The root doubles as drawer, and the drawer_container child is wrapped in a
 * P50DrawerList2Binding. The ViewPager2 and RecyclerView are exposed as found, and this class sets
 * nothing on them.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.p50.R;

public final class P50ActivityMainV2Binding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final View blockTitle;

  @NonNull
  public final DrawerLayout drawer;

  /**
   * Holds a nested binding built from the drawer_container child, not the child view itself.
   */
  @NonNull
  public final P50DrawerList2Binding drawerContainer;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBattery;

  @NonNull
  public final AppCompatImageView imgModeHelp;

  @NonNull
  public final AppCompatImageView imgSetting;

  /**
   * The two radio buttons and rgMode are separate lookups, and bind() fails if any one of the
   * three is absent.
   */
  @NonNull
  public final AppCompatRadioButton rbPc;

  @NonNull
  public final AppCompatRadioButton rbSwitch;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final AppCompatTextView tvMenu;

  @NonNull
  public final AppCompatTextView tvModeMsg;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View vModeHint;

  @NonNull
  public final View virtualLeft;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private: reached only from bind() once every lookup has succeeded, so none of the nineteen
   * arguments is null.
   */
  private P50ActivityMainV2Binding(@NonNull DrawerLayout rootView, @NonNull View blockTitle,
      @NonNull DrawerLayout drawer, @NonNull P50DrawerList2Binding drawerContainer,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgBattery,
      @NonNull AppCompatImageView imgModeHelp, @NonNull AppCompatImageView imgSetting,
      @NonNull AppCompatRadioButton rbPc, @NonNull AppCompatRadioButton rbSwitch,
      @NonNull RadioGroup rgMode, @NonNull RecyclerView rvTab, @NonNull TextView tvApply,
      @NonNull AppCompatTextView tvMenu, @NonNull AppCompatTextView tvModeMsg,
      @NonNull TextView tvSave, @NonNull View vModeHint, @NonNull View virtualLeft,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.drawer = drawer;
    this.drawerContainer = drawerContainer;
    this.imgBack = imgBack;
    this.imgBattery = imgBattery;
    this.imgModeHelp = imgModeHelp;
    this.imgSetting = imgSetting;
    this.rbPc = rbPc;
    this.rbSwitch = rbSwitch;
    this.rgMode = rgMode;
    this.rvTab = rvTab;
    this.tvApply = tvApply;
    this.tvMenu = tvMenu;
    this.tvModeMsg = tvModeMsg;
    this.tvSave = tvSave;
    this.vModeHint = vModeHint;
    this.virtualLeft = virtualLeft;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_* params are dropped and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed over only for layout params; attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.p50_activity_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50ActivityMainV2Binding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failing lookup and jumps past the return to the error path. The
    // order follows the field names, so with img_mode_help and tv_apply both missing, only
    // img_mode_help is reported.
    missingId: {
      id = R.id.block_title;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      // The root is reused as drawer without a lookup; a root of any other type throws
      // ClassCastException here, after block_title has already been found.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.drawer_container;
      View drawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContainer == null) {
        break missingId;
      }
      // Built as soon as the container is found, so it runs before img_back and the later lookups.
      P50DrawerList2Binding binding_drawerContainer = P50DrawerList2Binding.bind(drawerContainer);

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_battery;
      AppCompatImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery == null) {
        break missingId;
      }

      id = R.id.img_mode_help;
      AppCompatImageView imgModeHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgModeHelp == null) {
        break missingId;
      }

      id = R.id.img_setting;
      AppCompatImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.rb_pc;
      AppCompatRadioButton rbPc = ViewBindings.findChildViewById(rootView, id);
      if (rbPc == null) {
        break missingId;
      }

      id = R.id.rb_switch;
      AppCompatRadioButton rbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rbSwitch == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      AppCompatTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_mode_msg;
      AppCompatTextView tvModeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvModeMsg == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.v_mode_hint;
      View vModeHint = ViewBindings.findChildViewById(rootView, id);
      if (vModeHint == null) {
        break missingId;
      }

      id = R.id.virtual_left;
      View virtualLeft = ViewBindings.findChildViewById(rootView, id);
      if (virtualLeft == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // Last lookup; passing it means all seventeen IDs were found and the binding can be built.
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The same DrawerLayout object fills both rootView and drawer.
      return new P50ActivityMainV2Binding((DrawerLayout) rootView, blockTitle, drawer,
          binding_drawerContainer, imgBack, imgBattery, imgModeHelp, imgSetting, rbPc, rbSwitch,
          rgMode, rvTab, tvApply, tvMenu, tvModeMsg, tvSave, vModeHint, virtualLeft, vpContent);
    }
    // Converts the int ID back to its resource name for the message, for example the entry for
    // rb_switch when that radio button is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
