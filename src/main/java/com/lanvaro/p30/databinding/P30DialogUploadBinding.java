/*
 * Binds the p30_dialog_upload layout, a ConstraintLayout root with eight required children: two
 * plain Views, an ImageView, two RadioButtons, a RadioGroup and two TextViews. bind checks them in
 * a fixed order and either returns a holder with every field set or throws an exception naming the
 * first missing id. Both inflate overloads end in bind, so a layout without one of these ids fails
 * at inflation rather than on later use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p30.R;

public final class P30DialogUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTop;

  @NonNull
  public final View divideIntro;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RadioButton rbRecomm;

  @NonNull
  public final RadioButton rbShare;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvUpload;

  private P30DialogUploadBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTop,
      @NonNull View divideIntro, @NonNull ImageView imgClose, @NonNull RadioButton rbRecomm,
      @NonNull RadioButton rbShare, @NonNull RadioGroup rgTab, @NonNull TextView tvIntro,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.divideIntro = divideIntro;
    this.imgClose = imgClose;
    this.rbRecomm = rbRecomm;
    this.rbShare = rbShare;
    this.rgTab = rgTab;
    this.tvIntro = tvIntro;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P30DialogUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload takes no parent and attaches nothing, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P30DialogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand, so the returned root is
    // the inflated layout itself. With attachToRoot true, the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.p30_dialog_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P30DialogUploadBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The radio buttons are checked before rg_tab. A layout missing both rb_share and rg_tab
    // therefore reports rb_share.
    missingId: {
      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.divide_intro;
      View divideIntro = ViewBindings.findChildViewById(rootView, id);
      if (divideIntro == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rb_recomm;
      RadioButton rbRecomm = ViewBindings.findChildViewById(rootView, id);
      if (rbRecomm == null) {
        break missingId;
      }

      id = R.id.rb_share;
      RadioButton rbShare = ViewBindings.findChildViewById(rootView, id);
      if (rbShare == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      // The group and its buttons are bound as separate fields. Nothing here links them beyond the
      // layout's own nesting.
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeeded. The cast assumes the caller
      // passed the layout's ConstraintLayout root.
      return new P30DialogUploadBinding((ConstraintLayout) rootView, bgTop, divideIntro, imgClose,
          rbRecomm, rbShare, rgTab, tvIntro, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
