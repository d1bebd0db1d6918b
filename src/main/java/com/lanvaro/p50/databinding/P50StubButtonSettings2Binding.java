/*
 * Binds the views of the p50_stub_button_settings2 layout to typed fields. inflate creates the
 * layout and hands the root to bind, which finds eight child views by ID and builds the binding
 * only when all of them exist. Among them are a constraint Group, two P50ThreeSwitch views and a
 * P50TurboSlider, each held as its own class so callers need no casts.
 */
package com.lanvaro.p50.databinding;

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

import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.widget.P50ThreeSwitch;
import com.lanvaro.p50.ui.widget.P50TurboSlider;

public final class P50StubButtonSettings2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupTurbo;

  @NonNull
  public final RecyclerView rvButton;

  @NonNull
  public final P50TurboSlider sliderTurbo;

  @NonNull
  public final P50ThreeSwitch switchTab;

  @NonNull
  public final P50ThreeSwitch switchTurbo;

  @NonNull
  public final TextView tvHitsHint;

  @NonNull
  public final TextView tvSettingsTitle;

  @NonNull
  public final View vDivide;

  private P50StubButtonSettings2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupTurbo, @NonNull RecyclerView rvButton,
      @NonNull P50TurboSlider sliderTurbo, @NonNull P50ThreeSwitch switchTab,
      @NonNull P50ThreeSwitch switchTurbo, @NonNull TextView tvHitsHint,
      @NonNull TextView tvSettingsTitle, @NonNull View vDivide) {
    this.rootView = rootView;
    this.groupTurbo = groupTurbo;
    this.rvButton = rvButton;
    this.sliderTurbo = sliderTurbo;
    this.switchTab = switchTab;
    this.switchTurbo = switchTurbo;
    this.tvHitsHint = tvHitsHint;
    this.tvSettingsTitle = tvSettingsTitle;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50StubButtonSettings2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the returned root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50StubButtonSettings2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and is added afterwards only if attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.p50_stub_button_settings2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50StubButtonSettings2Binding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so on a break id names the first view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.group_turbo;
      // group_turbo is checked first. A Group is itself a view in the tree, so it is looked up
      // like any other child.
      Group groupTurbo = ViewBindings.findChildViewById(rootView, id);
      if (groupTurbo == null) {
        break missingId;
      }

      id = R.id.rv_button;
      RecyclerView rvButton = ViewBindings.findChildViewById(rootView, id);
      if (rvButton == null) {
        break missingId;
      }

      id = R.id.slider_turbo;
      P50TurboSlider sliderTurbo = ViewBindings.findChildViewById(rootView, id);
      if (sliderTurbo == null) {
        break missingId;
      }

      id = R.id.switch_tab;
      P50ThreeSwitch switchTab = ViewBindings.findChildViewById(rootView, id);
      if (switchTab == null) {
        break missingId;
      }

      id = R.id.switch_turbo;
      P50ThreeSwitch switchTurbo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.v_divide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast to ConstraintLayout throws
      // ClassCastException if the layout's root is of another type.
      return new P50StubButtonSettings2Binding((ConstraintLayout) rootView, groupTurbo, rvButton,
          sliderTurbo, switchTab, switchTurbo, tvHitsHint, tvSettingsTitle, vDivide);
    }
    // Example: with group_turbo and rv_button present but slider_turbo absent, id is
    // R.id.slider_turbo and the NullPointerException message ends with id/slider_turbo. switch_tab
    // and the views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
