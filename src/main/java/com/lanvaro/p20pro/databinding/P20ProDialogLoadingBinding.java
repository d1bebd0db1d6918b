/*
 * Binds the p20_pro_dialog_loading layout, a ConstraintLayout root containing a ProgressBar and a
 * message text view. Both inflate overloads inflate the layout and hand the root to bind. bind
 * finds progress and then tv_msg, and creates the binding only if both exist, so both public
 * fields and the root are non-null and final for the binding's lifetime.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20pro.R;

public final class P20ProDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvMsg;

  private P20ProDialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView tvMsg) {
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
  public static P20ProDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is always the loading layout itself. A
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.p20_pro_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProDialogLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.progress;
      // progress is looked up first, so if both children are missing, the reported ID is progress.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new P20ProDialogLoadingBinding((ConstraintLayout) rootView, progress, tvMsg);
    }
    // With progress present but tv_msg absent, id equals R.id.tv_msg, and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
