/*
 * Binds the loading dialog layout: a ConstraintLayout root with a ProgressBar and a message text
 * view. Both inflate overloads build the tree and pass its root to bind. bind finds the progress
 * bar and then the text view. It returns a binding with both or throws a NullPointerException that
 * names the first absent ID.
 */
package com.lanvaro.p20.databinding;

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

import com.lanvaro.p20.R;

public final class P20DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvMsg;

  private P20DialogLoadingBinding(@NonNull ConstraintLayout rootView,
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
  public static P20DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, which produces an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. Otherwise the parent
    // would be returned instead, and bind would get the wrong view.
    View root = inflater.inflate(R.layout.p20_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor and falls to the error path, with id
    // still set to the lookup that failed.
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

      return new P20DialogLoadingBinding((ConstraintLayout) rootView, progress, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
