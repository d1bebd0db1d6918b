/*
 * Binds the p50_dialog_loading layout, giving typed access to a ProgressBar and a TextView under a
 * ConstraintLayout root. inflate turns the resource into views and calls bind, which looks up both
 * children, progress first and then the message, and either returns a complete binding or throws.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;

public final class P50DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvMsg;

  private P50DialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; addView below then attaches it with those params only if asked.
    View root = inflater.inflate(R.layout.p50_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50DialogLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Both lookups passed; the cast assumes the bound view is the layout's ConstraintLayout
      // root.
      return new P50DialogLoadingBinding((ConstraintLayout) rootView, progress, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the full resource name, so a missing
    // progress view is named even though the lookup for tv_msg never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
