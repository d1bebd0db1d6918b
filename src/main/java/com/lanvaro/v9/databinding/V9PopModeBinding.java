/*
 * Binds the v9_pop_mode layout, whose root is itself the RecyclerView, so no child lookup is
 * needed. Both inflate overloads end in bind, which checks the view for null and wraps it.
 */
package com.lanvaro.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.v9.R;

public final class V9PopModeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same RecyclerView object as rootView.
   */
  @NonNull
  public final RecyclerView rvMode;

  private V9PopModeBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvMode) {
    this.rootView = rootView;
    this.rvMode = rvMode;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static V9PopModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V9PopModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v9_pop_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V9PopModeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts apply to the same view, so a root that is not a RecyclerView fails here with
    // ClassCastException.
    RecyclerView rvMode = (RecyclerView) rootView;

    return new V9PopModeBinding((RecyclerView) rootView, rvMode);
  }
}
