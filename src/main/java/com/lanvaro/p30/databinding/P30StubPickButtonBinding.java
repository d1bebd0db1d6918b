/*
 * Binds the views of the p30_stub_pick_button layout: a ConstraintLayout root holding three radio
 * buttons, a radio group and a RecyclerView. Callers either use an inflate overload, which ends in
 * bind, or pass an already inflated root to bind directly. bind looks up each child by ID. It then
 * either returns a binding whose public fields point at those views or throws, naming the first ID
 * it could not find.
 */
package com.lanvaro.p30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p30.R;

public final class P30StubPickButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because the layout's root is itself this
   * ConstraintLayout; bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout pickButtonLayout;

  @NonNull
  public final RadioButton rbBaseButton;

  @NonNull
  public final RadioButton rbExtraButton;

  @NonNull
  public final RadioButton rbGroupButton;

  @NonNull
  public final RadioGroup rgButtonGroup;

  @NonNull
  public final RecyclerView rvButtons;

  private P30StubPickButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pickButtonLayout, @NonNull RadioButton rbBaseButton,
      @NonNull RadioButton rbExtraButton, @NonNull RadioButton rbGroupButton,
      @NonNull RadioGroup rgButtonGroup, @NonNull RecyclerView rvButtons) {
    this.rootView = rootView;
    this.pickButtonLayout = pickButtonLayout;
    this.rbBaseButton = rbBaseButton;
    this.rbExtraButton = rbExtraButton;
    this.rbGroupButton = rbGroupButton;
    this.rgButtonGroup = rgButtonGroup;
    this.rvButtons = rvButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P30StubPickButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no LayoutParams, and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P30StubPickButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it. Attaching happens
    // separately below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.p30_stub_pick_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P30StubPickButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the missing
    // view. Lookups run in field order, so when several views are absent only the first is
    // reported.
    missingId: {
      // This is an unchecked cast: a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout pickButtonLayout = (ConstraintLayout) rootView;

      id = R.id.rb_base_button;
      RadioButton rbBaseButton = ViewBindings.findChildViewById(rootView, id);
      if (rbBaseButton == null) {
        break missingId;
      }

      id = R.id.rb_extra_button;
      RadioButton rbExtraButton = ViewBindings.findChildViewById(rootView, id);
      if (rbExtraButton == null) {
        break missingId;
      }

      id = R.id.rb_group_button;
      RadioButton rbGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (rbGroupButton == null) {
        break missingId;
      }

      id = R.id.rg_button_group;
      RadioGroup rgButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgButtonGroup == null) {
        break missingId;
      }

      id = R.id.rv_buttons;
      RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvButtons == null) {
        break missingId;
      }

      return new P30StubPickButtonBinding((ConstraintLayout) rootView, pickButtonLayout,
          rbBaseButton, rbExtraButton, rbGroupButton, rgButtonGroup, rvButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
