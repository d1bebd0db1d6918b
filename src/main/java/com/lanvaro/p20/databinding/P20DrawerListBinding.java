/*
 * Binds the p20_drawer_list layout: a block_tab view, two tab texts, a profile-add text, a
 * RecyclerView and a TwinklingRefreshLayout from com.lcodecore.tkrefreshlayout. inflate builds the
 * tree detached, attaches it on request and delegates to bind. bind resolves the six ids in a
 * fixed order and either returns the holder or throws for the first missing one. The holder only
 * references views and adds no listeners or state.
 */
package com.lanvaro.p20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanvaro.p20.R;

public final class P20DrawerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockTab;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tabCustom;

  @NonNull
  public final TextView tabRecomm;

  @NonNull
  public final TextView tvProfileAdd;

  @NonNull
  public final TwinklingRefreshLayout vRefresh;

  private P20DrawerListBinding(@NonNull ConstraintLayout rootView, @NonNull View blockTab,
      @NonNull RecyclerView rvList, @NonNull TextView tabCustom, @NonNull TextView tabRecomm,
      @NonNull TextView tvProfileAdd, @NonNull TwinklingRefreshLayout vRefresh) {
    this.rootView = rootView;
    this.blockTab = blockTab;
    this.rvList = rvList;
    this.tabCustom = tabCustom;
    this.tabRecomm = tabRecomm;
    this.tvProfileAdd = tvProfileAdd;
    this.vRefresh = vRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20DrawerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20DrawerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching the root is the separate
    // addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.p20_drawer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20DrawerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run block_tab, rv_list, tab_custom, tab_recomm, tv_profile_add, then v_refresh. If
      // rv_list and v_refresh were both absent, only rv_list would be reported.
      id = R.id.block_tab;
      View blockTab = ViewBindings.findChildViewById(rootView, id);
      if (blockTab == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tab_custom;
      TextView tabCustom = ViewBindings.findChildViewById(rootView, id);
      if (tabCustom == null) {
        break missingId;
      }

      id = R.id.tab_recomm;
      TextView tabRecomm = ViewBindings.findChildViewById(rootView, id);
      if (tabRecomm == null) {
        break missingId;
      }

      id = R.id.tv_profile_add;
      TextView tvProfileAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAdd == null) {
        break missingId;
      }

      id = R.id.v_refresh;
      // findChildViewById is generic, so if v_refresh names a view that is not a
      // TwinklingRefreshLayout, the assignment throws ClassCastException rather than reaching the
      // missing-view error.
      TwinklingRefreshLayout vRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vRefresh == null) {
        break missingId;
      }

      return new P20DrawerListBinding((ConstraintLayout) rootView, blockTab, rvList, tabCustom,
          tabRecomm, tvProfileAdd, vRefresh);
    }
    // getResourceName yields the package:id/entry form of the failed id, which is what the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
