/*
 * Holds typed references to the views of the p20_pro_fragment_profile_pink layout, whose root is a
 * ConstraintLayout. Callers either use inflate, which builds the layout and then passes its root
 * to bind, or call bind on a view already inflated from that layout. bind looks up six children by
 * ID and creates an instance only when all of them are found, so every public field is non-null
 * once an object exists.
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

public final class P20ProFragmentProfilePinkBinding implements ViewBinding {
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

  private P20ProFragmentProfilePinkBinding(@NonNull ConstraintLayout rootView,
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
  public static P20ProFragmentProfilePinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProFragmentProfilePinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view, so it returns the layout's own
    // root rather than parent, while parent still supplies layout parameters; the next lines
    // attach it by hand.
    View root = inflater.inflate(R.layout.p20_pro_fragment_profile_pink, parent, false);
    // attachToParent true needs a non-null parent or addView throws; the one-argument overload
    // always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProFragmentProfilePinkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that view's
    // ID, so only the first absent view is reported; if rb_custom is found but rb_recomm is not,
    // the message names rb_recomm.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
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

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new P20ProFragmentProfilePinkBinding((ConstraintLayout) rootView, rbCustom, rbRecomm,
          recyclerView, refreshLayout, rgTab, tvScan);
    }
    // getResourceName turns the int ID into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
