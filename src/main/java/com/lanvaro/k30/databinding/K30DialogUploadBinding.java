/*
 * Binds the k30_dialog_upload layout: eight required children under a ConstraintLayout root,
 * including two RadioButtons, a RadioGroup and an AppCompatImageView for img_close. inflate
 * creates the tree from the layout resource and delegates to bind. bind resolves the children in a
 * fixed order, throws naming the first one absent, and otherwise constructs the binding, whose
 * fields stay fixed for its lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.k30.R;

public final class K30DialogUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTop;

  @NonNull
  public final View divideIntro;

  /**
   * Typed as AppCompatImageView, so the view under img_close must be that class or a subclass, or
   * the assignment in bind fails.
   */
  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * rbRecomm, rbShare and rgTab are bound separately; bind only checks that each id exists under
   * the root, not that the buttons sit inside the group.
   */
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

  /**
   * Private; bind is the only caller and passes references it has already checked.
   */
  private K30DialogUploadBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTop,
      @NonNull View divideIntro, @NonNull AppCompatImageView imgClose,
      @NonNull RadioButton rbRecomm, @NonNull RadioButton rbShare, @NonNull RadioGroup rgTab,
      @NonNull TextView tvIntro, @NonNull TextView tvUpload) {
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
  public static K30DialogUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K30DialogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; addView below does the attaching
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.k30_dialog_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K30DialogUploadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both bg_top and
      // tv_upload absent, only bg_top appears in the message.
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
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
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

      // Reached when all eight views were found; casting the root fails with ClassCastException if
      // it is not a ConstraintLayout.
      return new K30DialogUploadBinding((ConstraintLayout) rootView, bgTop, divideIntro, imgClose,
          rbRecomm, rbShare, rgTab, tvIntro, tvUpload);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
