/*
 * Wraps the p20_pro_item_mapping_button_pink layout, whose single view is the IconFontTextView
 * root, so text and getRoot() refer to one object. The inflate overloads and bind follow the same
 * path as the other bindings, with no child lookup.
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

public final class P20ProItemMappingButtonPinkBinding implements ViewBinding {
  @NonNull
  private final IconFontTextView rootView;

  @NonNull
  public final IconFontTextView text;

  private P20ProItemMappingButtonPinkBinding(@NonNull IconFontTextView rootView,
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
  public static P20ProItemMappingButtonPinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProItemMappingButtonPinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent only on request, which requires
    // parent to be non-null in that case.
    View root = inflater.inflate(R.layout.p20_pro_item_mapping_button_pink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProItemMappingButtonPinkBinding bind(@NonNull View rootView) {
    // Needed because the casts below accept null and nothing else would reject it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be an IconFontTextView, or this cast throws ClassCastException.
    IconFontTextView text = (IconFontTextView) rootView;

    return new P20ProItemMappingButtonPinkBinding((IconFontTextView) rootView, text);
  }
}
