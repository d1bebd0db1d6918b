/*
 * Binds the k30_dialog_loading layout, whose root is a FrameLayout rather than a ConstraintLayout,
 * so getRoot and the constructor use that type. inflate builds the tree and passes the root to
 * bind. bind requires an ImageView under img_progress and a TextView under tv_msg, and throws if
 * either is absent.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.k30.R;

public final class K30DialogLoadingBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final TextView tvMsg;

  private K30DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgProgress,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.imgProgress = imgProgress;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K30DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K30DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.k30_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K30DialogLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.img_progress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is some other class.
      return new K30DialogLoadingBinding((FrameLayout) rootView, imgProgress, tvMsg);
    }
    // id names the first lookup that came back null; getResourceName makes it readable for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
