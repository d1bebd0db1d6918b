/*
 * Binds the k30_item_recomm layout, a single TextView that is both the root and the alias label,
 * so bind needs no child lookups. inflate inflates without attaching, adds the view to the parent
 * only when asked, then binds it.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.k30.R;

public final class K30ItemRecommBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAlias;

  private K30ItemRecommBinding(@NonNull TextView rootView, @NonNull TextView tvAlias) {
    this.rootView = rootView;
    this.tvAlias = tvAlias;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static K30ItemRecommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K30ItemRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.k30_item_recomm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K30ItemRecommBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvAlias and getRoot return the same TextView object; a root of any other view type fails
    // here with ClassCastException.
    TextView tvAlias = (TextView) rootView;

    return new K30ItemRecommBinding((TextView) rootView, tvAlias);
  }
}
