/*
 * Binds the launch screen layout to a typed object holding its root ConstraintLayout and its one
 * scan button. The object is built either by inflating the layout or by binding a view that was
 * already inflated.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20pro.R;

public final class P20ProActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton tvScan;

  private P20ProActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton tvScan) {
    this.rootView = rootView;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so the root gets layout params from
    // parent. It is then attached by hand only when asked. A null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.p20_pro_activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProActivityLaunchBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, control breaks out of the labeled block with id still holding the
    // missing id, and the code after the block names it in the exception.
    missingId: {
      id = R.id.tv_scan;
      AppCompatButton tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new P20ProActivityLaunchBinding((ConstraintLayout) rootView, tvScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
