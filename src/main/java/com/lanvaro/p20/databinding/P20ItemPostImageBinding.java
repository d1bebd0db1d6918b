/*
 * Binds the p20_item_post_image layout, a ConstraintLayout root holding two AppCompatImageView
 * children. The inflate methods inflate the layout, optionally add it to a parent, and pass it to
 * bind. bind looks up both children by ID and throws if either is absent, so the private
 * constructor only ever receives non-null views.
 */
package com.lanvaro.p20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20.R;

public final class P20ItemPostImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgItem;

  @NonNull
  public final AppCompatImageView imgRemove;

  private P20ItemPostImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgItem, @NonNull AppCompatImageView imgRemove) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.imgRemove = imgRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ItemPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ItemPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so parent only supplies layout params. The
    // view is added below when requested, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.p20_item_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ItemPostImageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup so that, after a break, it identifies the missing view.
    // Example: if img_item is found but img_remove is not, the exception names img_remove.
    missingId: {
      id = R.id.img_item;
      AppCompatImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.img_remove;
      AppCompatImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Otherwise ClassCastException
      // is thrown here, after both children were found.
      return new P20ItemPostImageBinding((ConstraintLayout) rootView, imgItem, imgRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
