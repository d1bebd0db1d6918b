/*
 * Binds the p30_item_custom layout, a SwipeMenuLayout root holding a ConstraintLayout, an
 * ImageView and two TextViews. bind looks the four children up in order and either builds the
 * holder or throws an exception naming the first missing id. getRoot returns the SwipeMenuLayout
 * type, so callers can use its own methods without a cast.
 */
package com.lanvaro.p30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lanvaro.p30.R;

public final class P30ItemCustomBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvDel;

  private P30ItemCustomBinding(@NonNull SwipeMenuLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ImageView imgEdit, @NonNull TextView tvAlias, @NonNull TextView tvDel) {
    this.rootView = rootView;
    this.content = content;
    this.imgEdit = imgEdit;
    this.tvAlias = tvAlias;
    this.tvDel = tvDel;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P30ItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P30ItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for its container while leaving
    // it detached. Only an explicit attachToParent adds it.
    View root = inflater.inflate(R.layout.p30_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P30ItemCustomBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // content is checked first, so a layout lacking every id reports content.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      // The cast ties this binding to a SwipeMenuLayout root. Any other root type throws
      // ClassCastException even when all four children exist.
      return new P30ItemCustomBinding((SwipeMenuLayout) rootView, content, imgEdit, tvAlias,
          tvDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
