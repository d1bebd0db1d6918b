/*
 * Binds the p20_pro_item_recomm_group layout, a ConstraintLayout root holding an image view whose
 * id is img_expand and a text view whose id is tv_name. The inflate overloads inflate the layout,
 * optionally add it to a parent, and hand the root to bind. bind searches img_expand first and
 * then tv_name, and throws naming the first one not found.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20pro.R;

public final class P20ProItemRecommGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgExpand;

  @NonNull
  public final AppCompatTextView tvName;

  private P20ProItemRecommGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgExpand, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imgExpand = imgExpand;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProItemRecommGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProItemRecommGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root its layout params even though attachment is deferred.
    // Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.p20_pro_item_recomm_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProItemRecommGroupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup that failed. If img_expand is missing, tv_name is never
    // searched and the message names img_expand.
    missingId: {
      id = R.id.img_expand;
      AppCompatImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new P20ProItemRecommGroupBinding((ConstraintLayout) rootView, imgExpand, tvName);
    }
    // Only a break reaches this line, because the block above ends by returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
