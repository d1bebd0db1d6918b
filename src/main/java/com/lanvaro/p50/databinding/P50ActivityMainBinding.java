/*
 * Binds the p50_activity_main layout, whose root is a DrawerLayout, to typed fields. bind() checks
 * the required children by ID in name order, stops at the first one that is absent and throws with
 * its name. The root itself fills both rootView and drawer. The drawer_container child is wrapped
 * in its own P50DrawerList2Binding, so its inner views are reached through drawerContainer.
 * inflate() feeds the freshly inflated root into bind().
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;

public final class P50ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final View blockTitle;

  @NonNull
  public final DrawerLayout drawer;

  /**
   * Nested binding rather than a plain View, built from the drawer_container child during bind().
   */
  @NonNull
  public final P50DrawerList2Binding drawerContainer;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final AppCompatTextView tvMenu;

  @NonNull
  public final TextView tvSave;

  private P50ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull View blockTitle,
      @NonNull DrawerLayout drawer, @NonNull P50DrawerList2Binding drawerContainer,
      @NonNull FrameLayout flContent, @NonNull ImageView imgBack, @NonNull ImageView imgBattery,
      @NonNull ImageView imgSetting, @NonNull RecyclerView rvTab, @NonNull TextView tvBattery,
      @NonNull AppCompatTextView tvMenu, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.drawer = drawer;
    this.drawerContainer = drawerContainer;
    this.flContent = flContent;
    this.imgBack = imgBack;
    this.imgBattery = imgBattery;
    this.imgSetting = imgSetting;
    this.rvTab = rvTab;
    this.tvBattery = tvBattery;
    this.tvMenu = tvMenu;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, so the addView below is the only attach and
    // the root is never added twice.
    View root = inflater.inflate(R.layout.p50_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.block_title;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      // The drawer is the root view itself, so there is no ID lookup and no null check here; the
      // cast throws ClassCastException if the layout root is not a DrawerLayout.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.drawer_container;
      View drawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContainer == null) {
        break missingId;
      }
      // The container is null-checked first so the nested bind() gets a real view. This call runs
      // before the later lookups, so anything it throws surfaces ahead of a missing fl_content or
      // any later view.
      P50DrawerList2Binding binding_drawerContainer = P50DrawerList2Binding.bind(drawerContainer);

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_battery;
      ImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      AppCompatTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once, already cast, as drawer, so both fields
      // point at the same object.
      return new P50ActivityMainBinding((DrawerLayout) rootView, blockTitle, drawer,
          binding_drawerContainer, flContent, imgBack, imgBattery, imgSetting, rvTab, tvBattery,
          tvMenu, tvSave);
    }
    // Reached only via a break, with id set to the ID whose lookup returned null; for example, if
    // tv_menu is the first missing view, the message names tv_menu's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
