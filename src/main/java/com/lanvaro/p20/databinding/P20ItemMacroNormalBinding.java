/*
 * Holds typed references to the thirteen child views of the p20_item_macro_normal layout,
 * alongside its ConstraintLayout root. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks up every child by ID in a fixed order. The private constructor only stores what bind
 * found, so each instance holds non-null references to every view. A layout that lacks any of
 * those IDs makes bind throw instead of returning a partial binding.
 */
package com.lanvaro.p20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p20.R;

public final class P20ItemMacroNormalBinding implements ViewBinding {
  /**
   * Kept private. Callers reach the root through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four block fields and lineInterval are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View blockContent;

  @NonNull
  public final View blockDuration;

  @NonNull
  public final View blockInterval;

  @NonNull
  public final View blockKey;

  @NonNull
  public final Space bottomSpace;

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
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The constructor itself does no checking.
   */
  private P20ItemMacroNormalBinding(@NonNull ConstraintLayout rootView, @NonNull View blockContent,
      @NonNull View blockDuration, @NonNull View blockInterval, @NonNull View blockKey,
      @NonNull Space bottomSpace, @NonNull ImageView imgBind, @NonNull View lineInterval,
      @NonNull TextView tvKey, @NonNull TextView tvMacroDuration,
      @NonNull TextView tvMacroDurationLabel, @NonNull TextView tvMacroIndex,
      @NonNull TextView tvMacroInterval, @NonNull TextView tvMacroIntervalLabel) {
    this.rootView = rootView;
    this.blockContent = blockContent;
    this.blockDuration = blockDuration;
    this.blockInterval = blockInterval;
    this.blockKey = blockKey;
    this.bottomSpace = bottomSpace;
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
    // Returns the same object that bind received and cast, that is, the view that was inflated or
    // passed in.
    return rootView;
  }

  @NonNull
  public static P20ItemMacroNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ItemMacroNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the parent only supplies layout params
    // here. Attaching through the inflater would make it return the parent rather than the
    // layout's root, and bind needs that root.
    View root = inflater.inflate(R.layout.p20_item_macro_normal, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    // Delegating to bind means an inflated layout missing a required ID fails the same way as a
    // view bound directly.
    return bind(root);
  }

  @NonNull
  public static P20ItemMacroNormalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each step stores the ID in id before the lookup. When a break leaves the block, id therefore
    // still names the view that was not found.
    missingId: {
      id = R.id.block_content;
      View blockContent = ViewBindings.findChildViewById(rootView, id);
      if (blockContent == null) {
        break missingId;
      }

      id = R.id.block_duration;
      View blockDuration = ViewBindings.findChildViewById(rootView, id);
      if (blockDuration == null) {
        break missingId;
      }

      id = R.id.block_interval;
      View blockInterval = ViewBindings.findChildViewById(rootView, id);
      if (blockInterval == null) {
        break missingId;
      }

      id = R.id.block_key;
      View blockKey = ViewBindings.findChildViewById(rootView, id);
      if (blockKey == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.img_bind;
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

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new P20ItemMacroNormalBinding((ConstraintLayout) rootView, blockContent, blockDuration,
          blockInterval, blockKey, bottomSpace, imgBind, lineInterval, tvKey, tvMacroDuration,
          tvMacroDurationLabel, tvMacroIndex, tvMacroInterval, tvMacroIntervalLabel);
    }
    // Example: if every lookup up to tv_key succeeds and tv_key returns null, the break leaves id
    // set to R.id.tv_key, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
