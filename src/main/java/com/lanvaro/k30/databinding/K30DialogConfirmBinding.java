/*
 * Gives typed access to the views of the k30_dialog_confirm layout. inflate builds the tree and
 * passes its root to bind, which finds four required children by id, in a fixed order, and passes
 * them with the root to the private constructor. A missing child makes bind throw, so every field
 * of a returned binding is non-null.
 */
package com.lanvaro.k30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.k30.R;

public final class K30DialogConfirmBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after it has checked each view.
   */
  private K30DialogConfirmBinding(@NonNull ConstraintLayout rootView,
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
  public static K30DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K30DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though it is not attached here;
    // attachment happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.k30_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K30DialogConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // divide_vertical is bound as a plain View, so any view class under that id is accepted.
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

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new K30DialogConfirmBinding((ConstraintLayout) rootView, divideVertical, tvCancel,
          tvMsg, tvSure);
    }
    // id still holds the last lookup tried, for example tv_msg if divide_vertical and tv_cancel
    // were found, and getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
