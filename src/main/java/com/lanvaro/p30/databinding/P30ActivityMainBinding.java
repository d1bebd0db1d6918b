/*
 * Binding for the p30_activity_main layout, holding its root and fourteen child views: images, two
 * radio buttons and a radio group, a refresh layout, a list and several text views. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and constructs the
 * binding only once every lookup succeeds; the first absent id is reported in a
 * NullPointerException.
 */
package com.lanvaro.p30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanvaro.p30.R;

public final class P30ActivityMainBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, typed as ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbRecommend;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed AppCompatTextView rather than TextView, and bind looks it up under that type, as it does
   * for tvBack.
   */
  @NonNull
  public final AppCompatTextView tvAddConfig;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final TextView tvChangePic;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  /**
   * Only stores references and performs no checks, relying on bind to have verified each one.
   */
  private P30ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPreview,
      @NonNull ImageView imgScan, @NonNull RadioButton rbCustom, @NonNull RadioButton rbRecommend,
      @NonNull TwinklingRefreshLayout refreshLayout, @NonNull RadioGroup rgTab,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvAddConfig,
      @NonNull AppCompatTextView tvBack, @NonNull TextView tvChangePic, @NonNull TextView tvShare,
      @NonNull TextView tvTest, @NonNull TextView tvTitle, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.imgScan = imgScan;
    this.rbCustom = rbCustom;
    this.rbRecommend = rbRecommend;
    this.refreshLayout = refreshLayout;
    this.rgTab = rgTab;
    this.rvList = rvList;
    this.tvAddConfig = tvAddConfig;
    this.tvBack = tvBack;
    this.tvChangePic = tvChangePic;
    this.tvShare = tvShare;
    this.tvTest = tvTest;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P30ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P30ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true, LayoutInflater.inflate would return the parent instead of the inflated
    // root. Passing false and adding the root by hand keeps bind's argument the layout's own root.
    View root = inflater.inflate(R.layout.p30_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P30ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // set to the missing view's id.
    missingId: {
      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      RadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rb_recommend;
      RadioButton rbRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rbRecommend == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_add_config;
      AppCompatTextView tvAddConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvAddConfig == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_change_pic;
      TextView tvChangePic = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePic == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The root cast assumes the
      // layout's top element is a ConstraintLayout.
      return new P30ActivityMainBinding((ConstraintLayout) rootView, imgPreview, imgScan, rbCustom,
          rbRecommend, refreshLayout, rgTab, rvList, tvAddConfig, tvBack, tvChangePic, tvShare,
          tvTest, tvTitle, tvUse);
    }
    // Example: a layout lacking rv_list stops after the six earlier checks pass, and the message
    // names rv_list. Any later missing view goes unreported until that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
