/*
 * Wraps the p50_stub_button_settings layout in typed fields for twelve child views, among them a
 * Material TabLayout, two constraint Groups, a HitsSlider, a ThreeWaySwitch and a RecyclerView.
 * inflate builds the layout and passes its root to bind. bind checks the IDs one after another and
 * constructs the binding only when every one resolves; otherwise it throws, naming the first that
 * did not. Callers read the fields directly and place the view returned by getRoot.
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

import com.google.android.material.tabs.TabLayout;
import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.widget.HitsSlider;
import com.lanvaro.p50.ui.widget.ThreeWaySwitch;

public final class P50StubButtonSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockSeekbar;

  @NonNull
  public final Group groupButtons;

  @NonNull
  public final Group groupHits;

  @NonNull
  public final HitsSlider hitsSlider;

  @NonNull
  public final RecyclerView rvKeys;

  @NonNull
  public final ThreeWaySwitch swTurbo;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvButtonsTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHitsHint;

  @NonNull
  public final TextView tvHitsTitle;

  /**
   * Private, and bind is its only caller, so every argument has already been checked against the
   * layout.
   */
  private P50StubButtonSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blockSeekbar, @NonNull Group groupButtons, @NonNull Group groupHits,
      @NonNull HitsSlider hitsSlider, @NonNull RecyclerView rvKeys, @NonNull ThreeWaySwitch swTurbo,
      @NonNull TabLayout tab, @NonNull TextView tvButtonsTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvHitsHint, @NonNull TextView tvHitsTitle) {
    this.rootView = rootView;
    this.blockSeekbar = blockSeekbar;
    this.groupButtons = groupButtons;
    this.groupHits = groupHits;
    this.hitsSlider = hitsSlider;
    this.rvKeys = rvKeys;
    this.swTurbo = swTurbo;
    this.tab = tab;
    this.tvButtonsTitle = tvButtonsTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHitsHint = tvHitsHint;
    this.tvHitsTitle = tvHitsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50StubButtonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50StubButtonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment happens in the next
    // step, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.p50_stub_button_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50StubButtonSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the code after the labelled block can report which
    // view was missing.
    int id;
    missingId: {
      id = R.id.block_seekbar;
      // block_seekbar is bound as a plain View, so any view class under that ID is accepted. Typed
      // lookups such as hits_slider throw ClassCastException if the view found has another class.
      View blockSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (blockSeekbar == null) {
        break missingId;
      }

      id = R.id.group_buttons;
      Group groupButtons = ViewBindings.findChildViewById(rootView, id);
      if (groupButtons == null) {
        break missingId;
      }

      id = R.id.group_hits;
      Group groupHits = ViewBindings.findChildViewById(rootView, id);
      if (groupHits == null) {
        break missingId;
      }

      id = R.id.hits_slider;
      HitsSlider hitsSlider = ViewBindings.findChildViewById(rootView, id);
      if (hitsSlider == null) {
        break missingId;
      }

      id = R.id.rv_keys;
      RecyclerView rvKeys = ViewBindings.findChildViewById(rootView, id);
      if (rvKeys == null) {
        break missingId;
      }

      id = R.id.sw_turbo;
      ThreeWaySwitch swTurbo = ViewBindings.findChildViewById(rootView, id);
      if (swTurbo == null) {
        break missingId;
      }

      // The TabLayout is checked after the six IDs before it, so its absence is reported only when
      // those are all present.
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_buttons_title;
      TextView tvButtonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonsTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hits_hint;
      TextView tvHitsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHitsHint == null) {
        break missingId;
      }

      id = R.id.tv_hits_title;
      TextView tvHitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHitsTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's outermost view is a ConstraintLayout.
      return new P50StubButtonSettingsBinding((ConstraintLayout) rootView, blockSeekbar, groupButtons,
          groupHits, hitsSlider, rvKeys, swTurbo, tab, tvButtonsTitle, tvCancel, tvConfirm,
          tvHitsHint, tvHitsTitle);
    }
    // Example: if tv_cancel is found but tv_confirm is not, id is R.id.tv_confirm, so the message
    // ends with id/tv_confirm, and tv_hits_hint and tv_hits_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
