/*
 * Binds the p50_dialog_pick_circle layout, giving typed access to a RecyclerView and two
 * AppCompatTextViews below a ConstraintLayout root. Callers obtain it from inflate, which inflates
 * the resource and forwards to bind, or from bind on an existing tree; bind fills all three fields
 * or throws, so a returned binding is always complete.
 */
package com.lanvaro.p50.databinding;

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

import com.lanvaro.p50.R;

public final class P50DialogPickCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCircle;

  @NonNull
  public final AppCompatTextView tvCircle;

  @NonNull
  public final AppCompatTextView tvCircleDesc;

  /**
   * Private, so the only route to an instance is bind, which calls it once all children are known
   * to be non-null.
   */
  private P50DialogPickCircleBinding(@NonNull ConstraintLayout rootView,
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
  public static P50DialogPickCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50DialogPickCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.p50_dialog_pick_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50DialogPickCircleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.rv_circle;
      // rv_circle is checked first, so a layout missing it is reported by that id even if the two
      // text views are also absent.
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

      return new P50DialogPickCircleBinding((ConstraintLayout) rootView, rvCircle, tvCircle,
          tvCircleDesc);
    }
    // id holds whichever lookup broke out of the block, and getResourceName turns that integer
    // into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
