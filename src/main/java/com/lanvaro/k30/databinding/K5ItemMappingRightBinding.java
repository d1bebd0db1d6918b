/*
 * Binds the k5_item_mapping_right layout: the same three children as the left item (background
 * view, image, text label) under a ConstraintLayout root. The inflate overloads build the tree and
 * delegate to bind, which looks the children up by ID and constructs the holder only when all
 * three exist; otherwise it throws with the missing ID's resource name.
 */
package com.lanvaro.k30.databinding;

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

import com.lanvaro.k30.R;

public final class K5ItemMappingRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so callers need a cast for anything beyond base View methods.
   */
  @NonNull
  public final View bgFunc;

  @NonNull
  public final ImageView imgPhy;

  @NonNull
  public final TextView tvFunc;

  private K5ItemMappingRightBinding(@NonNull ConstraintLayout rootView, @NonNull View bgFunc,
      @NonNull ImageView imgPhy, @NonNull TextView tvFunc) {
    this.rootView = rootView;
    this.bgFunc = bgFunc;
    this.imgPhy = imgPhy;
    this.tvFunc = tvFunc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K5ItemMappingRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K5ItemMappingRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attaching, when asked, happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.k5_item_mapping_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K5ItemMappingRightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bg_func, img_phy, tv_func in that order; the ID held in id when a break happens
    // is the one reported.
    missingId: {
      id = R.id.bg_func;
      View bgFunc = ViewBindings.findChildViewById(rootView, id);
      if (bgFunc == null) {
        break missingId;
      }

      id = R.id.img_phy;
      ImageView imgPhy = ViewBindings.findChildViewById(rootView, id);
      if (imgPhy == null) {
        break missingId;
      }

      id = R.id.tv_func;
      TextView tvFunc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunc == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new K5ItemMappingRightBinding((ConstraintLayout) rootView, bgFunc, imgPhy, tvFunc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
