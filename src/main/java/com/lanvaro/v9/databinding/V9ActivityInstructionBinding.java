/*
 * Binds the instruction screen's layout to typed references. inflate builds the view tree from
 * R.layout.v9_activity_instruction and passes it to bind. bind finds the refresh layout, the list
 * and two text views by id, and throws if any of them is absent. The binding returned from either
 * path holds the root and these four children in final fields, so the references stay fixed for
 * the binding's lifetime and none of them is null.
 */
package com.lanvaro.v9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanvaro.v9.R;

public final class V9ActivityInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final TextView tvGoTop;

  /**
   * Private, so instances come only from bind, which has already checked all four child references
   * before calling this.
   */
  private V9ActivityInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TwinklingRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvBack, @NonNull TextView tvGoTop) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvBack = tvBack;
    this.tvGoTop = tvGoTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V9ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_* attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V9ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, but a non-null parent still gives the root matching
    // LayoutParams; attaching is then done by hand below. When attachToParent is true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.v9_activity_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so an inflated tree gets the same missing-view check as one bound
    // directly.
    return bind(root);
  }

  @NonNull
  public static V9ActivityInstructionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but of another class throws ClassCastException rather than breaking out.
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_go_top;
      TextView tvGoTop = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTop == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new V9ActivityInstructionBinding((ConstraintLayout) rootView, refreshLayout, rvList,
          tvBack, tvGoTop);
    }
    // Reached only by a break, with id set to the view that failed. For example, if refresh_layout
    // is found but rv_list is not, the message names rv_list even when tv_back is missing too,
    // because lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
