/*
 * Wraps the p50_item_general_button layout, whose root is itself a TextView, so rootView and text
 * always refer to the same view and bind makes no child lookups.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.p50.R;

public final class P50ItemGeneralButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private P50ItemGeneralButtonBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static P50ItemGeneralButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50ItemGeneralButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the TextView itself; attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.p50_item_general_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50ItemGeneralButtonBinding bind(@NonNull View rootView) {
    // In Java, casting null succeeds, so without this check a null root would produce a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; the same reference is stored twice.
    TextView text = (TextView) rootView;

    return new P50ItemGeneralButtonBinding((TextView) rootView, text);
  }
}
