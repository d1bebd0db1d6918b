/*
 * Binds the p20_dialog_pick_circle layout and exposes its RecyclerView and two AppCompatTextViews
 * as final fields. inflate creates the view tree and hands it to bind, which checks rv_circle,
 * tv_circle and tv_circle_desc in that order before constructing the holder. A root of any type
 * other than ConstraintLayout fails at the cast in bind.
 */
package com.lanvaro.p20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20.R;

public final class P20DialogPickCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCircle;

  @NonNull
  public final AppCompatTextView tvCircle;

  @NonNull
  public final AppCompatTextView tvCircleDesc;

  private P20DialogPickCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCircle, @NonNull AppCompatTextView tvCircle,
      @NonNull AppCompatTextView tvCircleDesc) {
    this.rootView = rootView;
    this.rvCircle = rvCircle;
    this.tvCircle = tvCircle;
    this.tvCircleDesc = tvCircleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20DialogPickCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20DialogPickCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching the root, and a supplied parent only
    // shapes the root's layout params. The addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.p20_dialog_pick_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20DialogPickCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The search covers the views under rootView, not rootView itself, so giving the root one of
      // these ids would not satisfy the check.
      id = R.id.rv_circle;
      RecyclerView rvCircle = ViewBindings.findChildViewById(rootView, id);
      if (rvCircle == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      AppCompatTextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_circle_desc;
      AppCompatTextView tvCircleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleDesc == null) {
        break missingId;
      }

      return new P20DialogPickCircleBinding((ConstraintLayout) rootView, rvCircle, tvCircle,
          tvCircleDesc);
    }
    // With rv_circle present but tv_circle missing, the block exits at the second check and the
    // message names tv_circle. tv_circle_desc is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
