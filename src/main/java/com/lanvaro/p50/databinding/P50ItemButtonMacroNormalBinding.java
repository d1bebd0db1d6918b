/*
 * Holds typed references to the views of the p50_item_button_macro_normal layout: a
 * ConstraintLayout root and eleven required children. These are the same children the expand
 * binding in this package has, without tvMacroAdjust and tvMacroDel. Either inflate method
 * inflates the layout and passes its root to bind. bind resolves each child by id, fails on the
 * first one not found, and only then calls the private constructor, so a built instance never has
 * a null field.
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

public final class P50ItemButtonMacroNormalBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; the cast in bind requires it to be a ConstraintLayout.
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
   * Only bind calls this, after every lookup has succeeded.
   */
  private P50ItemButtonMacroNormalBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root carries no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static P50ItemButtonMacroNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50ItemButtonMacroNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the returned view is the layout root
    // and not the parent; the parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.p50_item_button_macro_normal, parent, false);
    // A true flag requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed, so when several children are absent, the error names the
   * earliest one.
   */
  @NonNull
  public static P50ItemButtonMacroNormalBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Breaking out of this block bypasses the return and falls through to the error, with id still
    // holding the lookup that failed.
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
      // A view found with this id must be an ImageView; any other type throws ClassCastException
      // at this assignment.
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

      return new P50ItemButtonMacroNormalBinding((ConstraintLayout) rootView, blockDuration,
          blockIndex, blockInterval, imgBind, lineInterval, tvKey, tvMacroDuration,
          tvMacroDurationLabel, tvMacroIndex, tvMacroInterval, tvMacroIntervalLabel);
    }
    // getResourceName turns the numeric id into the full resource name used in the message; for a
    // missing tv_macro_index it ends in id/tv_macro_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
