/*
 * Binds the p20_stub_button_settings layout, a ConstraintLayout root that also serves as
 * containerSettings, to eleven other views: two constraint Groups, a RecyclerView, two custom
 * sliders, two P20ThreeSwitch instances, three TextViews and a divider. The inflate methods
 * inflate the layout, attach it on request and pass it to bind. bind casts the root first, then
 * looks up the remaining views by ID in a fixed order. A missing ID yields a NullPointerException
 * naming the first gap, and a successful call yields a binding with every reference non-null.
 */
package com.lanvaro.p20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20.R;
import com.lanvaro.p20.ui.widget.P20ScopeSlider;
import com.lanvaro.p20.ui.widget.P20ThreeSwitch;
import com.lanvaro.p20.ui.widget.P20TurboSlider;

public final class P20StubButtonSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under this name as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout containerSettings;

  /**
   * Group views are looked up like any other child, so a layout missing group_hits fails bind just
   * as a missing visible view would.
   */
  @NonNull
  public final Group groupHits;

  @NonNull
  public final Group groupScope;

  @NonNull
  public final RecyclerView rvButton;

  @NonNull
  public final P20ScopeSlider sliderTrigger;

  @NonNull
  public final P20TurboSlider sliderTurbo;

  /**
   * switchTab and switchTurbo share the P20ThreeSwitch type and differ only by the ID they were
   * found under.
   */
  @NonNull
  public final P20ThreeSwitch switchTab;

  @NonNull
  public final P20ThreeSwitch switchTurbo;

  @NonNull
  public final TextView tvHitsHint;

  @NonNull
  public final TextView tvSettingsTitle;

  @NonNull
  public final TextView tvTriggerScope;

  @NonNull
  public final View vDivide;

  /**
   * Private. bind is the only caller, and it supplies the cast root twice, as rootView and as
   * containerSettings.
   */
  private P20StubButtonSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerSettings, @NonNull Group groupHits,
      @NonNull Group groupScope, @NonNull RecyclerView rvButton, @NonNull P20ScopeSlider sliderTrigger,
      @NonNull P20TurboSlider sliderTurbo, @NonNull P20ThreeSwitch switchTab,
      @NonNull P20ThreeSwitch switchTurbo, @NonNull TextView tvHitsHint,
      @NonNull TextView tvSettingsTitle, @NonNull TextView tvTriggerScope, @NonNull View vDivide) {
    this.rootView = rootView;
    this.containerSettings = containerSettings;
    this.groupHits = groupHits;
    this.groupScope = groupScope;
    this.rvButton = rvButton;
    this.sliderTrigger = sliderTrigger;
    this.sliderTurbo = sliderTurbo;
    this.switchTab = switchTab;
    this.switchTurbo = switchTurbo;
    this.tvHitsHint = tvHitsHint;
    this.tvSettingsTitle = tvSettingsTitle;
    this.tvTriggerScope = tvTriggerScope;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P20StubButtonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unattached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20StubButtonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root rather than the parent;
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.p20_stub_button_settings, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20StubButtonSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup. The cast needs no ID, so id is first assigned below.
      ConstraintLayout containerSettings = (ConstraintLayout) rootView;

      id = R.id.group_hits;
      Group groupHits = ViewBindings.findChildViewById(rootView, id);
      if (groupHits == null) {
        break missingId;
      }

      id = R.id.group_scope;
      Group groupScope = ViewBindings.findChildViewById(rootView, id);
      if (groupScope == null) {
        break missingId;
      }

      id = R.id.rv_button;
      RecyclerView rvButton = ViewBindings.findChildViewById(rootView, id);
      if (rvButton == null) {
        break missingId;
      }

      // The two sliders are custom types. The element found under each ID must be the declared
      // class or a subclass; otherwise the assignment throws ClassCastException rather than
      // reaching the null check.
      id = R.id.slider_trigger;
      P20ScopeSlider sliderTrigger = ViewBindings.findChildViewById(rootView, id);
      if (sliderTrigger == null) {
        break missingId;
      }

      id = R.id.slider_turbo;
      P20TurboSlider sliderTurbo = ViewBindings.findChildViewById(rootView, id);
      if (sliderTurbo == null) {
        break missingId;
      }

      id = R.id.switch_tab;
      P20ThreeSwitch switchTab = ViewBindings.findChildViewById(rootView, id);
      if (switchTab == null) {
        break missingId;
      }

      id = R.id.switch_turbo;
      P20ThreeSwitch switchTurbo = ViewBindings.findChildViewById(rootView, id);
      if (switchTurbo == null) {
        break missingId;
      }

      id = R.id.tv_hits_hint;
      TextView tvHitsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHitsHint == null) {
        break missingId;
      }

      id = R.id.tv_settings_title;
      TextView tvSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tv_trigger_scope;
      TextView tvTriggerScope = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerScope == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, every view has been found and the constructor
      // call below receives no null.
      id = R.id.v_divide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      return new P20StubButtonSettingsBinding((ConstraintLayout) rootView, containerSettings,
          groupHits, groupScope, rvButton, sliderTrigger, sliderTurbo, switchTab, switchTurbo,
          tvHitsHint, tvSettingsTitle, tvTriggerScope, vDivide);
    }
    // Example: if group_hits and group_scope are present but rv_button is not, id still holds
    // R.id.rv_button, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
