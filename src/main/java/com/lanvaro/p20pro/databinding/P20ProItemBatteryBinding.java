/*
 * Wraps the p20_pro_item_battery layout, whose root is a single AppCompatImageView. bind exposes
 * that same view twice, as the root and as imgCell, so no child lookup is done and nothing can be
 * reported as missing.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.p20pro.R;

public final class P20ProItemBatteryBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imgCell;

  private P20ProItemBatteryBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imgCell) {
    this.rootView = rootView;
    this.imgCell = imgCell;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProItemBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProItemBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so root is the image view itself rather than parent.
    View root = inflater.inflate(R.layout.p20_pro_item_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProItemBatteryBinding bind(@NonNull View rootView) {
    // A null view fails here with a named exception, before either cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imgCell and rootView end up as the same object, so changes made through one are seen through
    // the other.
    AppCompatImageView imgCell = (AppCompatImageView) rootView;

    return new P20ProItemBatteryBinding((AppCompatImageView) rootView, imgCell);
  }
}
