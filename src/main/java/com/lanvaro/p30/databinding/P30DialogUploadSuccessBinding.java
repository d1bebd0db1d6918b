/*
 * Binds the p30_dialog_upload_success layout, a ConstraintLayout root with a plain View, two
 * AppCompatImageViews and two TextViews, to typed fields. inflate builds the tree and hands it to
 * bind, which resolves the five children in a fixed order. It throws an exception naming the first
 * id it cannot find, or otherwise returns a holder whose public fields reach each view directly.
 */
package com.lanvaro.p30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p30.R;

public final class P30DialogUploadSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTop;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  private P30DialogUploadSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTop,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgSuccess,
      @NonNull TextView tvIntro, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.imgClose = imgClose;
    this.imgSuccess = imgSuccess;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P30DialogUploadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P30DialogUploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached with addView rather than through the inflater, so the method can still
    // return the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.p30_dialog_upload_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P30DialogUploadSuccessBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.img_close;
      // findChildViewById infers its type from the assignment. A view with this id that is not an
      // AppCompatImageView therefore raises ClassCastException here, not the missing-view
      // exception.
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_success;
      AppCompatImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new P30DialogUploadSuccessBinding((ConstraintLayout) rootView, bgTop, imgClose,
          imgSuccess, tvIntro, tvTitle);
    }
    // Only a lookup that returned null reaches here, and id still holds that lookup's value. For
    // example, it holds tv_intro if the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
