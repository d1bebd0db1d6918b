/*
 * Wraps the p20_pro_item_axis_replace layout, whose root is itself an AppCompatTextView with no
 * child references. inflate creates that view and bind casts it, so getRoot is the only way to
 * reach it.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.p20pro.R;

public final class P20ProItemAxisReplaceBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private P20ProItemAxisReplaceBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProItemAxisReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProItemAxisReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p20_pro_item_axis_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProItemAxisReplaceBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is checked by hand so it still fails with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not an AppCompatTextView.
    return new P20ProItemAxisReplaceBinding((AppCompatTextView) rootView);
  }
}
