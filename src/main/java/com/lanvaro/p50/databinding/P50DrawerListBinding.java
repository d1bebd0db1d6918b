/*
 * Binds the p50_drawer_list layout to typed view references. Both inflate overloads build the view
 * tree from that layout and hand its root to bind, which looks up each required child by id and
 * builds an instance only when every lookup succeeds. A caller whose tree already exists can call
 * bind directly. All fields are final and set once by the private constructor, so a binding never
 * holds a null view. A missing child makes bind throw instead of returning a partial binding.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanvaro.p50.R;

public final class P50DrawerListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockContent;

  @NonNull
  public final View blockTab;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final View lineCustom;

  @NonNull
  public final View lineRecomm;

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

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private P50DrawerListBinding(@NonNull ConstraintLayout rootView, @NonNull View blockContent,
      @NonNull View blockTab, @NonNull ImageView imgClose, @NonNull View lineCustom,
      @NonNull View lineRecomm, @NonNull RecyclerView rvList, @NonNull TextView tabCustom,
      @NonNull TextView tabRecomm, @NonNull TextView tvProfileAdd,
      @NonNull TwinklingRefreshLayout vRefresh) {
    this.rootView = rootView;
    this.blockContent = blockContent;
    this.blockTab = blockTab;
    this.imgClose = imgClose;
    this.lineCustom = lineCustom;
    this.lineRecomm = lineRecomm;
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
  public static P50DrawerListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root attributes are not turned into layout params, so the
    // caller has to supply them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50DrawerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the inflater returns the layout's
    // own root instead of parent. A non-null parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.p50_drawer_list, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50DrawerListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned just before each lookup, so when a break leaves this block it still names
    // the lookup that failed. For example, if img_close is absent, id holds R.id.img_close, the
    // seven lookups after it never run, and the message below names img_close.
    missingId: {
      id = R.id.block_content;
      View blockContent = ViewBindings.findChildViewById(rootView, id);
      if (blockContent == null) {
        break missingId;
      }

      id = R.id.block_tab;
      View blockTab = ViewBindings.findChildViewById(rootView, id);
      if (blockTab == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.line_custom;
      View lineCustom = ViewBindings.findChildViewById(rootView, id);
      if (lineCustom == null) {
        break missingId;
      }

      id = R.id.line_recomm;
      View lineRecomm = ViewBindings.findChildViewById(rootView, id);
      if (lineRecomm == null) {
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
      TwinklingRefreshLayout vRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vRefresh == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, and it throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new P50DrawerListBinding((ConstraintLayout) rootView, blockContent, blockTab, imgClose,
          lineCustom, lineRecomm, rvList, tabCustom, tabRecomm, tvProfileAdd, vRefresh);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
