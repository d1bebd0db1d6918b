/*
 * Binds the p30_item_recomm layout, whose root is itself the only bound view. That single TextView
 * is exposed both through getRoot and as tvAlias.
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

public final class P30ItemRecommBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAlias;

  private P30ItemRecommBinding(@NonNull TextView rootView, @NonNull TextView tvAlias) {
    this.rootView = rootView;
    this.tvAlias = tvAlias;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static P30ItemRecommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P30ItemRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p30_item_recomm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P30ItemRecommBinding bind(@NonNull View rootView) {
    // No child lookups run here, so a null root is the only missing-view case, and it is rejected
    // up front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvAlias is the root cast again, the same object as rootView, so changes through either field
    // affect one view.
    TextView tvAlias = (TextView) rootView;

    return new P30ItemRecommBinding((TextView) rootView, tvAlias);
  }
}
