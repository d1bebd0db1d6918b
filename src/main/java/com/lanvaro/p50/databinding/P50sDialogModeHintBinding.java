/*
 * Binds the p50s_dialog_mode_hint layout: two dot views, two AppCompatTextView labels, a help icon
 * and a title view, each found by ID under a ConstraintLayout root. inflate creates the layout and
 * calls bind, which builds the binding only if all six views exist.
 */
package com.lanvaro.p50.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;

public final class P50sDialogModeHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dotPc;

  @NonNull
  public final View dotSwitch;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final AppCompatTextView tvPc;

  @NonNull
  public final AppCompatTextView tvSwitch;

  @NonNull
  public final View vTitle;

  private P50sDialogModeHintBinding(@NonNull ConstraintLayout rootView, @NonNull View dotPc,
      @NonNull View dotSwitch, @NonNull AppCompatImageView imgHelp, @NonNull AppCompatTextView tvPc,
      @NonNull AppCompatTextView tvSwitch, @NonNull View vTitle) {
    this.rootView = rootView;
    this.dotPc = dotPc;
    this.dotSwitch = dotSwitch;
    this.imgHelp = imgHelp;
    this.tvPc = tvPc;
    this.tvSwitch = tvSwitch;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50sDialogModeHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50sDialogModeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView runs only when attachToParent is true, and it then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.p50s_dialog_mode_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50sDialogModeHintBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labelled block knows which ID failed.
    int id;
    missingId: {
      id = R.id.dot_pc;
      // dot_pc, dot_switch and v_title are bound as plain Views, so any view class under those IDs
      // is accepted.
      View dotPc = ViewBindings.findChildViewById(rootView, id);
      if (dotPc == null) {
        break missingId;
      }

      id = R.id.dot_switch;
      View dotSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dotSwitch == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.tv_pc;
      AppCompatTextView tvPc = ViewBindings.findChildViewById(rootView, id);
      if (tvPc == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      AppCompatTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new P50sDialogModeHintBinding((ConstraintLayout) rootView, dotPc, dotSwitch, imgHelp,
          tvPc, tvSwitch, vTitle);
    }
    // Example: with dot_pc present and dot_switch missing, id is R.id.dot_switch and the message
    // ends with id/dot_switch; img_help and the IDs after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
