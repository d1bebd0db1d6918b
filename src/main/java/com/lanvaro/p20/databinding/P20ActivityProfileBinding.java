/*
 * Binds the profile layout: a ConstraintLayout root holding a title block, a content frame, back
 * and upload images, a tab list and three text views. Inflation and lookup are split. inflate only
 * creates the tree and attaches it when asked, and bind resolves the children in declaration
 * order, failing fast on the first one that is absent. A returned binding therefore has no null
 * field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20.R;

public final class P20ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under block_title satisfies the lookup.
   */
  @NonNull
  public final View blockTitle;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  private P20ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blockTitle, @NonNull FrameLayout flContent, @NonNull ImageView imgBack,
      @NonNull ImageView imgUpload, @NonNull RecyclerView rvTab, @NonNull TextView tvApply,
      @NonNull TextView tvSave, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.flContent = flContent;
    this.imgBack = imgBack;
    this.imgUpload = imgUpload;
    this.rvTab = rvTab;
    this.tvApply = tvApply;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the new root itself rather than the parent. The parent
    // contributes layout params only.
    View root = inflater.inflate(R.layout.p20_activity_profile, parent, false);
    // Attaches only when asked. With attachToParent true, the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ActivityProfileBinding bind(@NonNull View rootView) {
    // When the block is exited early, id still holds the lookup that failed, and the error path
    // turns it into a name.
    int id;
    missingId: {
      id = R.id.block_title;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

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

      id = R.id.img_upload;
      ImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Every check has passed. The root is cast to ConstraintLayout, so binding a view of another
      // type throws ClassCastException here.
      return new P20ActivityProfileBinding((ConstraintLayout) rootView, blockTitle, flContent,
          imgBack, imgUpload, rvTab, tvApply, tvSave, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name, for example the name of tv_share when only that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
