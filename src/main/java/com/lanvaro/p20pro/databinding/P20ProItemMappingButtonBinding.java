/*
 * Wraps the p20_pro_item_mapping_button layout, whose root view is itself an IconFontTextView, so
 * bind looks up no children and getRoot() and the text field hold the same object.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.ui.widget.IconFontTextView;

public final class P20ProItemMappingButtonBinding implements ViewBinding {
  @NonNull
  private final IconFontTextView rootView;

  @NonNull
  public final IconFontTextView text;

  private P20ProItemMappingButtonBinding(@NonNull IconFontTextView rootView,
      @NonNull IconFontTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public IconFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProItemMappingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProItemMappingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.p20_pro_item_mapping_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProItemMappingButtonBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding whose views
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    IconFontTextView text = (IconFontTextView) rootView;

    return new P20ProItemMappingButtonBinding((IconFontTextView) rootView, text);
  }
}
