/*
 * Binds the play_dialog_scan layout: a ConstraintLayout root with a ProgressBar, a message and a
 * cancel text, and a plain View, each exposed as a final field. The parameterless inflate
 * delegates with no parent and no attachment. The three-argument inflate creates the tree,
 * optionally adds it to the parent, and calls bind, which finds the four children in order and
 * throws naming the first missing id.
 */
package com.lanvaro.play.databinding;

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

import com.lanvaro.play.R;

public final class PlayDialogScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsg;

  /**
   * Held as a plain View, so only View methods such as click listeners or visibility are available
   * without a cast.
   */
  @NonNull
  public final View vBack;

  private PlayDialogScanBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress,
      @NonNull TextView tvCancel, @NonNull TextView tvMsg, @NonNull View vBack) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.vBack = vBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayDialogScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayDialogScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the dialog root itself, which bind needs;
    // attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.play_dialog_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayDialogScanBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // The lookup order is progress, tv_cancel, tv_msg, v_back, and the reported id is the first
    // absent one in that order.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.v_back;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      return new PlayDialogScanBinding((ConstraintLayout) rootView, progress, tvCancel, tvMsg,
          vBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
