/*
 * Binds the k30_item_spinner_drop layout, a single TextView root with no named children, exposed
 * only through getRoot. inflate always inflates detached and adds the view to the parent itself
 * when attachToParent is true, which then requires a non-null parent.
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

public final class K30ItemSpinnerDropBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private K30ItemSpinnerDropBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static K30ItemSpinnerDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K30ItemSpinnerDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.k30_item_spinner_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K30ItemSpinnerDropBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a null check and a cast happen here; any root that is not a TextView fails with
    // ClassCastException.
    return new K30ItemSpinnerDropBinding((TextView) rootView);
  }
}
