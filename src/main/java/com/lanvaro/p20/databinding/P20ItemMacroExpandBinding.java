/*
 * Exposes the fifteen id-bearing views of the p20_item_macro_expand layout as final, typed fields.
 * Either inflate overload inflates that layout and passes the root to bind, and bind may also be
 * called on a tree built elsewhere. bind resolves every id in a fixed order, and a single missing
 * id stops it with a NullPointerException carrying that id's resource name. When all are present,
 * the root is cast to ConstraintLayout and the private constructor stores the views. Nothing in
 * the binding changes afterwards.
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

/**
 * Only bind creates instances, so each field is guaranteed non-null once a binding exists.
 */
public final class P20ItemMacroExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockContent;

  @NonNull
  public final View blockDuration;

  @NonNull
  public final View blockInterval;

  @NonNull
  public final View blockKey;

  /**
   * Declared as android.widget.Space, so the view under bottom_space must be that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final Space bottomSpace;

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
   * Parameter order matches the lookup order in bind and the field order, which is alphabetical by
   * field name.
   */
  private P20ItemMacroExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blockContent, @NonNull View blockDuration, @NonNull View blockInterval,
      @NonNull View blockKey, @NonNull Space bottomSpace, @NonNull ImageView imgBind,
      @NonNull View lineInterval, @NonNull TextView tvKey, @NonNull TextView tvMacroAdjust,
      @NonNull TextView tvMacroDel, @NonNull TextView tvMacroDuration,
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
    this.tvMacroAdjust = tvMacroAdjust;
    this.tvMacroDel = tvMacroDel;
    this.tvMacroDuration = tvMacroDuration;
    this.tvMacroDurationLabel = tvMacroDurationLabel;
    this.tvMacroIndex = tvMacroIndex;
    this.tvMacroInterval = tvMacroInterval;
    this.tvMacroIntervalLabel = tvMacroIntervalLabel;
  }

  /**
   * Gives back the view passed to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes are not applied and the result is left
   * detached.
   */
  @NonNull
  public static P20ItemMacroExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ItemMacroExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater only uses parent for layout params; adding to parent
    // happens separately, below.
    View root = inflater.inflate(R.layout.p20_item_macro_expand, parent, false);
    // Needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree can be bound if its root is a ConstraintLayout and its children hold all fifteen
   * ids.
   */
  @NonNull
  public static P20ItemMacroExpandBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw, and id names the first absent view. If block_key and
    // tv_key were both missing, block_key would be reported, because it is looked up first.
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
      // findChildViewById checks the children of rootView and yields null when none carries
      // bottom_space.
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

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is another layout class.
      return new P20ItemMacroExpandBinding((ConstraintLayout) rootView, blockContent, blockDuration,
          blockInterval, blockKey, bottomSpace, imgBind, lineInterval, tvKey, tvMacroAdjust,
          tvMacroDel, tvMacroDuration, tvMacroDurationLabel, tvMacroIndex, tvMacroInterval,
          tvMacroIntervalLabel);
    }
    // The failed id is turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carries the failure, so no partly bound instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
