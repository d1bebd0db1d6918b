/*
 * Binds the p30_item_spinner_drop layout, a single TextView with no bound children, so the holder
 * keeps only that root.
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

public final class P30ItemSpinnerDropBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private P30ItemSpinnerDropBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static P30ItemSpinnerDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P30ItemSpinnerDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params. The view joins it solely through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.p30_item_spinner_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P30ItemSpinnerDropBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to find, bind only checks for null and casts. A root that is not a TextView
    // throws ClassCastException.
    return new P30ItemSpinnerDropBinding((TextView) rootView);
  }
}
