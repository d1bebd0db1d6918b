/*
 * Provides typed fields for the p50_activity_search layout: an ImageView, two TextViews and the
 * app's P50SearchingView, all under a ConstraintLayout root. Unlike the OTA, profile and setting
 * bindings, it binds no block_title view. Callers either inflate through one of the overloads,
 * which end in bind, or call bind on an existing tree. bind either returns an instance with all
 * four views present or throws a NullPointerException naming the first one missing.
 */
package com.lanvaro.p50.databinding;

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

import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.widget.P50SearchingView;

public final class P50ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGamepad;

  @NonNull
  public final TextView tvOta;

  @NonNull
  public final TextView tvSearch;

  /**
   * bind casts the view under v_searching to P50SearchingView, so a different class in the layout
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final P50SearchingView vSearching;

  private P50ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGamepad, @NonNull TextView tvOta, @NonNull TextView tvSearch,
      @NonNull P50SearchingView vSearching) {
    this.rootView = rootView;
    this.imgGamepad = imgGamepad;
    this.tvOta = tvOta;
    this.tvSearch = tvSearch;
    this.vSearching = vSearching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root element's layout_ attributes are dropped and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. The parent argument only supplies
    // layout params.
    View root = inflater.inflate(R.layout.p50_activity_search, parent, false);
    // A null parent together with attachToParent true makes addView fail on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, and id still holds that view's id. For example, if tv_search
    // is absent, id ends as R.id.tv_search and v_searching is never tried.
    missingId: {
      id = R.id.img_gamepad;
      ImageView imgGamepad = ViewBindings.findChildViewById(rootView, id);
      if (imgGamepad == null) {
        break missingId;
      }

      id = R.id.tv_ota;
      TextView tvOta = ViewBindings.findChildViewById(rootView, id);
      if (tvOta == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_searching;
      P50SearchingView vSearching = ViewBindings.findChildViewById(rootView, id);
      if (vSearching == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view given to bind is a ConstraintLayout.
      return new P50ActivitySearchBinding((ConstraintLayout) rootView, imgGamepad, tvOta, tvSearch,
          vSearching);
    }
    // Only reached through a break. The message carries the id's resource name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
