/*
 * Collects the six child views of the p20_pro_fragment_profile layout: two radio buttons in a
 * radio group, a RecyclerView inside a TwinklingRefreshLayout, and a scan label. The inflate
 * methods build the tree and hand its root to bind, which finds each child by id and builds the
 * holder only when all of them are present. All fields are final, so the references stay fixed for
 * the life of the holder.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanvaro.common.ui.widget.IconTextView;
import com.lanvaro.p20pro.R;

public final class P20ProFragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbCustom;

  @NonNull
  public final AppCompatRadioButton rbRecomm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final IconTextView tvScan;

  /**
   * Private; bind is the only caller, and it passes views it has already confirmed are non-null.
   */
  private P20ProFragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton rbCustom, @NonNull AppCompatRadioButton rbRecomm,
      @NonNull RecyclerView recyclerView, @NonNull TwinklingRefreshLayout refreshLayout,
      @NonNull RadioGroup rgTab, @NonNull IconTextView tvScan) {
    this.rootView = rootView;
    this.rbCustom = rbCustom;
    this.rbRecomm = rbRecomm;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rgTab = rgTab;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout_ attributes were not applied, so the caller must place
    // it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to generate layout params for the root; a true attachToParent with a
    // null parent cannot reach addView without a parent to call it on.
    View root = inflater.inflate(R.layout.p20_pro_fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProFragmentProfileBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so the error can name it.
    int id;
    // id always holds the id of the current lookup, so after a break it identifies the missing
    // child for the message below.
    missingId: {
      id = R.id.rb_custom;
      AppCompatRadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rb_recomm;
      AppCompatRadioButton rbRecomm = ViewBindings.findChildViewById(rootView, id);
      if (rbRecomm == null) {
        break missingId;
      }

      // This id is spelled recyclerView in camel case, unlike the other ids here, and it must
      // match the layout exactly to be found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The result is cast to TwinklingRefreshLayout on assignment, so a view of another class
      // with this id throws ClassCastException rather than breaking out.
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      IconTextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast requires a ConstraintLayout root
      // element.
      return new P20ProFragmentProfileBinding((ConstraintLayout) rootView, rbCustom, rbRecomm,
          recyclerView, refreshLayout, rgTab, tvScan);
    }
    // Example: if rg_tab and tv_scan are both missing, the break comes at rg_tab, so only rg_tab
    // is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
