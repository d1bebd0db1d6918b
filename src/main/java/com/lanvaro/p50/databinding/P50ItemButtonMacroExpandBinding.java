/*
 * Holds typed references to the views of the p50_item_button_macro_expand layout: a
 * ConstraintLayout root plus thirteen required child views. Both inflate methods end in bind, and
 * callers that already have an inflated root can call bind directly. bind looks up every child by
 * id and then builds the object through the private constructor, so every instance has all fields
 * set. Once built, the object holds only final fields, and getRoot returns the view a container
 * should show.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;

public final class P50ItemButtonMacroExpandBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockDuration;

  @NonNull
  public final View blockIndex;

  @NonNull
  public final View blockInterval;

  @NonNull
  public final ImageView imgBind;

  @NonNull
  public final View lineInterval;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvMacroAdjust;

  @NonNull
  public final TextView tvMacroDel;

  @NonNull
  public final TextView tvMacroDuration;

  @NonNull
  public final TextView tvMacroDurationLabel;

  @NonNull
  public final TextView tvMacroIndex;

  @NonNull
  public final TextView tvMacroInterval;

  @NonNull
  public final TextView tvMacroIntervalLabel;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private P50ItemButtonMacroExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blockDuration, @NonNull View blockIndex, @NonNull View blockInterval,
      @NonNull ImageView imgBind, @NonNull View lineInterval, @NonNull TextView tvKey,
      @NonNull TextView tvMacroAdjust, @NonNull TextView tvMacroDel,
      @NonNull TextView tvMacroDuration, @NonNull TextView tvMacroDurationLabel,
      @NonNull TextView tvMacroIndex, @NonNull TextView tvMacroInterval,
      @NonNull TextView tvMacroIntervalLabel) {
    this.rootView = rootView;
    this.blockDuration = blockDuration;
    this.blockIndex = blockIndex;
    this.blockInterval = blockInterval;
    this.imgBind = imgBind;
    this.lineInterval = lineInterval;
    this.tvKey = tvKey;
    this.tvMacroAdjust = tvMacroAdjust;
    this.tvMacroDel = tvMacroDel;
    this.tvMacroDuration = tvMacroDuration;
    this.tvMacroDurationLabel = tvMacroDurationLabel;
    this.tvMacroIndex = tvMacroIndex;
    this.tvMacroInterval = tvMacroInterval;
    this.tvMacroIntervalLabel = tvMacroIntervalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static P50ItemButtonMacroExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50ItemButtonMacroExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach true it would return the parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.p50_item_button_macro_expand, parent, false);
    // With attachToParent true, parent must be non-null for addView to be reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first one that is not found. The final
   * cast throws ClassCastException if the layout's root is not a ConstraintLayout.
   */
  @NonNull
  public static P50ItemButtonMacroExpandBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each break skips the return and leaves id set to the failed lookup, so only the first
    // missing child is reported.
    missingId: {
      id = R.id.block_duration;
      View blockDuration = ViewBindings.findChildViewById(rootView, id);
      if (blockDuration == null) {
        break missingId;
      }

      id = R.id.block_index;
      View blockIndex = ViewBindings.findChildViewById(rootView, id);
      if (blockIndex == null) {
        break missingId;
      }

      id = R.id.block_interval;
      View blockInterval = ViewBindings.findChildViewById(rootView, id);
      if (blockInterval == null) {
        break missingId;
      }

      id = R.id.img_bind;
      // findChildViewById returns the declared type, so a view with this id that is not an
      // ImageView fails here with ClassCastException.
      ImageView imgBind = ViewBindings.findChildViewById(rootView, id);
      if (imgBind == null) {
        break missingId;
      }

      id = R.id.line_interval;
      View lineInterval = ViewBindings.findChildViewById(rootView, id);
      if (lineInterval == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_macro_adjust;
      TextView tvMacroAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvMacroAdjust == null) {
        break missingId;
      }

      id = R.id.tv_macro_del;
      TextView tvMacroDel = ViewBindings.findChildViewById(rootView, id);
      if (tvMacroDel == null) {
        break missingId;
      }

      id = R.id.tv_macro_duration;
      TextView tvMacroDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMacroDuration == null) {
        break missingId;
      }

      id = R.id.tv_macro_duration_label;
      TextView tvMacroDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMacroDurationLabel == null) {
        break missingId;
      }

      id = R.id.tv_macro_index;
      TextView tvMacroIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvMacroIndex == null) {
        break missingId;
      }

      id = R.id.tv_macro_interval;
      TextView tvMacroInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvMacroInterval == null) {
        break missingId;
      }

      id = R.id.tv_macro_interval_label;
      TextView tvMacroIntervalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMacroIntervalLabel == null) {
        break missingId;
      }

      return new P50ItemButtonMacroExpandBinding((ConstraintLayout) rootView, blockDuration,
          blockIndex, blockInterval, imgBind, lineInterval, tvKey, tvMacroAdjust, tvMacroDel,
          tvMacroDuration, tvMacroDurationLabel, tvMacroIndex, tvMacroInterval,
          tvMacroIntervalLabel);
    }
    // Example: if every lookup before tv_key succeeds and tv_key is absent, id equals R.id.tv_key
    // and the message carries that resource's full name, ending in id/tv_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
