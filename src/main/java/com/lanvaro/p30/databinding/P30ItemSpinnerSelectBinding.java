/*
 * Binds the p30_item_spinner_select layout, a lone TextView root. getRoot returns it typed as
 * TextView, so callers can set text without casting.
 */
package com.lanvaro.p30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.p30.R;

public final class P30ItemSpinnerSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private P30ItemSpinnerSelectBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static P30ItemSpinnerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no container, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P30ItemSpinnerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p30_item_spinner_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P30ItemSpinnerSelectBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the child lookups other bindings use, and it
    // throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a TextView.
    return new P30ItemSpinnerSelectBinding((TextView) rootView);
  }
}
