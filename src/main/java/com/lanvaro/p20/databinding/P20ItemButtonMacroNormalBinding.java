/*
 * Binds the eleven id-bearing views of the p20_item_button_macro_normal layout to final, typed
 * fields. Callers get an instance from one of the inflate methods, which inflate the layout and
 * delegate to bind, or from bind directly on an existing tree. bind looks the ids up in order and
 * throws a NullPointerException naming the first one it cannot find. Only a complete set of views,
 * with the root cast to ConstraintLayout, reaches the private constructor.
 */
package com.lanvaro.p20.databinding;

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

import com.lanvaro.p20.R;

/**
 * The private constructor leaves bind as the only factory, so every instance has passed its null
 * checks.
 */
public final class P20ItemButtonMacroNormalBinding implements ViewBinding {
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
   * Copies each reference unchanged; no view is created or modified here.
   */
  private P20ItemButtonMacroNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blockDuration, @NonNull View blockIndex, @NonNull View blockInterval,
      @NonNull ImageView imgBind, @NonNull View lineInterval, @NonNull TextView tvKey,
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
    this.tvMacroDuration = tvMacroDuration;
    this.tvMacroDurationLabel = tvMacroDurationLabel;
    this.tvMacroIndex = tvMacroIndex;
    this.tvMacroInterval = tvMacroInterval;
    this.tvMacroIntervalLabel = tvMacroIntervalLabel;
  }

  /**
   * Returns the same view object that was given to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static P20ItemButtonMacroNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ItemButtonMacroNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so inflate receives false while parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.p20_item_button_macro_normal, parent, false);
    // parent must be non-null when this flag is true, because addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose children carry all eleven ids; the checks run in
   * constructor order.
   */
  @NonNull
  public static P20ItemButtonMacroNormalBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block skips the return, and id keeps the value of the failed lookup for
    // the message below.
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
      // Assigned as ImageView, so a view of another class under img_bind raises ClassCastException
      // here instead of a null result.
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

      // Every lookup has succeeded at this point, so none of these arguments is null.
      return new P20ItemButtonMacroNormalBinding((ConstraintLayout) rootView, blockDuration,
          blockIndex, blockInterval, imgBind, lineInterval, tvKey, tvMacroDuration,
          tvMacroDurationLabel, tvMacroIndex, tvMacroInterval, tvMacroIntervalLabel);
    }
    // Resolves the failing id to its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a mismatched layout fails immediately rather than producing a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
