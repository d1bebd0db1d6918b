/*
 * Binds the post-image layout: a ConstraintLayout root with an edit field, a back image, an image
 * list, several text views and an IconTextView. inflate produces the view tree and always passes
 * it to bind. bind checks the children in field order. It either builds the binding with every
 * field non-null or throws a NullPointerException naming the first missing ID. Callers reach the
 * views through the public final fields and attach the tree through getRoot.
 */
package com.lanvaro.p20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.common.ui.widget.IconTextView;
import com.lanvaro.p20.R;

public final class P20ActivityPostImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final AppCompatTextView tvCircle;

  @NonNull
  public final AppCompatTextView tvCircleValue;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The generic lookup casts its result to this type, so a view of another class under tv_post
   * fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final IconTextView tvPost;

  @NonNull
  public final AppCompatTextView tvTitle;

  private P20ActivityPostImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatImageView imgBack,
      @NonNull RecyclerView rvImages, @NonNull AppCompatTextView tvCircle,
      @NonNull AppCompatTextView tvCircleValue, @NonNull AppCompatTextView tvName,
      @NonNull IconTextView tvPost, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imgBack = imgBack;
    this.rvImages = rvImages;
    this.tvCircle = tvCircle;
    this.tvCircleValue = tvCircleValue;
    this.tvName = tvName;
    this.tvPost = tvPost;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ActivityPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ActivityPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root itself. The parent, if one is
    // given, only provides layout params.
    View root = inflater.inflate(R.layout.p20_activity_post_image, parent, false);
    // Attaching by hand after inflating keeps bind working on the new root, not on the parent that
    // an attaching inflate would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ActivityPostImageBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out, skips the constructor call and falls
    // through to the error path. When every lookup succeeds, the method returns from inside the
    // block.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      AppCompatTextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_circle_value;
      AppCompatTextView tvCircleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post;
      IconTextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root cast requires the layout's top
      // view to be a ConstraintLayout.
      return new P20ActivityPostImageBinding((ConstraintLayout) rootView, etContent, imgBack,
          rvImages, tvCircle, tvCircleValue, tvName, tvPost, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
