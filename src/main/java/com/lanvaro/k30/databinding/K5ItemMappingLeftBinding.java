/*
 * Holds the three required child views of the k5_item_mapping_left layout under a ConstraintLayout
 * root: a plain background view, an image and a text label. inflate creates the tree without
 * attaching it, optionally adds it to the parent, then calls bind. bind resolves each child by ID
 * in order and throws, naming the first one absent.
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

public final class K5ItemMappingLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View bgFunc;

  @NonNull
  public final ImageView imgPhy;

  @NonNull
  public final TextView tvFunc;

  private K5ItemMappingLeftBinding(@NonNull ConstraintLayout rootView, @NonNull View bgFunc,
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
  public static K5ItemMappingLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K5ItemMappingLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied through addView rather than by the inflater, so the returned
    // binding's root is the item view itself. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.k5_item_mapping_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K5ItemMappingLeftBinding bind(@NonNull View rootView) {
    int id;
    // id follows the lookup in progress so that the thrown message can name the missing view; the
    // first null breaks out before construction.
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

      // The cast assumes the layout root is a ConstraintLayout.
      return new K5ItemMappingLeftBinding((ConstraintLayout) rootView, bgFunc, imgPhy, tvFunc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
