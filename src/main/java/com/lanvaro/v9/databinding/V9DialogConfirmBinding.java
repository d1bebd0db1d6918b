/*
 * Binds the views of the v9_dialog_confirm layout to typed, final fields, so callers can reach the
 * message text, the two action texts and the divider without looking them up. Both inflate
 * overloads build the view tree and end in bind. bind resolves four required children by id under
 * a ConstraintLayout root and hands them to the private constructor. A layout that lacks any of
 * those ids fails when the binding is created, with a NullPointerException naming the missing
 * resource, not later when a field is used.
 */
package com.lanvaro.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v9.R;

public final class V9DialogConfirmBinding implements ViewBinding {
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

  private V9DialogConfirmBinding(@NonNull ConstraintLayout rootView,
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
  public static V9DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V9DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params while attaching stays manual.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.v9_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V9DialogConfirmBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view's id, so reaching the return
    // means all four were found.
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

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root fails
      // here with ClassCastException.
      return new V9DialogConfirmBinding((ConstraintLayout) rootView, divideVertical, tvCancel,
          tvMsg, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
