/*
 * Binds the p50_drawer_list2 layout, gathering ten child views of several types, among them three
 * RadioButtons, a RadioGroup, a RecyclerView and a TwinklingRefreshLayout from the tkrefreshlayout
 * library, under a ConstraintLayout root. inflate creates the tree from the resource and passes it
 * to bind, which can also be called on an existing tree. bind resolves the ids one by one and
 * either returns a binding with every field set or throws, naming the first absent id. The fields
 * are final, so a binding keeps pointing at the same views for as long as it is held.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanvaro.p50.R;

public final class P50DrawerList2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockTab;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbMaster;

  @NonNull
  public final RadioButton rbRecomm;

  @NonNull
  public final RadioGroup rgTab;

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
   * Parameters follow the same order as the lookups in bind; only bind calls this, after all ten
   * are non-null.
   */
  private P50DrawerList2Binding(@NonNull ConstraintLayout rootView, @NonNull View blockTab,
      @NonNull RadioButton rbCustom, @NonNull RadioButton rbMaster,
      @NonNull RadioButton rbRecomm, @NonNull RadioGroup rgTab, @NonNull RecyclerView rvList,
      @NonNull TextView tabCustom, @NonNull TextView tabRecomm, @NonNull TextView tvProfileAdd,
      @NonNull TwinklingRefreshLayout vRefresh) {
    this.rootView = rootView;
    this.blockTab = blockTab;
    this.rbCustom = rbCustom;
    this.rbMaster = rbMaster;
    this.rbRecomm = rbRecomm;
    this.rgTab = rgTab;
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
  public static P50DrawerList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50DrawerList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root; addView below attaches it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.p50_drawer_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50DrawerList2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.block_tab;
      View blockTab = ViewBindings.findChildViewById(rootView, id);
      if (blockTab == null) {
        break missingId;
      }

      // findChildViewById searches for the id below rootView; the RadioButtons are looked up on
      // their own here, not through rgTab, so each must carry its own id in the layout.
      id = R.id.rb_custom;
      RadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rb_master;
      RadioButton rbMaster = ViewBindings.findChildViewById(rootView, id);
      if (rbMaster == null) {
        break missingId;
      }

      id = R.id.rb_recomm;
      RadioButton rbRecomm = ViewBindings.findChildViewById(rootView, id);
      if (rbRecomm == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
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
      // The variable's type casts the found view; a view with id v_refresh that is not a
      // TwinklingRefreshLayout throws ClassCastException.
      TwinklingRefreshLayout vRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vRefresh == null) {
        break missingId;
      }

      return new P50DrawerList2Binding((ConstraintLayout) rootView, blockTab, rbCustom, rbMaster,
          rbRecomm, rgTab, rvList, tabCustom, tabRecomm, tvProfileAdd, vRefresh);
    }
    // If rv_list and v_refresh are both missing, for example, the break at rv_list leaves id at
    // R.id.rv_list, so only rv_list is named and v_refresh is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
