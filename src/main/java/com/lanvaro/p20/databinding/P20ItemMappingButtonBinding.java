/*
 * Wraps the p20_item_mapping_button layout, whose root is itself a TextView, so the binding does
 * no child lookups and exposes the root twice, as getRoot and as text. The inflate methods inflate
 * that layout and hand the result to bind, which only checks for null and casts.
 */
package com.lanvaro.p20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.p20.R;

public final class P20ItemMappingButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because bind passes the one view for both.
   */
  @NonNull
  public final TextView text;

  private P20ItemMappingButtonBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ItemMappingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ItemMappingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p20_item_mapping_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ItemMappingButtonBinding bind(@NonNull View rootView) {
    // This explicit check is the only null check, since there are no lookups that could fail on a
    // null root. A root that is not a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new P20ItemMappingButtonBinding((TextView) rootView, text);
  }
}
