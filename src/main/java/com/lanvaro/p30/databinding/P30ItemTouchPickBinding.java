/*
 * Binds the p30_item_touch_pick layout, a single TextView root with no bound children. inflate
 * builds it and bind wraps it in the holder.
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

public final class P30ItemTouchPickBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private P30ItemTouchPickBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static P30ItemTouchPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P30ItemTouchPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added to parent afterward only on request, so
    // the returned root is the inflated TextView. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.p30_item_touch_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P30ItemTouchPickBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Succeeds for any TextView root and fails with ClassCastException otherwise.
    return new P30ItemTouchPickBinding((TextView) rootView);
  }
}
