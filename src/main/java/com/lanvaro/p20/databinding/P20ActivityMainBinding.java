/*
 * Binds the main screen layout, whose root is a DrawerLayout. bind looks up the child views in a
 * fixed order and throws at the first one that is missing. Otherwise it returns a binding whose
 * fields point at the live views. The drawer container child is wrapped in its own
 * P20DrawerListBinding, so its contents are reached through a nested binding. The drawer field and
 * getRoot return the same DrawerLayout object.
 */
package com.lanvaro.p20.databinding;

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

import com.lanvaro.p20.R;

public final class P20ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final View blockTitle;

  @NonNull
  public final DrawerLayout drawer;

  /**
   * Nested binding over the drawer container view, built by P20DrawerListBinding.bind while this
   * class binds.
   */
  @NonNull
  public final P20DrawerListBinding drawerContainer;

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

  private P20ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull View blockTitle,
      @NonNull DrawerLayout drawer, @NonNull P20DrawerListBinding drawerContainer,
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
  public static P20ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires. A
    // non-null parent still supplies layout params, and attaching happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.p20_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that when the block is left early the exception
    // names exactly the first view that was not found.
    int id;
    missingId: {
      id = R.id.block_title;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      // The root itself is the drawer, so no lookup is needed. The cast throws ClassCastException
      // if the view passed in is not a DrawerLayout.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.drawer_container;
      View drawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContainer == null) {
        break missingId;
      }
      // The container view found above becomes the root of the nested binding.
      P20DrawerListBinding binding_drawerContainer = P20DrawerListBinding.bind(drawerContainer);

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

      return new P20ActivityMainBinding((DrawerLayout) rootView, blockTitle, drawer,
          binding_drawerContainer, flContent, imgBack, imgBattery, imgSetting, rvTab, tvBattery,
          tvMenu, tvSave);
    }
    // getResourceName turns the numeric ID into its resource name, which gives a readable message,
    // for example one ending in id/tv_save when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
