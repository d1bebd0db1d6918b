/*
 * Binds the p50_activity_gyro layout to ten typed view fields plus its ConstraintLayout root. Both
 * inflate() overloads end in bind(), which looks up each view by ID and builds the binding through
 * the private constructor only when all of them are found. The first missing ID ends the search
 * and is reported by name in the thrown exception, so callers either get every field non-null or
 * no binding at all.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.p50.R;

public final class P50ActivityGyroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockLoading;

  @NonNull
  public final View blockTitle;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ImageView imgGamepad;

  @NonNull
  public final ImageView imgTable;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final View vBottom;

  /**
   * Private so that instances come only from bind(), which has already checked every argument for
   * null.
   */
  private P50ActivityGyroBinding(@NonNull ConstraintLayout rootView, @NonNull View blockLoading,
      @NonNull View blockTitle, @NonNull Group groupLoading, @NonNull ImageView imgGamepad,
      @NonNull ImageView imgTable, @NonNull ContentLoadingProgressBar progress,
      @NonNull AppCompatTextView tvBack, @NonNull TextView tvHint, @NonNull TextView tvStart,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.blockLoading = blockLoading;
    this.blockTitle = blockTitle;
    this.groupLoading = groupLoading;
    this.imgGamepad = imgGamepad;
    this.imgTable = imgTable;
    this.progress = progress;
    this.tvBack = tvBack;
    this.tvHint = tvHint;
    this.tvStart = tvStart;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50ActivityGyroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to build params from, so it
    // comes back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50ActivityGyroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p50_activity_gyro, parent, false);
    // Only this branch touches parent, so parent may be null when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50ActivityGyroBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID that was not
    // found, which skips the return and reaches the error path below. Lookups run in name order,
    // so if img_table and tv_hint were both absent, the message would name img_table.
    missingId: {
      id = R.id.block_loading;
      View blockLoading = ViewBindings.findChildViewById(rootView, id);
      if (blockLoading == null) {
        break missingId;
      }

      id = R.id.block_title;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.img_gamepad;
      ImageView imgGamepad = ViewBindings.findChildViewById(rootView, id);
      if (imgGamepad == null) {
        break missingId;
      }

      id = R.id.img_table;
      ImageView imgTable = ViewBindings.findChildViewById(rootView, id);
      if (imgTable == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even though all the children were found.
      return new P50ActivityGyroBinding((ConstraintLayout) rootView, blockLoading, blockTitle,
          groupLoading, imgGamepad, imgTable, progress, tvBack, tvHint, tvStart, vBottom);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
