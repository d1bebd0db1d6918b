/*
 * View binding for the main layout, which holds tab radio buttons, a refresh layout wrapping a
 * list, preview and scan images, and several text actions. inflate creates the tree and hands it
 * to bind. bind resolves all fourteen children in a fixed order and passes them to the private
 * constructor, so every public field is non-null once an instance exists. The order matters only
 * for errors: the first child found missing is the one reported.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanvaro.k30.R;

public final class K30ActivityMainBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; all of the other fields are descendants
   * of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final AppCompatImageView imgScan;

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
   * Reached only from bind, after every lookup has succeeded; the argument order must match the
   * order of the fields.
   */
  private K30ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPreview, @NonNull AppCompatImageView imgScan,
      @NonNull RadioButton rbCustom, @NonNull RadioButton rbRecommend,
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
  public static K30ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller then has to place
    // getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K30ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens in the next step only when
    // asked for. A null parent together with attachToParent set to true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.k30_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K30ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If a child is missing, control leaves this block with id set to that child's ID. For
    // example, if both rb_custom and tv_use were absent, the lookups stop at rb_custom and only
    // that ID is reported.
    missingId: {
      id = R.id.img_preview;
      // The search walks the subtree under each direct child of rootView, so a view nested at any
      // depth below the root is found, but the root itself never matches.
      AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_scan;
      AppCompatImageView imgScan = ViewBindings.findChildViewById(rootView, id);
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
      // The assignment to the declared type carries an implicit cast, so a view with this ID but a
      // different class throws ClassCastException here.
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

      // Casting rootView assumes the layout's top element is a ConstraintLayout, which getRoot's
      // return type also relies on.
      return new K30ActivityMainBinding((ConstraintLayout) rootView, imgPreview, imgScan, rbCustom,
          rbRecommend, refreshLayout, rgTab, rvList, tvAddConfig, tvBack, tvChangePic, tvShare,
          tvTest, tvTitle, tvUse);
    }
    // Turns the numeric ID left by the failed lookup into a readable qualified resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
