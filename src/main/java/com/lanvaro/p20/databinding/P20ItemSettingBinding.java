/*
 * Binds the p20_item_setting layout, a ConstraintLayout root with two text children, one declared
 * as TextView and the other as AppCompatTextView. bind resolves both by ID and either returns a
 * complete binding or throws, naming the first missing ID. The inflate overloads inflate the
 * layout and funnel through bind.
 */
package com.lanvaro.p20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20.R;

public final class P20ItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLeft;

  /**
   * Typed as AppCompatTextView, so the layout's tv_right must be that class or a subclass. A plain
   * TextView there would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvRight;

  private P20ItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLeft,
      @NonNull AppCompatTextView tvRight) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p20_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces from here as the NullPointerException thrown by bind.
    return bind(root);
  }

  @NonNull
  public static P20ItemSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // tv_left is checked before tv_right, so when both are missing the exception names tv_left.
    missingId: {
      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new P20ItemSettingBinding((ConstraintLayout) rootView, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
