/*
 * Wraps the k30_dialog_upload_success layout. bind resolves five required children by id under a
 * ConstraintLayout root and stores them, with the root, in a binding created through the private
 * constructor. The inflate overloads inflate the layout, optionally attach it to a parent, and
 * then call bind, so a tree inflated elsewhere can also be passed to bind directly.
 */
package com.lanvaro.k30.databinding;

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

import com.lanvaro.k30.R;

public final class K30DialogUploadSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTop;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Both the close and success images are typed as AppCompatImageView; a view not of that class
   * under these ids fails its assignment in bind.
   */
  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  private K30DialogUploadSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTop,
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
  public static K30DialogUploadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K30DialogUploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent only for layout params; attaching is left to addView.
    View root = inflater.inflate(R.layout.k30_dialog_upload_success, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K30DialogUploadSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Every lookup sets id first, so the exception after a break names the missing view; for
      // example img_success when bg_top and img_close exist but it does not.
      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.img_close;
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

      // All five views were found; the root cast requires a ConstraintLayout at the top of the
      // layout.
      return new K30DialogUploadSuccessBinding((ConstraintLayout) rootView, bgTop, imgClose,
          imgSuccess, tvIntro, tvTitle);
    }
    // Produces a NullPointerException whose message carries the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
