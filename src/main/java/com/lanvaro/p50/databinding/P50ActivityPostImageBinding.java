/*
 * Binds the p50_activity_post_image layout by keeping its ConstraintLayout root and eight required
 * views. These include an AppCompatEditText, a RecyclerView and an IconTextView from the shared
 * common widget package. The inflate overloads produce the view tree and pass it to bind, which
 * finds each view by id. bind fails fast with a NullPointerException naming the first view that is
 * absent, and otherwise builds the instance through the private constructor. All fields are final
 * and set once.
 */
package com.lanvaro.p50.databinding;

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
import com.lanvaro.p50.R;

public final class P50ActivityPostImageBinding implements ViewBinding {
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
   * Declared as IconTextView, so the element with id tv_post must be that class or a subclass,
   * otherwise bind throws ClassCastException.
   */
  @NonNull
  public final IconTextView tvPost;

  @NonNull
  public final AppCompatTextView tvTitle;

  private P50ActivityPostImageBinding(@NonNull ConstraintLayout rootView,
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
  public static P50ActivityPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the layout's root element are not applied. Set
    // layout params on getRoot before adding it to a container if that container depends on them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50ActivityPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type. Passing false
    // keeps the returned value as the layout root rather than parent.
    View root = inflater.inflate(R.layout.p50_activity_post_image, parent, false);
    // A null parent combined with attachToParent true makes addView fail on null. The root was
    // just inflated and has no parent, so this is the only way the call can fail for lack of a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50ActivityPostImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order and stop at the first null result. At that point id still
    // holds that view's id, which the code after this block reports.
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

      // Throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new P50ActivityPostImageBinding((ConstraintLayout) rootView, etContent, imgBack,
          rvImages, tvCircle, tvCircleValue, tvName, tvPost, tvTitle);
    }
    // For example, if rv_images is absent, et_content and img_back are found first, id is
    // R.id.rv_images, and the message ends with that id's resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
