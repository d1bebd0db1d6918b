/*
 * Binds the p50_item_button_macro layout to typed references for its thirteen required children.
 * inflate builds the tree from the layout and passes the root to bind, and bind can also take a
 * tree inflated elsewhere. bind looks up the children by id in a fixed order and stops at the
 * first missing one, so a binding exists only when all thirteen are present. All fields are final
 * and non-null once the private constructor has run.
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

public final class P50ItemButtonMacroBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as the ConstraintLayout that bind cast it to.
   */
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

  @NonNull
  public final ImageView imgBind;

  @NonNull
  public final ImageView imgKey;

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
   * Only bind calls this, after confirming each of the thirteen views is non-null.
   */
  private P50ItemButtonMacroBinding(@NonNull ConstraintLayout rootView, @NonNull View blockContent,
      @NonNull View blockDuration, @NonNull View blockInterval, @NonNull View blockKey,
      @NonNull ImageView imgBind, @NonNull ImageView imgKey, @NonNull View lineInterval,
      @NonNull TextView tvKey, @NonNull TextView tvMacroDuration,
      @NonNull TextView tvMacroDurationLabel, @NonNull TextView tvMacroIndex,
      @NonNull TextView tvMacroInterval, @NonNull TextView tvMacroIntervalLabel) {
    this.rootView = rootView;
    this.blockContent = blockContent;
    this.blockDuration = blockDuration;
    this.blockInterval = blockInterval;
    this.blockKey = blockKey;
    this.imgBind = imgBind;
    this.imgKey = imgKey;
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
  public static P50ItemButtonMacroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, so whoever
    // adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50ItemButtonMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only to derive the root's layout params. Passing false
    // keeps the returned view as the layout root instead of parent.
    View root = inflater.inflate(R.layout.p50_item_button_macro, parent, false);
    // Called with attachToParent false, the root stays detached but already carries params built
    // from parent, ready for another container to add it.
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50ItemButtonMacroBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Because id is set before each lookup, its value after a break identifies the missing child.
    // For example, if block_interval is absent, id is R.id.block_interval, and the ten lookups
    // from block_key onward are skipped.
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

      id = R.id.img_bind;
      // The class is checked only by this assignment, so a view with this id that is not an
      // ImageView throws ClassCastException instead of the missing-view exception.
      ImageView imgBind = ViewBindings.findChildViewById(rootView, id);
      if (imgBind == null) {
        break missingId;
      }

      id = R.id.img_key;
      ImageView imgKey = ViewBindings.findChildViewById(rootView, id);
      if (imgKey == null) {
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

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new P50ItemButtonMacroBinding((ConstraintLayout) rootView, blockContent, blockDuration,
          blockInterval, blockKey, imgBind, imgKey, lineInterval, tvKey, tvMacroDuration,
          tvMacroDurationLabel, tvMacroIndex, tvMacroInterval, tvMacroIntervalLabel);
    }
    // getResourceName maps the failing id to a package:type/name string, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout mismatch as a NullPointerException whose message names the first child not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
