/*
 * Binds one layout resource to twelve required children, among them a ConstraintLayout Group,
 * several plain View blocks and a mix of TextView and AppCompatTextView labels. inflate builds the
 * tree from the resource and hands the root to bind. bind searches for each id in turn, constructs
 * the binding once all are found, and otherwise throws with the resource name of the missing id.
 * Callers read the public final fields directly, so no lookup repeats after bind.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;

public final class P50sItemRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockDuration;

  @NonNull
  public final View blockIndex;

  @NonNull
  public final View blockInterval;

  /**
   * A Group is a ConstraintLayout helper, not a container: its visibility applies to the views it
   * references, which stay siblings in the root.
   */
  @NonNull
  public final Group groupInterval;

  @NonNull
  public final ImageView imgBind;

  @NonNull
  public final View lineInterval;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final AppCompatTextView tvMacroDuration;

  @NonNull
  public final AppCompatTextView tvMacroDurationLabel;

  @NonNull
  public final TextView tvMacroIndex;

  @NonNull
  public final TextView tvMacroInterval;

  @NonNull
  public final AppCompatTextView tvMacroIntervalLabel;

  /**
   * Twelve positional arguments, several of the same type; the order here must match the call in
   * bind, since a swap between two TextView or View arguments still compiles.
   */
  private P50sItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View blockDuration,
      @NonNull View blockIndex, @NonNull View blockInterval, @NonNull Group groupInterval,
      @NonNull ImageView imgBind, @NonNull View lineInterval, @NonNull TextView tvKey,
      @NonNull AppCompatTextView tvMacroDuration,
      @NonNull AppCompatTextView tvMacroDurationLabel, @NonNull TextView tvMacroIndex,
      @NonNull TextView tvMacroInterval, @NonNull AppCompatTextView tvMacroIntervalLabel) {
    this.rootView = rootView;
    this.blockDuration = blockDuration;
    this.blockIndex = blockIndex;
    this.blockInterval = blockInterval;
    this.groupInterval = groupInterval;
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

  @NonNull
  public static P50sItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout's root element are dropped; the
    // three-argument overload with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50sItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching is done below so
    // that bind receives that root and not parent.
    View root = inflater.inflate(R.layout.p50s_item_record, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50sItemRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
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

      id = R.id.group_interval;
      // Found by id like any other child, because a Group is itself a View placed in the tree.
      Group groupInterval = ViewBindings.findChildViewById(rootView, id);
      if (groupInterval == null) {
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
      // If the view under this id is not a TextView, the cast at this assignment throws
      // ClassCastException; only a null result takes the missing-view path.
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_macro_duration;
      AppCompatTextView tvMacroDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMacroDuration == null) {
        break missingId;
      }

      id = R.id.tv_macro_duration_label;
      AppCompatTextView tvMacroDurationLabel = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView tvMacroIntervalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMacroIntervalLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast is only tried after every child lookup
      // succeeded.
      return new P50sItemRecordBinding((ConstraintLayout) rootView, blockDuration, blockIndex,
          blockInterval, groupInterval, imgBind, lineInterval, tvKey, tvMacroDuration,
          tvMacroDurationLabel, tvMacroIndex, tvMacroInterval, tvMacroIntervalLabel);
    }
    // Only the first missing id in field order is named, for example "Missing required view with
    // ID: com.lanvaro.p50:id/tv_key".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
