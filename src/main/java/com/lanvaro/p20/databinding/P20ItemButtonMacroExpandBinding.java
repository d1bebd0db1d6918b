/*
 * Gives direct, typed access to the thirteen id-bearing views of the p20_item_button_macro_expand
 * layout. Both inflate overloads create the tree and hand it to bind, and bind can also wrap a
 * tree created elsewhere. bind resolves the ids in a fixed sequence and stops at the first one
 * that is not found, reporting it through a NullPointerException. Otherwise it builds the binding
 * from the root cast to ConstraintLayout and the views it found. After construction nothing is
 * reassigned, and the binding only hands out the views.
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
 * Construction goes only through bind, which checks each view before the private constructor runs,
 * so the NonNull fields hold for every instance.
 */
public final class P20ItemButtonMacroExpandBinding implements ViewBinding {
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

  /**
   * Typed as TextView, so bind throws ClassCastException if the layout puts a view of another
   * class under tv_key.
   */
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

  private P20ItemButtonMacroExpandBinding(@NonNull ConstraintLayout rootView,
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
   * Shortcut for an unparented, unattached inflation; the root's layout_ attributes produce no
   * layout params until a parent is supplied.
   */
  @NonNull
  public static P20ItemButtonMacroExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P20ItemButtonMacroExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but it still gets parent so the root receives layout
    // params suited to it; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.p20_item_button_macro_expand, parent, false);
    // Reached only with attachToParent true, which requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P20ItemButtonMacroExpandBinding bind(@NonNull View rootView) {
    int id;
    // A missing id jumps past the return to the throw with id still set to that lookup, so only
    // the first missing view in this sequence is reported.
    missingId: {
      id = R.id.block_duration;
      // Returns null when no child of rootView contains this id; rootView itself is not matched.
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

      // Reached only when all thirteen lookups returned views; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new P20ItemButtonMacroExpandBinding((ConstraintLayout) rootView, blockDuration,
          blockIndex, blockInterval, imgBind, lineInterval, tvKey, tvMacroAdjust, tvMacroDel,
          tvMacroDuration, tvMacroDurationLabel, tvMacroIndex, tvMacroInterval, tvMacroIntervalLabel);
    }
    // getResourceName gives the full package:id/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
