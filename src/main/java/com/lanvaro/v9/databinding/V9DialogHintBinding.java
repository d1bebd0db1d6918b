/*
 * Wraps the v9_dialog_hint layout, whose top element is itself the one TextView, so getRoot and
 * tvMsg return the same object. inflate builds the tree and passes it to bind, which needs no id
 * lookup.
 */
package com.lanvaro.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.v9.R;

public final class V9DialogHintBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMsg;

  private V9DialogHintBinding(@NonNull TextView rootView, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static V9DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V9DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v9_dialog_hint, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; the one-argument inflate passes null and false, so it
      // never reaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V9DialogHintBinding bind(@NonNull View rootView) {
    // The explicit check gives a named failure on null; past it, a root that is not a TextView
    // fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvMsg = (TextView) rootView;

    return new V9DialogHintBinding((TextView) rootView, tvMsg);
  }
}
