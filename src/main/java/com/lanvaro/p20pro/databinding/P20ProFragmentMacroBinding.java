/*
 * Exposes the macro screen layout as typed references: a TwinklingRefreshLayout, a RecyclerView,
 * two switches and a title text view. Code obtains an instance either by inflating, where both
 * overloads funnel into bind, or by passing an already inflated root to bind. bind runs five id
 * lookups in a fixed order and returns only when every view was found. If any lookup gives null,
 * it throws a NullPointerException with that id's resource name, so no instance ever holds a null
 * field.
 */
package com.lanvaro.p20pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.ui.widget.P20ProSwitch;

public final class P20ProFragmentMacroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMacro;

  /**
   * The loop switch is a plain SwitchCompat, while the operation switch below uses the project's
   * P20ProSwitch class.
   */
  @NonNull
  public final SwitchCompat swLoop;

  @NonNull
  public final P20ProSwitch swOperation;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so only bind creates instances, after confirming all five views.
   */
  private P20ProFragmentMacroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TwinklingRefreshLayout refreshLayout, @NonNull RecyclerView rvMacro,
      @NonNull SwitchCompat swLoop, @NonNull P20ProSwitch swOperation,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMacro = rvMacro;
    this.swLoop = swLoop;
    this.swOperation = swOperation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20ProFragmentMacroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ProFragmentMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the view is added by the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.p20_pro_fragment_macro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ProFragmentMacroBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The refresh layout is checked first; if it and later views are all absent, the message
      // names refresh_layout.
      id = R.id.refresh_layout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_macro;
      RecyclerView rvMacro = ViewBindings.findChildViewById(rootView, id);
      if (rvMacro == null) {
        break missingId;
      }

      id = R.id.sw_loop;
      SwitchCompat swLoop = ViewBindings.findChildViewById(rootView, id);
      if (swLoop == null) {
        break missingId;
      }

      id = R.id.sw_operation;
      // The generic lookup result is cast to P20ProSwitch on assignment, so a view with this id of
      // another class throws ClassCastException instead of taking the missing-id path.
      P20ProSwitch swOperation = ViewBindings.findChildViewById(rootView, id);
      if (swOperation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // even when all five children exist.
      return new P20ProFragmentMacroBinding((ConstraintLayout) rootView, refreshLayout, rvMacro,
          swLoop, swOperation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
