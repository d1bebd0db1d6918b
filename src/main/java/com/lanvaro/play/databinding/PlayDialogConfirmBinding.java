/*
 * Binds the play_dialog_confirm layout: a ConstraintLayout root with a message text, two action
 * texts and a vertical divider view, exposed as public final fields. inflate builds the view tree
 * and delegates to bind. bind resolves the four children in a fixed order and constructs the
 * binding only when all are present.
 */
package com.lanvaro.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.play.R;

public final class PlayDialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divideVertical;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSure;

  private PlayDialogConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divideVertical, @NonNull TextView tvCancel, @NonNull TextView tvMsg,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.divideVertical = divideVertical;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent, if any, only supplies layout params. addView
    // below attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.play_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayDialogConfirmBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in the order divider, cancel, message, sure. If both tv_cancel and tv_msg are
    // absent, the block stops at tv_cancel and only that id is reported.
    missingId: {
      id = R.id.divide_vertical;
      View divideVertical = ViewBindings.findChildViewById(rootView, id);
      if (divideVertical == null) {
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

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PlayDialogConfirmBinding((ConstraintLayout) rootView, divideVertical, tvCancel,
          tvMsg, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
